/*
 * Fills the orders list. Each row binds one OrderM from the list given to the constructor and
 * shows its title, address, price, items, time, technician name and number, plus delay and paid
 * markers. Row clicks go back to the OrderListView listener, which opens the order detail or the
 * technician dialog. The adapter keeps the caller's list, so getItemCount and clicks both read
 * from it by position.
 */
package ir.tallevio.client.UI.Fragments.Orders.View;

import android.databinding.DataBindingUtil;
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

class OrderAdapter extends RecyclerView.Adapter {

    private ArrayList<OrderM> orders = new ArrayList<>();
    /**
     * Not set by the constructor: each OrderViewHolder writes it from its inflated root, and bind
     * uses it for strings and image loading.
     */
    private Context context;
    private OrderListView listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns OrderViewHolder.
        bindItem((OrderViewHolder) holder, position);
    }

    OrderAdapter(ArrayList<OrderM> orders, OrderListView listener) {
        this.orders = orders;
        this.listener = listener;
    }

    public OrderViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from item_order, whatever its view type.
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext())
                , R.layout.item_order, parent, false);
        return new OrderViewHolder(binding);
    }

    public void bindItem(OrderViewHolder holder, int position) {
        holder.bind(orders.get(position));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class OrderViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private OrderItemBinding binding;

        OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Writes the adapter's shared context, so it is set by the time the first bind runs.
            context = this.binding.getRoot().getContext();
            // One handler serves both the button and the whole row, and onClick tells them apart
            // by view id.
            this.binding.showTechImageButton.setOnClickListener(this);
            this.binding.getRoot().setOnClickListener(this);
        }

        public void bind(OrderM order) {
            if (order.isDelay())
                binding.delayLabelTextView.setVisibility(View.VISIBLE);
            else
                binding.delayLabelTextView.setVisibility(View.GONE);
            // An empty icon string skips loading, so getOrderIcon must not return null.
            if (!order.getOrderIcon().isEmpty())
                ImageLoader.requestManager(context)
                        .load(order.getOrderIcon())
                        .into(binding.orderIconImageView);
            binding.orderTitleTextView.setText(order.getOrderTitle());
            binding.orderAddressTextView.setText(order.getOrderAddress());
            binding.orderPriceTextView.setText(order.getOrderTotalPrice());
            binding.orderDescTextView.setText(order.getItems());
            binding.orderTimeTextView.setText(order.getOrderDateTime());
            // Orders without tech info show no technician name.
            binding.techNameTextView.setText(order.getTechInfo() != null ? order.getTechInfo().getTechFullName() : null);
            // The number is appended straight after the label text, so a label and 1024 read as
            // the label followed by 1024.
            binding.orderNumberTextView.setText(context.getString(R.string.orderNumber) +
                    order.getOrderNumber());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.showTechImageButton.getLayoutParams();
            // The button is pinned to the parent's end edge on every bind.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            binding.showTechImageButton.setLayoutParams(layoutParams);

            // The button is enabled only when confidential info may be shown and tech info exists.
            // Hidden info, or no technician, gives the disabled icon and state.
            if (order.isShowConfidentialInfo()) {
                if (order.getTechInfo() == null) {
                    binding.showTechImageButton.setEnabled(false);
                    binding.showTechImageButton.setImageResource(R.drawable.ic_tech_image_disable);
                } else {
                    binding.showTechImageButton.setEnabled(true);
                    binding.showTechImageButton.setImageResource(R.drawable.ic_tech_image);
                }
            } else {
                binding.showTechImageButton.setEnabled(false);
                binding.showTechImageButton.setImageResource(R.drawable.ic_tech_image_disable);
            }

            // Exactly one of the paid label and the not-paid layout is visible.
            if (order.isPaid()) {
                binding.paidTextView.setVisibility(View.VISIBLE);
                binding.notPaidLayout.setVisibility(View.GONE);
            } else {
                binding.paidTextView.setVisibility(View.GONE);
                binding.notPaidLayout.setVisibility(View.VISIBLE);
            }
            // Applies pending binding changes at once, so the row holds its new data before it is
            // measured.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // The tech button opens the tech dialog. Any other click, including the row itself,
            // opens the order detail. A row being removed has no position and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.showTechImgBtn:
                    // The position is read at click time, so the list entry matches the row even
                    // after earlier rows change.
                    listener.showTechInfo(orders.get(getAdapterPosition()).getTechInfo());
                    break;
                default:
                    listener.openOrderDetail(orders.get(getAdapterPosition()).getOrderId());
                    break;
            }
        }
    }
}
