/*
 * Binds an edit-text layout with an input field and a text view under a linear root, mapped into 3
 * slots. It has no variables, so its methods only manage one dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class CustomEditTextBinding extends ViewDataBinding {

    /**
     * The layout includes nothing, so null is passed for includes.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two ids plus the root in slot 0 give 3 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.editText, 1);
        sViewsWithIds.put(R.id.textView, 2);
    }
    // views
    public final AppCompatEditText editText;
    private final LinearLayout rootLayout;
    public final TextView textView;

    /**
     * -1L marks the binding as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public CustomEditTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.editText = (AppCompatEditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 root after mapping.
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Nonzero is enough for hasPendingBindings() to report pending work.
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
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock, ending the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomEditTextBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; a null tag also throws.
        if (!"layout/custom_edit_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomEditTextBinding(bindingComponent, view);
    }

}
