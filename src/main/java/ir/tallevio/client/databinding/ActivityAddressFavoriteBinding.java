/*
 * Wraps a layout with a coordinator root, an inner RelativeLayout, a list, an empty-state text, a
 * floating button, a swipe-refresh view and an included toolbar. The constructor asks
 * mapBindings() for an 8-slot array, casts each slot into a typed field and turns the toolbar
 * include into a nested binding. Pending work lives in dirtyFlags under this object's lock:
 * invalidateAll() sets it and marks the toolbar, executeBindings() clears it and runs the
 * toolbar's pass, and hasPendingBindings() checks both. No variables are accepted, so a binding
 * pass only refreshes the toolbar.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CSwipeRefresh;
import ir.tallevio.client.R;

public class ActivityAddressFavoriteBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 8 covers slots 0 through 7 and must equal the count passed to mapBindings() in the
        // constructor.
        sIncludes = new IncludedLayouts(8);
        // The include hangs under the view in slot 1, the RelativeLayout, not under the root in
        // slot 0, and its binding is stored in slot 2.
        sIncludes.setIncludes(1,
            new String[] {"toolbar_back_loading_accent"},
            new int[] {2},
            new int[] {R.layout.toolbar_back_loading_accent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeletonGroup, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.addressFavoriteRv, 5);
        sViewsWithIds.put(R.id.emptyTv, 6);
        sViewsWithIds.put(R.id.addAddressFab, 7);
    }

    public final FloatingActionButton addAddressFab;
    public final RecyclerView addressFavoriteRv;
    private final CoordinatorLayout coordinatorRoot;
    public final TextView emptyTv;
    private final RelativeLayout rootLayout;
    public final SkeletonGroup skeletonGroup;
    public final CSwipeRefresh swipeRefresh;
    public final BackLoadingAccentToolbarBinding toolbarBackLoading;
    
    private long dirtyFlags = -1L;

    public ActivityAddressFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slot 0 is the CoordinatorLayout, slot 1 the RelativeLayout holding the toolbar include,
        // slot 2 the toolbar binding, and slots 3 to 7 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addAddressFab = (FloatingActionButton) bindings[7];
        this.addressFavoriteRv = (RecyclerView) bindings[5];
        this.emptyTv = (TextView) bindings[6];
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        // mapBindings() has already read this view's tag, so it is cleared here.
        this.coordinatorRoot.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.skeletonGroup = (SkeletonGroup) bindings[3];
        this.swipeRefresh = (CSwipeRefresh) bindings[4];
        // Must be set before the invalidateAll() call at the end of the constructor, because invalidateAll() dereferences
        // it.
        this.toolbarBackLoading = (BackLoadingAccentToolbarBinding) bindings[2];
        // Makes this binding the toolbar's container, so rebind requests from the toolbar go
        // through this binding.
        setContainedBinding(this.toolbarBackLoading);
        setRootTag(root);
        
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, and executeBindings() resets it to 0.
            dirtyFlags = 2L;
        }
        this.toolbarBackLoading.invalidateAll();
        requestRebind();
    }

    /**
     * @return true while this binding or the included toolbar still has bindings to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, so pending work in the toolbar alone
        // still returns true.
        return (this.toolbarBackLoading.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so every variableId is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset in one locked step, so an invalidateAll() arriving after this block
            // leaves the flags set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs the included toolbar's pending bindings, which is the only binding work here.
        executeBindingsOn(this.toolbarBackLoading);
    }

    /**
     * Accepts only a root whose tag is this exact layout string. Any other tag throws a
     * RuntimeException that names the tag found, so a null tag gives a message ending in
     * "view:null".
     */
    public static ActivityAddressFavoriteBinding bindView(View root, DataBindingComponent component) {
        if (!"layout/activity_address_favorite_0".equals(root.getTag())) throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        return new ActivityAddressFavoriteBinding(component, root);
    }
}
