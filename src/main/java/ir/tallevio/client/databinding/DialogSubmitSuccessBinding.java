/*
 * Holds the single button of a submit success dialog inside a CardView root. bind() checks the
 * root's layout tag, and the constructor maps two slots, assigns the button, clears the root tag
 * and requests a rebind. With no variables or observable fields bound, rebinding only clears the
 * dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class DialogSubmitSuccessBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * One id maps to slot 1, and slot 0 is the CardView root.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 is nonzero, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;
    private final CardView rootCard;
    public final AppCompatButton showInvoiceBtn;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showInvoice, 1);
    }

    public DialogSubmitSuccessBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root plus the button.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootCard = (CardView) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootCard.setTag(null);
        this.showInvoiceBtn = (AppCompatButton) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() treats any nonzero value as dirty, and only executeBindings() resets the flag to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the same lock as invalidateAll, so the flag is read and reset as one step.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view tagged with this layout's string; anything else, null included, throws
     * RuntimeException.
     */
    public static DialogSubmitSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_submit_success_0".equals(view.getTag())) {
            return new DialogSubmitSuccessBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
