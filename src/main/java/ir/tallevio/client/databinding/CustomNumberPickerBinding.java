/*
 * Binds a number picker layout with plus and minus image buttons, a number text and two title
 * texts under a linear root, mapped once into 6 slots. It declares no variables, so its state is
 * one dirty flag: invalidateAll() sets it and requests a rebind, and executeBindings() clears it.
 * bind() accepts only a root tagged for this layout.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class CustomNumberPickerBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings() is given null.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five ids in slots 1 to 5 plus the root in slot 0 give 6 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plusImgBtn, 1);
        sViewsWithIds.put(R.id.numberTv, 2);
        sViewsWithIds.put(R.id.titleTv, 3);
        sViewsWithIds.put(R.id.minusImgBtn, 4);
        sViewsWithIds.put(R.id.titleVerticalTv, 5);
    }
    // views
    public final AppCompatImageButton minusImgBtn;
    public final TextView numberTv;
    public final AppCompatImageButton plusImgBtn;
    private final LinearLayout rootLayout;
    public final TextView titleTv;
    public final TextView titleVerticalTv;

    /**
     * All bits are set at the start, so the binding is pending until its first execution.
     */
    private long mDirtyFlags = -1L;

    public CustomNumberPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared once the root has been mapped to slot 0.
        this.rootLayout.setTag(null);
        this.minusImgBtn = (AppCompatImageButton) bindings[4];
        this.numberTv = (TextView) bindings[2];
        this.plusImgBtn = (AppCompatImageButton) bindings[1];
        this.titleTv = (TextView) bindings[3];
        this.titleVerticalTv = (TextView) bindings[5];
        // Attaches this binding to the root view before the first invalidateAll().
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A single bit, because hasPendingBindings() only tests for zero.
                mDirtyFlags = 0x1L;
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
        // Returns false for every id, since no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags inside the lock so that no pending state remains.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomNumberPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than this layout's tag, including null, throws a RuntimeException.
        if (!"layout/custom_number_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomNumberPickerBinding(bindingComponent, view);
    }

}
