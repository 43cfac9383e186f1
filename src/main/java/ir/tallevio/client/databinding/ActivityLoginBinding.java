/*
 * Binds the login layout: a form row, an image, mobile and password fields, a login loading
 * button, a forgot-password button, a register row and a text view. It includes no other layout,
 * so there is no nested binding to invalidate, check or run. executeBindings does nothing beyond
 * clearing the flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityLoginBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No layout is included, so mapBindings gets null and fills slots only from the root and
        // the IDs below.
        INCLUDES = null;
        // The eight IDs take slots 1 to 8 and the root takes slot 0, giving the 9 slots requested
        // in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loginFormLy, 1);
        sViewsWithIds.put(R.id.appCompatImageView, 2);
        sViewsWithIds.put(R.id.mobileEdt, 3);
        sViewsWithIds.put(R.id.passwordEdt, 4);
        sViewsWithIds.put(R.id.loginBtn, 5);
        sViewsWithIds.put(R.id.forgotPasswordBtn, 6);
        sViewsWithIds.put(R.id.registerLy, 7);
        sViewsWithIds.put(R.id.CTextViewSansMedium, 8);
    }
    /**
     * Maps to R.id.CTextViewSansMedium at slot 8, so the field name differs from the ID.
     */
    public final android.widget.TextView ctvSansMedium;
    public final android.support.v7.widget.AppCompatImageView appCompatImageView;
    public final android.widget.Button forgotPasswordBtn;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    public final ir.tallevio.client.Components.CustomButtonLoading loginBtn;
    public final android.widget.LinearLayout loginFormLy;
    public final ir.tallevio.client.Components.CustomEditText mobileEdt;
    public final ir.tallevio.client.Components.CustomEditText passwordEdt;
    public final android.widget.LinearLayout registerLy;
    private long dirtyFlags = -1L;
    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Zero is passed as the local field count, whereas the bindings with a toolbar pass one.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9,
                INCLUDES, sViewsWithIds);
        this.ctvSansMedium = (android.widget.TextView) bindings[8];
        this.appCompatImageView = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.forgotPasswordBtn = (android.widget.Button) bindings[6];
        this.loginBtn = (ir.tallevio.client.Components.CustomButtonLoading) bindings[5];
        this.loginFormLy = (android.widget.LinearLayout) bindings[1];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Only the root is reached by tag here; every other slot comes from an ID.
        this.coordinatorLayout.setTag(null);
        this.mobileEdt = (ir.tallevio.client.Components.CustomEditText) bindings[3];
        this.passwordEdt = (ir.tallevio.client.Components.CustomEditText) bindings[4];
        this.registerLy = (android.widget.LinearLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no nested binding, this flag alone decides what hasPendingBindings returns.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        // The flag is taken and reset under the lock. No view is updated afterwards, so a pass
        // only clears pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
