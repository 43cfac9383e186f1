/*
 * Shows two snapping vertical wheels, one of days and one of half-hour times, and hands the
 * centered choice to a subclass. Construction stores the ranges and calls show(), which runs
 * onCreate; onCreate inflates the layout and calls setupLists. setupLists builds both adapters,
 * sets an initial highlight and adds scroll listeners that move the highlight to the centered row
 * whenever scrolling stops. Both lists start with two blank rows, so real item k sits at list
 * position k + 2. Subclasses implement onConfirm and read the choice through the getSelected
 * methods, which look up whatever row the snap helper currently centers.
 */
package ir.jalratro.pdialogs.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import java.util.ArrayList;

import ir.jalratro.pdialogs.R;
import ir.jalratro.pdialogs.databinding.DatePickerBinding;

public abstract class DatePickerDialog extends Dialog implements View.OnClickListener {

    private Context context;

    private int startHour;
    private int endHour;
    private int initialHour;
    private int startDayOffset;
    private int dayCount;
    private TimeAdapter timeAdapter;
    private DateAdapter dateAdapter;
    private LinearLayoutManager dateLayoutManager;
    private LinearLayoutManager timeLayoutManager;
    private LinearSnapHelper dateSnapHelper;
    private LinearSnapHelper timeSnapHelper;
    /**
     * Assigned in onCreate; setupLists and every getter use it, so none of them work before the
     * dialog has been created.
     */
    private DatePickerBinding binding;

    /**
     * dayCount is the number of days listed, not an end offset. Arguments 1 and
     * 5 list five days, from tomorrow through five days ahead.
     */
    protected DatePickerDialog(Context context, int startHour, int endHour, int initialHour, int startDayOffset, int dayCount) {
        super(context);
        this.context = context;

        this.startHour = startHour;
        this.endHour = endHour;
        this.initialHour = initialHour;
        this.startDayOffset = startDayOffset;
        this.dayCount = dayCount;

        // Dialog.show() runs onCreate on first display, so the lists are built here, before any
        // subclass constructor body has run.
        show();
    }

    private void setupLists() {

        timeSnapHelper = new LinearSnapHelper();
        dateSnapHelper = new LinearSnapHelper();

        dateLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        timeLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);

        binding.dateList.setHasFixedSize(true);
        binding.dateList.setLayoutManager(dateLayoutManager);
        dateSnapHelper.attachToRecyclerView(binding.dateList);
        dateAdapter = new DateAdapter(buildDateItems());
        binding.dateList.setAdapter(dateAdapter);
        // Position 2 is the first real day after the two blank rows; the list is still at its top,
        // so no scroll is needed.
        dateAdapter.setSelectedPosition(2);

        binding.hourList.setHasFixedSize(true);
        binding.hourList.setLayoutManager(timeLayoutManager);
        timeSnapHelper.attachToRecyclerView(binding.hourList);
        timeAdapter = new TimeAdapter(buildTimeItems());
        binding.hourList.setAdapter(timeAdapter);

        // An initialHour of 1 scrolls to position 1 and highlights that same position rather than
        // the offset one.
        if (initialHour == 1) {
            binding.hourList.scrollToPosition(initialHour);
            timeAdapter.setSelectedPosition(initialHour);
        } else {
            // Row initialHour goes to the top and row initialHour + 2 is highlighted, which is
            // real time slot initialHour; with startHour 8 and initialHour 4 that is position 6,
            // the label 10:00.
            timeLayoutManager.scrollToPositionWithOffset(initialHour, 0);
            timeAdapter.setSelectedPosition(initialHour + 2);
        }

        binding.hourList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                synchronized (this) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        // The snap helper's chosen view is the one it aligns to the center; its
                        // adapter position becomes the new highlight.
                        View centerView = timeSnapHelper.findSnapView(timeLayoutManager);
                        timeAdapter.setSelectedPosition(binding.hourList.getChildAdapterPosition(centerView));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        binding.dateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                synchronized (this) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        View centerView = dateSnapHelper.findSnapView(dateLayoutManager);
                        dateAdapter.setSelectedPosition(binding.dateList.getChildAdapterPosition(centerView));
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        setupButtons();

    }

    private void setupButtons() {
        binding.chooseTimeButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
    }

    private IndexedLinkedHashMap<String,String> buildDateItems() {
        PersianDateRangeBuilder persianDateRangeBuilder = new PersianDateRangeBuilder();
        return persianDateRangeBuilder.buildDateMap(startDayOffset, dayCount);
    }

    /**
     * Produces one label per half hour from startHour:00 to endHour:00 inclusive, wrapped in two
     * blank rows on each side. i counts half hours, so i / 2 is the hour and halfHourMode
     * alternates :00 and :30, starting at :00. For example, startHour 8 and endHour 10 give i =
     * 16..20 and the labels 8:00, 8:30, 9:00, 9:30, 10:00, nine rows in all.
     */
    private ArrayList<String> buildTimeItems() {
        ArrayList<String> items = new ArrayList();
        items.add("");
        items.add("");
        int halfHourMode = 0;
        for (int i = startHour * 2; i <= endHour * 2; i++) {
            if (halfHourMode == 0) {
                items.add(String.valueOf(i / 2) + ":00");
            } else {
                items.add(String.valueOf(i / 2) + ":30");
            }
            if (halfHourMode == 0) {
                halfHourMode = 1;
            } else {
                halfHourMode = 0;
            }
        }
        items.add("");
        items.add("");
        return items;
    }

    public abstract void onConfirm();

    /**
     * Returns the key of the centered day, which for a real day is year/month/day in the Persian
     * calendar.
     */
    protected String getSelectedDate() {
        final View centerDate = dateSnapHelper.findSnapView(dateLayoutManager);
        return dateAdapter.getKeyAt(binding.dateList.getChildAdapterPosition(centerDate));
    }

    /**
     * Joins the centered day label, a fixed Persian word and the centered time label, separated by
     * spaces.
     */
    protected String getSelectedDateTime() {
        final View centerDate = dateSnapHelper.findSnapView(dateLayoutManager);
        return dateAdapter.getValueAt(binding.dateList.getChildAdapterPosition(centerDate))
                + " " + "ساعت" + " " + getSelectedTime();
    }

    protected String getSelectedTime() {
        final View centerView = timeSnapHelper.findSnapView(timeLayoutManager);
        return timeAdapter.getItem(binding.hourList.getChildAdapterPosition(centerView));
    }

    protected int getSelectedHour() {
        final View centerView = timeSnapHelper.findSnapView(timeLayoutManager);
        // Takes the part of the H:MM label before the colon; a blank padding row yields an empty
        // string and parseInt throws NumberFormatException.
        return Integer.parseInt(timeAdapter.getItem(binding.hourList.getChildAdapterPosition(centerView)).split(":")[0]);
    }

    protected int getSelectedMinute() {
        final View centerView = timeSnapHelper.findSnapView(timeLayoutManager);
        // The minute part is 00 or 30, parsed to 0 or 30; on a blank row split returns a single
        // element, so index 1 throws ArrayIndexOutOfBoundsException.
        return Integer.parseInt(timeAdapter.getItem(binding.hourList.getChildAdapterPosition(centerView)).split(":")[1]);
    }

    protected int getSelectedDayIndex() {
        final View centerDate = dateSnapHelper.findSnapView(dateLayoutManager);
        // Subtracting the two leading blank rows makes 0 the first listed day, the one
        // startDayOffset days from today.
        return binding.dateList.getChildAdapterPosition(centerDate) - 2;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.chooseTimeBtn) {
            // onConfirm runs before dismiss so the subclass can still read the centered rows.
            onConfirm();
            dismiss();
        }
        else if (v.getId() == R.id.cancelBtn) {
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_date_picker, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);
        // getWindow can return null; when a window is present its background is made transparent
        // so only the layout's own drawing shows.
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setupLists();
    }


}
