/*
 * Binds the toolbar_simple layout, a RelativeLayout root with one title text view. The constructor
 * maps the two views, clears the root's plain tag, attaches the binding to the root and schedules
 * a rebind. The dirty flag is the only state, and each rebind merely resets it.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class SimpleToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final TextView titleTextView;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // A single id in slot 1 plus the root in slot 0 gives the count of 2.
        viewsWithIds.put(R.id.titleTv, 1);
    }

    public SimpleToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.titleTextView = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the same lock that hasPendingBindings() reads with, since a plain long
            // write need not be atomic across threads.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true between an invalidateAll and the next executeBindings, and false after
            // that.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported as needing a rebind.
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

    public static SimpleToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from toolbar_simple, or one with no tag, reaches the exception.
        if ("layout/toolbar_simple_0".equals(view.getTag())) {
            return new SimpleToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
