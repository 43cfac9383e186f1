/*
 * Binds the splash layout by mapping its root, logo image, client text and retry button once at
 * construction and exposing them as fields. It declares no variables, so setVariable() rejects
 * every id, and executeBindings() only clears the dirty flag that invalidateAll() sets. bind()
 * checks the root's layout tag before it constructs anything.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

public class ActivitySplashBinding extends ViewDataBinding {

    /**
     * This layout has no included layouts, so mapBindings() is passed null.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the 3 ids
        // plus the root give the 4 slots passed to mapBindings().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.logoImgv, 1);
        sViewsWithIds.put(R.id.clientTv, 2);
        sViewsWithIds.put(R.id.tryAgainBtn, 3);
    }
    // views
    public final TextView clientTv;
    public final AppCompatImageView logoImgv;
    private final RelativeLayout rootLayout;
    public final CustomButtonLoading tryAgainBtn;

    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public ActivitySplashBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.clientTv = (TextView) bindings[2];
        this.logoImgv = (AppCompatImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the slot-0 view once mapBindings() has read it.
        this.rootLayout.setTag(null);
        this.tryAgainBtn = (CustomButtonLoading) bindings[3];
        // Stores this binding on the root view so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() true. This binding uses a single bit.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock. With no variables there are no view updates
        // to apply, so afterwards hasPendingBindings() is false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySplashBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's tag string is accepted. Any other tag, including
        // null, throws a RuntimeException.
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySplashBinding(bindingComponent, view);
    }

}
