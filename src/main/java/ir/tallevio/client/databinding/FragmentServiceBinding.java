/*
 * Supplies the views of a service layout to AbstractListBinding, including a nested toolbar
 * binding from an included layout. The public constructor maps the tree into a ten-slot array and
 * hands it to a private constructor. That constructor passes the typed slots to the base class and
 * keeps only the RelativeLayout root itself. invalidateAll, hasPendingBindings and executeBindings
 * each extend their work to the toolbar binding.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

public class FragmentServiceBinding extends AbstractListBinding {
    /**
     * Ten slots. The include table below records that the toolbar layout is included under the
     * root (slot 0) and that its binding lands in slot 1.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar_close_loading_accent"}, new int[]{1}, new int[]{R.layout.toolbar_close_loading_accent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.carTv, 3);
        sViewsWithIds.put(R.id.labelTv, 4);
        sViewsWithIds.put(R.id.carServiceRv, 5);
        sViewsWithIds.put(R.id.carServicePriceTv, 6);
        sViewsWithIds.put(R.id.btnLy, 7);
        sViewsWithIds.put(R.id.prevPhaseBtn, 8);
        sViewsWithIds.put(R.id.nextPhaseBtn, 9);
    }

    public FragmentServiceBinding(DataBindingComponent bindingComponent, View root) {
        // Mapping happens here because the super call must come first, and that call already needs
        // the mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[7], (TextView) bindings[6], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (CustomButtonLoading) bindings[9], (CustomButtonLoading) bindings[8], (SkeletonGroup) bindings[2], (CloseLoadingAccentToolbarBinding) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit value 2 rather than 1. executeBindings clears it back to 0.
            this.mDirtyFlags = 2;
        }
        // Also invalidates the included toolbar's binding, so both rebind together.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Falls through to the toolbar, so pending work in the nested binding still counts even
        // when this binding's own flags are 0.
        return this.toolbar.hasPendingBindings();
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work as part of this pass.
        executeBindingsOn(this.toolbar);
    }
}
