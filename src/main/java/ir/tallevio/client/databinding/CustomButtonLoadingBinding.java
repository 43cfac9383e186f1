/*
 * Binds a button layout made of a frame root, an inner linear layout, left and right icons, a text
 * and a loading indicator. The constructor maps the views into 6 slots, attaches this binding to
 * the root and calls invalidateAll(). invalidateAll() marks one dirty bit and asks for a rebind.
 * With no variables or observed fields, executeBindings() only takes and clears that bit.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.tallevio.client.R;

public class CustomButtonLoadingBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings() receives null for them.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 5, and the frame root takes slot 0, for 6 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonLy, 1);
        sViewsWithIds.put(R.id.buttonIconRightImgv, 2);
        sViewsWithIds.put(R.id.buttonTv, 3);
        sViewsWithIds.put(R.id.buttonIconLeftImgv, 4);
        sViewsWithIds.put(R.id.buttonLoading, 5);
    }
    // views
    public final FrameLayout rootLayout;
    public final AppCompatImageView buttonIconLeftImgv;
    public final AppCompatImageView buttonIconRightImgv;
    public final AVLoadingIndicatorView buttonLoading;
    public final LinearLayout buttonLy;
    public final TextView buttonTv;

    /**
     * -1L until the constructor's invalidateAll() sets it to 1. Both values are nonzero, so the
     * binding stays pending until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public CustomButtonLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // The root frame from slot 0 is a public field here, so callers can reach it directly. Its
        // tag is cleared on the next line.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buttonIconLeftImgv = (AppCompatImageView) bindings[4];
        this.buttonIconRightImgv = (AppCompatImageView) bindings[2];
        this.buttonLoading = (AVLoadingIndicatorView) bindings[5];
        this.buttonLy = (LinearLayout) bindings[1];
        this.buttonTv = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before this call, so it is already nonzero when the
        // rebind is requested.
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
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the lock, which makes hasPendingBindings() return false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomButtonLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, or is null, makes bind() throw instead
        // of constructing.
        if (!"layout/custom_button_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomButtonLoadingBinding(bindingComponent, view);
    }

}
