/*
 * Shows car service tiles from a CFM list and marks the selected ones. The list is held by
 * reference, so the activity's select and deselect calls flip the flag on those same objects and
 * trigger a full rebind. bind then shows the marker and the accent text colour for selected tiles.
 * A tap reports the tile's id and title back to the view through openCarOption.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar.View;

import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.databinding.ItemCarServiceBinding;

import java.util.ArrayList;

class CarServiceAdapter extends RecyclerView.Adapter<CarServiceAdapter.CarServiceViewHolder> {

    /**
     * Holds the caller's list, not a copy; the constructor replaces the initial empty list.
     */
    private ArrayList<CFM> cars = new ArrayList<>();
    private AddToCartCarView listener;

    CarServiceAdapter(ArrayList<CFM> cars, AddToCartCarView listener) {
        this.cars = cars;
        this.listener = listener;
    }

    @Override
    public CarServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemCarServiceBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_car_service,
                viewGroup,
                false
        );
        return new CarServiceViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CarServiceViewHolder holder, int position) {
        holder.bind(cars.get(position));
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Sets the flag on the first tile with this id and rebinds all rows; an id that matches no
     * tile changes nothing.
     */
    void selectCarService(String id) {
        for (CFM car : cars) {
            if (car.getId().equals(id)) {
                car.setSelected(true);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Counterpart of selectCarService that clears the flag; only the first match is touched.
     */
    void deselectCarService(String id) {
        for (CFM car : cars) {
            if (car.getId().equals(id)) {
                car.setSelected(false);
                notifyDataSetChanged();
                break;
            }
        }
    }

    class CarServiceViewHolder extends RecyclerView.ViewHolder {
        private ItemCarServiceBinding binding;

        CarServiceViewHolder(ItemCarServiceBinding data) {
            super(data.getRoot());
            binding = data;
            // Reads the position at click time through getAdapterPosition, so a recycled holder
            // reports its current item.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.openCarOption(cars.get(getAdapterPosition()).getId(), cars.get(getAdapterPosition()).getTitle());
                }
            });
        }

        public void bind(CFM item) {
            // An empty selected-icon string skips the image request; the image loaded is the plain
            // icon whether or not the tile is selected.
            if (!item.getSelectedIcon().isEmpty())
                ImageLoader.requestManager(binding.getRoot().getContext())
                        .load(item.getIcon())
                        .into(binding.carServiceImgv);

            // Both branches set visibility, title and colour, so a recycled view never keeps the
            // other state's look.
            if (item.isSelected()) {
                binding.selectedService.setVisibility(View.VISIBLE);
                binding.carServiceTv.setText(item.getTitle());
                binding.carServiceTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.accentColor));
            } else {
                binding.selectedService.setVisibility(View.INVISIBLE);
                binding.carServiceTv.setText(item.getTitle());
                binding.carServiceTv.setTextColor(ContextCompat.getColor(binding.getRoot().getContext(), R.color.textColorSecondary));
            }

            // Applies binding changes at once, so the row is drawn with this item's data.
            binding.executePendingBindings();
        }
    }
}
