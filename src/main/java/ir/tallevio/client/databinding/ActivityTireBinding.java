/*
 * Binds a layout with front and back size/brand selectors, number pickers, clear buttons, two
 * price texts, a service-only check box, add and delete buttons and an included back toolbar. The
 * constructor fills a 20-slot array through mapBindings(), casts each slot to its field and
 * registers the toolbar as a contained binding. invalidateAll(), hasPendingBindings() and
 * executeBindings() each handle this binding's flag first and then pass on to the toolbar. As a
 * result, work that is pending only in the toolbar still counts and still runs. No variables are
 * declared.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomNumberPicker;
import ir.tallevio.client.Components.CustomSelector;
import ir.tallevio.client.R;
import ir.jalratro.pdialogs.CheckBox.CheckBox;

public class ActivityTireBinding extends ViewDataBinding {

    /**
     * Sized 20 to match the slot count passed to mapBindings() in the constructor.
     */
    private static final IncludedLayouts sIncludes =new IncludedLayouts(20);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one include inside the slot-0 view, the toolbar_back layout, in slot 1.
        // mapBindings() therefore stores a BackToolbarBinding there instead of a View.
        sIncludes.setIncludes(0, new String[] {"toolbar_back"}, new int[] {1}, new int[] {R.layout.toolbar_back});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id slots start at 2 because slots 0 and 1 hold the root and the toolbar. The highest
        // slot, 19, accounts for the 20 slots.
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.label, 4);
        sViewsWithIds.put(R.id.unitPriceTv, 5);
        sViewsWithIds.put(R.id.label1, 6);
        sViewsWithIds.put(R.id.workPriceTv, 7);
        sViewsWithIds.put(R.id.frontLy, 8);
        sViewsWithIds.put(R.id.frontSizeBrandCs, 9);
        sViewsWithIds.put(R.id.clearFrontImgBtn, 10);
        sViewsWithIds.put(R.id.frontNp, 11);
        sViewsWithIds.put(R.id.backLy, 12);
        sViewsWithIds.put(R.id.backSizeBrandCs, 13);
        sViewsWithIds.put(R.id.clearBackImgBtn, 14);
        sViewsWithIds.put(R.id.backNp, 15);
        sViewsWithIds.put(R.id.serviceOnly, 16);
        sViewsWithIds.put(R.id.controllerLy, 17);
        sViewsWithIds.put(R.id.deleteBtn, 18);
        sViewsWithIds.put(R.id.addBtn, 19);
    }
    // views
    public final CustomButtonLoading addBtn;
    public final LinearLayout backLy;
    public final CustomNumberPicker backNumberPicker;
    public final CustomSelector backSizeBrandSelector;
    public final TextView carTv;
    public final AppCompatImageButton clearBackImgBtn;
    public final AppCompatImageButton clearFrontImgBtn;
    public final LinearLayout controllerLy;
    public final CustomButtonLoading deleteBtn;
    public final LinearLayout frontLy;
    public final CustomNumberPicker frontNumberPicker;
    public final CustomSelector frontSizeBrandSelector;
    public final TextView labelTv;
    public final TextView label1Tv;
    private final RelativeLayout rootLayout;
    public final CheckBox serviceOnlyCheckBox;
    public final SkeletonGroup skeletonGroup;
    /**
     * A nested binding taken from slot 1, not a view. Each field here is final and set once from
     * its slot; a slot that holds another type fails with ClassCastException in the constructor.
     */
    public final BackToolbarBinding toolbarBack;
    public final TextView unitPriceTv;
    public final TextView workPriceTv;

    /**
     * All bits are set initially, so hasPendingBindings() is true before the first invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public ActivityTireBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The count of 20 covers every index used: the root at 0, the include at 1 and the ids at
        // 2 to 19.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.addBtn = (CustomButtonLoading) bindings[19];
        this.backLy = (LinearLayout) bindings[12];
        this.backNumberPicker = (CustomNumberPicker) bindings[15];
        this.backSizeBrandSelector = (CustomSelector) bindings[13];
        this.carTv = (TextView) bindings[3];
        this.clearBackImgBtn = (AppCompatImageButton) bindings[14];
        this.clearFrontImgBtn = (AppCompatImageButton) bindings[10];
        this.controllerLy = (LinearLayout) bindings[17];
        this.deleteBtn = (CustomButtonLoading) bindings[18];
        this.frontLy = (LinearLayout) bindings[8];
        this.frontNumberPicker = (CustomNumberPicker) bindings[11];
        this.frontSizeBrandSelector = (CustomSelector) bindings[9];
        this.labelTv = (TextView) bindings[4];
        this.label1Tv = (TextView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag on the slot-0 view after mapBindings() has read it.
        this.rootLayout.setTag(null);
        this.serviceOnlyCheckBox = (CheckBox) bindings[16];
        this.skeletonGroup = (SkeletonGroup) bindings[2];
        this.toolbarBack = (BackToolbarBinding) bindings[1];
        // The included binding is cast from its slot rather than looked up by id.
        // setContainedBinding() links it to this binding as its container.
        setContainedBinding(this.toolbarBack);
        this.unitPriceTv = (TextView) bindings[5];
        this.workPriceTv = (TextView) bindings[7];
        // Attaches this binding to the root view before invalidateAll() schedules the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2 here, while bindings without includes use 0x1. hasPendingBindings() only cares that
                // the value is nonzero.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so its own hasPendingBindings() also reports pending work.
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
        // Checked outside this object's lock. toolbarBack guards its own flags in its own hasPendingBindings().
        if (toolbarBack.hasPendingBindings())  {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears only this binding's flags under the lock. The toolbar's flags are left for
        // executeBindingsOn() to handle.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included toolbar's pending bindings, which invalidateAll() marked, as part of
        // this binding's pass.
        executeBindingsOn(toolbarBack);
    }

    public static ActivityTireBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag differs from this layout's tag, or is null, is rejected with a
        // RuntimeException.
        if (!"layout/activity_tire_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTireBinding(bindingComponent, view);
    }

}
