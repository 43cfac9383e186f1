/*
 * Concrete AbstractWindshieldBinding with the same 11-slot map and include as
 * WindshieldPriceAltBinding. It casts the mapped views into the base constructor and keeps the
 * root layout private. invalidateAll() marks its own flag and invalidates the toolbar.
 * hasPendingBindings() reports true if either one is pending, and executeBindings() clears its own
 * flag and runs the toolbar's bindings.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

public class WindshieldPriceBinding extends AbstractWindshieldBinding  {

    /**
     * Room for the root at 0, the toolbar at 1 and nine id-mapped views at 2 to 10.
     */
    private static final IncludedLayouts sIncludes =new IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar_back layout is included inside the slot-0 root, and its binding lands in
        // slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.windshieldPriceTv, 5);
        sViewsWithIds.put(R.id.showHintLy, 6);
        sViewsWithIds.put(R.id.windshieldRv, 7);
        sViewsWithIds.put(R.id.controllerLy, 8);
        sViewsWithIds.put(R.id.deleteBtn, 9);
        sViewsWithIds.put(R.id.addBtn, 10);
    }
    // views
    private final RelativeLayout rootLayout;

    /**
     * Own dirty flag, since the base class has none. It starts at -1L, so it reads as pending.
     */
    private long mDirtyFlags = -1L;

    public WindshieldPriceBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates with the mapped array because the array must exist before super() can take its
        // cast slots, and super() has to be the first statement.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WindshieldPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical parameter order, for example slot 10
        // for addBtn and slot 5 for windshieldPriceTv.
        super(bindingComponent, root, 1
            , (CustomButtonLoading) bindings[10]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[8]
            , (CustomButtonLoading) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (SkeletonGroup) bindings[2]
            , (BackToolbarBinding) bindings[1]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapBindings() has placed it in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Safe to call here because super() has already assigned toolbar, which invalidateAll()
        // invalidates.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks local work for hasPendingBindings().
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked after this object's lock is released.
        if (toolbar.hasPendingBindings())  {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the local flags atomically.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work during this binding's pass.
        executeBindingsOn(toolbar);
    }

}
