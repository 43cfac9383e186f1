/*
 * Binds a selector layout with a selector image, a text, a loading indicator and a back image
 * under a relative root, mapped once into 5 slots. With no variables or observed fields, its
 * methods only set, report and clear a single dirty flag. bind() checks the root's layout tag
 * before building the binding.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.tallevio.client.R;

public class CustomSelectorBinding extends ViewDataBinding {

    /**
     * Null includes, as this layout embeds no other layout.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids in slots 1 to 4 plus the root in slot 0 give 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.selectorImgv, 1);
        sViewsWithIds.put(R.id.selectorTv, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        sViewsWithIds.put(R.id.backImgv, 4);
    }
    // views
    public final AppCompatImageView backImgv;
    public final AVLoadingIndicatorView loadingView;
    private final RelativeLayout rootLayout;
    public final AppCompatImageView selectorImgv;
    public final TextView selectorTv;

    /**
     * -1L sets every bit, so hasPendingBindings() is true from construction.
     */
    private long mDirtyFlags = -1L;

    public CustomSelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.backImgv = (AppCompatImageView) bindings[4];
        this.loadingView = (AVLoadingIndicatorView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the slot-0 root once it has been read.
        this.rootLayout.setTag(null);
        this.selectorImgv = (AppCompatImageView) bindings[1];
        this.selectorTv = (TextView) bindings[2];
        // Attaches this binding to the root view so it can be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Nonzero is all that hasPendingBindings() checks.
                mDirtyFlags = 0x1L;
        }
        // Called after the flag is set, so the rebind is requested with work already marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock, after which hasPendingBindings() is false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomSelectorBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's tag, including when the tag is null.
        if (!"layout/custom_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomSelectorBinding(bindingComponent, view);
    }

}
