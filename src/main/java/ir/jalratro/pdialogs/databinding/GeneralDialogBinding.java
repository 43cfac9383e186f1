/*
 * Exposes the general dialog layout's title and two buttons as typed fields. The constructor fills
 * them from the array that mapBindings builds using the id table. The layout binds no variables,
 * so rebinding only swaps the dirty flags to zero under the lock. GeneralDialog obtains its
 * instance through data binding inflation; bind is the checked path for an existing view.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class GeneralDialogBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This order sets the slots: title at 1, second button at 2, first button at 3, matching
        // the casts in the constructor.
        sViewsWithIds.put(R.id.titleTv, 1);
        sViewsWithIds.put(R.id.secondBtn, 2);
        sViewsWithIds.put(R.id.firstBtn, 3);
    }

    /**
     * -1 sets every bit, so a binding reports pending work from the moment it exists.
     */
    private long dirtyFlags = -1;

    public final AppCompatButton firstButton;

    private final CardView rootCard;

    public final AppCompatButton secondButton;

    public final AppCompatTextView titleView;

    public GeneralDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        firstButton = (AppCompatButton) bindings[3];
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        secondButton = (AppCompatButton) bindings[2];
        titleView = (AppCompatTextView) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; with no variables, that rebind changes
        // no view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static GeneralDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted; anything else raises a
        // RuntimeException naming the tag it found.
        if (!"layout/dialog_general_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralDialogBinding(bindingComponent, view);
    }
}
