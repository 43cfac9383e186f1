/*
 * Binds the oil-service layout, the largest in this set. It holds a skeleton group, text views for
 * car, unit price and work price with their labels, an engine-oil selector with a clear button,
 * eight custom check boxes, two number pickers, and delete and add loading buttons in a controller
 * row. The back toolbar is included straight into the root and wrapped as a nested binding. There
 * are no variables, so every binding pass clears this object's flag and runs only the toolbar's
 * bindings; no view here is set by the pass.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityOilBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots: relative-layout root at 0, toolbar binding at 1, and the 22 views
        // keyed by ID at 2 to 23. The constructor asks mapBindings for the same 24.
        INCLUDES = new IncludedLayouts(24);
        // Parent 0 places the toolbar directly in the root, so there is no intermediate layout
        // slot and the IDs start at 2.
        INCLUDES.setIncludes(0, 
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        // IDs are listed in slot order, but the constructor assigns fields alphabetically, so look
        // up a field's slot here rather than by its position there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.unitPriceTv, 5);
        sViewsWithIds.put(R.id.label1, 6);
        sViewsWithIds.put(R.id.workPriceTv, 7);
        sViewsWithIds.put(R.id.engineOilCs, 8);
        sViewsWithIds.put(R.id.clearImgBtn, 9);
        sViewsWithIds.put(R.id.oilLy, 10);
        sViewsWithIds.put(R.id.oilFilter, 11);
        sViewsWithIds.put(R.id.cabinFilter, 12);
        sViewsWithIds.put(R.id.motorShoor, 13);
        sViewsWithIds.put(R.id.octan, 14);
        // octanNp takes slot 15, directly after its check box octan at 14. washingLiquidNp at 20
        // follows washingLiquid at 19 the same way.
        sViewsWithIds.put(R.id.octanNp, 15);
        sViewsWithIds.put(R.id.airFilter, 16);
        sViewsWithIds.put(R.id.anjectorShoor, 17);
        sViewsWithIds.put(R.id.diagOil, 18);
        sViewsWithIds.put(R.id.washingLiquid, 19);
        sViewsWithIds.put(R.id.washingLiquidNp, 20);
        sViewsWithIds.put(R.id.controllerLy, 21);
        sViewsWithIds.put(R.id.deleteBtn, 22);
        sViewsWithIds.put(R.id.addBtn, 23);
    }
    public final ir.tallevio.client.Components.CustomButtonLoading addBtn;
    public final ir.tallevio.client.Components.CustomCheckBox airFilter;
    public final ir.tallevio.client.Components.CustomCheckBox anjectorShoor;
    public final ir.tallevio.client.Components.CustomCheckBox cabinFilter;
    public final android.widget.TextView carTv;
    public final android.support.v7.widget.AppCompatImageButton clearImgBtn;
    public final android.widget.LinearLayout controllerLy;
    public final ir.tallevio.client.Components.CustomButtonLoading deleteBtn;
    public final ir.tallevio.client.Components.CustomCheckBox diagOil;
    public final ir.tallevio.client.Components.CustomSelector engineOilCs;
    public final android.widget.TextView label;
    public final android.widget.TextView label1;
    private final android.widget.RelativeLayout relativeLayout;
    public final ir.tallevio.client.Components.CustomCheckBox motorShoor;
    public final ir.tallevio.client.Components.CustomCheckBox octan;
    public final ir.tallevio.client.Components.CustomNumberPicker octanNp;
    public final ir.tallevio.client.Components.CustomCheckBox oilFilter;
    public final android.widget.LinearLayout oilLy;
    public final io.rmiri.skeleton.SkeletonGroup skeletonGroup;
    public final BackToolbarBinding toolbarBack;
    public final android.widget.TextView unitPriceTv;
    public final ir.tallevio.client.Components.CustomCheckBox washingLiquid;
    public final ir.tallevio.client.Components.CustomNumberPicker washingLiquidNp;
    public final android.widget.TextView workPriceTv;
    /**
     * Starts as -1L, with every bit set, so the object counts as pending until the constructor's
     * invalidateAll sets 0x2L.
     */
    private long dirtyFlags = -1L;
    public ActivityOilBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Worked example: R.id.deleteBtn maps to 22, so bindings[22] becomes deleteBtn as a
        // CustomButtonLoading, and addBtn comes from 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, INCLUDES, sViewsWithIds);
        this.addBtn = (ir.tallevio.client.Components.CustomButtonLoading) bindings[23];
        this.airFilter = (ir.tallevio.client.Components.CustomCheckBox) bindings[16];
        this.anjectorShoor = (ir.tallevio.client.Components.CustomCheckBox) bindings[17];
        this.cabinFilter = (ir.tallevio.client.Components.CustomCheckBox) bindings[12];
        this.carTv = (android.widget.TextView) bindings[3];
        this.clearImgBtn = (android.support.v7.widget.AppCompatImageButton) bindings[9];
        this.controllerLy = (android.widget.LinearLayout) bindings[21];
        this.deleteBtn = (ir.tallevio.client.Components.CustomButtonLoading) bindings[22];
        this.diagOil = (ir.tallevio.client.Components.CustomCheckBox) bindings[18];
        this.engineOilCs = (ir.tallevio.client.Components.CustomSelector) bindings[8];
        this.label = (android.widget.TextView) bindings[4];
        this.label1 = (android.widget.TextView) bindings[6];
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        // The root has no ID entry and is found by its tag, which is cleared once the reference is
        // stored.
        this.relativeLayout.setTag(null);
        this.motorShoor = (ir.tallevio.client.Components.CustomCheckBox) bindings[13];
        this.octan = (ir.tallevio.client.Components.CustomCheckBox) bindings[14];
        this.octanNp = (ir.tallevio.client.Components.CustomNumberPicker) bindings[15];
        this.oilFilter = (ir.tallevio.client.Components.CustomCheckBox) bindings[11];
        this.oilLy = (android.widget.LinearLayout) bindings[10];
        this.skeletonGroup = (io.rmiri.skeleton.SkeletonGroup) bindings[2];
        this.toolbarBack = (BackToolbarBinding) bindings[1];
        // The toolbar must be contained before invalidateAll at the end of the constructor, which
        // forwards to it.
        setContainedBinding(this.toolbarBack);
        this.unitPriceTv = (android.widget.TextView) bindings[5];
        this.washingLiquid = (ir.tallevio.client.Components.CustomCheckBox) bindings[19];
        this.washingLiquidNp = (ir.tallevio.client.Components.CustomNumberPicker) bindings[20];
        this.workPriceTv = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // This comes last, so every field is assigned before invalidation calls into toolbarBack
        // and schedules the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        toolbarBack.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this object's own flag is zero, so the toolbar is asked only
        // when it could change the answer.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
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
    protected void executeBindings(){
        long dirtyFlags = 0;
        // Swapping under the lock keeps a concurrent invalidateAll from being cleared without a
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBack);
    }
    public static ActivityOilBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails this comparison and appears in the exception message as null.
        if (!"layout/activity_oil_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOilBinding(bindingComponent, view);
    }
}
