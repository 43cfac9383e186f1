/*
 * Shows a list of orders in a RecyclerView and reports invoice taps to OrdersView. Each row is
 * inflated from item_order through data binding and filled by OrderViewHolder.bind. bind hides the
 * action controls, pins the invoice button to the parent's end, and sets the paid and delay labels
 * for each order. The adapter's context field is shared state: every holder constructor writes it,
 * and bind reads it to load images and build the order number label.
 */
package ir.tallevio.client.UI.Fragments.orders.view2;

import android.content.Context;
import android.databinding.DataBindingUtil;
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

class OrdersAdapter extends RecyclerView.Adapter {
    /**
     * Set by OrderViewHolder's constructor from the row's own view. It is filled when the first
     * holder is created, before any bind uses it.
     */
    private Context context;
    /**
     * Replaced by the list passed to the constructor. The adapter keeps that reference, so later
     * changes to the list appear on the next bind.
     */
    private ArrayList<OrderM> orders = new ArrayList<>();
    private OrdersView listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createOrderHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createOrderHolder is the only place that makes holders for this
        // adapter.
        bindItem((OrderViewHolder) holder, position);
    }

    OrdersAdapter(ArrayList<OrderM> items, OrdersView view) {
        this.orders = items;
        this.listener = view;
    }

    public OrderViewHolder createOrderHolder(ViewGroup parent, int viewType) {
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order, parent, false);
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

    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OrderItemBinding binding;

        OrderViewHolder(OrderItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = this.binding.getRoot().getContext();
            this.binding.invoiceImageButton.setOnClickListener(this);
        }

        public void bind(OrderM item) {
            // The five action controls are hidden on every bind, so no row in this list ever shows
            // them.
            binding.deleteImageButton.setVisibility(View.GONE);
            binding.showTechImageButton.setVisibility(View.GONE);
            binding.editImageButton.setVisibility(View.GONE);
            binding.callImageButton.setVisibility(View.GONE);
            binding.payOrderTextView.setVisibility(View.GONE);
            // The delay label, and the paid views further down, get a visibility in both branches
            // because a recycled row may still show the previous order's state.
            if (item.isDelay()) {
                binding.delayLabelTextView.setVisibility(View.VISIBLE);
            } else {
                binding.delayLabelTextView.setVisibility(View.GONE);
            }
            // The button's current layout params are changed in place and then set back, so the
            // ALIGN_PARENT_END rule takes effect.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.invoiceImageButton.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
            binding.invoiceImageButton.setLayoutParams(layoutParams);
            // An empty icon string skips the image request and leaves the image view as it is.
            if (!item.getOrderIcon().isEmpty())
                ImageLoader.requestManager(context).load(item.getOrderIcon())
                        .into(binding.orderIconImageView);
            binding.orderTitleTextView.setText(item.getOrderTitle());
            binding.orderAddressTextView.setText(item.getOrderAddress());
            binding.orderPriceTextView.setText(item.getOrderTotalPrice());
            binding.orderDescTextView.setText(item.getItems());
            binding.orderTimeTextView.setText(item.getOrderDateTime());
            binding.techNameTextView.setText(item.getTechInfo().getTechFullName());
            // The label is the orderNumber string resource followed directly by the number, with
            // no separator added.
            binding.orderNumberTextView.setText(context.getString(R.string.orderNumber) + item.getOrderNumber());
            if (item.isPaid()) {
                binding.paidTextView.setVisibility(View.VISIBLE);
                binding.notPaidLayout.setVisibility(View.GONE);
            } else {
                binding.paidTextView.setVisibility(View.GONE);
                binding.notPaidLayout.setVisibility(View.VISIBLE);
            }

            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Only the invoice click is handled; other ids do nothing, as does a row being removed.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.invoiceImgBtn:
                    // The position is read for both arguments, so openBill gets the id and number
                    // of the same row.
                    listener.openBill(orders.get(getAdapterPosition()).getOrderId(), orders.get(getAdapterPosition()).getOrderNumber());
                    break;
            }
        }
    }
}
