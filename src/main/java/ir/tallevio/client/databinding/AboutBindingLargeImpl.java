/*
 * Binds the large-screen variant of the about layout into the same AboutBindingBase fields as the
 * other variants. sViewsWithIds fixes each view's slot, mapBindings fills a 13-slot array from the
 * inflated tree, and the private constructor casts each slot into the matching base parameter. The
 * constructor then marks the binding dirty and requests a rebind. executeBindings has nothing to
 * bind, so it only resets the flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

public class AboutBindingLargeImpl extends AboutBindingBase {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Fixes the slot for each id, from 1 to 12; the coordinator root takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 is nonzero, so hasPendingBindings() reports true before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.expertVersionTv, 2);
        sViewsWithIds.put(R.id.versionLy, 3);
        sViewsWithIds.put(R.id.versionTv, 4);
        sViewsWithIds.put(R.id.checkVersionLy, 5);
        sViewsWithIds.put(R.id.privacyLy, 6);
        sViewsWithIds.put(R.id.privacyTv, 7);
        sViewsWithIds.put(R.id.policyTv, 8);
        sViewsWithIds.put(R.id.qaTv, 9);
        sViewsWithIds.put(R.id.label, 10);
        sViewsWithIds.put(R.id.allRightsTv, 11);
        sViewsWithIds.put(R.id.aboutDescTv, 12);
    }

    /**
     * Example: R.id.logo maps to slot 1, so bindings[1] is cast to AppCompatImageView and becomes
     * logoImage.
     */
    public AboutBindingLargeImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private AboutBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 slots in total. Each cast index must match sViewsWithIds, and argument positions must
        // match AboutBindingBase's parameter list.
        super(bindingComponent, root, 0, (TextView) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[2], (LinearLayout) bindings[10], (AppCompatImageView) bindings[1], (CoordinatorLayout) bindings[0], (TextView) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[12]);
        // Clears the root's plain tag and attaches this binding to the root view before the first
        // invalidation.
        this.rootCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty; hasPendingBindings() stays true until executeBindings
            // writes 0.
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
        // Rejects every variable id, because none exist for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the lock so that an invalidateAll racing with this reset is either cleared by it
        // or survives it.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
