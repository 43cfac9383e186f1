/*
 * Holds typed references to the views of the check box layout. The static id table tells
 * mapBindings which array slot each view lands in, and the constructor casts those slots into the
 * public fields. The layout declares no variables, so setVariable and onFieldChange refuse
 * everything, and executeBindings only clears the pending flag that invalidateAll sets. Instances
 * come from bind, which checks the root's tag first.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class CheckBoxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each id's number is its slot in the array mapBindings returns. Slot 0 is the root, which is
     * why the ids count from 1 and the constructor asks for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconRly, 1);
        sViewsWithIds.put(R.id.addImgV, 2);
        sViewsWithIds.put(R.id.doneImgV, 3);
        sViewsWithIds.put(R.id.titleTv, 4);
    }

    /**
     * All bits are set at first, so hasPendingBindings reports true until a rebind runs.
     */
    private long dirtyFlags = -1;

    public final AppCompatImageView addImage;

    public final AppCompatImageView doneImage;

    public final RelativeLayout iconLayout;

    private final RelativeLayout rootLayout;

    public final TextView titleView;

    public CheckBoxBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        addImage = (AppCompatImageView) bindings[2];
        doneImage = (AppCompatImageView) bindings[3];
        iconLayout = (RelativeLayout) bindings[1];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (TextView) bindings[4];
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static CheckBoxBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or with no tag, fails here rather than with a
        // cast error in the constructor.
        if (!"layout/view_check_box_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckBoxBinding(bindingComponent, view);
    }
}
