/*
 * Collects the phone, address and delivery time for an order passed in as JSON, then forwards the
 * updated order to OrderCarSubmitActivity. Input checks and draft deletion go through
 * CarInfoPresenter, which calls back openSubmit or onOrderCancelled. onCreate must bind the layout
 * before onNewIntent, which writes to the binding. setUp reads the order that onNewIntent parsed.
 * A picked delivery time is kept only when it is later than minDate, which setUp derives through
 * TimeSlotHelper.
 */
package ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.carinfopresenter.CarInfoPresenter;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.View.OrderCarSubmitActivity;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.TimeSlotHelper;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.OrderCarInfoBinding;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.datepicker.DatePickerDialog;
import ir.jalratro.pdialogs.dialog.GeneralDialog;

import java.util.Date;

public class OrderCarInfoActivity extends BaseActivity implements TextWatcher, CarInfoView {
    private OrderCarInfoBinding binding;
    private CarInfoPresenter presenter;
    /**
     * These are set in setUp and passed to DatePickerDialog. allowToday holds 1 or 0 depending on
     * isPastCutoff.
     */
    private int startHour, dayRange, allowToday;
    /**
     * A chosen slot must be strictly after this date to be accepted.
     */
    private Date minDate;
    private TimeSlotHelper dateHelper;
    /**
     * Starts empty so the fields exist before any intent is read. It is replaced whole when an
     * intent carries an order.
     */
    private SubmitOrderM order = new SubmitOrderM();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The parsed order replaces the current one entirely, so edits made to the earlier
            // object are dropped.
            order = new Gson().fromJson(bundle.getString("order", ""), SubmitOrderM.class);
            // openSubmit forwards this label's full text, prefix included, as the next screen's
            // totalPrice.
            binding.totalInvoicePriceTv.setText("مبلغ کل سفارش " + bundle.getString("totalPrice", ""));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before onNewIntent runs, since that method writes to it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_car_info);
        // The launching intent goes through the same path as any later intent.
        onNewIntent(getIntent());
        // Registers the same two actions that onOrderCancelled broadcasts.
        registerFinishReceiver("finishCarOrder", "finishCarOrderCart");
        // setUp runs after the order is parsed because it reads the order's address, category and
        // items.
        setUp();
    }

    @Override
    public void onOrderCancelled() {
        finish();
        // Both actions go out after finish, the same pair this screen registered for.
        sendBroadcast(new Intent().setAction("finishCarOrderCart"));
        sendBroadcast(new Intent().setAction("finishCarOrder"));
    }

    @Override
    public void openSubmit() {
        // Phone and address are copied into the order only here, which runs after validateInputs
        // has passed.
        order.setTel(binding.phoneEdit.getInput());
        order.setAddress(binding.addressEdit.getInput());
        startActivity(new Intent(context, OrderCarSubmitActivity.class)
                .putExtra("order",new Gson().toJson(order))
                .putExtra("totalPrice",binding.totalInvoicePriceTv.getText()));
    }

    /**
     * Text watcher methods
     */
    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (binding.phoneEdit.getEditText().hasFocus()) {
            // When the first character typed is not 0, a 0 is prepended, so typing 9 gives 09, and
            // the cursor moves back to the end.
            if (binding.phoneEdit.getInput().trim().length() == 1) {
                if (!binding.phoneEdit.getInput().startsWith("0")) {
                    binding.phoneEdit.setInput("0" + binding.phoneEdit.getInput());
                    binding.phoneEdit.getEditText().setSelection(binding.phoneEdit.getEditText().length());
                }
            } else if (binding.phoneEdit.getEditText().getText().toString().trim().length() == 11) {
                // At 11 characters, the length validateInputs requires, the keyboard is hidden.
                AppConstants.hideKeyboard(this);
            } else if (binding.phoneEdit.getInput().trim().length() > 0)
                binding.phoneEdit.clearError();
        } else if (binding.addressEdit.getEditText().hasFocus()) {
            // Any non-blank address clears an error that validateInputs may have set.
            if (binding.addressEdit.getInput().trim().length() > 0) {
                binding.addressEdit.clearError();
            }
        }
    }

    /**
     * Click listeners
     */
    @Override
    public void onClick(View v) {
        // Button ids are matched here, so each listener set in onSetUp needs a case.
        switch (v.getId()) {
            case R.id.nextBtn:
                // The Google address is passed so that an unchanged copy of it fails validation.
                presenter.validateInputs(binding.phoneEdit, binding.addressEdit, binding.dateLayout, order.getGoogleAddress());
                break;
            case R.id.closeImgBtn:
                // Confirming the cancel sends the draft deletion. Its reply decides whether
                // onOrderCancelled closes the screen.
                new GeneralDialog(context, getString(R.string.areYouSureToCancelOrder), getString(R.string.yes), getString(R.string.cancel)) {
                    @Override
                    public void onFirstButtonClick() {
                        super.onFirstButtonClick();
                        // Nothing closes here. The screen waits for the deletion reply to reach
                        // onOrderCancelled.
                        presenter.deleteDraftOrder(order.getIdOrder());
                    }
                };
                break;
            case R.id.prevBtn:
                finish();
                break;
            case R.id.dateLy:
                new DatePickerDialog(context, startHour, dayRange, dateHelper.getSlotOffset(startHour), allowToday, 8) {
                    @Override
                    public void onConfirm() {
                        // The chosen hour, minute and day index become a Date for the order's
                        // category within dayRange, so it can be compared with minDate.
                        Date orderDate = new TimeSlotHelper().getDateForSlot(order.getCategoryId(), getSelectedHour(), getSelectedMinute(), getSelectedDayIndex(), dayRange);
                        LogUtils.debugLog("DateMin", "" + minDate);
                        // after is strict, so a time equal to minDate is rejected as too early.
                        if (orderDate.after(minDate)) {
                            binding.dateLayout.select(getSelectedDateTime());
                            order.setOrderDate(getSelectedDate());
                            order.setHour(getSelectedHour());
                            order.setMinute(getSelectedMinute());
                        } else {
                            // An invalid pick clears the selector and resets the order to an empty
                            // date with hour and minute of -1, so no stale choice is kept.
                            binding.dateLayout.clearSelection();
                            order.setOrderDate("");
                            order.setHour(-1);
                            order.setMinute(-1);
                            new ConfirmDialog(OrderCarInfoActivity.this.context, getString(R.string.timeIsNotValid), 1);
                        }
                    }
                };
                break;
        }
    }

    /**
     * Activity basic methods
     */
    @Override
    protected void setUp() {
        setupToolbar(3, R.color.darkPrimaryColor, getString(R.string.submitOrderInfo));
        super.setUp();
        // The presenter gets this activity both as its Context and as its CarInfoView.
        presenter = new CarInfoPresenter(this, this);
        // Set text.
        if (!order.getAddress().isEmpty()) {
            // A saved address wins; otherwise the Google address prefills the field, and
            // validateInputs rejects it until the user edits it.
            binding.addressEdit.setInput(order.getAddress());
        } else {
            binding.addressEdit.setInput(order.getGoogleAddress());
        }
        // Set date.
        dayRange = 20;
        dateHelper = new TimeSlotHelper();
        minDate = dateHelper.getDeliveryDate(order.getCategoryId(), dayRange);
        startHour = 10;
        if (dateHelper.isPastCutoff(dayRange)){
            allowToday = 1;
        }else {
            allowToday = 0;
        }
        // Remove products that have a count of zero from the products list.
        for (int i = order.getCarItems().size() - 1; i >= 0; i--) {
            if (order.getCarItems().get(i).getCount() == 0) {
                // The loop walks backwards so removals don't shift unvisited items; counts [0,2,0]
                // remove index 2 and then index 0, leaving [2].
                order.getCarItems().remove(i);
            }
        }
    }

    @Override
    public void onSetUp() {
        // Set click listeners.
        closeButton.setOnClickListener(this);
        binding.nextButton.setOnClickListener(this);
        binding.prevButton.setOnClickListener(this);
        binding.dateLayout.setOnClickListener(this);
        // Set text watchers.
        binding.phoneEdit.getEditText().addTextChangedListener(this);
        // Both fields share this activity as their watcher, and afterTextChanged tells them apart
        // by focus.
        binding.addressEdit.getEditText().addTextChangedListener(this);
    }

}
