/*
 * RecyclerView adapter that shows each address's title and text and reports row taps. The
 * constructor keeps the given list itself, not a copy, so changes made to it later are seen here.
 * Each view holder registers itself as the click listener of its row root. On a tap it reads the
 * item at getAdapterPosition and passes its title, Google address, district, coordinates and
 * address to AddressSelectListener.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.View;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.FavoriteAddressListItemBinding;

import java.util.ArrayList;

class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressViewHolder> {

    private AddressSelectListener listener;

    public interface AddressSelectListener {
        void onAddressSelected(String title, String googleAdd, String districtNo,
                               double lat, double lng, String address);
    }

    private ArrayList<AddressM> addresses = new ArrayList<>();

    AddressListAdapter(ArrayList<AddressM> list, AddressSelectListener listener) {
        this.addresses = list;
        this.listener = listener;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FavoriteAddressListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_favorite_address_list, parent, false);
        return new AddressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private FavoriteAddressListItemBinding binding;

        AddressViewHolder(FavoriteAddressListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        /**
         * executePendingBindings applies the new text immediately, so a recycled row shows this
         * address before it is drawn rather than on a later frame.
         */
        void bind(AddressM address) {
            binding.addressTitleTextView.setText(address.getAddressTitle());
            binding.addressTextView.setText(address.getAddress());
            this.binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition is read at tap time, so the values come from the item currently
            // at that row even after the list was rebound; all six getters use the same position.
            listener.onAddressSelected(
                    addresses.get(getAdapterPosition()).getAddressTitle(),
                    addresses.get(getAdapterPosition()).getGoogleAddress(),
                    addresses.get(getAdapterPosition()).getDistrict(),
                    addresses.get(getAdapterPosition()).getAddressLat(),
                    addresses.get(getAdapterPosition()).getAddressLng(),
                    addresses.get(getAdapterPosition()).getAddress());
        }
    }
}
