package ir.tallevio.client.UI.Fragments.Orders.View;

import android.binding.e;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.OrderItemBinding;

import java.util.ArrayList;

/**
 * Binds OrderM items to item_order rows and sends row clicks back to the OrderListView.
 */
class OrderAdapter extends RecyclerView.a_2 {

    /**
     * Replaced by the constructor argument. That same list instance is kept, so later changes to
     * it show up here.
     */
    private ArrayList<OrderM> orders = new ArrayList<>();
    private Context context;
    private OrderListView listener;

    @Override
    public RecyclerView.w a(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void a(RecyclerView.w holder, int position) {
        bindItem((OrderViewHolder) holder, position);
    }

    OrderAdapter(ArrayList<OrderM> orders, OrderListView listener) {
        this.orders = orders;
        this.listener = listener;
    }

    public OrderViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = (OrderItemBinding) e.a(LayoutInflater.from(parent.getContext())
                , R.layout.item_order, parent, false);
        return new OrderViewHolder(binding);
    }

    public void bindItem(OrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int a() {
        return orders.size();
    }

    @Override
    public void a(RecyclerView recyclerView) {
        super.a(recyclerView);
    }

    class OrderViewHolder extends RecyclerView.w
            implements View.OnClickListener {
        private OrderItemBinding binding;

        OrderViewHolder(OrderItemBinding binding) {
            super(binding.d());
            this.binding = binding;
            // The adapter's context comes from the holders. bind uses it for text and images, and
            // a holder is always built before it binds.
            context = this.binding.d().getContext();
            this.binding.showTechImgBtn.setOnClickListener(this);
            this.binding.d().setOnClickListener(this);
        }

        public void bind(OrderM order) {
            // All status labels are hidden first because holders are reused, and this method never
            // shows them again.
            binding.activeTv.setVisibility(View.GONE);
            binding.acceptedTv.setVisibility(View.GONE);
            binding.canceledTv.setVisibility(View.GONE);
            binding.justiceTv.setVisibility(View.GONE);
            binding.waitingTv.setVisibility(View.GONE);

            if (order.isDelay())
                binding.delayTv.setVisibility(View.VISIBLE);
            else
                binding.delayTv.setVisibility(View.GONE);
            // getOrderIcon() must not be null. Only an empty value skips the image load.
            if (!order.getOrderIcon().isEmpty())
                ImageLoader.requestManager(context)
                        .b(order.getOrderIcon())
                        .a(binding.orderIconIv);
            binding.orderTitleTv.setText(order.getOrderTitle());
            binding.orderAddressTv.setText(order.getOrderAddress());
            binding.orderPriceTv.setText(order.getOrderTotalPrice());
            binding.orderItemsTv.setText(order.getItems());
            binding.orderDateTv.setText(order.getOrderDateTime());
            // With no tech info, the name field is cleared by setting null.
            binding.techNameTv.setText(order.getTechInfo() != null ? order.getTechInfo().getTechFullName() : null);
            binding.orderNumberTv.setText(String.valueOf(context.getString(R.string.orderNumber) +
                    order.getOrderNumber()));
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.showTechImgBtn.getLayoutParams();
            // Adds ALIGN_PARENT_END to the button's current params on each bind. Adding the same
            // rule again leaves it unchanged.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            binding.showTechImgBtn.setLayoutParams(layoutParams);

            // The active tech image appears only when confidential info may be shown and tech info
            // exists.
            if (order.isShowConfidentialInfo()) {
                if (order.getTechInfo() == null) {
                    binding.showTechImgBtn.setEnabled(false);
                    binding.showTechImgBtn.setImageResource(R.drawable.ic_tech_image_disable);
                } else {
                    binding.showTechImgBtn.setEnabled(true);
                    binding.showTechImgBtn.setImageResource(R.drawable.ic_tech_image);
                }
            } else {
                binding.showTechImgBtn.setImageResource(R.drawable.ic_tech_image_disable);
            }

            if (order.isPaid()) {
                binding.paidTv.setVisibility(View.VISIBLE);
                binding.unpaidTv.setVisibility(View.GONE);
            } else {
                binding.paidTv.setVisibility(View.GONE);
                binding.unpaidTv.setVisibility(View.VISIBLE);
            }
            binding.a();
        }

        @Override
        public void onClick(View v) {
            // The tech button opens the tech dialog. Any other click, including the row itself,
            // opens the order detail.
            switch (v.getId()) {
                case R.id.showTechImgBtn:
                    listener.showTechInfo(orders.get(e()).getTechInfo());
                    break;
                default:
                    listener.openOrderDetail(orders.get(e()).getOrderId());
                    break;
            }
        }
    }
}
