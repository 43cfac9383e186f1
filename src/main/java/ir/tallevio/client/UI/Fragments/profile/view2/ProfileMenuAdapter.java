/*
 * Shows the profile menu entries in a RecyclerView and reports each tap to ProfileView with the
 * tapped entry's id. Rows are inflated from item_profile through data binding. Each holder listens
 * for clicks on its row layout, and bind sets the title, icon and separator from the ProfileM.
 */
package ir.tallevio.client.UI.Fragments.profile.view2;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.ProfileM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.ProfileItemBinding;

import java.util.ArrayList;

class ProfileMenuAdapter extends RecyclerView.Adapter {
    /**
     * Replaced by the constructor's list, and the adapter keeps that reference.
     */
    private ArrayList<ProfileM> items = new ArrayList<>();
    private ProfileView listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder is the only place holders are made.
        bindItem((ProfileItemViewHolder) holder, position);
    }

    ProfileMenuAdapter(ArrayList<ProfileM> items, ProfileView view) {
        this.items = items;
        this.listener = view;
    }

    public ProfileItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        ProfileItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_profile, parent, false);
        return new ProfileItemViewHolder(binding);
    }

    public void bindItem(ProfileItemViewHolder holder, int position) {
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

    class ProfileItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ProfileItemBinding binding;

        ProfileItemViewHolder(ProfileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.itemRelativeLayout.setOnClickListener(this);
        }

        public void bind(ProfileM item) {
            // The separator is set both ways because rows are recycled. In ProfileFragment, only
            // the exit entry turns it on.
            if (item.isHasLine())
                binding.separator.setVisibility(View.VISIBLE);
            else
                binding.separator.setVisibility(View.GONE);
            // The header text is hidden on every row, and this menu never uses it.
            binding.headerTextView.setVisibility(View.GONE);
            binding.titleTextView.setText(item.getTitle());
            binding.iconImageView.setImageResource(item.getResIcon());

            binding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.itemRly:
                    // The value sent is the entry's own getId, not its position, so the fragment's
                    // switch does not depend on list order.
                    listener.onItemSelected(items.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }
}
