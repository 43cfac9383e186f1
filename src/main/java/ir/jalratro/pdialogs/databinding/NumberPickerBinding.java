/*
 * Gives code typed access to the number picker layout: plus and minus image buttons, the number
 * text and a title. All are mapped by id into the slot array and cast in the constructor, with the
 * root linear layout kept private. No expressions are bound, so setVariable and onFieldChange
 * return false and executeBindings does nothing beyond clearing the dirty flags. bind validates
 * the root tag before building one.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class NumberPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Plus button at slot 1, number text at 2, minus button at 3, title at 4. The root takes
        // slot 0, giving the 5 slots requested below.
        sViewsWithIds.put(R.id.plusImgBtn, 1);
        sViewsWithIds.put(R.id.numberTv, 2);
        sViewsWithIds.put(R.id.minusImgBtn, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
    }

    private long dirtyFlags = -1;

    public final TextView numberText;

    public final AppCompatImageButton minusButton;

    public final AppCompatImageButton plusButton;

    private final LinearLayout rootLayout;

    public final TextView titleText;

    public NumberPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        minusButton = (AppCompatImageButton) bindings[3];
        numberText = (TextView) bindings[2];
        plusButton = (AppCompatImageButton) bindings[1];
        titleText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flags to the single bit 0x1 under the lock, then asks the base class to schedule
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static NumberPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Views from other layouts are refused with a RuntimeException that reports their tag.
        if (!"layout/view_number_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NumberPickerBinding(bindingComponent, view);
    }
}
