/*
 * Exposes the item picker layout's list and its choose and cancel buttons, which ItemPickerDialog
 * wires to its adapter and click handler. The constructor pulls each view out of the array that
 * mapBindings fills from the id table, then requests a rebind. Since the layout has no variables
 * or observables, that rebind only clears the dirty flags. bind rejects views from other layouts.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ItemPickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this order: list 1, choose button 2, cancel button 3, with the root
        // card in slot 0.
        sViewsWithIds.put(R.id.itemRv, 1);
        sViewsWithIds.put(R.id.chooseItemBtn, 2);
        sViewsWithIds.put(R.id.cancelBtn, 3);
    }

    private long dirtyFlags = -1;

    public final AppCompatButton cancelButton;

    public final AppCompatButton chooseItemButton;

    public final RecyclerView itemList;

    private final CardView rootCard;

    public ItemPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 is the slot count: the root plus the three mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        cancelButton = (AppCompatButton) bindings[3];
        chooseItemButton = (AppCompatButton) bindings[2];
        itemList = (RecyclerView) bindings[1];
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(root);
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

    /**
     * Reads and zeroes the flags in one locked step, so a concurrent invalidateAll is not lost
     * between the read and the reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static ItemPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_item_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPickerBinding(bindingComponent, view);
    }
}
