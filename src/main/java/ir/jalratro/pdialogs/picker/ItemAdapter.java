/*
 * Feeds a RecyclerView from an ordered key-to-label map, drawing each row's label and highlighting
 * one selected row. createItemViewHolder builds rows from the item_list layout, and bindItem fills
 * them, picking text size and color from selectedPosition. The owning picker reads keys and labels
 * by position, finds a key's position with indexOf and moves the highlight with
 * setSelectedPosition.
 */
package ir.jalratro.pdialogs.picker;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.jalratro.pdialogs.AppResources;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

class ItemAdapter extends RecyclerView.Adapter {
    private IndexedLinkedHashMap<String, String> items = new IndexedLinkedHashMap<>();

    private Context context;

    /**
     * -1 matches no position, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    ItemAdapter(IndexedLinkedHashMap<String, String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Compares keys, not labels, and returns 0 when no key matches, so a missing key resolves to
     * the first entry.
     */
    int indexOf(String value) {
        for (int i = 0; i < items.size(); i++) {
            if (items.keyAt(i).equals(value)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // The selected item is drawn larger and darker than the rest
        if (position == selectedPosition) {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.label.setTextColor(ContextCompat.getColor(context, AppResources.Color.blackDialog));
        } else {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.label.setTextColor(ContextCompat.getColor(context, AppResources.Color.grayDialog));
        }
        // Rows show the map's value; keys are only reached through getKeyAt and indexOf.
        holder.label.setText(items.valueAt(position));
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.Layout.item_list, parent, false);
        return new ItemViewHolder(v);
    }

    String getKeyAt(int position) {
        return items.keyAt(position);
    }

    String getValueAt(int position) {
        return items.valueAt(position);
    }

    /**
     * Redraws every row, since both the old and the new highlighted rows need rebinding.
     */
    void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView label;

        ItemViewHolder(View itemView) {
            super(itemView);
            // Sets the adapter's shared context, which bindItem needs for colors; a holder is
            // always created before any row is bound to it.
            context = itemView.getContext();
            label = itemView.findViewById(AppResources.Id.textView);
        }
    }
}
