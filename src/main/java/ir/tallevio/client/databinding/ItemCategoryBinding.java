/*
 * Exposes one category card: title and description TextViews, an icon image and a draft marker
 * View under a private CardView root. mapBindings walks the card once into a five-slot array, and
 * the constructor copies each slot into a final field. It then clears the root tag, records the
 * binding and requests a rebind. No data is bound, so callers set the views through the fields.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.tallevio.client.R;

public class ItemCategoryBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView categoryDescTv;
    public final AppCompatImageView categoryIconImgv;
    public final TextView categoryTitleTv;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View hasDraftImgv;
    private final CardView rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 hold the draft marker, title, description and icon.
        sViewsWithIds.put(R.id.hasDraftImgv, 1);
        sViewsWithIds.put(R.id.categoryTitleTv, 2);
        sViewsWithIds.put(R.id.categoryDescTv, 3);
        sViewsWithIds.put(R.id.categoryIconImgv, 4);
    }

    public ItemCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.categoryDescTv = (TextView) bindings[3];
        this.categoryIconImgv = (AppCompatImageView) bindings[4];
        this.categoryTitleTv = (TextView) bindings[2];
        this.hasDraftImgv = (View) bindings[1];
        // The root must be a CardView, or this cast throws a ClassCastException.
        this.rootLayout = (CardView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the single pending-rebind bit. executeBindings sets it back to 0.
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
            this.mDirtyFlags = 0;
        }
    }

    public static ItemCategoryBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/item_category_0".equals(v.getTag())) {
            return new ItemCategoryBinding(bindingComponent, v);
        }
        // A null or foreign tag throws, and the message prints that tag.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
