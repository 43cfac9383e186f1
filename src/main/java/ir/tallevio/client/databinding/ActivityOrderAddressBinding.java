/*
 * Binds the order-address layout, which has two included layouts: a back toolbar and a
 * favorite-address view, each wrapped as a nested binding. Around them are a background image,
 * selectors for a favorite address and for the map, and a next loading button inside a nested
 * scroll view. invalidateAll, hasPendingBindings and executeBindings each handle this object's
 * flag and then the two nested bindings, toolbar first.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityOrderAddressBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots: coordinator 0, relative layout 1, scroll view 2, toolbar binding
        // 3, favorite-address binding 4, and the four ID views at 5 to 8.
        INCLUDES = new IncludedLayouts(9);
        // The toolbar is included inside the relative layout at slot 1 and lands in slot 3.
        INCLUDES.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {3},
            new int[] {R.layout.toolbar_back});
        // The favorite-address view is included inside the scroll view at slot 2 and lands in slot
        // 4. A second setIncludes call is needed because its parent slot differs.
        INCLUDES.setIncludes(2, 
            new String[] {"view_favorite_address"},
            new int[] {4},
            new int[] {R.layout.view_favorite_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImgv, 5);
        sViewsWithIds.put(R.id.favoriteAddressCs, 6);
        sViewsWithIds.put(R.id.googleMapCs, 7);
        sViewsWithIds.put(R.id.nextBtn, 8);
    }
    public final android.support.v7.widget.AppCompatImageView backgroundImgv;
    public final android.support.v4.widget.NestedScrollView nestedScrollView;
    public final ir.tallevio.client.Components.CustomSelector favoriteAddressCs;
    public final ir.tallevio.client.Components.CustomSelector googleMapCs;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.RelativeLayout relativeLayout;
    /**
     * This field is private, unlike toolbarBack, so other classes reach only the toolbar binding;
     * this class still invalidates and runs it.
     */
    private final ViewFavoriteAddressBinding viewFavoriteAddress;
    public final ir.tallevio.client.Components.CustomButtonLoading nextBtn;
    public final BackToolbarBinding toolbarBack;
    private long dirtyFlags = -1L;
    public ActivityOrderAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds);
        this.backgroundImgv = (android.support.v7.widget.AppCompatImageView) bindings[5];
        this.nestedScrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        // Like the two outer layouts, the scroll view has no ID entry and is found by tag, which
        // is cleared once the reference is held.
        this.nestedScrollView.setTag(null);
        this.favoriteAddressCs = (ir.tallevio.client.Components.CustomSelector) bindings[6];
        this.googleMapCs = (ir.tallevio.client.Components.CustomSelector) bindings[7];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.viewFavoriteAddress = (ViewFavoriteAddressBinding) bindings[4];
        setContainedBinding(this.viewFavoriteAddress);
        this.nextBtn = (ir.tallevio.client.Components.CustomButtonLoading) bindings[8];
        this.toolbarBack = (BackToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        toolbarBack.invalidateAll();
        // Both nested bindings are invalidated before the single rebind request, so one pass
        // covers all three.
        viewFavoriteAddress.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        // The favorite-address binding is asked only if neither this object nor the toolbar has
        // pending work.
        if (viewFavoriteAddress.hasPendingBindings()) {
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBack);
        // Runs after the toolbar's bindings, matching the order used in invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(viewFavoriteAddress);
    }
    public static ActivityOrderAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check runs before construction, so a mismatched view never reaches mapBindings.
        if (!"layout/activity_order_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderAddressBinding(bindingComponent, view);
    }
}
