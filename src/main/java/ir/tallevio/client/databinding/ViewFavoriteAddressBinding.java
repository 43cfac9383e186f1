/*
 * Keeps typed references to a small layout with an image, a list and an empty-state text, with no
 * includes and no binding expressions. The constructor fills a 4-slot array with mapBindings(),
 * stores the root and slots 1 to 3, and then marks work pending. dirtyFlags, guarded by this
 * object's lock, is the only state that invalidateAll(), hasPendingBindings() and
 * executeBindings() share.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class ViewFavoriteAddressBinding extends ViewDataBinding {

    /**
     * This is null because the layout has no included layouts, so mapBindings() gets only the id
     * table.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and the three ids take slots 1 to 3, matching the count 4 in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.downImgv, 1);
        sViewsWithIds.put(R.id.favoriteAddressRv, 2);
        sViewsWithIds.put(R.id.emptyTv, 3);
    }

    public final AppCompatImageView downImgv;
    public final TextView emptyTv;
    public final RecyclerView favoriteAddressRv;
    private final LinearLayout rootLayout;
    
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work even before invalidateAll() runs.
     */
    private long dirtyFlags = -1L;

    public ViewFavoriteAddressBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields means nothing observable is tracked.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.downImgv = (AppCompatImageView) bindings[1];
        this.emptyTv = (TextView) bindings[3];
        this.favoriteAddressRv = (RecyclerView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        
        // Marks the new binding pending and requests its first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Done under the same lock that hasPendingBindings() and executeBindings() use, so a reader never sees a half-written
            // value.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * @return true while bindings are still waiting to be executed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, because there is no nested binding to
            // consult.
            return dirtyFlags != 0;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing the flags is all executeBindings() does, since the layout has
            // no expressions or includes.
            this.dirtyFlags = 0;
        }


    }

    public static ViewFavoriteAddressBinding bindView(View root, DataBindingComponent component) {
        // A root with any other tag, null included, throws a RuntimeException that quotes the tag
        // found.
        if (!"layout/view_favorite_address_0".equals(root.getTag())) throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        return new ViewFavoriteAddressBinding(component, root);
    }
}
