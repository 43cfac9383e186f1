/*
 * Binds a form layout made of five custom edit texts (first name, last name, email, password and
 * password confirmation), a policy row with its text view, and the included confirm/close toolbar
 * as a nested binding. The constructor maps the tree once, keeps each reference and ends with
 * invalidateAll. After that, binding passes only clear this object's flag and run the toolbar's
 * bindings, since there are no variables to apply.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityInfoBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 and 1 are the coordinator and relative layouts, 2 is the toolbar
        // binding, and 3 to 9 are the seven views keyed by ID below.
        INCLUDES = new IncludedLayouts(10);
        INCLUDES.setIncludes(1, 
            new String[] {"toolbar_confirm_close"},
            new int[] {2},
            new int[] {R.layout.toolbar_confirm_close});
        // Slots follow this listing, not field order. For example, the constructor assigns
        // confirmPasswordEdt first but reads it from slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.firstNameEdt, 3);
        sViewsWithIds.put(R.id.lastNameEdt, 4);
        sViewsWithIds.put(R.id.emailEdt, 5);
        sViewsWithIds.put(R.id.passwordEdt, 6);
        sViewsWithIds.put(R.id.confirmPasswordEdt, 7);
        sViewsWithIds.put(R.id.policyLy, 8);
        sViewsWithIds.put(R.id.policyTv, 9);
    }
    public final ir.tallevio.client.Components.CustomEditText confirmPasswordEdt;
    public final ir.tallevio.client.Components.CustomEditText emailEdt;
    public final ir.tallevio.client.Components.CustomEditText firstNameEdt;
    public final ir.tallevio.client.Components.CustomEditText lastNameEdt;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.RelativeLayout relativeLayout;
    public final ir.tallevio.client.Components.CustomEditText passwordEdt;
    public final android.widget.LinearLayout policyLy;
    public final android.widget.TextView policyTv;
    public final ConfirmCloseToolbarBinding toolbarConfirmClose;
    private long dirtyFlags = -1L;
    public ActivityInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Worked example: R.id.emailEdt maps to 5 above, so bindings[5] is cast to CustomEditText
        // and stored in emailEdt.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds);
        this.confirmPasswordEdt = (ir.tallevio.client.Components.CustomEditText) bindings[7];
        this.emailEdt = (ir.tallevio.client.Components.CustomEditText) bindings[5];
        this.firstNameEdt = (ir.tallevio.client.Components.CustomEditText) bindings[3];
        this.lastNameEdt = (ir.tallevio.client.Components.CustomEditText) bindings[4];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.passwordEdt = (ir.tallevio.client.Components.CustomEditText) bindings[6];
        this.policyLy = (android.widget.LinearLayout) bindings[8];
        this.policyTv = (android.widget.TextView) bindings[9];
        this.toolbarConfirmClose = (ConfirmCloseToolbarBinding) bindings[2];
        // The toolbar is registered as contained before invalidateAll runs, so the very first pass
        // already runs its bindings as part of this one.
        setContainedBinding(this.toolbarConfirmClose);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind, so its flags are already set when the
        // scheduled pass reaches executeBindingsOn.
        toolbarConfirmClose.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarConfirmClose.hasPendingBindings()) {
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
            // Reading and zeroing inside one lock means that a later invalidateAll sets the flag
            // again and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarConfirmClose);
    }
    public static ActivityInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoBinding(bindingComponent, view);
    }
}
