/*
 * Exposes nineteen views of a payment dialog as typed fields, inside a CardView root. Among them
 * are a SegmentController, a discount code row, several label and amount text views, and a
 * CustomButtonLoading. bind() checks the root's layout tag. The constructor maps all slots in one
 * mapBindings pass, casts each into its field, clears the root tag and requests a rebind. No
 * values are bound: setVariable and onFieldChange always return false, and executeBindings only
 * resets the dirty flag, so any text or state in these views comes from code holding the binding.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;
import ir.jalratro.pdialogs.SegmentController.SegmentController;

public class DialogPaymentBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Eighteen ids map to slots 1 to 18, and slot 0 is the CardView root, so mapBindings is asked
     * for 19 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView clearImage;
    public final TextView debtTv;
    public final TextView descTv;
    public final TextView discountCodeConfirmTv;
    public final CustomEditText discountCodeEdit;
    public final RelativeLayout discountCodeLayout;
    public final TextView label1;
    public final TextView labelDebt;
    public final TextView labelDiscount;
    public final TextView labelPart;
    public final TextView labelTv;
    /**
     * Private, unlike the other fields; the constructor only uses it to clear the root's plain
     * tag.
     */
    private final CardView rootCard;
    public final LinearLayout onlineHeaderLayout;
    public final TextView partPriceTv;
    public final CustomButtonLoading paymentBtn;
    /**
     * Its type comes from an external library, so its slot cast depends on that library's class
     * matching what the layout inflates.
     */
    public final SegmentController segmentController;
    public final TextView totalDiscountTv;
    public final TextView totalInvoiceTv;
    public final TextView totalPaymentTv;
    /**
     * -1 is nonzero, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmentControllerPayment, 1);
        sViewsWithIds.put(R.id.discountCodeRly, 2);
        sViewsWithIds.put(R.id.clearImgv, 3);
        sViewsWithIds.put(R.id.discountCodeEdt, 4);
        sViewsWithIds.put(R.id.discountCodeConfirmTv, 5);
        sViewsWithIds.put(R.id.label1, 6);
        sViewsWithIds.put(R.id.totalInvoiceTv, 7);
        sViewsWithIds.put(R.id.labelPart, 8);
        sViewsWithIds.put(R.id.partPriceTv, 9);
        sViewsWithIds.put(R.id.labelDebt, 10);
        sViewsWithIds.put(R.id.debtTv, 11);
        sViewsWithIds.put(R.id.labelDiscount, 12);
        sViewsWithIds.put(R.id.totalDiscountTv, 13);
        sViewsWithIds.put(R.id.labelTv, 14);
        sViewsWithIds.put(R.id.totalPaymentTv, 15);
        sViewsWithIds.put(R.id.onlineHeaderLy, 16);
        sViewsWithIds.put(R.id.descTv, 17);
        sViewsWithIds.put(R.id.paymentBtn, 18);
    }

    public DialogPaymentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Example: R.id.paymentBtn maps to 18, the last index of the 19-slot array. A count of 18
        // would leave that slot out of range.
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.clearImage = (AppCompatImageView) bindings[3];
        this.debtTv = (TextView) bindings[11];
        this.descTv = (TextView) bindings[17];
        this.discountCodeConfirmTv = (TextView) bindings[5];
        this.discountCodeEdit = (CustomEditText) bindings[4];
        this.discountCodeLayout = (RelativeLayout) bindings[2];
        this.label1 = (TextView) bindings[6];
        this.labelDebt = (TextView) bindings[10];
        this.labelDiscount = (TextView) bindings[12];
        this.labelPart = (TextView) bindings[8];
        this.labelTv = (TextView) bindings[14];
        this.rootCard = (CardView) bindings[0];
        // Clears the root's plain tag, so bind() would no longer accept this root.
        this.rootCard.setTag(null);
        this.onlineHeaderLayout = (LinearLayout) bindings[16];
        this.partPriceTv = (TextView) bindings[9];
        this.paymentBtn = (CustomButtonLoading) bindings[18];
        // If the view under R.id.segmentControllerPayment is not a SegmentController, this cast
        // throws ClassCastException and construction fails.
        this.segmentController = (SegmentController) bindings[1];
        this.totalDiscountTv = (TextView) bindings[13];
        this.totalInvoiceTv = (TextView) bindings[7];
        this.totalPaymentTv = (TextView) bindings[15];
        setRootTag(root);
        // Runs after every field is set; it marks the binding dirty and schedules the first
        // binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending until executeBindings writes 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock so a concurrent reset or mark is seen whole.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since the constructor passes 0 as the field count, so every
        // change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flag in one locked step. An invalidateAll racing with it is either
        // cleared here or stays pending afterwards.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the view's tag equals the layout string. A null tag also
     * fails, and the message then shows "null".
     */
    public static DialogPaymentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_payment_0".equals(view.getTag())) {
            return new DialogPaymentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
