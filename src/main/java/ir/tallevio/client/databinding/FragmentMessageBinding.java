/*
 * Exposes the message list layout's views: a swipe-refresh container holding a RecyclerView, an
 * empty-state TextView and a SkeletonGroup root. The constructor maps the tree into an array,
 * assigns typed final fields from fixed slots and requests an initial rebind. Nothing is
 * data-bound, so the lifecycle reduces to setting and clearing one dirty bit.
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

public class FragmentMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView emptyTv;
    public final RecyclerView messageRv;
    public final SkeletonGroup skeletonGroup;
    public final CSwipeRefresh swipeRefresh;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.swipeRefresh, 1);
        sViewsWithIds.put(R.id.messageRv, 2);
        sViewsWithIds.put(R.id.emptyTv, 3);
    }

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has size 4, with the root at index 0 and each registered id at its mapped
        // index.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyTv = (TextView) bindings[3];
        this.messageRv = (RecyclerView) bindings[2];
        this.skeletonGroup = (SkeletonGroup) bindings[0];
        this.skeletonGroup.setTag(null);
        this.swipeRefresh = (CSwipeRefresh) bindings[1];
        setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind, which later reaches executeBindings.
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
            // The flags are cleared under the same lock that invalidateAll uses. After this,
            // hasPendingBindings reports false until the next invalidateAll.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentMessageBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_message_0".equals(v.getTag())) {
            return new FragmentMessageBinding(bindingComponent, v);
        }
        // For example, a root tagged for another layout, or with no tag, throws here instead of
        // binding.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
