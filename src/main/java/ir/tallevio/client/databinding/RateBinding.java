/*
 * Maps the rating screen's inflated views into typed public fields and keeps its included simple
 * toolbar bound. The constructor lets mapBindings fill an 8-slot array from the static tables,
 * casts each slot, and registers the toolbar as a contained binding. With no variables or observed
 * fields, the shared dirty flags only forward invalidation and binding to that toolbar. The static
 * bind method accepts only a root tagged for this layout.
 */
package ir.tallevio.client.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class RateBinding extends ViewDataBinding {

    /**
     * 8 slots: 0 and 1 are root containers, 2 is the toolbar include, and 3 to 7 are five views
     * with ids, so 2 + 1 + 5 = 8.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(8);
    /**
     * Maps R.id to slot; each value must match the index the constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include under parent slot 1 lands in slot 2, which the constructor casts to
        // SimpleToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{2}, new int[]{R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.techImgv, 3);
        sViewsWithIds.put(R.id.techNameTv, 4);
        // Slot 5 is cast to RatingBar for techRatingBar, so this id must point at a rating bar.
        sViewsWithIds.put(R.id.techRb, 5);
        sViewsWithIds.put(R.id.rateDesc, 6);
        sViewsWithIds.put(R.id.orderRateBtn, 7);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout relativeRoot;
    public final CustomButtonLoading orderRateButton;
    public final TextView rateDesc;
    public final CircleImageView techImage;
    public final TextView techNameTv;
    public final RatingBar techRatingBar;
    public final SimpleToolbarBinding toolbarSimple;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2L.
     */
    private long mDirtyFlags = -1L;

    public RateBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is passed as the base class's local field count.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the slot-indexed views and nested binding.
        Object[] objects = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) objects[0];
        this.coordinatorRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) objects[1];
        // Clears the tags that mapBindings used to identify the root containers.
        this.relativeRoot.setTag(null);
        this.orderRateButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[7];
        this.rateDesc = (android.widget.TextView) objects[6];
        this.techImage = (de.hdodenhof.circleimageview.CircleImageView) objects[3];
        this.techNameTv = (android.widget.TextView) objects[4];
        this.techRatingBar = (android.widget.RatingBar) objects[5];
        this.toolbarSimple = (SimpleToolbarBinding) objects[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarSimple);
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Schedules the initial bind of the toolbar.
        invalidateAll();
    }

    /**
     * Any nonzero flag makes hasPendingBindings() return true until executeBindings() zeroes it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar gives the next executeBindings work for it.
        toolbarSimple.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is consulted only when this binding's own flags are zero.
        if (toolbarSimple.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Preserve the current dirty bits locally and then clear them from the field.
                long callbackFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        // The flags are cleared first, so an invalidation while the toolbar binds is kept for the
        // next pass.
        executeBindingsOn(toolbarSimple);
    }
    public static RateBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal-first equals copes with a null tag, which is then thrown as "null" in the
        // message.
        if (!"layout/activity_rate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RateBinding(bindingComponent, view);
    }
}
