/*
 * Exposes the selector layout's icon, inner layout, title text, loading indicator and selector
 * image as typed fields. The constructor gets them from the six-slot array that mapBindings fills
 * using the id table, with the root relative layout in slot 0. It then clears the root's tag,
 * stores the binding on the root and marks it dirty. The layout binds no data, so rebinding only
 * zeroes the flags, and bind refuses roots that lack this layout's tag.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.tallevio.client.R;

public class SelectorBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are slot indexes: icon 1, selector layout 2, title text 3, loading indicator
        // 4, selector image 5.
        sViewsWithIds.put(R.id.iconImgv, 1);
        sViewsWithIds.put(R.id.selectorRly, 2);
        sViewsWithIds.put(R.id.textViewDialogSelector, 3);
        sViewsWithIds.put(R.id.loadingDialogSelector, 4);
        sViewsWithIds.put(R.id.selectorImgv, 5);
    }

    /**
     * Starts fully set, so the binding counts as pending before its first invalidateAll.
     */
    private long dirtyFlags = -1;

    public final AppCompatImageView iconImage;

    public final AVLoadingIndicatorView loadingIndicator;

    private final RelativeLayout rootLayout;

    public final AppCompatImageView selectorImage;

    public final RelativeLayout selectorLayout;

    public final TextView titleText;

    public SelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        iconImage = (AppCompatImageView) bindings[1];
        loadingIndicator = (AVLoadingIndicatorView) bindings[4];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        selectorImage = (AppCompatImageView) bindings[5];
        selectorLayout = (RelativeLayout) bindings[2];
        titleText = (TextView) bindings[3];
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

    /**
     * Every id is refused, because the layout declares no variables.
     */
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
        // Copies and clears the flags inside the lock; no binding expression follows that would
        // read them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static SelectorBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelectorBinding(bindingComponent, view);
    }
}
