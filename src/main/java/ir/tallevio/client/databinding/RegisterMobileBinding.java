/*
 * Data binding for the mobile-number registration screen. bind() checks the root's layout tag,
 * then the constructor lets mapBindings() find each view by slot and wires in the included toolbar
 * binding. invalidateAll() then marks both bindings dirty and schedules a pass. executeBindings()
 * later clears the flags and runs the toolbar's bindings. This layout declares no variables and
 * observes no fields, so the flags only record that a pass is due, and dirtyFlags is touched only
 * under the binding's lock.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

/**
 * Holds typed references to the views of layout activity_register_mobile: the root, toolbar_back
 * in slot 1 and three views with ids in slots 2 to 4.
 */
public class RegisterMobileBinding extends ViewDataBinding {

    /**
     * Describes the one include under the root: the toolbar layout, given its slot in the bindings
     * array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots, so mapBindings() can place the views it finds by id.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 5 is slots 0 through 4. The size must equal the count given to mapBindings() in the
        // constructor.
        sIncludes = new IncludedLayouts(5);
        // Index 0 is the root the include sits under; the three arrays pair the include's tag with
        // slot 1 and with the layout it inflates.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        // The slots must match the constructor's indexes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.registerImgv, 2);
        sViewsWithIds.put(R.id.mobileEdt, 3);
        sViewsWithIds.put(R.id.confirmBtn, 4);
    }

    public final CustomButtonLoading confirmBtn;
    /**
     * Field names differ from the ids: image holds registerImgv (slot 2) and mobileInput holds
     * mobileEdt (slot 3).
     */
    public final AppCompatImageView image;
    public final CustomEditText mobileInput;
    private final RelativeLayout rootLayout;
    public final BackToolbarBinding toolbarBack;

    /**
     * All bits set, so hasPendingBindings() reports pending work from construction on.
     */
    private long dirtyFlags = -1L;

    public RegisterMobileBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the count of local field ids the base class tracks for observables.
        super(bindingComponent, root, 1);
        // Walks root and returns an array of 5 with each view placed by its slot from the tables
        // above; a view whose type differs from the casts below throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmBtn = (CustomButtonLoading) bindings[4];
        this.image = (AppCompatImageView) bindings[2];
        this.mobileInput = (CustomEditText) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that bind() checked; the views are already mapped by this point.
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll() at the end of the constructor, because
        // invalidateAll() calls toolbarBack.invalidateAll().
        this.toolbarBack = (BackToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBack);
        // Ties this binding to the root view so it can be looked up from the view later.
        setRootTag(root);

        // Runs last, once every field above is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards dirtyFlags in hasPendingBindings() and executeBindings(), so a call
        // from another thread sees consistent flags.
        synchronized (this) {
            // 2L, in step with the count of 1 passed to super (1 << 1).
            dirtyFlags = 2L;
        }
        // The included toolbar is marked too, so both are pending when requestRebind() runs.
        this.toolbarBack.invalidateAll();
        // Schedules executeBindings() for later rather than running it now.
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
        // Read outside this lock, because the toolbar guards its own flags.
        return (this.toolbarBack.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused, and false tells the caller
        // that nothing was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means an invalidateAll()
            // arriving during the pass sets new bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs on every pass, whatever dirty bits were taken.
        executeBindingsOn(this.toolbarBack);
    }

    public static RegisterMobileBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must equal "layout/activity_register_mobile_0" exactly. A null tag also throws.
        if (!"layout/activity_register_mobile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterMobileBinding(bindingComponent, view);
    }
}
