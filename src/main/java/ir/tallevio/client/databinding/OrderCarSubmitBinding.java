/*
 * Maps the order-submit screen's inflated views into typed public fields and keeps its included
 * back toolbar bound. mapBindings fills a 14-slot array from the static include and id tables, and
 * the constructor casts each slot and registers the toolbar as a contained binding. There are no
 * variables or observed fields, so mDirtyFlags only tracks whether the toolbar needs binding. The
 * static bind method builds an instance only when the root's tag names this layout.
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

public class OrderCarSubmitBinding extends ViewDataBinding {

    /**
     * 14 slots: 0 and 1 are root containers, 2 is the toolbar include, and 3 to 13 are eleven
     * views with ids.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(14);
    /**
     * Maps R.id to slot; every value here must match the index the constructor casts for that
     * view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include under parent slot 1 is stored in slot 2, which the constructor casts to
        // BackToolbarBinding.
        sIncludes.setIncludes(1, new String[]{"toolbar_back"}, new int[]{2}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addressTv, 3);
        sViewsWithIds.put(R.id.dateTv, 4);
        sViewsWithIds.put(R.id.timeTv, 5);
        sViewsWithIds.put(R.id.descEdt, 6);
        // recordVoiceLy sits in slot 7, which is cast to CustomSelector, so the id and that cast
        // must stay paired.
        sViewsWithIds.put(R.id.recordVoiceLy, 7);
        sViewsWithIds.put(R.id.controllerLy, 8);
        sViewsWithIds.put(R.id.stopRecordLy, 9);
        sViewsWithIds.put(R.id.timerTv, 10);
        sViewsWithIds.put(R.id.deleteRecordLy, 11);
        sViewsWithIds.put(R.id.totalInvoicePriceTv, 12);
        sViewsWithIds.put(R.id.submitOrderBtn, 13);
    }

    private final CoordinatorLayout coordinatorRoot;
    private final RelativeLayout relativeRoot;
    public final TextView addressTv;
    public final LinearLayout controllerLayout;
    public final TextView dateTv;
    public final LinearLayout deleteRecordLayout;
    public final CustomEditText descriptionEdit;
    public final CustomSelector recordVoiceSelector;
    public final LinearLayout stopRecordLayout;
    public final CustomButtonLoading submitOrderButton;
    public final TextView timeTv;
    public final TextView timerTv;
    public final BackToolbarBinding toolbarBack;
    public final TextView totalInvoicePriceTv;

    /**
     * All bits are set at creation; the constructor's invalidateAll narrows the value to 0x2L.
     */
    private long mDirtyFlags = -1L;

    public OrderCarSubmitBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is passed as the base class's local field count.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns views and the nested binding indexed by slot.
        Object[] objects = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addressTv = (android.widget.TextView) objects[3];
        this.controllerLayout = (android.widget.LinearLayout) objects[8];
        this.dateTv = (android.widget.TextView) objects[4];
        this.deleteRecordLayout = (android.widget.LinearLayout) objects[11];
        this.descriptionEdit = (ir.tallevio.client.Components.CustomEditText) objects[6];
        this.coordinatorRoot = (android.support.design.widget.CoordinatorLayout) objects[0];
        // Clears the tag that mapBindings matched each root container by.
        this.coordinatorRoot.setTag(null);
        this.relativeRoot = (android.widget.RelativeLayout) objects[1];
        this.relativeRoot.setTag(null);
        this.recordVoiceSelector = (CustomSelector) objects[7];
        this.stopRecordLayout = (android.widget.LinearLayout) objects[9];
        this.submitOrderButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[13];
        this.timeTv = (android.widget.TextView) objects[5];
        this.timerTv = (android.widget.TextView) objects[10];
        this.toolbarBack = (BackToolbarBinding) objects[2];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBack);
        this.totalInvoicePriceTv = (android.widget.TextView) objects[12];
        // Stores this binding on the root view so that it can be found from the view.
        setRootTag(root);
        // Schedules the initial bind of the toolbar.
        invalidateAll();
    }

    /**
     * Writes 0x2L under the lock, so hasPendingBindings reports work until executeBindings zeroes
     * the flags, then invalidates the toolbar and requests a rebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar is checked only when this binding's own flags are clear.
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
        // Nothing is observed, so no rebind is ever requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Preserve the current dirty bits locally and then clear them from the field.
                long callbackFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        // The flags are cleared first, so an invalidation that lands while the toolbar binds stays
        // pending.
        executeBindingsOn(toolbarBack);
    }
    public static OrderCarSubmitBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing tag fails the literal-first equals without a NullPointerException and is
        // thrown as "null" in the message.
        if (!"layout/activity_order_car_submit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderCarSubmitBinding(bindingComponent, view);
    }
}
