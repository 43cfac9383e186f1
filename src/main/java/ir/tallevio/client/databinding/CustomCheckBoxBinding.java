/*
 * Binds a check-box layout made of a root layout, an icon layout holding add and done images, and
 * a title text, mapped once into 5 slots. There are no variables or observed fields. The binding's
 * only state is a dirty flag that invalidateAll() sets and executeBindings() clears. bind()
 * verifies the layout tag first.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class CustomCheckBoxBinding extends ViewDataBinding {

    /**
     * Nothing is included in this layout, so the includes argument to mapBindings() is null.
     */
    private static final IncludedLayouts sIncludes =null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four ids take slots 1 to 4, and the root takes slot 0, giving the 5 slots passed to
        // mapBindings().
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconRly, 1);
        sViewsWithIds.put(R.id.addImgV, 2);
        sViewsWithIds.put(R.id.doneImgV, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
    }
    // views
    public final AppCompatImageView addImgV;
    public final AppCompatImageView doneImgV;
    public final RelativeLayout iconRly;
    private final RelativeLayout rootLayout;
    public final TextView titleTv;

    /**
     * All bits are set at the start, so hasPendingBindings() is true until the first executeBindings() clears them.
     */
    private long mDirtyFlags = -1L;

    public CustomCheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.addImgV = (AppCompatImageView) bindings[2];
        this.doneImgV = (AppCompatImageView) bindings[3];
        this.iconRly = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings() has placed it in slot 0.
        this.rootLayout.setTag(null);
        this.titleTv = (TextView) bindings[4];
        // Attaches this binding to the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because only zero versus nonzero is ever checked.
                mDirtyFlags = 0x1L;
        }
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
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flags under the lock; there are no views to update from them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static CustomCheckBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Construction goes ahead only when the root carries this layout's tag. Otherwise,
        // including when the tag is null, a RuntimeException is thrown.
        if (!"layout/custom_check_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomCheckBoxBinding(bindingComponent, view);
    }

}
