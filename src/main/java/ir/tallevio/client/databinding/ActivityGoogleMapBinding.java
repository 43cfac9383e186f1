/*
 * Binds the map-picking layout: a favorite-pin image button, a choose-location loading button and
 * a my-location floating button, plus the included address toolbar as a nested binding. There are
 * no variables, so all binding work belongs to the toolbar. invalidateAll, hasPendingBindings and
 * executeBindings each handle this object's flag and then pass on to toolbarAddress.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityGoogleMapBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: coordinator at 0, relative layout at 1, toolbar binding at 2, then
        // the pin at 3, the location button at 4 and the floating button at 5.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(1, 
            new String[] {"toolbar_address"},
            new int[] {2},
            new int[] {R.layout.toolbar_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favoritePin, 3);
        sViewsWithIds.put(R.id.chooseLocationBtn, 4);
        sViewsWithIds.put(R.id.myLocationFab, 5);
    }
    public final ir.tallevio.client.Components.CustomButtonLoading chooseLocationBtn;
    public final android.support.v7.widget.AppCompatImageButton favoritePin;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.RelativeLayout relativeLayout;
    public final android.support.design.widget.FloatingActionButton myLocationFab;
    public final AddressToolbarBinding toolbarAddress;
    private long dirtyFlags = -1L;
    public ActivityGoogleMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The array is filled in one traversal of root. Each cast below reads a slot fixed by
        // INCLUDES or sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds);
        this.chooseLocationBtn = (ir.tallevio.client.Components.CustomButtonLoading) bindings[4];
        this.favoritePin = (android.support.v7.widget.AppCompatImageButton) bindings[3];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.myLocationFab = (android.support.design.widget.FloatingActionButton) bindings[5];
        this.toolbarAddress = (AddressToolbarBinding) bindings[2];
        // Contained bindings are run by the parent through executeBindingsOn, so the toolbar
        // refreshes in the same pass as this layout.
        setContainedBinding(this.toolbarAddress);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is overwritten rather than combined with earlier bits, and any nonzero
                // value counts as pending.
                dirtyFlags = 0x2L;
        }
        toolbarAddress.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    /**
     * Reports no change for any field, so no field change leads this binding to request a rebind.
     */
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
        executeBindingsOn(toolbarAddress);
    }
    public static ActivityGoogleMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout's root, and a mismatch throws before any construction
        // happens.
        if (!"layout/activity_google_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGoogleMapBinding(bindingComponent, view);
    }
}
