/*
 * Holds typed references to a payment layout's views, without included layouts or binding
 * expressions. The views include a segment control, a discount-code field with clear and confirm
 * controls, two total texts and a pay button. The constructor fills a 13-slot array from
 * mapBindings(), casts each slot into its field and then marks work pending. invalidateAll(),
 * hasPendingBindings() and executeBindings() share only dirtyFlags under this object's lock.
 * bindView() is the checked way to wrap an already inflated root.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;
import ir.jalratro.pdialogs.SegmentController.SegmentController;

public class ViewPaymentBinding extends ViewDataBinding {

    /**
     * This is null since there are no included layouts to resolve.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root and the twelve ids take slots 1 to 12, so the array size in the
        // constructor is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.segmentControllerPayment, 1);
        sViewsWithIds.put(R.id.discountCodeRly, 2);
        sViewsWithIds.put(R.id.clearImgv, 3);
        sViewsWithIds.put(R.id.discountCodeEdt, 4);
        sViewsWithIds.put(R.id.discountCodeConfirmTv, 5);
        sViewsWithIds.put(R.id.label1, 6);
        sViewsWithIds.put(R.id.totalInvoiceTv, 7);
        sViewsWithIds.put(R.id.labelTv, 8);
        sViewsWithIds.put(R.id.totalPaymentTv, 9);
        sViewsWithIds.put(R.id.onlineHeaderLy, 10);
        sViewsWithIds.put(R.id.descTv, 11);
        sViewsWithIds.put(R.id.paymentBtn, 12);
    }

    public final AppCompatImageView clearImgv;
    public final TextView descTv;
    public final TextView discountCodeConfirmTv;
    public final CustomEditText discountCodeEdt;
    public final RelativeLayout discountCodeRly;
    public final TextView label1;
    public final TextView labelTv;
    public final LinearLayout onlineHeaderLy;
    public final CustomButtonLoading paymentBtn;
    private final LinearLayout rootLayout;
    public final SegmentController segmentControllerPayment;
    public final TextView totalInvoiceTv;
    public final TextView totalPaymentTv;
    
    /**
     * All bits set, so hasPendingBindings() is true from construction until the first pass of executeBindings().
     */
    private long dirtyFlags = -1L;

    public ViewPaymentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, so onFieldChange() has nothing to observe.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Each cast must match the view type behind that slot's id. For example, slot 4
        // (discountCodeEdt) must be a CustomEditText, or construction throws a ClassCastException.
        this.clearImgv = (AppCompatImageView) bindings[3];
        this.descTv = (TextView) bindings[11];
        this.discountCodeConfirmTv = (TextView) bindings[5];
        this.discountCodeEdt = (CustomEditText) bindings[4];
        this.discountCodeRly = (RelativeLayout) bindings[2];
        this.label1 = (TextView) bindings[6];
        this.labelTv = (TextView) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onlineHeaderLy = (LinearLayout) bindings[10];
        this.paymentBtn = (CustomButtonLoading) bindings[12];
        this.segmentControllerPayment = (SegmentController) bindings[1];
        this.totalInvoiceTv = (TextView) bindings[7];
        this.totalPaymentTv = (TextView) bindings[9];
        setRootTag(root);
        
        // Sets the pending flag and requests the first rebind.
        invalidateAll();
    }

    /**
     * Sets the single pending flag under the lock shared with hasPendingBindings() and executeBindings(), then calls requestRebind().
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return true while bindings are still waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested binding is consulted, unlike the bindings with a toolbar include.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. An invalidateAll() that runs at the same time either
        // lands before this step or leaves the flags set for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }

    public static ViewPaymentBinding bindView(View root, DataBindingComponent component) {
        // The root must carry this exact layout tag. Otherwise, null tag included, a
        // RuntimeException quotes the tag found.
        if (!"layout/view_payment_0".equals(root.getTag())) throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        return new ViewPaymentBinding(component, root);
    }
}
