/*
 * Binds the item_profile row, exposing a header text, an inner RelativeLayout, an icon, a title
 * and a separator image as final fields over a private RelativeLayout root. The constructor maps
 * the tree into six slots and casts them. invalidateAll then sets the dirty flag and requests a
 * rebind, whose executeBindings clears it. No variable or observable field ever changes a view.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class ProfileItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView headerTextView;
    public final AppCompatImageView iconImageView;
    public final RelativeLayout itemRelativeLayout;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;
    public final AppCompatImageView separator;
    public final TextView titleTextView;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.headerTv, 1);
        // itemRly is the inner RelativeLayout and has slot 2, distinct from the root layout in
        // slot 0.
        viewsWithIds.put(R.id.itemRly, 2);
        viewsWithIds.put(R.id.iconImgv, 3);
        viewsWithIds.put(R.id.titleTv, 4);
        viewsWithIds.put(R.id.separator, 5);
    }

    public ProfileItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.headerTextView = (TextView) bindings[1];
        this.iconImageView = (AppCompatImageView) bindings[3];
        this.itemRelativeLayout = (RelativeLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The separator is an AppCompatImageView, not a plain View, so the layout must declare it
        // as one for this cast to hold.
        this.separator = (AppCompatImageView) bindings[5];
        this.titleTextView = (TextView) bindings[4];
        setRootTag(root);
        // The -1 set above and this call both leave the flag non-zero, so a new binding always
        // starts out pending.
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
        // No variables exist for this row, so every id is rejected.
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
            // After this, hasPendingBindings() returns false until invalidateAll runs again.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ProfileItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag but this exact one, null included, throws.
        if ("layout/item_profile_0".equals(view.getTag())) {
            return new ProfileItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
