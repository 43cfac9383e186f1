/*
 * Binds an alert layout made of a root card, an image and a message text. The constructor has
 * mapBindings fill a three-slot array, with the root card in slot 0 and the ids below in slots 1
 * and 2. It keeps the image and message as public fields and marks the binding dirty. The layout
 * has no variables or observed fields, so executeBindings has nothing to apply and only clears the
 * flags. bind builds an instance only after checking the root view's tag.
 */
package ir.jalratro.alertview.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import ir.tallevio.client.R;

public class AlertViewBinding extends ViewDataBinding  {

    /**
     * Maps each child view id to its slot in the array from mapBindings. Slot 0 is left for the
     * root, so the constructor asks for three slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;    private static final SparseIntArray sViewsWithIds;    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialogImgv, 1);
        sViewsWithIds.put(R.id.dialogMessageTV, 2);
    }
    public final AppCompatImageView dialogImage;
    public final TextView dialogMessage;
    private final CardView rootCard;
    /**
     * Starting at -1 sets every bit, so the binding counts as dirty even before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public AlertViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dialogImage = (AppCompatImageView) bindings[1];
        this.dialogMessage = (TextView) bindings[2];
        this.rootCard = (CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because the binding declares no variables. requestRebind then
            // asks for executeBindings to run.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings() resets the flags to 0; invalidateAll sets them back to 0x1.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static AlertViewBinding bind(View view, DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // Any other tag, null included, throws instead of wrapping a view from a different layout.
        if ("layout/view_alert_view_0".equals(tag)) {
            return new AlertViewBinding(bindingComponent, view);
        } else {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
    }
}
