/*
 * Shows each saved address as a card with an optional image, a title and the address text, and
 * passes delete taps to the screen contract with that address's id. Cards are inflated through
 * data binding. Each view holder sets the image height to 30% of the screen width. The shared
 * context field is filled in by the view holder constructor and then used by bind for image
 * loading.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.FavoriteAddressCardItemBinding;
import ir.tallevio.client.session.AppConfig;

import java.util.ArrayList;

class FavoriteAddressAdapter
        extends RecyclerView.Adapter{
    /**
     * The empty list is replaced by the constructor argument, which is stored as given.
     */
    private ArrayList<AddressM> addresses = new ArrayList<>();
 private FavoriteAddressViewContract listener;
    /**
     * Assigned in each FavoriteAddressViewHolder constructor. Holders are always created before
     * they are bound, so bind has a context to use.
     */
    private Context context;

    FavoriteAddressAdapter(ArrayList<AddressM> addresses, FavoriteAddressViewContract listener) {
        this.addresses = addresses;
        this.listener = listener;

    }

    @Override
    public FavoriteAddressAdapter.FavoriteAddressViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        FavoriteAddressCardItemBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_favorite_address_card, parent, false);
        FavoriteAddressViewHolder mViewHolder = new FavoriteAddressViewHolder(binding);
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavoriteAddressViewHolder addressViewHolder = (FavoriteAddressViewHolder) holder;
        // Relies on onCreateViewHolder, which only produces FavoriteAddressViewHolder, so the cast
        // holds.
        addressViewHolder.bind(addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class FavoriteAddressViewHolder
            extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private FavoriteAddressCardItemBinding binding;


        FavoriteAddressViewHolder(FavoriteAddressCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            context = this.binding.getRoot().getContext();
            // For example, a screen 1080 px wide gives a 324 px image height, fixed once per
            // holder.
            this.binding.addressImageView.getLayoutParams().height= (int) (AppConfig.screenWidth *.3);
            this.binding.deleteAddImageButton.setOnClickListener(this);
        }

        public void bind(AddressM address) {

            // getAddressImage must not be null. An empty string skips the image request and clears
            // the picture a reused card may still show.
            if (!address.getAddressImage().isEmpty()) {
                ImageLoader.requestManager(context).load(address.getAddressImage()).into(binding.addressImageView);
            } else {
                ImageLoader.requestManager(context).clear(binding.addressImageView);
            }

            binding.addressTitleTextView.setText(address.getAddressTitle());
            binding.addressTextView.setText(address.getAddress());
            // Applies the bound values immediately rather than on the next frame, so a recycled
            // card does not briefly show old text.
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
         // getAdapterPosition reads the card's current position at click time, so the id follows
         // any shift in the list since bind.
         listener.confirmDelete(addresses.get(getAdapterPosition()).getIdAddress());
        }
    }

}
