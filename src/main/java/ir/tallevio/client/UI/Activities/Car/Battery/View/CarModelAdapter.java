/*
 * Shows one row per car feature. Each row has a selector that opens a picker dialog of that
 * feature's values and a clear button. A pick stamps the chosen value with its row's id and
 * reports it to the BatteryView listener, and a clear reports the row id for removal, so the
 * activity can keep one value per row. Selection state lives on the CFM objects, which bind reads
 * back whenever a row is shown or recycled.
 */
package ir.tallevio.client.UI.Activities.Car.Battery.View;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.databinding.ItemCarWindshieldBinding;
import ir.jalratro.pdialogs.picker.ItemPickerDialog;

import java.util.ArrayList;

class CarModelAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the caller's list in the constructor, so the activity and the adapter work on
     * the same CFM objects.
     */
    private ArrayList<CFM> models = new ArrayList<>();
    private BatteryView listener;

    CarModelAdapter(ArrayList<CFM> models, BatteryView listener) {
        // Each row starts showing its own title as the selected title until markSelected or a pick
        // changes it.
        for (CFM cModel : models)
            cModel.setTitleSelected(cModel.getTitle());

        this.models = models;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The raw adapter's bind is forwarded to the typed overload below.
        onBindViewHolder((ModelViewHolder) holder, position);
    }

    @Override
    public ModelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCarWindshieldBinding itemCarScreenHeadBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_car_windshield, parent, false);

        return new ModelViewHolder(itemCarScreenHeadBinding);
    }

    public void onBindViewHolder(ModelViewHolder holder, final int position) {
        holder.bind(models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * For each selected value, finds the rows whose id equals the value's idCF and marks them
     * selected with the value's title. It then refreshes each row at the position that bind stored
     * on the model.
     */
    void markSelected(ArrayList<FVM> selectedFeatureValueModelList) {
        for (FVM featureValue : selectedFeatureValueModelList) {
            for (CFM carFeatureModel : models) {
                if (featureValue.getIdCF().equals(carFeatureModel.getId())) {
                    carFeatureModel.setSelected(true);
                    carFeatureModel.setTitleSelected(featureValue.getTitle());
                    notifyItemChanged(carFeatureModel.getPosition());
                }
            }
        }
    }

    class ModelViewHolder extends RecyclerView.ViewHolder {
        private ItemCarWindshieldBinding binding;

        ModelViewHolder(ItemCarWindshieldBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }

        public void bind(final CFM model) {
            // Records the current adapter position so markSelected can refresh this row later.
            model.setPosition(getAdapterPosition());

            binding.selector.setTitle(model.getTitle());
            // Each bind resets the row from its model, so a recycled view never keeps another
            // row's selection.
            if (model.isSelected()) {
                binding.clearImgBtn.setVisibility(View.VISIBLE);
                binding.selector.select(model.getTitleSelected());
            } else {
                binding.clearImgBtn.setVisibility(View.INVISIBLE);
                binding.selector.clearSelection();
                binding.selector.setTitle(model.getTitle());
            }

            binding.selector.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ItemPickerDialog<FVM>(binding.getRoot().getContext(), model.getFVLinkedMap(), null, model.getFeatureValues()) {
                        @Override
                        public void onItemChosen() {
                            for (FVM featureValueModel : model.getFeatureValues()) {
                                // The dialog returns a title, so the value is found by matching
                                // titles; the first value with that title wins.
                                if (featureValueModel.getTitle().equals(getSelectedKey())) {
                                    binding.selector.select(getSelectedKey());
                                    // Kept on the row's model, so a rebound row shows the pick.
                                    model.setSelected(true);
                                    model.setTitleSelected(getSelectedKey());
                                    // Stamping the row id lets the activity replace an earlier
                                    // pick from this row and lets a clear find it by idCF.
                                    featureValueModel.setIdCF(model.getId());
                                    listener.onFeatureSelected(featureValueModel);
                                    binding.clearImgBtn.setVisibility(View.VISIBLE);
                                    break;
                                }
                            }
                        }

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
                    model.setSelected(false);
                    // The row id passed here matches the idCF stamped on the pick, which is how
                    // the activity finds the entry to remove.
                    listener.onFeatureRemoved(model.getId());
                }
            });

            // Applies the binding changes now rather than on the next frame, so the row shows the
            // right state at once.
            binding.executePendingBindings();
        }
    }
}
