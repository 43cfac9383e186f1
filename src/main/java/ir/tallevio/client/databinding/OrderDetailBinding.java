/*
 * Maps the order-detail screen's inflated views into typed public fields and keeps its included
 * back toolbar bound. Unlike the other order screens, the toolbar include hangs directly off the
 * root in slot 0, so there is a single root container. The constructor lets mapBindings fill a
 * 22-slot array from the static tables, casts every slot to its field, and registers the toolbar
 * as a contained binding. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags,
 * and because there are no variables or observed fields their only real work is forwarding to the
 * toolbar. The static bind method accepts only a root tagged for this layout.
 */
package ir.tallevio.client.databinding;

import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rmiri.skeleton.SkeletonGroup;

import ir.tallevio.client.Components.CSwipeRefresh;
import ir.tallevio.client.Components.CTextViewEnglish;
import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

public class OrderDetailBinding extends ViewDataBinding {

    /**
     * 22 slots: 0 is the root, 1 is the toolbar include, and 2 to 21 are twenty views with ids, so
     * 1 + 1 + 20 = 22.
     */
    private static final IncludedLayouts sIncludes =
            new IncludedLayouts(22);
    /**
     * Maps R.id to slot for mapBindings; each value must equal the index the constructor casts for
     * that field.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Parent slot 0 is the root itself, so the toolbar binding lands in slot 1, which is the
        // slot cast to BackToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar_back"}, new int[]{1}, new int[]{R.layout.toolbar_back});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is cast to SkeletonGroup and slot 3 to CSwipeRefresh; changing a slot number here
        // means changing the matching cast.
        sViewsWithIds.put(R.id.skeletonGroup, 2);
        sViewsWithIds.put(R.id.refreshPage, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.serviceIconImgv, 5);
        sViewsWithIds.put(R.id.serviceTitleTv, 6);
        sViewsWithIds.put(R.id.servicePriceTv, 7);
        sViewsWithIds.put(R.id.serviceNumberTv, 8);
        sViewsWithIds.put(R.id.serviceTimeTv, 9);
        sViewsWithIds.put(R.id.serviceAddressTv, 10);
        sViewsWithIds.put(R.id.serviceDetailTv, 11);
        sViewsWithIds.put(R.id.serviceDescTv, 12);
        sViewsWithIds.put(R.id.partPriceTv, 13);
        sViewsWithIds.put(R.id.rejectPriceBtn, 14);
        sViewsWithIds.put(R.id.confirmPriceBtn, 15);
        sViewsWithIds.put(R.id.finishOrderBtn, 16);
        sViewsWithIds.put(R.id.techImgv, 17);
        sViewsWithIds.put(R.id.userNameTv, 18);
        sViewsWithIds.put(R.id.controllerLy, 19);
        sViewsWithIds.put(R.id.callClientImgv, 20);
        sViewsWithIds.put(R.id.payOrderImgv, 21);
    }

    /**
     * Typed as the RelativeLayout found in slot 0 and kept only so that its tag can be cleared.
     */
    private final RelativeLayout coordinatorRoot;
    public final AppCompatImageView callClientImage;
    public final CustomButtonLoading confirmPriceButton;
    public final LinearLayout controllerLayout;
    public final CustomButtonLoading finishOrderButton;
    public final TextView partPriceTv;
    public final AppCompatImageView payOrderImage;
    public final CSwipeRefresh refreshPage;
    public final CustomButtonLoading rejectPriceButton;
    public final ScrollView scrollView;
    public final TextView serviceAddressTv;
    public final TextView serviceDescTv;
    public final TextView serviceDetailTv;
    public final AppCompatImageView serviceIconImage;
    public final CTextViewEnglish serviceNumberTv;
    public final TextView servicePriceTv;
    public final TextView serviceTimeTv;
    public final TextView serviceTitleTv;
    public final SkeletonGroup skeletonGroup;
    public final CircleImageView techImage;
    public final BackToolbarBinding toolbarBack;
    public final TextView userNameTv;

    /**
     * All bits are set until the constructor's invalidateAll writes 0x2L.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 1 is passed as the base class's local field count.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns views and the nested binding by slot.
        Object[] objects = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.callClientImage = (android.support.v7.widget.AppCompatImageView) objects[20];
        this.confirmPriceButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[15];
        this.controllerLayout = (android.widget.LinearLayout) objects[19];
        this.finishOrderButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[16];
        this.coordinatorRoot = (android.widget.RelativeLayout) objects[0];
        // The root's marker tag was needed only while mapBindings ran.
        this.coordinatorRoot.setTag(null);
        this.partPriceTv = (android.widget.TextView) objects[13];
        this.payOrderImage = (android.support.v7.widget.AppCompatImageView) objects[21];
        this.refreshPage = (ir.tallevio.client.Components.CSwipeRefresh) objects[3];
        this.rejectPriceButton = (ir.tallevio.client.Components.CustomButtonLoading) objects[14];
        this.scrollView = (android.widget.ScrollView) objects[4];
        this.serviceAddressTv = (android.widget.TextView) objects[10];
        this.serviceDescTv = (android.widget.TextView) objects[12];
        this.serviceDetailTv = (android.widget.TextView) objects[11];
        this.serviceIconImage = (android.support.v7.widget.AppCompatImageView) objects[5];
        // serviceNumberTv is cast to CTextViewEnglish rather than TextView, so the view at this id
        // must be of that type.
        this.serviceNumberTv = (ir.tallevio.client.Components.CTextViewEnglish) objects[8];
        this.servicePriceTv = (android.widget.TextView) objects[7];
        this.serviceTimeTv = (android.widget.TextView) objects[9];
        this.serviceTitleTv = (android.widget.TextView) objects[6];
        this.skeletonGroup = (io.rmiri.skeleton.SkeletonGroup) objects[2];
        this.techImage = (de.hdodenhof.circleimageview.CircleImageView) objects[17];
        this.toolbarBack = (BackToolbarBinding) objects[1];
        // Registers the toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBack);
        this.userNameTv = (android.widget.TextView) objects[18];
        // Stores this binding on the root view so it can be found from that view.
        setRootTag(root);
        // Schedules the first bind so the toolbar is populated after construction.
        invalidateAll();
    }

    /**
     * 0x2L is the only bit set. Any nonzero value counts as pending in hasPendingBindings().
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so the next pass has work for it.
        toolbarBack.invalidateAll();
        // Queues executeBindings for later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked only when this binding's own flags are zero.
        if (toolbarBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change leads to a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
                // Preserve the current dirty bits locally and then clear them from the field.
                long callbackFlags = mDirtyFlags;
                mDirtyFlags = 0L;
        }
        // The flags are cleared before this call, so an invalidation during the toolbar's bind
        // stays pending for the next pass.
        executeBindingsOn(toolbarBack);
    }
    public static OrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or with no tag, fails this check, and the exception
        // message shows the tag that was found.
        if (!"layout/activity_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailBinding(bindingComponent, view);
    }
}
