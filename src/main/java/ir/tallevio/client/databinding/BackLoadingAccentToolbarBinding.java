/*
 * Holds typed references to the views of the toolbar_back_loading_accent layout: a back button, a
 * loading indicator, a title and the RelativeLayout root. Construction maps the tree, clears the
 * root's tag, attaches the binding to the root and calls invalidateAll. After that the only moving
 * part is the dirty flag, which invalidateAll sets and executeBindings clears.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.tallevio.client.R;

public class BackLoadingAccentToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    public final AppCompatImageButton backImageButton;
    private long dirtyFlags;
    public final AVLoadingIndicatorView progressView;
    public final RelativeLayout rootLayout;
    public final TextView titleTextView;
    private static final SparseIntArray viewsWithIds;

    static {
        // Null means the layout pulls in no included sub-layouts for mapBindings to bind.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressView, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        viewsWithIds.put(R.id.backImgBtn, 3);
    }

    public BackLoadingAccentToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Returns one entry per slot, as the casts below expect: the root in 0, progressView in 1,
        // titleTv in 2 and backImgBtn in 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.backImageButton = (AppCompatImageButton) bindings[3];
        this.progressView = (AVLoadingIndicatorView) bindings[1];
        this.titleTextView = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag attaches this binding object to the root view, which is how the data binding
        // library finds an existing binding for that view later.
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

    public static BackLoadingAccentToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/toolbar_back_loading_accent_0".equals(view.getTag())) {
            return new BackLoadingAccentToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
