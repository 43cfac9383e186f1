/*
 * Binds the swapped bill layout's views to AbstractItemBinding and forwards refresh work to its
 * two nested bindings. mapBindings fills a 25-slot array from the static include and id tables,
 * and the private constructor casts the slots in the order the base constructor expects. Because
 * there are no variables or observed fields, mDirtyFlags only records that toolbarPrimary and
 * toolbarSecondary need binding: invalidateAll sets it, hasPendingBindings reads it together with
 * the children's state, and executeBindings clears it and binds both children.
 */
package ir.tallevio.client.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ir.tallevio.client.R;

public class BillSwappedBinding extends AbstractItemBinding {

    /**
     * 25 slots: three root containers, two included layouts in slots 3 and 4, and twenty views
     * with ids in slots 5 to 24.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(25);
    /**
     * Maps each R.id to its slot in the mapBindings result. It is written only in the static
     * block.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes are registered with view_payment first here, but each call is keyed by its
        // own parent slot, so the order has no effect on which slot each binding ends up in.
        sIncludes.setIncludes(2, new String[]{"view_payment"}, new int[]{3}, new int[]{R.layout.view_payment});
        // Slot 4 is cast to SimpleToolbarBinding in the private constructor, so the number here
        // and that cast must change together.
        sIncludes.setIncludes(1, new String[]{"toolbar_simple"}, new int[]{4}, new int[]{R.layout.toolbar_simple});
        sViewsWithIds = new SparseIntArray();
        // The slot numbers from here to 24 are the indices the private constructor casts, and each
        // pair must stay matched.
        sViewsWithIds.put(R.id.orderBillRv, 5);
        sViewsWithIds.put(R.id.dashedLineImgv, 6);
        sViewsWithIds.put(R.id.billNumLabel, 7);
        sViewsWithIds.put(R.id.billNumTv, 8);
        sViewsWithIds.put(R.id.billPriceLabel, 9);
        sViewsWithIds.put(R.id.billPriceTv, 10);
        sViewsWithIds.put(R.id.partPriceLabel, 11);
        sViewsWithIds.put(R.id.partPriceTv, 12);
        sViewsWithIds.put(R.id.debtImgv, 13);
        sViewsWithIds.put(R.id.debtLabel, 14);
        sViewsWithIds.put(R.id.debtTv, 15);
        sViewsWithIds.put(R.id.discountImgv, 16);
        sViewsWithIds.put(R.id.discountLabel, 17);
        sViewsWithIds.put(R.id.discountTv, 18);
        sViewsWithIds.put(R.id.returnAmountImgv, 19);
        sViewsWithIds.put(R.id.returnAmountLabel, 20);
        sViewsWithIds.put(R.id.returnAmountTv, 21);
        sViewsWithIds.put(R.id.billTotalAmountLabel, 22);
        sViewsWithIds.put(R.id.billTotalAmountTv, 23);
        sViewsWithIds.put(R.id.dashedLine2Imgv, 24);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout relativeRoot;
    private final LinearLayout linearRoot;

    /**
     * All bits set at creation, so the binding counts as pending until the constructor's
     * invalidateAll writes 0x4L.
     */
    private long mDirtyFlags = -1L;

    public BillSwappedBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings runs in the this(...) arguments because the super call must come first, yet
        // it needs the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private BillSwappedBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 3 and 4 reach the base class as the payment and toolbar bindings, and every other
        // slot reaches it as a view; the argument order is fixed by the base constructor.
        super(bindingComponent, root, 2,
                (android.widget.TextView) objects[7],
                (ir.tallevio.client.Components.CTextViewEnglish) objects[8],
                (android.widget.TextView) objects[9],
                (android.widget.TextView) objects[10],
                (android.widget.TextView) objects[22],
                (android.widget.TextView) objects[23],
                (android.support.v7.widget.AppCompatImageView) objects[24],
                (android.support.v7.widget.AppCompatImageView) objects[6],
                (android.support.v7.widget.AppCompatImageView) objects[13],
                (android.widget.TextView) objects[14],
                (android.widget.TextView) objects[15],
                (android.support.v7.widget.AppCompatImageView) objects[16],
                (android.widget.TextView) objects[17],
                (android.widget.TextView) objects[18],
                (android.support.v7.widget.RecyclerView) objects[5],
                (android.widget.TextView) objects[11],
                (android.widget.TextView) objects[12],
                (ViewPaymentBinding) objects[3],
                (android.support.v7.widget.AppCompatImageView) objects[19],
                (android.widget.TextView) objects[20],
                (android.widget.TextView) objects[21],
                (SimpleToolbarBinding) objects[4]);
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) objects[0];
        // Clearing the root tags removes the markers that mapBindings matched on.
        this.coordinatorRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) objects[1];
        this.relativeRoot.setTag(null);
        this.linearRoot = (android.widget.LinearLayout) objects[2];
        this.linearRoot.setTag(null);
        // Records this binding on the root view for later lookup from that view.
        setRootTag(root);
        // The first invalidation makes the nested bindings bind without any outside call.
        invalidateAll();
    }

    /**
     * 0x4L is the only bit ever set here. Any nonzero value counts as pending in hasPendingBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        toolbarPrimary.invalidateAll();
        toolbarSecondary.invalidateAll();
        // Queues executeBindings instead of binding synchronously.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flags are zero, and a true from
        // either one ends the check.
        if (toolbarPrimary.hasPendingBindings()) {
            return true;
        }
        if (toolbarSecondary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variableId is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Preserve the current dirty bits locally and then clear them from the field.
            long callbackFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The flags were already cleared under the lock, so an invalidateAll that happens while
        // the children bind still survives for the next pass.
        executeBindingsOn(toolbarPrimary);
        executeBindingsOn(toolbarSecondary);
    }
}
