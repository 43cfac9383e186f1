package ir.tallevio.client.databinding;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.R;

/**
 * About screen binding for the large layout. Its id table and casts must stay in step with
 * AboutBindingImpl and AboutBindingLandImpl.
 */
public class AboutBindingLargeImpl extends AboutBindingBase {


    private static final android.b.g.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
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
    }

    public AboutBindingLargeImpl(android.b.d bindingComponent, View view) {
        // This() builds the array first because the final fields are assigned by the base
        // constructor, which must run before any other statement.
        this(bindingComponent, view, a(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private AboutBindingLargeImpl(android.b.d bindingComponent, View root, Object[] bindings) {
        // 12 slots in total. Each cast index must match sViewsWithIds, and argument positions must
        // match AboutBindingBase's parameter list.
        super(bindingComponent, root, 0, (TextView) bindings[11], (LinearLayout) bindings[5], (TextView) bindings[2], (LinearLayout) bindings[10], (AppCompatImageView) bindings[1], (CoordinatorLayout) bindings[0], (TextView) bindings[8], (LinearLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (LinearLayout) bindings[3], (TextView) bindings[4]);
        // The tag is cleared only after the base constructor has set rootCoordinator.
        this.rootCoordinator.setTag(null);
        a(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        e();
    }

    @Override
    public boolean c() {
        // Any nonzero flag, including the initial -1, makes this return true.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
