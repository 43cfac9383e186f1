/*
 * Gives the date picker layout's views to callers as typed fields: two lists, a container and two
 * buttons. Each is found by id through mapBindings and cast in the constructor. Nothing in the
 * layout is bound to data, so setVariable returns false for every id, no field change is handled,
 * and a rebind just resets the dirty flags. Use bind to get one from an inflated view whose root
 * carries the matching layout tag.
 */
package ir.jalratro.pdialogs.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import ir.tallevio.client.R;

public class DatePickerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five id-bearing views take slots 1 to 5; with the root in slot 0 that makes the 6 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.fragmentContainer, 1);
        sViewsWithIds.put(R.id.dateRv, 2);
        sViewsWithIds.put(R.id.hourRv, 3);
        sViewsWithIds.put(R.id.chooseTimeBtn, 4);
        sViewsWithIds.put(R.id.cancelBtn, 5);
    }

    private long dirtyFlags = -1;

    public final AppCompatButton cancelButton;

    public final AppCompatButton chooseTimeButton;

    public final RecyclerView dateList;

    public final LinearLayout fragmentContainer;

    public final RecyclerView hourList;

    private final CardView rootCard;

    public DatePickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        cancelButton = (AppCompatButton) bindings[5];
        chooseTimeButton = (AppCompatButton) bindings[4];
        dateList = (RecyclerView) bindings[2];
        fragmentContainer = (LinearLayout) bindings[1];
        hourList = (RecyclerView) bindings[3];
        rootCard = (CardView) bindings[0];
        // Drops the layout name tag from the root once it has been used to find the view.
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and asks the base class to schedule executeBindings. The lock
     * keeps this write and the read-and-clear in executeBindings from interleaving.
     */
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

    public static DatePickerBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DatePickerBinding(bindingComponent, view);
    }
}
