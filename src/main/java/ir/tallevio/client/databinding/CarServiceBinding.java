/*
 * Binds a car-service list layout through AbstractListBinding. The public constructor fills a
 * 10-slot array with mapBindings(), and the private one passes eight view slots and the toolbar
 * binding to the superclass, keeping only slot 0 as rootLayout. dirtyFlags, guarded by this
 * object's lock, together with the inherited toolbar binding decide what hasPendingBindings()
 * reports and what executeBindings() runs. No variables or observable fields are bound.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

public class CarServiceBinding extends AbstractListBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table size 10 matches the count given to mapBindings() in the constructor. The toolbar include
        // hangs under slot 0 and is stored in slot 1.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_close_loading_accent"},
            new int[] {1},
            new int[] {R.layout.toolbar_close_loading_accent});
        // Slots 2 to 9 are taken by id, and each is handed to the superclass by position below.
        // For example, nextPhaseBtn in slot 9 is passed before prevPhaseBtn in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.labelTv, 4);
        sViewsWithIds.put(R.id.carServiceRv, 5);
        sViewsWithIds.put(R.id.carServicePriceTv, 6);
        sViewsWithIds.put(R.id.btnLy, 7);
        sViewsWithIds.put(R.id.prevPhaseBtn, 8);
        sViewsWithIds.put(R.id.nextPhaseBtn, 9);
    }

    private final RelativeLayout rootLayout;
    
    private long dirtyFlags = -1L;

    public CarServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Delegating lets mapBindings() run before super(), since its array supplies the
        // superclass arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CarServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass's, not slot order. The two CustomButtonLoading
        // slots, 9 and 8, could be swapped without any compile error.
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (TextView) bindings[6], 
                	(RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], 
                	(CustomButtonLoading) bindings[9], (CustomButtonLoading) bindings[8], 
                	(SkeletonGroup) bindings[2], (CloseLoadingAccentToolbarBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        // Relies on the inherited toolbar field being set during the superclass constructor, since
        // invalidateAll() dereferences it.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // Marks the included toolbar too, so both are pending when requestRebind() runs.
        this.toolbar.invalidateAll();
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
        return (this.toolbar.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reset under the lock, so an invalidateAll() that arrives afterwards stays pending
            // for the next pass.
            this.dirtyFlags = 0;
        }

        // The toolbar's pending pass is the only binding work here.
        executeBindingsOn(this.toolbar);
    }
}
