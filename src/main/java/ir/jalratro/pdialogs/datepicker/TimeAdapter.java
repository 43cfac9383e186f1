/*
 * Feeds the time wheel from a plain list of labels, one row per string. The row at
 * selectedPosition is drawn at 15sp in the dark dialog color and the rest at 13sp gray. getItem
 * returns a label by position, and setSelectedPosition moves the highlight and redraws every
 * visible row.
 */
package ir.jalratro.pdialogs.datepicker;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import ir.jalratro.pdialogs.R;

class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.TimeViewHolder> {

    /**
     * Filled in by the TimeViewHolder constructor; bindTimeHolder needs it for colors, which holds
     * because a holder is created before it is bound.
     */
    private Context context;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * -1 leaves every row unhighlighted until setSelectedPosition runs.
     */
    private int selectedPosition = -1;

    TimeAdapter(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TimeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TimeViewHolder holder, int position) {
        bindTimeHolder(holder, position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public void bindTimeHolder(TimeViewHolder holder, int position) {
        // Size and color are set on both branches since a recycled holder keeps whatever styling
        // it had.
        if (position == selectedPosition) {
            holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            holder.timeText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.blackDialog));
        }
        else {
            holder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            holder.timeText.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.grayDialog));
        }
        holder.timeText.setText(items.get(position));
    }

    public TimeViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list, parent, false);
        return new TimeViewHolder(v);
    }

    String getItem(int position) {
        return items.get(position);
    }

    void setSelectedPosition(int position) {
        // notifyDataSetChanged rebinds all rows, which clears the old highlight as well as drawing
        // the new one.
        this.selectedPosition = position;

        // Redraw items
        notifyDataSetChanged();
    }

    class TimeViewHolder extends RecyclerView.ViewHolder{
        TextView timeText;

        TimeViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            timeText = itemView.findViewById(R.id.textView);

        }
    }
}
