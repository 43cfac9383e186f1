/*
 * Wraps the internet warning layout, handing InternetWarningDialog its mobile data and Wi-Fi
 * buttons as typed fields. The constructor fills them from the slot array that mapBindings builds
 * with the id table. It then clears the root's layout tag, attaches itself to the root and
 * requests a first rebind. No data is bound, so executeBindings just takes and zeroes the dirty
 * flags.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import ir.tallevio.client.R;

public class InternetWarningBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // gprsACBtn goes to slot 1 and wifiACBtn to slot 2; the casts in the constructor read
        // those same slots.
        sViewsWithIds.put(R.id.gprsACBtn, 1);
        sViewsWithIds.put(R.id.wifiACBtn, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll leaves only bit 0x1.
     */
    private long dirtyFlags = -1;

    public final AppCompatButton gprsButton;

    private final CardView rootCard;

    public final AppCompatButton wifiButton;

    public InternetWarningBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        gprsButton = (AppCompatButton) bindings[1];
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        wifiButton = (AppCompatButton) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No variables exist on this layout, so every id is refused with false.
     */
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

    public static InternetWarningBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown.
        if (!"layout/view_internet_warning_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InternetWarningBinding(bindingComponent, view);
    }
}
