/*
 * Renders the list of orders as rows and turns taps on a row's buttons into calls on OrdersView.
 * Each OrderViewHolder binds one OrderM. It hides the buttons not used here, shows the delay
 * label, loads the icon and fills the texts. It enables the call and technician buttons only when
 * the order allows confidential info and has a technician, and it picks which payment control is
 * visible. Each click is matched at tap time to the order at the holder's position and forwarded
 * to the listener.
 */
package ir.tallevio.client.UI.Fragments.orders.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.OrderItemBinding;

import java.util.ArrayList;

class OrderAdapter extends RecyclerView.Adapter {

    /**
     * Set by each holder's constructor from its root view's context, and used in bind for the
     * image loader and string resources; a holder is always created before it is bound, so the
     * field is set by the time bind reads it.
     */
    private Context context;
    /**
     * The initial empty list is replaced in the constructor by the caller's list, which is kept as
     * given rather than copied.
     */
    private ArrayList<OrderM> orders = new ArrayList<>();
    private OrdersView listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns OrderViewHolder.
        bindHolder((OrderViewHolder) holder, position);
    }

    OrderAdapter(ArrayList<OrderM> orders, OrdersView listener) {
        this.orders = orders;
        this.listener = listener;
    }


    public OrderViewHolder createHolder(ViewGroup parent, int viewType) {

        // attachToParent is false because RecyclerView adds the row view itself.
        OrderItemBinding binding = DataBindingUtil.inflate(LayoutInflater
                .from(parent.getContext()),
                R.layout.item_order, parent, false);

        return new OrderViewHolder(binding);
    }


    public void bindHolder(OrderViewHolder holder, int position) {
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

    /**
     * Order holder class
     */
    class OrderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private OrderItemBinding binding;

        OrderViewHolder(OrderItemBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
            // Writes the outer adapter's shared context field, not a field of the holder.
            context = this.binding.getRoot().getContext();

            // Listeners are set once per holder; the order is looked up at click time, so a
            // recycled holder needs no new listeners.
            binding.showTechImageButton.setOnClickListener(this);
            binding.callImageButton.setOnClickListener(this);
            binding.delayLabelTextView.setOnClickListener(this);
            binding.deleteImageButton.setOnClickListener(this);
            binding.payOrderTextView.setOnClickListener(this);
        }

        public void bind(OrderM order) {
            // The invoice and edit buttons are hidden on every bind.
            binding.invoiceImageButton.setVisibility(View.GONE);

            binding.editImageButton.setVisibility(View.GONE);

            if (order.isDelay()) {
                binding.delayLabelTextView.setVisibility(View.VISIBLE);
            } else {
                binding.delayLabelTextView.setVisibility(View.GONE);
            }

            // With an empty icon string no load is started and the image view is left as it is.
            if (!order.getOrderIcon().isEmpty())
                ImageLoader.requestManager(context)
                        .load(order.getOrderIcon())
                        .into(binding.orderIconImageView);

            binding.orderTitleTextView.setText(order.getOrderTitle());

            binding.orderAddressTextView.setText(order.getOrderAddress());
            binding.orderPriceTextView.setText(order.getOrderTotalPrice());
            binding.orderDescTextView.setText(order.getItems());
            binding.orderTimeTextView.setText(order.getOrderDateTime());
            // The order number is appended directly to the orderNumber string resource; no
            // separator is added here.
            binding.orderNumberTextView.setText(context.getString(R.string.orderNumber)+order.getOrderNumber());

            // Without technician info the name field shows the waitForTech string instead.
            if(order.getTechInfo() != null){
                binding.techNameTextView.setText(order.getTechInfo().getTechFullName());
            }else{
                binding.techNameTextView.setText(context.getString(R.string.waitForTech));
            }

            // The call and technician-image buttons are enabled only when isShowConfidentialInfo
            // is true and getTechInfo is non-null; in every other case they are disabled and show
            // the disabled icons.
            if (order.isShowConfidentialInfo()) {
                binding.callImageButton.setImageResource(R.drawable.ic_call);
                binding.showTechImageButton.setImageResource(R.drawable.ic_tech_image);
                if(order.getTechInfo() != null){
                    binding.callImageButton.setEnabled(true);
                    binding.showTechImageButton.setEnabled(true);
                }else{
                    binding.callImageButton.setEnabled(false);
                    binding.showTechImageButton.setEnabled(false);

                    binding.callImageButton.setImageResource(R.drawable.ic_call_disable);
                    binding.showTechImageButton.setImageResource(R.drawable.ic_tech_image_disable);
                }
            } else {
                binding.callImageButton.setEnabled(false);
                binding.showTechImageButton.setEnabled(false);

                binding.callImageButton.setImageResource(R.drawable.ic_call_disable);
                binding.showTechImageButton.setImageResource(R.drawable.ic_tech_image_disable);
            }

            // A delayed order hides all three payment views whatever isPaid says. Otherwise, a
            // paid order shows only the paid label, and an unpaid order shows the pay button and
            // the not-paid layout.
            if (order.isDelay()) {
                binding.payOrderTextView.setVisibility(View.GONE);
                binding.paidTextView.setVisibility(View.GONE);
                binding.notPaidLayout.setVisibility(View.GONE);
            } else {
                if (order.isPaid()) {
                    binding.payOrderTextView.setVisibility(View.GONE);
                    binding.paidTextView.setVisibility(View.VISIBLE);
                    binding.notPaidLayout.setVisibility(View.GONE);
                } else {
                    binding.payOrderTextView.setVisibility(View.VISIBLE);
                    binding.paidTextView.setVisibility(View.GONE);
                    binding.notPaidLayout.setVisibility(View.VISIBLE);
                }

            }

            // Runs the pending binding updates immediately rather than on the next frame, so the
            // row shows this order's data straight away.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            // The clicked order is looked up in orders through getAdapterPosition() at click time;
            // a row being removed has no position and is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.showTechImgBtn:
                    listener.showTech(orders.get(getAdapterPosition()).getTechInfo());
                    break;

                case R.id.payOrderTv:
                    listener.showPayment(orders.get(getAdapterPosition()));
                    break;


                case R.id.labelDelayTv:
                    listener.reportDelay(orders.get(getAdapterPosition()).getOrderId());
                    break;

                case R.id.callImgBtn:
                    listener.callTech(orders.get(getAdapterPosition()).getTechInfo().getMobile());
                    break;

                case R.id.deleteImgBtn:
                    listener.showCancelDialog(orders.get(getAdapterPosition()));
                    break;

            }
        }
    }
}
