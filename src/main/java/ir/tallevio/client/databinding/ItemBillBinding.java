/*
 * Holds the views of one bill line: subject, count and price TextViews plus a divider, under a
 * private LinearLayout root. The constructor maps the row once through mapBindings and assigns the
 * fields, so callers reach the views through fields rather than by lookups. The dirty flag moves
 * between 1 and 0, and the binding itself writes no view.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class ItemBillBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    public final TextView billCountTv;
    public final TextView billPriceTv;
    public final TextView billSubjectTv;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View divider;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.billSubjectTv, 1);
        sViewsWithIds.put(R.id.billCountTv, 2);
        sViewsWithIds.put(R.id.billPriceTv, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ItemBillBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, then subject 1, count 2, price 3 and divider 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.billCountTv = (TextView) bindings[2];
        this.billPriceTv = (TextView) bindings[3];
        this.billSubjectTv = (TextView) bindings[1];
        this.divider = (View) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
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
            // Resets the flags to 0, so hasPendingBindings turns false. No view is updated.
            this.mDirtyFlags = 0;
        }
    }

    public static ItemBillBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/item_bill_0".equals(v.getTag())) {
            return new ItemBillBinding(bindingComponent, v);
        }
        // Thrown for a row not inflated from this layout, or for one whose tag is null.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
