/*
 * Binds the item_order card, exposing eighteen inner views of an order row: eleven text views, an
 * icon, a not-paid layout and five image buttons. The static table gives each view id its own slot
 * from 1 to 18. The constructor casts each slot to its field, and the CardView root at slot 0
 * stays private. The layout has no variables or observable fields. The dirty flag is the only
 * mutable state: invalidateAll sets it and executeBindings clears it.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CTextViewEnglish;
import ir.tallevio.client.R;

public class OrderItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageButton callImageButton;
    private final CardView cardView;
    public final AppCompatImageButton deleteImageButton;
    public final TextView delayLabelTextView;
    public final AppCompatImageButton editImageButton;
    private long dirtyFlags;
    public final AppCompatImageButton invoiceImageButton;
    public final LinearLayout notPaidLayout;
    public final TextView notPaidTextView;
    public final TextView orderAddressTextView;
    public final CTextViewEnglish orderDescTextView;
    public final AppCompatImageView orderIconImageView;
    public final CTextViewEnglish orderNumberTextView;
    public final TextView orderPriceTextView;
    public final TextView orderTimeTextView;
    public final TextView orderTitleTextView;
    public final TextView paidTextView;
    public final TextView payOrderTextView;
    public final AppCompatImageButton showTechImageButton;
    public final TextView techNameTextView;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots follow this table, not field order: labelDelayTv is 1 and deleteImgBtn is 18, so
        // the array is sized 19, with the card root at 0.
        viewsWithIds.put(R.id.labelDelayTv, 1);
        viewsWithIds.put(R.id.orderIconImgv, 2);
        viewsWithIds.put(R.id.orderTitleTv, 3);
        viewsWithIds.put(R.id.orderPriceTv, 4);
        viewsWithIds.put(R.id.orderDescTv, 5);
        viewsWithIds.put(R.id.orderAddressTv, 6);
        viewsWithIds.put(R.id.techNameTv, 7);
        viewsWithIds.put(R.id.orderNumberTv, 8);
        viewsWithIds.put(R.id.paidTv, 9);
        viewsWithIds.put(R.id.notPaidLy, 10);
        viewsWithIds.put(R.id.notPaidTv, 11);
        viewsWithIds.put(R.id.payOrderTv, 12);
        viewsWithIds.put(R.id.orderTimeTv, 13);
        viewsWithIds.put(R.id.invoiceImgBtn, 14);
        viewsWithIds.put(R.id.callImgBtn, 15);
        viewsWithIds.put(R.id.showTechImgBtn, 16);
        viewsWithIds.put(R.id.editImgBtn, 17);
        viewsWithIds.put(R.id.deleteImgBtn, 18);
    }

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // An id absent from the inflated tree leaves its slot null, so the matching field below
        // ends up null rather than failing the cast.
        Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        // Each index must match the slot assigned in the static table. A mismatch would make the
        // cast throw ClassCastException, or would bind the wrong view of the same type.
        this.callImageButton = (AppCompatImageButton) bindings[15];
        this.deleteImageButton = (AppCompatImageButton) bindings[18];
        this.editImageButton = (AppCompatImageButton) bindings[17];
        this.invoiceImageButton = (AppCompatImageButton) bindings[14];
        this.delayLabelTextView = (TextView) bindings[1];
        this.cardView = (CardView) bindings[0];
        // Only the card root's plain tag is cleared; the inner views keep whatever tags they had.
        this.cardView.setTag(null);
        this.notPaidLayout = (LinearLayout) bindings[10];
        this.notPaidTextView = (TextView) bindings[11];
        this.orderAddressTextView = (TextView) bindings[6];
        this.orderDescTextView = (CTextViewEnglish) bindings[5];
        this.orderIconImageView = (AppCompatImageView) bindings[2];
        this.orderNumberTextView = (CTextViewEnglish) bindings[8];
        this.orderPriceTextView = (TextView) bindings[4];
        this.orderTimeTextView = (TextView) bindings[13];
        this.orderTitleTextView = (TextView) bindings[3];
        this.paidTextView = (TextView) bindings[9];
        this.payOrderTextView = (TextView) bindings[12];
        this.showTechImageButton = (AppCompatImageButton) bindings[16];
        this.techNameTextView = (TextView) bindings[7];
        setRootTag(root);
        // This is the last step, so the rebind it schedules starts with every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending: both the -1 set at the start of construction
            // and the 1 set by invalidateAll do.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The row declares no variables, so false tells the caller that the id was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor registered zero observable fields, so this has nothing to react to.
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static OrderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from any other layout fails here, with its tag in the message.
        if ("layout/item_order_0".equals(view.getTag())) {
            return new OrderItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
