/*
 * Base binding that holds the views of a layout with a title, subtitle, price text, list, two
 * loading buttons, a skeleton group and an included toolbar, each as a final public field.
 * Concrete subclasses map the views and pass them to the protected constructor. The constructor
 * stores each one and registers the toolbar as a binding contained by this one.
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

public abstract class AbstractListBinding extends ViewDataBinding {

    public final LinearLayout rootContainer;

    public final TextView titleTv;

    public final RecyclerView recyclerView;

    public final TextView subtitleTv;

    public final TextView priceTv;

    public final CustomButtonLoading submitBtn;

    public final CustomButtonLoading cancelBtn;

    public final SkeletonGroup skeletonGroup;

    /**
     * A nested binding rather than a view, tied to this binding through setContainedBinding() in
     * the constructor.
     */
    public final CloseLoadingAccentToolbarBinding toolbar;

    /**
     * localFieldCount goes straight to ViewDataBinding. Each view argument is stored as given,
     * with no null or type check, so a subclass must pass them in this parameter order.
     */
    protected AbstractListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , LinearLayout rootContainer
    , TextView titleTv
    , RecyclerView recyclerView
    , TextView subtitleTv
    , TextView priceTv
    , CustomButtonLoading submitBtn
    , CustomButtonLoading cancelBtn
    , SkeletonGroup skeletonGroup
    , CloseLoadingAccentToolbarBinding toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootContainer = rootContainer;
        this.titleTv = titleTv;
        this.recyclerView = recyclerView;
        this.subtitleTv = subtitleTv;
        this.priceTv = priceTv;
        this.submitBtn = submitBtn;
        this.cancelBtn = cancelBtn;
        this.skeletonGroup = skeletonGroup;
        this.toolbar = toolbar;
        // Runs last, after toolbar is assigned, so setContainedBinding() is handed the toolbar parameter's value.
        setContainedBinding(this.toolbar);
    }

}
