/*
 * Wraps the toolbar_back layout, exposing its back button, its title (a CTextViewEnglish) and its
 * RelativeLayout root as final fields. The constructor fills them from the slot array that
 * mapBindings builds, then schedules a first rebind. No variables or observable fields exist, so
 * each rebind only clears the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ir.tallevio.client.Components.CTextViewEnglish;
import ir.tallevio.client.R;

public class BackToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    public final AppCompatImageButton backImageButton;
    private long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final CTextViewEnglish titleTextView;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleTv, 1);
        // Two ids plus the root slot give the array length of 3 passed to mapBindings.
        viewsWithIds.put(R.id.backImgBtn, 2);
    }

    public BackToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.backImageButton = (AppCompatImageButton) bindings[2];
        this.titleTextView = (CTextViewEnglish) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 1 makes hasPendingBindings() return true until executeBindings() next clears it.
            this.dirtyFlags = 1;
        }
        // This is called outside the synchronized block, so the lock is not held while the base
        // class schedules the rebind.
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

    public static BackToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; the root of any other layout, or an untagged view,
        // falls through to the exception.
        if ("layout/toolbar_back_0".equals(view.getTag())) {
            return new BackToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
