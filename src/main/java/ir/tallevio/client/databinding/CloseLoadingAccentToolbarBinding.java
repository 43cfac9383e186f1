/*
 * Gives typed access to the toolbar_close_loading_accent views: a close button, a loading
 * indicator, a title and the RelativeLayout root. The constructor maps the inflated tree into
 * slots and casts each slot to its field. invalidateAll, hasPendingBindings and executeBindings
 * then share the dirty flag under the instance lock. There are no variables to set, so a rebind
 * changes no view.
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

public class CloseLoadingAccentToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    public final AppCompatImageButton closeImageButton;
    private long dirtyFlags;
    public final AVLoadingIndicatorView progressView;
    public final RelativeLayout rootLayout;
    public final TextView titleTextView;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progressView, 1);
        viewsWithIds.put(R.id.titleTv, 2);
        // closeImgBtn takes slot 3, which is why closeImageButton is cast from bindings[3] below;
        // changing a slot here means changing that index too.
        viewsWithIds.put(R.id.closeImgBtn, 3);
    }

    public CloseLoadingAccentToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The flag is non-zero from the start, so hasPendingBindings() reports pending throughout construction;
        // invalidateAll then stores 1.
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.closeImageButton = (AppCompatImageButton) bindings[3];
        this.progressView = (AVLoadingIndicatorView) bindings[1];
        this.titleTextView = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view once every field has been filled.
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
            // A fresh binding reports pending until its first executeBindings, since the
            // constructor always leaves the flag at 1.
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

    public static CloseLoadingAccentToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Each matching call builds a new binding and maps the view tree again.
        if ("layout/toolbar_close_loading_accent_0".equals(view.getTag())) {
            return new CloseLoadingAccentToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
