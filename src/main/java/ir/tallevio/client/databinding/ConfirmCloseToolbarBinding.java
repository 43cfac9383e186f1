/*
 * Binds the toolbar_confirm_close layout, giving final fields for a confirm button, a close
 * button, a loading indicator, a title and the RelativeLayout root. The static id table decides
 * which slot of the mapped array each view fills. The constructor casts those slots to the fields
 * before scheduling a first rebind. After that the only state is the dirty flag, guarded by the
 * instance lock.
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

public class ConfirmCloseToolbarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    public final AppCompatImageButton closeImageButton;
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
        viewsWithIds.put(R.id.progressView, 2);
        viewsWithIds.put(R.id.titleTv, 3);
        // Four ids occupy slots 1 to 4 and the root takes 0, so mapBindings is asked for 5 slots.
        viewsWithIds.put(R.id.closeImgBtn, 4);
    }

    public ConfirmCloseToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        // Slot numbers come from the id table: closeImgBtn was given slot 4 and confirmImgBtn slot
        // 1.
        this.closeImageButton = (AppCompatImageButton) bindings[4];
        this.confirmImageButton = (AppCompatImageButton) bindings[1];
        this.progressView = (AVLoadingIndicatorView) bindings[2];
        this.titleTextView = (TextView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root after mapping has used it.
        this.rootLayout.setTag(null);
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
            // Every value but 0 counts as pending, and only executeBindings() stores 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist for this layout, so every call returns false and changes nothing.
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
            // The flag is read and zeroed under the same lock as invalidateAll, so a concurrent
            // call lands wholly before or after the clear.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ConfirmCloseToolbarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout name is accepted. The check runs before any mapping,
        // so a wrong view builds nothing.
        if ("layout/toolbar_confirm_close_0".equals(view.getTag())) {
            return new ConfirmCloseToolbarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
