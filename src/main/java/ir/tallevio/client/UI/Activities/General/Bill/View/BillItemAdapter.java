/*
 * Displays invoice line items in a RecyclerView, inflating one item_bill data-binding layout per
 * holder. Each holder binds the subject, count and price of one ItemM, prefixing the subject with
 * a fixed label when the item is a work-price row, and shows a divider under every row except the
 * last.
 */
package ir.tallevio.client.UI.Activities.General.Bill.View;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.ItemM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.ItemBillBinding;

import java.util.ArrayList;

public class BillItemAdapter extends RecyclerView.Adapter {
    
    /**
     * The empty default is replaced by the list passed to the constructor; the adapter keeps that
     * same reference rather than copying it.
     */
    private ArrayList<ItemM> items = new ArrayList<>();
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder is the only source of holders and always returns a
        // BillItemHolder.
        bindHolder((BillItemHolder) holder, position);
    }
    
    public BillItemAdapter(ArrayList<ItemM> items) {
        this.items = items;
    }
    
    public BillItemHolder createHolder(ViewGroup parent, int viewType) {
        ItemBillBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bill, parent, false);
        
        return new BillItemHolder(binding);
    }
    
    public void bindHolder(BillItemHolder holder, int position) {
        ItemM item = items.get(position);
        
        holder.bind(item);
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }
    
    class BillItemHolder extends RecyclerView.ViewHolder {
        
        private ItemBillBinding binding;
        
        BillItemHolder(ItemBillBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
        
        public void bind(ItemM item) {
            
            if (item.isHasWorkPrice()) {
                binding.billSubjectTv.setText("اجرت " + item.getBillSubject());
            } else {
                
                binding.billSubjectTv.setText(item.getBillSubject());
            }
            binding.billCountTv.setText(item.getBillCount());
            binding.billPriceTv.setText(item.getBillPrice());
            // hide the divider under the last row
            if (getAdapterPosition() == items.size() - 1){
                binding.divider.setVisibility(View.INVISIBLE);
            }else {
                // Visibility is set in both branches because holders are recycled, so a holder
                // that once drew the last row must get its divider back.
                binding.divider.setVisibility(View.VISIBLE);
            }
            
            // Applies the bound values immediately instead of on the next frame, so the row has
            // its final content when RecyclerView measures it.
            binding.executePendingBindings();
        }
        
    }
}
