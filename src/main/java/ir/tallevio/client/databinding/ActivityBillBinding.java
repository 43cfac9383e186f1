/*
 * Maps a bill layout into the view fields held by BillBindingBase. The public constructor fills a
 * 23-slot array with mapBindings(), and the private one passes 22 of those slots to the superclass
 * in its parameter order and keeps slot 0 as rootLayout. The toolbar include in slot 1 becomes the
 * inherited toolbarBack. This class invalidates it, asks it for pending work and executes it
 * alongside its own dirtyFlags field, which is guarded by this object's lock. No variables or
 * observable fields are bound, so a pass only refreshes the toolbar.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.R;

public class ActivityBillBinding extends BillBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 covers the root, the toolbar include and 21 id slots, and it must match the count in
        // the public constructor's mapBindings() call.
        sIncludes = new IncludedLayouts(23);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which superclass argument each view becomes. For example,
        // R.id.textView lands in slot 3 and is passed as titleTextView.
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.textView, 3);
        sViewsWithIds.put(R.id.orderBillRv, 4);
        sViewsWithIds.put(R.id.dashedLineImgv, 5);
        sViewsWithIds.put(R.id.billPriceLabel, 6);
        sViewsWithIds.put(R.id.billPriceTv, 7);
        sViewsWithIds.put(R.id.partPriceLabel, 8);
        sViewsWithIds.put(R.id.partPriceTv, 9);
        sViewsWithIds.put(R.id.debtImgv, 10);
        sViewsWithIds.put(R.id.debtLabel, 11);
        sViewsWithIds.put(R.id.debtTv, 12);
        sViewsWithIds.put(R.id.discountImgv, 13);
        sViewsWithIds.put(R.id.discountLabel, 14);
        sViewsWithIds.put(R.id.discountTv, 15);
        sViewsWithIds.put(R.id.returnAmountImgv, 16);
        sViewsWithIds.put(R.id.returnAmountLabel, 17);
        sViewsWithIds.put(R.id.returnAmountTv, 18);
        sViewsWithIds.put(R.id.billTotalAmountLabel, 19);
        sViewsWithIds.put(R.id.billTotalAmountTv, 20);
        sViewsWithIds.put(R.id.rightIcon, 21);
        sViewsWithIds.put(R.id.leftIcon, 22);
    }

    private final RelativeLayout rootLayout;
    
    /**
     * All bits set, so hasPendingBindings() is true until the first pass of executeBindings().
     */
    private long dirtyFlags = -1L;

    public ActivityBillBinding(DataBindingComponent bindingComponent, View root) {
        // Delegating to the private constructor lets mapBindings() run before super(), because its
        // array supplies the superclass constructor's arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BillBindingBase's parameter order, not slot order: billPriceLabel is
        // slot 6, leftIcon is slot 22 and rightIcon is slot 21. If two slots of the same type are
        // swapped, the code still compiles but the wrong view is bound.
        super(bindingComponent, root, 1, (TextView) bindings[6], (TextView) bindings[7], 
                	(TextView) bindings[19], (TextView) bindings[20], 
                	(AppCompatImageView) bindings[5], (AppCompatImageView) bindings[10], 
                	(TextView) bindings[11], (TextView) bindings[12], 
                	(AppCompatImageView) bindings[13], (TextView) bindings[14], 
                	(TextView) bindings[15], (AppCompatImageView) bindings[22], 
                	(RecyclerView) bindings[4], (TextView) bindings[8], 
                	(TextView) bindings[9], (AppCompatImageView) bindings[16], 
                	(TextView) bindings[17], (TextView) bindings[18], 
                	(AppCompatImageView) bindings[21], (SkeletonGroup) bindings[2], 
                	(TextView) bindings[3], (BackToolbarBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        // The superclass constructor has already assigned toolbarBack, which invalidateAll()
        // dereferences, so the call is valid here.
        invalidateAll();
    }

    public void invalidateAll() {
        // Any nonzero value marks work pending until executeBindings() resets it.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Marks the included toolbar before requestRebind(), so both are pending together.
        this.toolbarBack.invalidateAll();
        requestRebind();
    }

    /**
     * @return true while this binding or the included toolbar still has bindings to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, so the toolbar alone decides the
        // result.
        return (this.toolbarBack.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so an invalidateAll() that lands afterwards stays
            // pending for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The toolbar's own pending pass is the only binding work.
        executeBindingsOn(this.toolbarBack);
    }
}
