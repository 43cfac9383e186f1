/*
 * Gives typed access to a form of three CustomEditText fields (first name, last name, email) and a
 * mobile TextView inside a SkeletonGroup root. mapBindings walks the tree once into a five-slot
 * array, the constructor copies the slots into final fields, and invalidateAll schedules a first
 * rebind. With no layout variables, executeBindings only resets the dirty flags, so callers set
 * all text through the public fields.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

public class FragmentEditInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CustomEditText emailEdt;
    public final CustomEditText firstNameEdt;
    public final CustomEditText lastNameEdt;
    public final TextView mobileTv;
    public final SkeletonGroup skeletonGroup;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.firstNameEdt, 1);
        sViewsWithIds.put(R.id.lastNameEdt, 2);
        sViewsWithIds.put(R.id.emailEdt, 3);
        sViewsWithIds.put(R.id.mobileTv, 4);
    }

    public FragmentEditInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root at 0 and the four registered ids at 1 to 4. The casts below rely on
        // those exact indices.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emailEdt = (CustomEditText) bindings[3];
        this.firstNameEdt = (CustomEditText) bindings[1];
        this.lastNameEdt = (CustomEditText) bindings[2];
        this.mobileTv = (TextView) bindings[4];
        this.skeletonGroup = (SkeletonGroup) bindings[0];
        this.skeletonGroup.setTag(null);
        setRootTag(root);
        // Runs last so every final field is set before a rebind can be requested.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is handled, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentEditInfoBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_edit_info_0".equals(v.getTag())) {
            return new FragmentEditInfoBinding(bindingComponent, v);
        }
        // Thrown when the root was not inflated from this layout. The message carries the tag that
        // was found.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
