/*
 * Binds the item_favorite_address_card layout, whose CardView root holds a LinearLayout, an
 * address icon, a title, the address text and a delete button. The constructor maps the tree,
 * casts each slot to its field and schedules a first rebind. Afterwards invalidateAll,
 * hasPendingBindings and executeBindings only set, read and clear the dirty flag under the
 * instance lock.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class FavoriteAddressCardItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final AppCompatImageView addressImageView;
    public final TextView addressTextView;
    public final TextView addressTitleTextView;
    private final CardView cardView;
    public final AppCompatImageButton deleteAddImageButton;
    private long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The inner LinearLayout has its own id and gets slot 1, so slot 0 holds the card alone.
        viewsWithIds.put(R.id.rootLayout, 1);
        viewsWithIds.put(R.id.addressImgv, 2);
        viewsWithIds.put(R.id.addressTitleTv, 3);
        viewsWithIds.put(R.id.addressTv, 4);
        viewsWithIds.put(R.id.deleteAddImgBtn, 5);
    }

    public FavoriteAddressCardItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.addressImageView = (AppCompatImageView) bindings[2];
        this.addressTitleTextView = (TextView) bindings[3];
        this.addressTextView = (TextView) bindings[4];
        this.deleteAddImageButton = (AppCompatImageButton) bindings[5];
        // The CardView is slot 0 and is kept private; callers reach the item through rootLayout
        // and the public view fields.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        // rootLayout keeps its tag, because setTag(null) is called only on the slot-0 card.
        this.rootLayout = (LinearLayout) bindings[1];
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
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this item, so false reports that the id was not handled.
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

    public static FavoriteAddressCardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // An untagged or differently tagged view goes to the exception, with its tag in the
        // message.
        if ("layout/item_favorite_address_card_0".equals(view.getTag())) {
            return new FavoriteAddressCardItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
