/*
 * Gives typed access to one car-service item: an image, a title TextView and a selection marker
 * View under a private LinearLayout root. The constructor maps four slots through mapBindings,
 * assigns the fields, clears the root tag and requests a first rebind. With no variables or
 * observable fields, the dirty flag is the only state.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class ItemCarServiceBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatImageView carServiceImgv;
    public final TextView carServiceTv;
    private final LinearLayout rootLayout;
    public final View selectedService;
    private long mDirtyFlags = -1;

    static {
        // Image 1, text 2, marker 3. The casts in the constructor use these indices.
        sViewsWithIds.put(R.id.carServiceImgv, 1);
        sViewsWithIds.put(R.id.carServiceTv, 2);
        sViewsWithIds.put(R.id.selectedService, 3);
    }

    public ItemCarServiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.carServiceImgv = (AppCompatImageView) bindings[1];
        this.carServiceTv = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Typed as plain View, so only View methods apply without a cast.
        this.selectedService = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Requests the rebind after the flag is set, so executeBindings finds it set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every call returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemCarServiceBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/item_car_service_0".equals(v.getTag())) {
            return new ItemCarServiceBinding(bindingComponent, v);
        }
        // A tag mismatch, including a null tag, throws with the tag in the message.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
