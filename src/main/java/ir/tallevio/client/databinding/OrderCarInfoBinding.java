/*
 * Maps the order-info screen's inflated views into typed public fields and drives its included
 * close-loading toolbar. The constructor lets mapBindings fill a 10-slot array from the static
 * tables, casts each slot, and registers the toolbar as a contained binding. The dirty-flag
 * methods only forward invalidation and binding to that toolbar, because no variables or observed
 * fields exist. The static bind method accepts only a root tagged for this layout.
 */
package ir.tallevio.client.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class OrderCarInfoBinding extends ViewDataBinding {

    /**
     * 10 slots: 0 and 1 are root containers, 2 is the toolbar include, and 3 to 9 are the seven
     * views with ids.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(10);
    /**
     * Maps R.id to slot for mapBindings; each value must equal the index the constructor casts.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 must stay the slot cast to CloseLoadingAccentToolbarBinding below.
        sIncludes.setIncludes(1, new String[]{"toolbar_close_loading_accent"}, new int[]{2}, new int[]{R.layout.toolbar_close_loading_accent});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is cast to CustomSelector for dateLayout, so changing this number means changing
        // that cast too.
        sViewsWithIds.put(R.id.dateLy, 3);
        sViewsWithIds.put(R.id.phoneEdt, 4);
        sViewsWithIds.put(R.id.addressEdt, 5);
        sViewsWithIds.put(R.id.totalInvoicePriceTv, 6);
        sViewsWithIds.put(R.id.btnLy, 7);
        sViewsWithIds.put(R.id.prevBtn, 8);
        sViewsWithIds.put(R.id.nextBtn, 9);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout relativeRoot;
    public final CustomEditText addressEdit;
    public final LinearLayout btnLayout;
    public final CustomSelector dateLayout;
    public final CustomButtonLoading nextButton;
    public final CustomEditText phoneEdit;
    public final CustomButtonLoading prevButton;
    public final CloseLoadingAccentToolbarBinding toolbarCloseLoading;
    public final TextView totalInvoicePriceTv;

    /**
     * All bits are set until invalidateAll writes 0x2L during construction.
     */
    private long mDirtyFlags = -1L;

    public OrderCarInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is passed as the base class's local field count.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the slot-indexed views and nested binding.
        Object[] objects = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.addressEdit = (ir.tallevio.client.Components.CustomEditText) objects[5];
        this.btnLayout = (android.widget.LinearLayout) objects[7];
        this.dateLayout = (CustomSelector) objects[3];
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) objects[0];
        // Clears the tag that mapBindings used to find each root container.
        this.coordinatorRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) objects[1];
        this.relativeRoot.setTag(null);
        this.nextButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[9];
        this.phoneEdit = (ir.tallevio.client.Components.CustomEditText) objects[4];
        this.prevButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[8];
        this.toolbarCloseLoading = (CloseLoadingAccentToolbarBinding) objects[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarCloseLoading);
        this.totalInvoicePriceTv = (android.widget.TextView) objects[6];
        // Stores this binding on the root view for later lookup.
        setRootTag(root);
        // Schedules the first bind so the toolbar is populated immediately after creation.
        invalidateAll();
    }

    /**
     * Any nonzero value makes hasPendingBindings() return true until executeBindings() zeroes the flags.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar gives the next executeBindings work to push into it.
        toolbarCloseLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is consulted only when this binding's own flags are already zero.
        if (toolbarCloseLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Preserve the current dirty bits locally and then clear them from the field.
                long callbackFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        // The flags are cleared before this call, so an invalidation during the toolbar's bind is
        // not lost.
        executeBindingsOn(toolbarCloseLoading);
    }
    public static OrderCarInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal-first equals tolerates a null tag, which fails the check and is reported as
        // "null" in the exception message.
        if (!"layout/activity_order_car_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCarInfoBinding(bindingComponent, view);
    }
}
