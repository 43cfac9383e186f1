/*
 * Wraps the GPS warning layout, whose only views needed by code are a cancel button and a confirm
 * button. The constructor maps them by id into fields and keeps the root card privately. The
 * layout has no variables, so a rebind only clears the dirty flags. bind checks the layout tag
 * before construction.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class GpsWarningBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancelACBtn, 1);
        sViewsWithIds.put(R.id.confirmACBtn, 2);
    }

    private long dirtyFlags = -1;

    public final AppCompatButton cancelButton;

    public final AppCompatButton confirmButton;

    private final CardView rootCard;

    public GpsWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root card at 0 and the two buttons at their ids' numbers, 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        cancelButton = (AppCompatButton) bindings[1];
        confirmButton = (AppCompatButton) bindings[2];
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has reset the flags under the same lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

    }

    public static GpsWarningBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout, which would otherwise fail on the
        // casts in the constructor.
        if (!"layout/view_gps_warning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GpsWarningBinding(bindingComponent, view);
    }
}
