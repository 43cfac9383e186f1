/*
 * Binds the password-change layout: three custom edit texts for the old, new and repeated
 * password, inside a coordinator and a relative layout, plus the included confirm/close toolbar
 * held as a nested binding. Only the toolbar has binding work. Invalidation, the pending check and
 * each binding pass therefore deal with this object's own flag first and then forward to the
 * toolbar.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityEditPasswordBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root at 0, relative layout at 1, toolbar binding at 2, and the
        // three edit texts at 3, 4 and 5.
        INCLUDES = new IncludedLayouts(6);
        INCLUDES.setIncludes(1, 
            new String[] {"toolbar_confirm_close"},
            new int[] {2},
            new int[] {R.layout.toolbar_confirm_close});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oldPasswordEdt, 3);
        sViewsWithIds.put(R.id.passwordEdt, 4);
        sViewsWithIds.put(R.id.confirmPasswordEdt, 5);
    }
    public final ir.tallevio.client.Components.CustomEditText confirmPasswordEdt;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.RelativeLayout relativeLayout;
    public final ir.tallevio.client.Components.CustomEditText oldPasswordEdt;
    public final ir.tallevio.client.Components.CustomEditText passwordEdt;
    public final ConfirmCloseToolbarBinding toolbarConfirmClose;
    private long dirtyFlags = -1L;
    public ActivityEditPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, INCLUDES, sViewsWithIds);
        this.confirmPasswordEdt = (ir.tallevio.client.Components.CustomEditText) bindings[5];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.oldPasswordEdt = (ir.tallevio.client.Components.CustomEditText) bindings[3];
        this.passwordEdt = (ir.tallevio.client.Components.CustomEditText) bindings[4];
        this.toolbarConfirmClose = (ConfirmCloseToolbarBinding) bindings[2];
        // invalidateAll below calls into toolbarConfirmClose, so the field must be assigned and
        // registered before it runs.
        setContainedBinding(this.toolbarConfirmClose);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-reset in executeBindings.
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        toolbarConfirmClose.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // This object's flags are checked first, under the lock. The toolbar is asked only if they
        // are zero, so the result is true when either part has work.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarConfirmClose);
    }
    /**
     * A view from another layout, or one with no tag, fails the comparison and is rejected with a
     * RuntimeException that names the tag it found.
     */
    public static ActivityEditPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_edit_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEditPasswordBinding(bindingComponent, view);
    }
}
