/*
 * Abstract dialog that lets the user scroll a snapping vertical list to one entry and then confirm
 * or cancel. The constructor copies the given labels between two blank entries on each side, keeps
 * the parallel item list and the initial key, and calls show. show runs onCreate, which builds the
 * list with a LinearSnapHelper, scrolls to the initial entry and highlights it. Whenever scrolling
 * stops, the snapped row is highlighted again. Subclasses implement the two hooks and read the
 * snapped row through the getters.
 */
package ir.jalratro.pdialogs.picker;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.jalratro.pdialogs.AppResources;
import ir.jalratro.pdialogs.databinding.ItemPickerBinding;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

import java.util.ArrayList;

public abstract class ItemPickerDialog<T> extends Dialog implements View.OnClickListener {
    private ItemPickerBinding binding;
    private ItemAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LinearSnapHelper snapHelper;

    private IndexedLinkedHashMap<String, String> labels = new IndexedLinkedHashMap<>();
    /**
     * Parallel to the real labels: item i matches the label at list position i + 2.
     */
    private ArrayList<T> items;

    /**
     * "1" marks that no initial key was given; onCreate then starts at the first real entry.
     */
    private String selectedKey = "1";

    private Context context;

    protected ItemPickerDialog(Context context, IndexedLinkedHashMap<String, String> labels, String selectedValue,
                               ArrayList<T> items) {
        super(context);

        this.context = context;
        if (selectedValue != null) {
            this.selectedKey = selectedValue;
        } else {
            this.selectedKey = "1";
        }

        // Two empty entries before and after the real ones, so the first and last items can snap to the middle
        this.labels.put("-2", "");
        this.labels.put("-1", "");

        // With three real labels the map holds seven entries, and the real ones sit at positions 2
        // to 4.
        this.labels.putAll(labels);

        this.labels.put("999998", "");
        this.labels.put("999999", "");

        this.items = items;
        // show comes last because it runs onCreate, which reads labels and selectedKey.
        show();
    }

    private void bindListeners() {
        binding.chooseItemButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    public abstract void onItemChosen();

    public abstract void onCancelled();

    /**
     * Returns the label (the map value) of the row the snap helper centres; getSelectedValue below
     * returns that row's key.
     */
    protected String getSelectedKey() {
        View snapedView = snapHelper.findSnapView(layoutManager);
        return adapter.getValueAt(binding.itemList.getChildAdapterPosition(snapedView));
    }

    protected String getSelectedValue() {
        View snapedView = snapHelper.findSnapView(layoutManager);
        return adapter.getKeyAt(binding.itemList.getChildAdapterPosition(snapedView));
    }

    protected T getSelectedItem() {
        View snapedView = snapHelper.findSnapView(layoutManager);
        // The list starts with two padding entries that have no item
        return items.get(binding.itemList.getChildAdapterPosition(snapedView) - 2);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Id.chooseItemBtn) {
            onItemChosen();
            dismiss();
        } else if (v.getId() == AppResources.Id.cancelBtn) {
            onCancelled();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), AppResources.Layout.view_item_picker, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Replaces the earlier setCancelable(true): back presses and outside taps are ignored, so
        // only the two buttons close the dialog.
        setCancelable(false);

        snapHelper = new LinearSnapHelper();
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(binding.itemList);
        adapter = new ItemAdapter(labels);
        binding.itemList.setAdapter(adapter);

        if (selectedKey.equals("1")) {
            // Position 2 is the first real entry, right after the two blank ones.
            binding.itemList.scrollToPosition(2);
            adapter.setSelectedPosition(2);
        } else {
            // Puts the entry two rows above the chosen one at the top, so the chosen row sits two
            // rows down. For a key at index 5, the list scrolls to position 3.
            layoutManager.scrollToPositionWithOffset(adapter.indexOf(selectedKey) - 2, 0);
            adapter.setSelectedPosition(adapter.indexOf(selectedKey));
        }

        // The highlight is refreshed only when scrolling settles, so during a drag or fling the
        // previous row stays highlighted.
        binding.itemList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                synchronized (this) {
                    // Highlight the item that was snapped to once scrolling stops
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View snapedView = snapHelper.findSnapView(layoutManager);
                        adapter.setSelectedPosition(binding.itemList.getChildAdapterPosition(snapedView));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        bindListeners();
    }
}
