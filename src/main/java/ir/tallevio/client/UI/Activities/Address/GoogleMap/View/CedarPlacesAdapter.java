/*
 * RecyclerView adapter that shows CedarGeoM search results as rows. When a row is tapped, it asks
 * the GoogleMapView listener to move the map to that place's centre. Rows are inflated through
 * data binding. Each holder reads the adapter's list by its current position, both when binding
 * and when clicked.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.View;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO.CedarGeoM;
import ir.tallevio.client.databinding.ItemCedarPlaceBinding;

import java.util.ArrayList;

class CedarPlacesAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this with the caller's list itself, not a copy.
     */
    private ArrayList<CedarGeoM> items = new ArrayList<>();
    private GoogleMapView listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPlaceHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns PlaceViewHolder, so this cast holds.
        bindPlace((PlaceViewHolder) holder, position);
    }

    CedarPlacesAdapter(ArrayList<CedarGeoM> places, GoogleMapView listener) {
        this.items = places;
        this.listener = listener;
    }

    public PlaceViewHolder createPlaceHolder(ViewGroup parent, int viewType) {
        ItemCedarPlaceBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_cedar_place, parent, false);
        return new PlaceViewHolder(binding);
    }

    public void bindPlace(PlaceViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class PlaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemCedarPlaceBinding binding;

        PlaceViewHolder(ItemCedarPlaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(this);
        }

        void bind(CedarGeoM place) {
            binding.placeTitleTv.setText(place.getName());
            // The description is the province followed by the place name, joined by the same
            // separator used elsewhere.
            binding.placeDescTv.setText(place.getComponents().getProvince() + " ، " + place.getName());
            // Only the last row hides its separator. VISIBLE is set explicitly because a recycled
            // holder may come from the last position.
            if (getAdapterPosition() == items.size() - 1) {
                binding.separator.setVisibility(View.INVISIBLE);
            } else {
                binding.separator.setVisibility(View.VISIBLE);
            }
            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Uses the row's current adapter position to read the latitude and longitude parsed
            // from that place's centre text.
            listener.moveToLocation(
                    items.get(getAdapterPosition()).getLocation().getCedarLat(),
                    items.get(getAdapterPosition()).getLocation().getCedarLng()
            );
        }

    }

}
