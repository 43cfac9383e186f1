/*
 * Binds the car-brand layout, walking the inflated tree once through mapBindings. It keeps typed
 * references to three selectors, the engine-number field and its image, the service image and the
 * next button, and wraps the included back toolbar as a nested binding. There are no variables or
 * observed fields, so setVariable and onFieldChange always return false. A binding pass therefore
 * only clears this object's flag and runs the toolbar's bindings. bind accepts a view only if it
 * carries this layout's root tag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class ActivityCarBrandBinding extends ViewDataBinding  {
    
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the coordinator root, 1 the relative layout, 2 the toolbar
        // binding, and 3 to 9 the views listed by ID below. The same count is passed to
        // mapBindings.
        INCLUDES = new IncludedLayouts(10);
        // The include lies inside the view at slot 1, and its binding fills slot 2. The three
        // arrays line up by position.
        INCLUDES.setIncludes(1, 
            new String[] {"toolbar_back"},
            new int[] {2},
            new int[] {R.layout.toolbar_back});
        // Each ID is paired with its slot, and the constructor casts these same slots, so both
        // places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.serviceImgv, 3);
        sViewsWithIds.put(R.id.brandCs, 4);
        sViewsWithIds.put(R.id.modelCs, 5);
        sViewsWithIds.put(R.id.yearCs, 6);
        sViewsWithIds.put(R.id.engineNumImgv, 7);
        sViewsWithIds.put(R.id.engineNumEdt, 8);
        sViewsWithIds.put(R.id.nextBtn, 9);
    }
    public final ir.tallevio.client.Components.CustomSelector brandCs;
    public final android.widget.EditText engineNumEdt;
    public final android.support.v7.widget.AppCompatImageView engineNumImgv;
    public final ir.tallevio.client.Components.CustomButtonLoading nextBtn;
    public final android.support.v7.widget.AppCompatImageView serviceImgv;
    public final BackToolbarBinding toolbarBack;
    public final ir.tallevio.client.Components.CustomSelector yearCs;
    private final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    private final android.widget.RelativeLayout relativeLayout;
    public final ir.tallevio.client.Components.CustomSelector modelCs;
    /**
     * Starts nonzero, so the object already reports pending work; the constructor's invalidateAll
     * then sets it to 0x2L.
     */
    private long dirtyFlags = -1L;
    public ActivityCarBrandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds);
        this.brandCs = (ir.tallevio.client.Components.CustomSelector) bindings[4];
        this.engineNumEdt = (android.widget.EditText) bindings[8];
        this.engineNumImgv = (android.support.v7.widget.AppCompatImageView) bindings[7];
        this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Slots 0 and 1 have no entry in sViewsWithIds and are reached by their plain view tag,
        // which is cleared once the reference is kept.
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.modelCs = (ir.tallevio.client.Components.CustomSelector) bindings[5];
        this.nextBtn = (ir.tallevio.client.Components.CustomButtonLoading) bindings[9];
        this.serviceImgv = (android.support.v7.widget.AppCompatImageView) bindings[3];
        this.toolbarBack = (BackToolbarBinding) bindings[2];
        // Being contained lets this binding run the toolbar's bindings through executeBindingsOn
        // within its own pass.
        setContainedBinding(this.toolbarBack);
        this.yearCs = (ir.tallevio.client.Components.CustomSelector) bindings[6];
        setRootTag(root);
        // This must be the last step, because invalidateAll calls into toolbarBack, which has to
        // be assigned already.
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
        // The flags are read and zeroed inside one lock, so an invalidateAll arriving after the
        // swap sets them again and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBack);
    }
    public static ActivityCarBrandBinding bind(View view, DataBindingComponent bindingComponent) {
        // Because equals is called on the literal, a null tag does not throw here. It simply fails
        // the test and is reported as null in the message.
        if (!"layout/activity_car_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarBrandBinding(bindingComponent, view);
    }
}
