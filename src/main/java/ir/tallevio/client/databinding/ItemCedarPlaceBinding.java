/*
 * Holds the views of one place row: title and description TextViews and a separator View under a
 * private LinearLayout root. The constructor maps four slots through mapBindings, assigns the
 * fields, clears the root tag and records the binding. It then marks the binding dirty for a first
 * rebind. No variables or observed fields exist, so rebinding only clears the flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class ItemCedarPlaceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView placeDescTv;
    public final TextView placeTitleTv;
    public final View separator;
    /**
     * Starts at -1 with every bit set. The constructor's invalidateAll lowers it to 1 before any
     * rebind.
     */
    private long mDirtyFlags = -1;

    static {
        // Title 1, description 2, separator 3. The constructor's casts use these slots.
        sViewsWithIds.put(R.id.placeTitleTv, 1);
        sViewsWithIds.put(R.id.placeDescTv, 2);
        sViewsWithIds.put(R.id.separator, 3);
    }

    public ItemCedarPlaceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placeDescTv = (TextView) bindings[2];
        this.placeTitleTv = (TextView) bindings[1];
        this.separator = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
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
        // No variables are supported, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Cleared to 0 under the lock, after which hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemCedarPlaceBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/item_cedar_place_0".equals(v.getTag())) {
            return new ItemCedarPlaceBinding(bindingComponent, v);
        }
        // Thrown when the tag is null or differs from the layout literal.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
