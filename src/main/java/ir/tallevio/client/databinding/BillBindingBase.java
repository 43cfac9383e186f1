/*
 * Holds the view references shared by the two bill bindings, so calling code can work with either
 * of them through one type. Each subclass maps its views, passes them to the constructor in its
 * fixed parameter order, and then keeps its own root, dirty flags and rebind logic. This class
 * only stores the references and registers the toolbar binding. Every field is final and assigned
 * once here, so none can be reassigned after construction.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import io.rmiri.skeleton.SkeletonGroup;

/**
 * The class is abstract because it has no dirty flags or executeBindings() of its own, and the
 * subclasses supply them.
 */
public abstract class BillBindingBase extends ViewDataBinding {

    public final TextView billPriceLabel;
    public final TextView billPriceTv;
    public final TextView billTotalAmountLabel;
    public final TextView billTotalAmountTv;
    public final AppCompatImageView dashedLineImgv;
    public final AppCompatImageView debtImgv;
    public final TextView debtLabel;
    public final TextView debtTv;
    public final AppCompatImageView discountImgv;
    public final TextView discountLabel;
    public final TextView discountTv;
    public final AppCompatImageView leftIcon;
    public final RecyclerView orderBillRv;
    public final TextView partPriceLabel;
    public final TextView partPriceTv;
    public final AppCompatImageView returnAmountImgv;
    public final TextView returnAmountLabel;
    public final TextView returnAmountTv;
    public final AppCompatImageView rightIcon;
    public final SkeletonGroup skeletonGroup;
    public final TextView titleTextView;
    /**
     * Nested binding for the included toolbar, which subclasses invalidate, query and execute from
     * their own methods.
     */
    public final BackToolbarBinding toolbarBack;

    /**
     * Parameters are positional and many share a type, so a subclass that swaps two TextView
     * arguments still compiles but points the fields at the wrong views. localFieldCount goes
     * straight to ViewDataBinding, and both bill subclasses pass 1.
     */
    protected BillBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , TextView billPriceLabel
        , TextView billPriceTv
        , TextView billTotalAmountLabel
        , TextView billTotalAmountTv
        , AppCompatImageView dashedLineImgv
        , AppCompatImageView debtImgv
        , TextView debtLabel
        , TextView debtTv
        , AppCompatImageView discountImgv
        , TextView discountLabel
        , TextView discountTv
        , AppCompatImageView leftIcon
        , RecyclerView orderBillRv
        , TextView partPriceLabel
        , TextView partPriceTv
        , AppCompatImageView returnAmountImgv
        , TextView returnAmountLabel
        , TextView returnAmountTv
        , AppCompatImageView rightIcon
        , SkeletonGroup skeletonGroup
        , TextView titleTextView
        , BackToolbarBinding toolbarBack
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.billPriceLabel = billPriceLabel;
        this.billPriceTv = billPriceTv;
        this.billTotalAmountLabel = billTotalAmountLabel;
        this.billTotalAmountTv = billTotalAmountTv;
        this.dashedLineImgv = dashedLineImgv;
        this.debtImgv = debtImgv;
        this.debtLabel = debtLabel;
        this.debtTv = debtTv;
        this.discountImgv = discountImgv;
        this.discountLabel = discountLabel;
        this.discountTv = discountTv;
        this.leftIcon = leftIcon;
        this.orderBillRv = orderBillRv;
        this.partPriceLabel = partPriceLabel;
        this.partPriceTv = partPriceTv;
        this.returnAmountImgv = returnAmountImgv;
        this.returnAmountLabel = returnAmountLabel;
        this.returnAmountTv = returnAmountTv;
        this.rightIcon = rightIcon;
        this.skeletonGroup = skeletonGroup;
        this.titleTextView = titleTextView;
        this.toolbarBack = toolbarBack;
        // This runs before any subclass constructor body, so toolbarBack is non-null and contained
        // by the time a subclass calls invalidateAll().
        setContainedBinding(this.toolbarBack);
    }

}
