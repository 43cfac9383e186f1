/*
 * Binds the item_favorite_address_list row: two text views for the title and the address, a
 * divider view and a private LinearLayout root. The constructor fills these from the slot array
 * that mapBindings returns and ends by scheduling a rebind. With no variables or observable
 * fields, that rebind only clears the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class FavoriteAddressListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView addressTextView;
    public final TextView addressTitleTextView;
    public final View divider;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.addressTitleTv, 1);
        viewsWithIds.put(R.id.addressTv, 2);
        // The divider is a plain View and is cast as such; its slot 3 plus the root makes the
        // count of 4.
        viewsWithIds.put(R.id.divider, 3);
    }

    public FavoriteAddressListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Any non-zero value makes hasPendingBindings() report pending, so the binding counts as dirty from the
        // start of construction; invalidateAll later stores 1.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.addressTitleTextView = (TextView) bindings[1];
        this.addressTextView = (TextView) bindings[2];
        this.divider = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // The flag is read under the lock that guards each write to it, so a half-written long
            // is never seen.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false signals that no observed change needs a rebind; with zero tracked
        // fields, none is ever reported here.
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

    public static FavoriteAddressListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Returns a fresh binding only when the tag matches exactly.
        if ("layout/item_favorite_address_list_0".equals(view.getTag())) {
            return new FavoriteAddressListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
