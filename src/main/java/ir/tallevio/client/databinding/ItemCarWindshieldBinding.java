/*
 * Holds a CustomSelector and a clear AppCompatImageButton for one windshield row under a private
 * LinearLayout root. The constructor reads three slots from mapBindings and stores the two public
 * views. It then clears the root tag, records the binding on the root and marks it dirty.
 * Rebinding writes nothing to the views and only resets the flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.R;

public class ItemCarWindshieldBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageButton clearImgBtn;
    private final LinearLayout rootLayout;
    public final CustomSelector selector;
    private long mDirtyFlags = -1;

    static {
        // The selector is in slot 1 and the clear button in slot 2. Slot 0 is the root.
        sViewsWithIds.put(R.id.selector, 1);
        sViewsWithIds.put(R.id.clearImgBtn, 2);
    }

    public ItemCarWindshieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots in total: the two ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.clearImgBtn = (AppCompatImageButton) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selector = (CustomSelector) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checked under the lock shared with invalidateAll and executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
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

    public static ItemCarWindshieldBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/item_car_windshield_0".equals(v.getTag())) {
            return new ItemCarWindshieldBinding(bindingComponent, v);
        }
        // Reached for an untagged view or for one from another layout.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
