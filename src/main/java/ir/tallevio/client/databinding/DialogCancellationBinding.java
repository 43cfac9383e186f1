/*
 * Holds the cancel and confirm buttons of a cancellation dialog laid out in a CardView. bind()
 * checks the root's layout tag before constructing. The constructor maps three slots, assigns the
 * buttons, clears the root tag, and marks the binding dirty with a rebind request. The buttons are
 * exposed as public fields; no variables or observable fields are bound, so rebinding only clears
 * the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class DialogCancellationBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Two ids map to slots 1 and 2, and the CardView root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatButton cancelBtn;
    public final AppCompatButton confirmBtn;
    /**
     * -1 is nonzero, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;
    private final CardView rootCard;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelBtn, 1);
        sViewsWithIds.put(R.id.confirmBtn, 2);
    }

    public DialogCancellationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two buttons.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cancelBtn = (AppCompatButton) bindings[1];
        this.confirmBtn = (AppCompatButton) bindings[2];
        this.rootCard = (CardView) bindings[0];
        // Clears the root's plain tag, after which bind() would no longer accept this root.
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks work pending until executeBindings writes 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This uses the same lock as invalidateAll and hasPendingBindings(), so a concurrent mark is either cleared by
        // this block or survives it whole.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the view's tag equals the layout string; a null tag also
     * fails.
     */
    public static DialogCancellationBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_cancellation_0".equals(view.getTag())) {
            return new DialogCancellationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
