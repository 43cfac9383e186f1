/*
 * Holds typed references to the views of a brake-service layout, plus a nested binding for its
 * included toolbar. The views include two selectors with clear buttons, three checkboxes, two
 * price texts and a pair of action buttons. The constructor asks mapBindings() for a 22-slot
 * array, casts each slot into its field and registers the toolbar as a contained binding, and only
 * then does invalidateAll() first mark work pending. invalidateAll(), hasPendingBindings() and
 * executeBindings() share dirtyFlags under this object's lock, and each of them also reaches into
 * the toolbar binding. bindView() is the checked entry point for an already inflated root.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomCheckBox;
import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.R;

public class ActivityBrakeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 22 is slots 0 through 21. The size must equal the count given to mapBindings() in the constructor.
        sIncludes = new IncludedLayouts(22);
        // The toolbar include hangs under the root in slot 0 and its binding fills slot 1. Slots 2
        // to 21 are the id entries below.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Each put() maps a view id to the array slot the constructor casts. The cast type there
        // must match the view in the layout, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.unitPriceTv, 5);
        sViewsWithIds.put(R.id.label1, 6);
        sViewsWithIds.put(R.id.workPriceTv, 7);
        sViewsWithIds.put(R.id.frontBrakeLy, 8);
        sViewsWithIds.put(R.id.frontBrakeCs, 9);
        sViewsWithIds.put(R.id.clearFrontImgBtn, 10);
        sViewsWithIds.put(R.id.rearBrakeLy, 11);
        sViewsWithIds.put(R.id.rearBrakeCs, 12);
        sViewsWithIds.put(R.id.clearRearImgBtn, 13);
        sViewsWithIds.put(R.id.otherServicesLy, 14);
        sViewsWithIds.put(R.id.otherBrakeServices, 15);
        sViewsWithIds.put(R.id.frontWireCbx, 16);
        sViewsWithIds.put(R.id.backWireCbx, 17);
        sViewsWithIds.put(R.id.diagBrakeCbx, 18);
        sViewsWithIds.put(R.id.controllerLy, 19);
        sViewsWithIds.put(R.id.deleteBtn, 20);
        sViewsWithIds.put(R.id.addBtn, 21);
    }

    public final CustomButtonLoading addBtn;
    public final CustomCheckBox backWireCbx;
    public final TextView carTv;
    public final AppCompatImageButton clearFrontImgBtn;
    public final AppCompatImageButton clearRearImgBtn;
    public final LinearLayout controllerLy;
    public final CustomButtonLoading deleteBtn;
    public final CustomCheckBox diagBrakeCbx;
    public final CustomSelector frontBrakeCs;
    public final LinearLayout frontBrakeLy;
    public final CustomCheckBox frontWireCbx;
    public final TextView label;
    public final TextView label1;
    public final TextView otherBrakeServices;
    public final LinearLayout otherServicesLy;
    public final CustomSelector rearBrakeCs;
    public final LinearLayout rearBrakeLy;
    private final RelativeLayout rootLayout;
    public final SkeletonGroup skeletonGroup;
    public final BackToolbarBinding toolbarBack;
    public final TextView unitPriceTv;
    public final TextView workPriceTv;
    
    /**
     * All bits set, so hasPendingBindings() reports pending work from construction on.
     */
    private long dirtyFlags = -1L;

    public ActivityBrakeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // The casts follow sViewsWithIds. For example, R.id.addBtn was put at 21, so bindings[21]
        // is one CustomButtonLoading, and deleteBtn at slot 20 is the other. Swapping those two
        // indexes would still compile but would exchange the buttons.
        this.addBtn = (CustomButtonLoading) bindings[21];
        this.backWireCbx = (CustomCheckBox) bindings[17];
        this.carTv = (TextView) bindings[3];
        this.clearFrontImgBtn = (AppCompatImageButton) bindings[10];
        this.clearRearImgBtn = (AppCompatImageButton) bindings[13];
        this.controllerLy = (LinearLayout) bindings[19];
        this.deleteBtn = (CustomButtonLoading) bindings[20];
        this.diagBrakeCbx = (CustomCheckBox) bindings[18];
        this.frontBrakeCs = (CustomSelector) bindings[9];
        this.frontBrakeLy = (LinearLayout) bindings[8];
        this.frontWireCbx = (CustomCheckBox) bindings[16];
        this.label = (TextView) bindings[4];
        this.label1 = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared once mapBindings() has read it.
        this.rootLayout.setTag(null);
        this.otherBrakeServices = (TextView) bindings[15];
        this.otherServicesLy = (LinearLayout) bindings[14];
        this.rearBrakeCs = (CustomSelector) bindings[12];
        this.rearBrakeLy = (LinearLayout) bindings[11];
        this.skeletonGroup = (SkeletonGroup) bindings[2];
        // Must be assigned before invalidateAll() at the end of the constructor, because invalidateAll() calls
        // toolbarBack.invalidateAll().
        this.toolbarBack = (BackToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this one.
        setContainedBinding(this.toolbarBack);
        this.unitPriceTv = (TextView) bindings[5];
        this.workPriceTv = (TextView) bindings[7];
        setRootTag(root);
        
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means pending. The field starts at -1, this sets 2, and
            // executeBindings() resets it to 0.
            dirtyFlags = 2L;
        }
        // The included toolbar is marked too, so both are pending when requestRebind() runs.
        this.toolbarBack.invalidateAll();
        requestRebind();
    }

    /**
     * @return true while this binding or the included toolbar still has bindings to execute.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flags are 0, so pending work in the toolbar alone
        // still returns true.
        return (this.toolbarBack.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock. An invalidateAll() arriving after this block
            // leaves the flags set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The only binding work is delegated to the toolbar's pending pass.
        executeBindingsOn(this.toolbarBack);
    }

    /**
     * Accepts only a root tagged with this exact layout string. Any other tag, null included,
     * throws a RuntimeException that quotes the tag found.
     */
    public static ActivityBrakeBinding bindView(View root, DataBindingComponent component) {
        if (!"layout/activity_brake_0".equals(root.getTag())) throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        return new ActivityBrakeBinding(component, root);
    }
}
