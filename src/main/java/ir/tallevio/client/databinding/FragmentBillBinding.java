/*
 * Maps a bill layout into the view fields of BillBindingBase, with the same slot table and
 * constructor shape as ActivityBillBinding. The public constructor runs mapBindings() and
 * delegates to a private one, which passes 22 slots to the superclass in its parameter order and
 * keeps slot 0 as rootLayout. dirtyFlags, read and written under this object's lock, together with
 * the inherited toolbarBack binding decide what hasPendingBindings() reports and what
 * executeBindings() runs. No variables or observable fields are bound, so each pass only refreshes
 * the toolbar.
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

public class FragmentBillBinding extends BillBindingBase {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 23 is the root, the toolbar and 21 ids. The size must equal the count given to mapBindings() in
        // the constructor.
        sIncludes = new IncludedLayouts(23);
        // The toolbar include sits under the root in slot 0 and its binding fills slot 1, which
        // the constructor passes as the last superclass argument.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must stay in step with the casts in the private constructor. For
        // example, billTotalAmountTv at slot 20 is the fourth superclass argument.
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
     * All bits set from construction, so hasPendingBindings() reports pending work at once.
     */
    private long dirtyFlags = -1L;

    public FragmentBillBinding(DataBindingComponent bindingComponent, View root) {
        // Delegating lets mapBindings() run before super(), since its array is the source of the
        // superclass arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private FragmentBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are positional. The superclass expects billPriceLabel, billPriceTv,
        // billTotalAmountLabel and billTotalAmountTv first, hence slots 6, 7, 19 and 20.
        // Same-typed slots swapped here would compile and bind the wrong views.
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
        // The root's tag is cleared after mapBindings() has used it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        // The first call marks both this binding and the toolbar as pending and requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending until executeBindings() resets it.
            dirtyFlags = 2L;
        }
        // toolbarBack is set by the superclass constructor before this invalidateAll() runs.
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
        // Reached only when this binding's own flags are 0, so the toolbar decides the result.
        return (this.toolbarBack.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Cleared under the lock, so an invalidateAll() arriving afterwards stays pending for
            // the next pass.
            this.dirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings, since this class has no binding work of its own.
        executeBindingsOn(this.toolbarBack);
    }
}
