/*
 * Binds a custom tab layout: a text view between two separator views inside a RelativeLayout root.
 * bind() checks the layout tag, and the constructor maps four slots and assigns the fields. It
 * then marks the binding dirty and requests a rebind. No variables or observable fields are bound,
 * so the rebind only resets the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class CustomTabBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout; separator1, customTabTv and separator2 fill slots 1, 2
     * and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView customTabTv;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    /**
     * Declared as plain View, so the cast from slot 1, and from slot 3 for separator2, accepts any
     * view class placed under these ids.
     */
    public final View separator1;
    public final View separator2;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator1, 1);
        sViewsWithIds.put(R.id.customTabTv, 2);
        sViewsWithIds.put(R.id.separator2, 3);
    }

    public CustomTabBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.customTabTv = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done.
        this.rootLayout.setTag(null);
        this.separator1 = (View) bindings[1];
        this.separator2 = (View) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as dirty in hasPendingBindings(), so the initial -1 already counts as pending
            // before this runs.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings zeroes the flag.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag as one locked step, so a concurrent invalidateAll is either
        // cleared or left pending, never half applied.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Only a view tagged with this layout's string is accepted; any other tag, including null,
     * throws RuntimeException.
     */
    public static CustomTabBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/custom_tab_0".equals(view.getTag())) {
            return new CustomTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
