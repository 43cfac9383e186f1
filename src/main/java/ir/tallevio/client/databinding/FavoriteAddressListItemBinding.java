package ir.tallevio.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

/**
 * Binds item_favorite_address_list. Slot 0 is the outer LinearLayout, and slots 1 to 3 come from
 * viewsWithIds.
 */
public class FavoriteAddressListItemBinding extends android.b.g {
    private static final android.b.g.b includes;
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
        viewsWithIds.put(R.id.divider, 3);
    }

    public FavoriteAddressListItemBinding(android.b.d bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Any non-zero value makes c() report pending, so the binding counts as dirty from the
        // start of construction; markAllDirty later stores 1.
        this.dirtyFlags = -1;
        Object[] bindings = a(bindingComponent, root, 4, includes, viewsWithIds);
        this.addressTitleTextView = (TextView) bindings[1];
        this.addressTextView = (TextView) bindings[2];
        this.divider = (View) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        e();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean c() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static FavoriteAddressListItemBinding bind(View view, android.b.d bindingComponent) {
        // Only the exact tag string passes. A null or different tag throws, and the message
        // carries the tag found.
        if ("layout/item_favorite_address_list_0".equals(view.getTag())) {
            return new FavoriteAddressListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
