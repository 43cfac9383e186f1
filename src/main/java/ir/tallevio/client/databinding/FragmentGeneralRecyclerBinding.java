/*
 * Holds typed references to a general list layout: a swipe-refresh container, a RecyclerView and
 * an empty-state TextView under a SkeletonGroup root. The constructor fills a four-slot array
 * through mapBindings, casts each slot to its field and calls invalidateAll. bind guards
 * construction with a tag check. The dirty flags are the only state, and they move between 1 and 0
 * under the object's lock.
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

public class FragmentGeneralRecyclerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keep these indices in step with the casts in the constructor, or a slot may hold a view of
     * another type and the cast will fail.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView emptyTv;
    public final RecyclerView generalRv;
    public final SkeletonGroup skeletonGroup;
    public final CSwipeRefresh swipeRefresh;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.generalRv, 2);
        sViewsWithIds.put(R.id.emptyTv, 3);
    }

    public FragmentGeneralRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyTv = (TextView) bindings[3];
        this.generalRv = (RecyclerView) bindings[2];
        this.skeletonGroup = (SkeletonGroup) bindings[0];
        // Clears the root tag after mapping, leaving setRootTag to record this binding on the
        // root.
        this.skeletonGroup.setTag(null);
        this.swipeRefresh = (CSwipeRefresh) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The write is made under the lock so that hasPendingBindings, which reads under the
            // same lock, sees the new value.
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
        // The super call passes 0 observable fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentGeneralRecyclerBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_general_recycler_0".equals(v.getTag())) {
            return new FragmentGeneralRecyclerBinding(bindingComponent, v);
        }
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
