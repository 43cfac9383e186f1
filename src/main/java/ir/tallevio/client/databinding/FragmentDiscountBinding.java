/*
 * Gives typed access to the views of the discount layout: a swipe-refresh container, a
 * RecyclerView and an empty-state TextView under a SkeletonGroup root. The constructor maps the
 * inflated tree into an array once, copies each slot into a final field, then flags the binding
 * dirty. No variables or observable fields exist, so a rebind only clears the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CSwipeRefresh;
import ir.tallevio.client.R;

public class FragmentDiscountBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView discountRv;
    public final TextView emptyTv;
    public final SkeletonGroup skeletonGroup;
    public final CSwipeRefresh swipeRefresh;
    /**
     * Pending-rebind bits. The value is -1 until the constructor's invalidateAll sets it to 1, and
     * 0 after executeBindings runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.discountRv, 2);
        sViewsWithIds.put(R.id.emptyTv, 3);
    }

    public FragmentDiscountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.discountRv = (RecyclerView) bindings[2];
        this.emptyTv = (TextView) bindings[3];
        this.skeletonGroup = (SkeletonGroup) bindings[0];
        // Clears the root's tag once the views are mapped.
        this.skeletonGroup.setTag(null);
        this.swipeRefresh = (CSwipeRefresh) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentDiscountBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_discount_0".equals(v.getTag())) {
            return new FragmentDiscountBinding(bindingComponent, v);
        }
        // A null tag also lands here, because the literal's equals returns false for null.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
