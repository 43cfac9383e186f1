/*
 * Binds the order history screen's TabLayout and CViewPager inside a CoordinatorLayout root. The
 * constructor collects the three views through mapBindings, keeps the root private and marks the
 * binding dirty so that a rebind is requested. No data is bound, so executeBindings only resets
 * the flags.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.Components.CViewPager;
import ir.tallevio.client.R;

public class FragmentOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TabLayout historyTl;
    public final CViewPager historyVp;
    /**
     * Kept private. Only the constructor touches it, to clear its tag.
     */
    private final CoordinatorLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // The pager is mapped to slot 1 and the tabs to slot 2, matching the casts below.
        sViewsWithIds.put(R.id.historyVp, 1);
        sViewsWithIds.put(R.id.historyTl, 2);
    }

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, pager and tab layout.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.historyTl = (TabLayout) bindings[2];
        this.historyVp = (CViewPager) bindings[1];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Returns false for any variable id, so callers cannot push data into this binding.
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

    public static FragmentOrderBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_order_0".equals(v.getTag())) {
            return new FragmentOrderBinding(bindingComponent, v);
        }
        // Reached when the root's tag is not the expected layout tag, including when it is null.
        throw new RuntimeException("view tag isn't correct on view:" + v.getTag());

    }

}
