/*
 * Feeds the date wheel. Each row shows the value of one map entry, taken by insertion position.
 * The row at selectedPosition is drawn at 15sp in the dark dialog color and all others at 13sp
 * gray. The dialog moves that highlight through setSelectedPosition, which redraws every row, and
 * reads the key or label of the centered row back through getKeyAt and getValueAt.
 */
package ir.jalratro.pdialogs.datepicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.jalratro.pdialogs.R;

class DateAdapter extends RecyclerView.Adapter<DateAdapter.DateViewHolder> {

    /**
     * Set by each DateViewHolder constructor and used for color lookups in bindDateHolder; this
     * works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    private IndexedLinkedHashMap<String,String> items = new IndexedLinkedHashMap<>();
    /**
     * Starts at -1, which matches no row, so nothing is highlighted until setSelectedPosition is
     * called.
     */
    private int selectedPosition = -1;

    DateAdapter(IndexedLinkedHashMap<String,String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        bindDateHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void bindDateHolder(DateViewHolder holder, int position) {
        // Both branches set size and color because holders are recycled and would otherwise keep
        // the styling of the row they last showed.
        if (position == selectedPosition) {
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.dateText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.blackDialog));
        }
        else {
            holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.dateText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.grayDialog));
        }
        holder.dateText.setText(items.valueAt(position));
    }

    public DateViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new DateViewHolder(v);
    }

    String getKeyAt(int position){
        return items.keyAt(position);
    }

    String getValueAt(int position) {
        return items.valueAt(position);
    }

    void setSelectedPosition(int position) {
        this.selectedPosition = position;

        // Redraw items
        notifyDataSetChanged();
    }

    class DateViewHolder extends RecyclerView.ViewHolder{
        TextView dateText;

        DateViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            dateText = itemView.findViewById(R.id.textView);

        }
    }

}
