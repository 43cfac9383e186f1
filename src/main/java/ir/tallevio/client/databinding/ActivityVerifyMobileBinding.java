/*
 * Binds a verification layout with a code edit text, a verify button, a progress bar, a countdown
 * text, a retry layout and an included back toolbar, all mapped once into an 8-slot array. Its
 * invalidate, pending and execute methods handle its own flag and then the toolbar's. It declares
 * no variables or observed fields.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

public class ActivityVerifyMobileBinding extends ViewDataBinding {

    /**
     * 8 slots: the root at 0, an inner layout at 1, the toolbar include at 2 and the id-mapped
     * views at 3 to 7.
     */
    private static final IncludedLayouts sIncludes =new IncludedLayouts(8);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits inside the slot-1 layout, not the root, and its binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, new String[] {"toolbar_back"}, new int[] {2}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verifyProgress, 3);
        sViewsWithIds.put(R.id.countDownTv, 4);
        sViewsWithIds.put(R.id.retryVerifyCodeLy, 5);
        sViewsWithIds.put(R.id.verifyEdt, 6);
        sViewsWithIds.put(R.id.verifyBtn, 7);
    }
    // views
    public final TextView countDownTv;
    private final CoordinatorLayout rootLayout;
    private final RelativeLayout rootLy;
    public final LinearLayout retryVerifyCodeLy;
    public final BackToolbarBinding toolbarBack;
    public final CustomButtonLoading verifyBtn;
    public final CustomEditText verifyEdt;
    public final ProgressBar verifyProgress;

    /**
     * Starts at -1L with every bit set, so the binding reports pending work from construction.
     */
    private long mDirtyFlags = -1L;

    public ActivityVerifyMobileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.countDownTv = (TextView) bindings[4];
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The views in slots 0 and 1 have no entry in sViewsWithIds. Each has its tag cleared once
        // it has been mapped.
        this.rootLy = (RelativeLayout) bindings[1];
        this.rootLy.setTag(null);
        this.retryVerifyCodeLy = (LinearLayout) bindings[5];
        this.toolbarBack = (BackToolbarBinding) bindings[2];
        // Makes this binding the container of the toolbar binding taken from slot 2.
        setContainedBinding(this.toolbarBack);
        this.verifyBtn = (CustomButtonLoading) bindings[7];
        this.verifyEdt = (CustomEditText) bindings[6];
        this.verifyProgress = (ProgressBar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Set before the toolbar and requestRebind() calls, so the flag is already nonzero when they
                // run.
                mDirtyFlags = 0x2L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this object's lock is released, so a true result can come from either
        // binding.
        if (toolbarBack.hasPendingBindings())  {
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
    protected void executeBindings() {
        // Takes and clears this binding's own flags atomically. The toolbar's flags are not
        // touched here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this binding's execution pass.
        executeBindingsOn(toolbarBack);
    }

    public static ActivityVerifyMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's tag, including a null tag.
        if (!"layout/activity_verify_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVerifyMobileBinding(bindingComponent, view);
    }

}
