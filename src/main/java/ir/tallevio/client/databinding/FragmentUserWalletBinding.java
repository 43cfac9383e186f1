/*
 * Gives typed access to a wallet layout: credit and label TextViews, a CustomEditText and a
 * CustomButtonLoading confirm button inside a SkeletonGroup root. mapBindings fills a five-slot
 * array once. The constructor casts each slot into its final field, records the binding on the
 * root and requests a rebind. After that, only the dirty flag changes.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

public class FragmentUserWalletBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final CustomButtonLoading confirmBtn;
    public final TextView creditTv;
    public final SkeletonGroup skeletonGroup;
    public final CustomEditText walletCreditEdt;
    public final TextView walletLabelTv;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 4 follow this order. Slot 0 is the SkeletonGroup root.
        sViewsWithIds.put(R.id.creditTv, 1);
        sViewsWithIds.put(R.id.walletLabelTv, 2);
        sViewsWithIds.put(R.id.walletCreditEdt, 3);
        sViewsWithIds.put(R.id.confirmBtn, 4);
    }

    public FragmentUserWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.confirmBtn = (CustomButtonLoading) bindings[4];
        this.creditTv = (TextView) bindings[1];
        this.skeletonGroup = (SkeletonGroup) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.skeletonGroup.setTag(null);
        this.walletCreditEdt = (CustomEditText) bindings[3];
        this.walletLabelTv = (TextView) bindings[2];
        setRootTag(root);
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
            // Non-zero means a rebind is still owed. For example, the value is 1 right after
            // construction and 0 after executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables and returns false for any id.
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

    public static FragmentUserWalletBinding bind(View v, DataBindingComponent bindingComponent) {
        if ("layout/fragment_user_wallet_0".equals(v.getTag())) {
            return new FragmentUserWalletBinding(bindingComponent, v);
        }
        // Any tag other than the exact literal, including null, throws here.
        throw new RuntimeException( "view tag isn't correct on view:" + v.getTag());

    }

}
