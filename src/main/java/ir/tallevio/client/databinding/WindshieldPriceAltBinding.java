/*
 * Concrete AbstractWindshieldBinding that maps 11 slots from the view tree and casts them into the
 * base constructor. It keeps the root layout private and adds its own dirty flag and rebinding
 * methods. Its own flag and the included toolbar's are handled together: invalidateAll() sets
 * both, hasPendingBindings() checks both, and executeBindings() clears its flag and then runs the
 * toolbar's bindings.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

public class WindshieldPriceAltBinding extends AbstractWindshieldBinding  {

    /**
     * 11 slots: the root at 0, the toolbar at 1 and the id-mapped views at 2 to 10.
     */
    private static final IncludedLayouts sIncludes =new IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares the toolbar_back include inside the root and places its binding in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.windshieldPriceTv, 5);
        sViewsWithIds.put(R.id.showHintLy, 6);
        sViewsWithIds.put(R.id.windshieldRv, 7);
        sViewsWithIds.put(R.id.controllerLy, 8);
        sViewsWithIds.put(R.id.deleteBtn, 9);
        sViewsWithIds.put(R.id.addBtn, 10);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * The base class keeps no dirty flag, so it is declared here, starting with every bit set.
     */
    private long mDirtyFlags = -1L;

    public WindshieldPriceAltBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings() runs in the this(...) argument because super() must come first in the
        // private constructor. The array has to exist before its slots can be cast as arguments to
        // super().
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WindshieldPriceAltBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots must line up with the base parameter order. Two TextView slots swapped would
        // still compile and run.
        super(bindingComponent, root, 1
            , (CustomButtonLoading) bindings[10]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (CustomButtonLoading) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (SkeletonGroup) bindings[2]
            , (BackToolbarBinding) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root is assigned after super() returns, then has its tag cleared once it has been
        // mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after super() has set toolbar, which invalidateAll() uses.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks local work. Any nonzero value makes hasPendingBindings() true.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock; toolbar work alone still makes the result true.
        if (toolbar.hasPendingBindings())  {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's flags under the lock before the toolbar's pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the included toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }

}
