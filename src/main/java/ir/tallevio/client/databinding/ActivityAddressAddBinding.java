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
 * Holds typed references to the views of layout activity_address_add. The toolbar_back layout is
 * included at slot 1.
 */
public class ActivityAddressAddBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 6 covers the root (0), the toolbar (1) and the four ids in slots 2 to 5. It
        // must equal the count passed to mapBindings() in the constructor.
        sIncludes = new IncludedLayouts(6);
        // The include is attached under slot 0, the root RelativeLayout.
        sIncludes.setIncludes(0,
            new String[] {"toolbar_back"},
            new int[] {1},
            new int[] {R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.googleMapImgv, 2);
        sViewsWithIds.put(R.id.addressTitleEdt, 3);
        sViewsWithIds.put(R.id.exactAddressEdt, 4);
        sViewsWithIds.put(R.id.addAddressBtn, 5);
    }

    public final CustomButtonLoading addAddressBtn;
    public final CustomEditText addressTitleEdt;
    public final CustomEditText exactAddressEdt;
    public final AppCompatImageView googleMapImgv;
    private final RelativeLayout rootLayout;
    public final BackToolbarBinding toolbarBack;
    
    /**
     * All bits set, so hasPendingBindings() reports pending work from construction on.
     */
    private long dirtyFlags = -1L;

    public ActivityAddressAddBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.addAddressBtn = (CustomButtonLoading) bindings[5];
        this.addressTitleEdt = (CustomEditText) bindings[3];
        this.exactAddressEdt = (CustomEditText) bindings[4];
        this.googleMapImgv = (AppCompatImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Must be assigned before invalidateAll() at the end of the constructor, because invalidateAll() calls
        // toolbarBack.invalidateAll(). Calling invalidateAll() earlier hits a null field.
        this.toolbarBack = (BackToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBack);
        setRootTag(root);
        
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The toolbar is marked before requestRebind(), so both are pending when requestRebind() runs.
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
        // Checked only when this binding's own flags are already zero.
        return (this.toolbarBack.hasPendingBindings());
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs on every pass, whatever flags were taken above.
        executeBindingsOn(this.toolbarBack);
    }

    public static ActivityAddressAddBinding bindView(View root, DataBindingComponent component) {
        // Any other tag, including none, throws RuntimeException.
        if (!"layout/activity_address_add_0".equals(root.getTag())) throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        return new ActivityAddressAddBinding(component, root);
    }
}
