/*
 * Binds the toolbar_main layout: a back button, a confirm button, a loading indicator, a title and
 * a RelativeLayout root, each exposed as a final field. The id table fixes each view's slot. The
 * constructor casts those slots and attaches the binding to the root. The dirty flag then moves
 * between invalidateAll and executeBindings under the instance lock.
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

public class MainToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    public final AppCompatImageButton backImageButton;
    public final AppCompatImageButton confirmImageButton;
    private long dirtyFlags;
    public final AVLoadingIndicatorView progressView;
    public final RelativeLayout rootLayout;
    public final TextView titleTextView;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.confirmImgBtn, 1);
        // These ids (mainProgressView, mainTitleTv) differ from the ones the other toolbars use,
        // so the layout must use these exact ids for slots 2 and 3 to be filled.
        viewsWithIds.put(R.id.mainProgressView, 2);
        viewsWithIds.put(R.id.mainTitleTv, 3);
        viewsWithIds.put(R.id.backImgBtn, 4);
    }

    public MainToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        // Asks for 5 slots: the four ids above plus the root in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.backImageButton = (AppCompatImageButton) bindings[4];
        this.confirmImageButton = (AppCompatImageButton) bindings[1];
        this.progressView = (AVLoadingIndicatorView) bindings[2];
        this.titleTextView = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // This is requested after the lock is released; the rebind it leads to clears the flag
        // again.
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
        // With no declared variables, every id is refused.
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

    public static MainToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails this check too, and the message then reports null.
        if ("layout/toolbar_main_0".equals(view.getTag())) {
            return new MainToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
