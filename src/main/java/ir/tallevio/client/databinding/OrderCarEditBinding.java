/*
 * Maps the order-edit screen's inflated views into typed public fields and keeps its included back
 * toolbar in step. The constructor has mapBindings fill a 14-slot array from the static include
 * and id tables, casts each slot to its field, and registers the toolbar as a contained binding.
 * Since there are no variables or observed fields, the dirty-flag cycle only forwards work to
 * toolbarBack. The static bind method builds an instance only for a root view tagged with this
 * layout's marker.
 */
package ir.tallevio.client.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

public class OrderCarEditBinding extends ViewDataBinding {

    /**
     * 14 slots: 0 and 1 are root containers, 2 is the toolbar include, and 3 to 13 are the eleven
     * views with ids.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(14);
    /**
     * Maps R.id to slot for mapBindings; each slot must equal the index the constructor casts for
     * that field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits under parent slot 1 and its binding lands in slot 2, which is the slot
        // cast to BackToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{2}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressLabel, 3);
        sViewsWithIds.put(R.id.addressTv, 4);
        sViewsWithIds.put(R.id.dateTv, 5);
        sViewsWithIds.put(R.id.timeTv, 6);
        sViewsWithIds.put(R.id.descEdt, 7);
        sViewsWithIds.put(R.id.totalInvoicePriceTv, 8);
        sViewsWithIds.put(R.id.btnLy, 9);
        sViewsWithIds.put(R.id.editOrderLy, 10);
        sViewsWithIds.put(R.id.editImgv, 11);
        sViewsWithIds.put(R.id.editTv, 12);
        sViewsWithIds.put(R.id.editAv, 13);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout relativeRoot;
    public final TextView addressLabel;
    public final TextView addressTv;
    public final FrameLayout btnLayout;
    public final TextView dateTv;
    public final CustomEditText descriptionEdit;
    public final AVLoadingIndicatorView editLoadingIndicator;
    public final AppCompatImageView editImage;
    public final LinearLayout editOrderLayout;
    public final TextView editText;
    public final TextView timeTv;
    public final BackToolbarBinding toolbarBack;
    public final TextView totalInvoicePriceTv;

    /**
     * Every bit is set until the constructor's invalidateAll writes 0x2L.
     */
    private long mDirtyFlags = -1L;

    public OrderCarEditBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is passed as the base class's local field count.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns the views and the nested binding indexed by
        // slot; a view whose id is absent from sViewsWithIds is not placed in any of slots 3 to
        // 13.
        Object[] objects = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addressLabel = (android.widget.TextView) objects[3];
        this.addressTv = (android.widget.TextView) objects[4];
        this.btnLayout = (android.widget.FrameLayout) objects[9];
        this.dateTv = (android.widget.TextView) objects[5];
        this.descriptionEdit = (ir.tallevio.client.Components.CustomEditText) objects[7];
        this.editLoadingIndicator = (com.wang.avi.AVLoadingIndicatorView) objects[13];
        this.editImage = (android.support.v7.widget.AppCompatImageView) objects[11];
        this.editOrderLayout = (android.widget.LinearLayout) objects[10];
        this.editText = (android.widget.TextView) objects[12];
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) objects[0];
        // Clears the marker tag that mapBindings matched on, for each root container.
        this.coordinatorRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) objects[1];
        this.relativeRoot.setTag(null);
        this.timeTv = (android.widget.TextView) objects[6];
        this.toolbarBack = (BackToolbarBinding) objects[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBack);
        this.totalInvoicePriceTv = (android.widget.TextView) objects[8];
        // Stores this binding on the root view so that it can be found from the view.
        setRootTag(root);
        // The first invalidation schedules the initial bind of the toolbar.
        invalidateAll();
    }

    /**
     * 0x2L is the only bit set. hasPendingBindings() treats any nonzero value as pending, and executeBindings() zeroes it.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the next executeBindings has work for it.
        toolbarBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked only when this binding's own flags are zero.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Preserve the current dirty bits locally and then clear them from the field.
                long callbackFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        // Runs after the flags were cleared, so an invalidation during the toolbar's bind stays
        // pending.
        executeBindingsOn(toolbarBack);
    }
    public static OrderCarEditBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal also handles a null tag. For example, a root tagged
        // "layout/activity_order_car_info_0", or with no tag at all, fails this check and throws
        // with that tag in the message.
        if (!"layout/activity_order_car_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCarEditBinding(bindingComponent, view);
    }
}
