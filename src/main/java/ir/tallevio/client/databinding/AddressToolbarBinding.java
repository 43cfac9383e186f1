/*
 * Binds the toolbar_address layout to typed fields. The constructor maps the inflated view tree
 * into a slot array, casts each slot to its field, attaches itself to the root and requests a
 * first rebind. The layout has no variables or observable fields, so the dirty flag is the only
 * state. invalidateAll sets that flag, hasPendingBindings reads it and executeBindings clears it,
 * each under the instance lock.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class AddressToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    public final AppCompatEditText addressEditText;
    public final TextView addressTextView;
    private long dirtyFlags;
    public final RecyclerView placesListRecyclerView;
    private final LinearLayout rootLayout;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the array that mapBindings returns. Slot 0 is kept for the
        // layout root, so three ids plus the root give the count of 4 used in the constructor.
        viewsWithIds.put(R.id.addressEdt, 1);
        viewsWithIds.put(R.id.addressTv, 2);
        viewsWithIds.put(R.id.placesListRv, 3);
    }

    public AddressToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.addressEditText = (AppCompatEditText) bindings[1];
        this.addressTextView = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.placesListRecyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        // This runs last, so the rebind it requests only starts once every final field has been
        // assigned.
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused, and false tells the caller
        // that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    public static AddressToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag fails too: equals(null) is false, so the exception message ends in
        // null.
        if ("layout/toolbar_address_0".equals(view.getTag())) {
            return new AddressToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
