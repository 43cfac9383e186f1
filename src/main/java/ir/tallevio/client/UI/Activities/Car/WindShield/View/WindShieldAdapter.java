/*
 * Shows one row per CFM feature, each with a selector. Tapping the selector opens a picker over
 * the feature's values, and a pick or clear is written to the row model and reported to the
 * WindShieldView. The row model carries the selection state, the selected title and the row
 * position. bind records that position, and markSelected uses it to refresh rows after
 * preselection.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield.View;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.databinding.ItemCarWindshieldBinding;

import java.util.ArrayList;

class WindShieldAdapter extends RecyclerView.Adapter {
    private WindShieldView listener;
    private ArrayList<CFM> items = new ArrayList<>();

    WindShieldAdapter(ArrayList<CFM> items, WindShieldView listener) {
        // Each row's selected title starts as its plain title.
        for (CFM feature : items) {
            feature.setTitleSelected(feature.getTitle());
        }

        this.items = items;
        this.listener = listener;
    }

    public WindShieldViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemCarWindshieldBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_car_windshield, parent, false);
        return new WindShieldViewHolder(binding);
    }

    public void bindItem(WindShieldViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only place holders are made.
        bindItem((WindShieldViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Matches each preselected value to every row where the value's getIdCF equals the row's
     * getId, and marks that row selected with the value's title. Rows without a match keep their
     * state.
     */
    void markSelected(ArrayList<FVM> selectedItems) {
        for (FVM selected : selectedItems) {
            for (CFM itemOnList : items) {
                if (selected.getIdCF().equals(itemOnList.getId())) {
                    itemOnList.setSelected(true);
                    itemOnList.setTitleSelected(selected.getTitle());
                    // Refreshes the row at the position that bind stored on the model.
                    notifyItemChanged(itemOnList.getPosition());
                }
            }
        }
    }

    class WindShieldViewHolder extends RecyclerView.ViewHolder {
        private ItemCarWindshieldBinding binding;

        WindShieldViewHolder(ItemCarWindshieldBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final CFM feature) {
            // Records where this model is shown so that markSelected can notify this row.
            feature.setPosition(getAdapterPosition());

            binding.selector.setTitle(feature.getTitle());
            // Selected rows show the clear button and the chosen title. Other rows show the plain
            // title with the selection cleared, because a recycled holder may still display an
            // earlier row's state.
            if (feature.isSelected()) {
                binding.clearImgBtn.setVisibility(View.VISIBLE);
                binding.selector.select(feature.getTitleSelected());
            } else {
                binding.clearImgBtn.setVisibility(View.INVISIBLE);
                binding.selector.clearSelection();
                binding.selector.setTitle(feature.getTitle());
            }

            binding.selector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker lists the row's values. On a choice the value is found by its
                    // title, so if two values share a title the first one wins.
                    new ir.jalratro.pdialogs.picker.ItemPickerDialog<FVM>(binding.getRoot().getContext(), feature.getFVLinkedMap(), null, feature.getFeatureValues()) {
                        @Override
                        public void onItemChosen() {
                            for (FVM fvm : feature.getFeatureValues()) {
                                if (fvm.getTitle().equals(getSelectedKey())) {
                                    binding.selector.select(getSelectedKey());
                                    // Kept on the row's model, so a rebound row shows the pick.
                                    feature.setSelected(true);
                                    feature.setTitleSelected(getSelectedKey());
                                    // The value is tagged with this row's id. The activity uses
                                    // that id to replace an earlier pick for the row, and clearing
                                    // later removes the pick by it.
                                    fvm.setIdCF(feature.getId());
                                    listener.onFeatureSelected(fvm);
                                    binding.clearImgBtn.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }

                        // Cancelling leaves the current selection as it was.
                        @Override
                        public void onCancelled() {

                        }
                    };
                }
            });

            binding.clearImgBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.selector.clearSelection();
                    binding.clearImgBtn.setVisibility(View.INVISIBLE);
                    // Clearing resets the model, and the activity drops the row's value from the
                    // order and the total.
                    feature.setSelected(false);
                    listener.removeFeature(feature.getId());
                }
            });

            // Bindings are applied immediately so the row is correct when it is laid out.
            binding.executePendingBindings();
        }
    }
}
