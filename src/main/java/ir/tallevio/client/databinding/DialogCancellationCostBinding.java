/*
 * Holds typed references for a dialog that shows a cancellation fee, two label and value pairs,
 * and an ok button inside a CardView. bind() checks the root's layout tag before constructing. The
 * constructor maps seven slots, assigns each field, clears the root tag and requests a rebind. The
 * text views are public and carry no bound values, so rebinding does nothing except clear the
 * dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.tallevio.client.R;

public class DialogCancellationCostBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 6, for example R.id.okBtn to slot 6; slot 0 is the CardView root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView cancelFeeTv;
    public final TextView creditCurrentLabel;
    public final TextView creditCurrentTv;
    /**
     * Private; the constructor uses it only to clear the root's plain tag.
     */
    private final CardView rootCard;
    public final AppCompatButton okBtn;
    public final TextView returnCreditLabel;
    public final TextView returnCreditTv;
    /**
     * Nonzero from the start, so hasPendingBindings() is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelFeeTv, 1);
        sViewsWithIds.put(R.id.returnCreditLabel, 2);
        sViewsWithIds.put(R.id.returnCreditTv, 3);
        sViewsWithIds.put(R.id.creditCurrentLabel, 4);
        sViewsWithIds.put(R.id.creditCurrentTv, 5);
        sViewsWithIds.put(R.id.okBtn, 6);
    }

    public DialogCancellationCostBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six ids. This count must grow whenever an id is added to
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancelFeeTv = (TextView) bindings[1];
        this.creditCurrentLabel = (TextView) bindings[4];
        this.creditCurrentTv = (TextView) bindings[5];
        this.rootCard = (CardView) bindings[0];
        // Clears the root's plain tag after mapping.
        this.rootCard.setTag(null);
        this.okBtn = (AppCompatButton) bindings[6];
        this.returnCreditLabel = (TextView) bindings[2];
        this.returnCreditTv = (TextView) bindings[3];
        setRootTag(root);
        // Marks the new binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 and the initial -1 both count as dirty in hasPendingBindings(). Only executeBindings() sets the flag back to 0.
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
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Shares the instance lock with invalidateAll, so the read and the reset happen as one
        // step.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view whose tag equals the layout string; any other tag, null included, throws
     * RuntimeException naming that tag.
     */
    public static DialogCancellationCostBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_cancellation_cost_0".equals(view.getTag())) {
            return new DialogCancellationCostBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
