/*
 * Holds a circular image and a name text view for a dialog, inside a LinearLayout root. Unlike
 * several bindings here, that root is exposed as a public field. bind() checks the root's layout
 * tag before constructing. The constructor maps three slots, assigns the fields, clears the root
 * tag and requests a rebind. No variables or observable fields are bound, so rebinding only resets
 * the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.tallevio.client.R;

public class DialogTechPicBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 and 2, and slot 0 is the LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    /**
     * Fully qualified even though CircleImageView is imported; both names refer to the same class.
     */
    public final de.hdodenhof.circleimageview.CircleImageView techImage;
    public final TextView techNameTv;
    /**
     * -1 is nonzero, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.techImgv, 1);
        sViewsWithIds.put(R.id.techNameTv, 2);
    }

    public DialogTechPicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 slots: the root plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, so bind() would no longer accept this root.
        this.rootLayout.setTag(null);
        this.techImage = (CircleImageView) bindings[1];
        this.techNameTv = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Nonzero marks work pending until executeBindings writes 0.
            this.mDirtyFlags = 1;
        }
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
        // The layout declares no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flag under the instance lock shared with invalidateAll and
        // hasPendingBindings().
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the view's tag equals the layout string; a null tag fails the
     * equals check as well.
     */
    public static DialogTechPicBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_tech_pic_0".equals(view.getTag())) {
            return new DialogTechPicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
