/*
 * Holds typed references to the category fragment's logo image, heading text and recycler, inside
 * a SkeletonGroup root. bind() checks the root's layout tag before constructing. The constructor
 * maps four slots, assigns the fields, clears the root tag and requests a rebind. With no
 * variables or observable fields, rebinding only resets the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.R;

public class CategoryFragmentBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Three ids map to slots 1 to 3, and the SkeletonGroup root takes slot 0, which gives the 4
     * slots requested in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    public final AppCompatImageView logoImage;
    public final RecyclerView generalRecycler;
    public final TextView ourServiceTv;
    public final SkeletonGroup rootSkeleton;
    /**
     * -1 is nonzero, so the binding is pending from construction until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logoImgv, 1);
        sViewsWithIds.put(R.id.ourServiceTv, 2);
        sViewsWithIds.put(R.id.generalRv, 3);
    }

    public CategoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.generalRecycler = (RecyclerView) bindings[3];
        this.logoImage = (AppCompatImageView) bindings[1];
        this.ourServiceTv = (TextView) bindings[2];
        this.rootSkeleton = (SkeletonGroup) bindings[0];
        // Clears the root's plain tag after mapping, so it no longer equals the string bind()
        // checks.
        this.rootSkeleton.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending in hasPendingBindings().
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
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes are ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag under the same lock that invalidateAll and hasPendingBindings() take.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the view's tag equals the layout string; a null tag fails the
     * equals check too.
     */
    public static CategoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_category_0".equals(view.getTag())) {
            return new CategoryFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
