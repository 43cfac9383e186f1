/*
 * Base binding for layouts with add and delete buttons, car and label texts, a hint text, a
 * controller layout, a skeleton group, a price text, a list and an included back toolbar, each
 * held as a final public field. WindshieldPriceBinding and WindshieldPriceAltBinding extend it.
 * Each maps its views into an 11-slot array and passes them in through the protected constructor,
 * which stores them and registers the toolbar as a contained binding.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;

public abstract class AbstractWindshieldBinding extends ViewDataBinding {

    // views
    public final CustomButtonLoading addBtn;
    public final TextView carTv;
    public final LinearLayout controllerLy;
    public final CustomButtonLoading deleteBtn;
    public final TextView labelTv;
    /**
     * Subclasses fill this from the view with id showHintLy, which sits in slot 6 of their arrays.
     */
    public final TextView showHintLy;
    public final SkeletonGroup skeletonGroup;
    public final BackToolbarBinding toolbar;
    public final TextView windshieldPriceTv;
    public final RecyclerView windshieldRv;

    /**
     * Parameters follow the alphabetical order of the fields, not slot order, so a subclass must
     * cast each slot into the matching position. For example, addBtn comes from slot 10 and
     * windshieldRv from slot 7.
     */
    protected AbstractWindshieldBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , CustomButtonLoading addBtn
    , TextView carTv
    , LinearLayout controllerLy
    , CustomButtonLoading deleteBtn
    , TextView labelTv
    , TextView showHintLy
    , SkeletonGroup skeletonGroup
    , BackToolbarBinding toolbar
    , TextView windshieldPriceTv
    , RecyclerView windshieldRv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addBtn = addBtn;
        this.carTv = carTv;
        this.controllerLy = controllerLy;
        this.deleteBtn = deleteBtn;
        this.labelTv = labelTv;
        this.showHintLy = showHintLy;
        this.skeletonGroup = skeletonGroup;
        this.toolbar = toolbar;
        // toolbar is assigned before being passed to setContainedBinding(). The two fields after it are set only
        // afterward.
        setContainedBinding(this.toolbar);
        this.windshieldPriceTv = windshieldPriceTv;
        this.windshieldRv = windshieldRv;
    }

}
