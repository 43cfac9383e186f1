/*
 * Exposes the profile screen's views: an info container, a profile picture, full-name and mobile
 * TextViews and a RecyclerView, all under a private CoordinatorLayout root. A six-slot array from
 * mapBindings feeds the final fields. Then the root's tag is cleared, the binding is recorded on
 * the root and a rebind is requested. The dirty flag is the only mutable state, and
 * executeBindings writes no view.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class FragmentProfileBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView fullNameTv;
    public final LinearLayout infoContainerLy;
    private final CoordinatorLayout rootLayout;
    public final TextView mobileTv;
    public final AppCompatImageView profilePicImgv;
    public final RecyclerView profileRv;
    private long mDirtyFlags = -1;

    static {
        // Five ids fill slots 1 to 5 and slot 0 is the root, which gives the array size of 6
        // below.
        sViewsWithIds.put(R.id.infoContainerLy, 1);
        sViewsWithIds.put(R.id.profilePicImgv, 2);
        sViewsWithIds.put(R.id.fullNameTv, 3);
        sViewsWithIds.put(R.id.mobileTv, 4);
        sViewsWithIds.put(R.id.profileRv, 5);
    }

    public FragmentProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.fullNameTv = (TextView) bindings[3];
        this.infoContainerLy = (LinearLayout) bindings[1];
        // If the layout's root is not a CoordinatorLayout, this cast throws a ClassCastException.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileTv = (TextView) bindings[4];
        this.profilePicImgv = (AppCompatImageView) bindings[2];
        this.profileRv = (RecyclerView) bindings[5];
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until executeBindings runs.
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
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static FragmentProfileBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_profile_0".equals(v.getTag())) {
            return new FragmentProfileBinding(bindingComponent, v);
        }
        // Throws with the tag that was found, for example null when the view was not inflated from
        // this layout.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
