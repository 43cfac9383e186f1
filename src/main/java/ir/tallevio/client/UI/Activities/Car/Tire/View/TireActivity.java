/*
 * Tire selection screen: the user picks a front and a back tire value from feature lists loaded
 * through TirePresenter, sets a count for each, and saves or deletes the order. The shared state
 * is selectedFeatures, keyed "14" for front and "15" for back; picks, clears and number pickers
 * all write to it. computeTotal sums over it both for the on-screen labels and for the total
 * passed to OrderAddressActivity. onCreate reads the launch extras before setUp, because setUp
 * needs car and idYear, and a drafted order in the extras pre-fills selectedFeatures. Once
 * features arrive, restoreSelections replays those picks.
 */
package ir.tallevio.client.UI.Activities.Car.Tire.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import ir.tallevio.client.Components.CustomNumberPicker;
import ir.tallevio.client.MasterPOJO.CarFeaturesM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.UI.Activities.Car.Tire.Presenter.TirePresenter;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.Utils.AnimationUtils2;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityTireBinding;
import ir.jalratro.pdialogs.CheckBox.CheckBox;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;
import ir.jalratro.pdialogs.picker.ItemPickerDialog;

import java.util.ArrayList;

public class TireActivity extends BaseActivity implements CustomNumberPicker.OnValueChangedListener,
        TireView, CheckBox.CheckedChangeListener {
    private ActivityTireBinding binding;
    private TirePresenter presenter;
    private String car;
    private String idYear;
    private String engineNum;
    /**
     * Replaced in onNewIntent whenever extras are present, either by the drafted order or by a
     * fresh one.
     */
    private SubmitOrderM order = new SubmitOrderM();
    /**
     * Filled only by onCarFeaturesLoaded with the CFMs whose id is "14" or "15". The pickers,
     * selectFront, selectBack and restoreSelections all read it with get, so they rely on that
     * load having happened.
     */
    private IndexedLinkedHashMap<String, CFM> categoryFeatures = new IndexedLinkedHashMap<>();
    /**
     * Insertion-ordered; its values become the order's car items, in this order, on add and on
     * save.
     */
    private IndexedLinkedHashMap<String, FVM> selectedFeatures = new IndexedLinkedHashMap<>();
    /**
     * Id of the current front pick, handed to the picker dialog as its preselection; clearFeature
     * resets it to "".
     */
    private String frontValueId = "";
    private String backValueId = "";

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without extras, the fields keep their earlier values and order is left unchanged.
        Bundle data = intent.getExtras();
        if (data != null) {
            car = data.getString("car", "");
            idYear = data.getString("idYear", "");
            engineNum = data.getString("engineNum", "");
            order = new Gson().fromJson(data.getString("draftedOrder", ""), SubmitOrderM.class);
            // When the draft JSON yields no object, a new empty order is used instead.
            if (order == null)
                order = new SubmitOrderM();
            else {
                // A drafted order gets the same fixed category id that onOrderSaved later sends as
                // the idCategory extra.
                order.setCategoryId("10031");
                if (order.getCarDraftItems().size() > 0) {
                    for (FVM fvm : order.getCarDraftItems()) {
                        // Draft items are keyed by their idCF, so a later front or back pick with
                        // the same key replaces the drafted entry.
                        selectedFeatures.put(fvm.getIdCF(), fvm);
                    }
                }
            }
            // Car features and order items are reset for both drafted and fresh orders.
            order.setCarFeatures(new CarFeaturesM());
            order.setOrderItems(new ArrayList<>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before onNewIntent and setUp, which both use it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_tire);
        // Reuses onNewIntent to read the launch intent, so one code path handles both the first
        // launch and later intents.
        onNewIntent(getIntent());
        registerFinishReceiver(null, "finishCarOrderCart");
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sent on every destroy; onOrderDeleted sends the same action before finishing, so a
        // deletion broadcasts it twice.
        sendBroadcast(new Intent().setAction("refreshMain"));
    }

    @Override
    public void showAlert() {
        // Every feedback path calls hideLoading() on both buttons, matching the showLoading() call made when add or
        // delete is pressed.
        super.showAlert();
        binding.addBtn.hideLoading();
        binding.deleteBtn.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.addBtn.hideLoading();
        binding.deleteBtn.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.addBtn.hideLoading();
        binding.deleteBtn.hideLoading();
    }

    @Override
    public void onOrderSaved(String orderId) {
        // Only the add button is reset here, because this is the reply to the add action.
        binding.addBtn.hideLoading();
        // Stored so the delete button, shown just below, can delete this order.
        order.setIdOrder(orderId);
        if (!engineNum.isEmpty()) {
            order.setAdditionalInfo(engineNum);
        }
        binding.deleteBtn.setVisibility(View.VISIBLE);

        // Every selected entry is copied, including drafted entries whose key is neither "14" nor
        // "15", even though computeTotal leaves those out.
        ArrayList<FVM> draftItems = new ArrayList<>();
        for (int i = 0; i < selectedFeatures.size(); i++) {
            draftItems.add(selectedFeatures.valueAt(i));
        }
        order.setCarItems(draftItems);

        // The total passed on is the one the screen shows: the unit prices alone while the box
        // leaves the fitting out, else the type-3 sum, each item's total unit price times its count.
        startActivity(new Intent(context, OrderAddressActivity.class)
                .putExtra("idCategory", "10031")
                .putExtra("idCF", "10")
                .putExtra("draftedOrder", new Gson().toJson(order))
                .putExtra("totalPrice", new TextFormatter(String.valueOf(computeTotal(binding.serviceOnlyCheckBox.isChecked() ? (short) 1 : (short) 3)), true).getText()));
        // Broadcast after the next screen is started.
        sendBroadcast(new Intent().setAction("finishCarOrder"));
    }

    @Override
    public void onCarFeaturesLoaded(ArrayList<CFM> list) {
        // Only ids "14" and "15" are kept. Each selector is given its CFM id, and selectFront and
        // selectBack later read it back as the item's idCF.
        for (CFM cfm : list) {
            if (cfm.getId().equals("14")) {
                //tire
                binding.frontSizeBrandSelector.setIdSelected(cfm.getId());
                binding.frontSizeBrandSelector.setEnabled(true);
                categoryFeatures.put("14", cfm);
            } else if (cfm.getId().equals("15")) {
                binding.backSizeBrandSelector.setIdSelected(cfm.getId());
                categoryFeatures.put("15", cfm);
            }
        }
        // With drafted picks, the delete button appears only if a tire key is among them, and the
        // picks are then replayed. Without picks, both number pickers are disabled and the labels
        // show zero, since computeTotal finds nothing to add.
        if (selectedFeatures.size() > 0) {
            if (hasTireFeatures())
                binding.deleteBtn.setVisibility(View.VISIBLE);
            restoreSelections();
        } else {
            binding.frontNumberPicker.setEnabled(false);
            binding.backNumberPicker.setEnabled(false);
            updatePriceLabels(!binding.serviceOnlyCheckBox.isChecked());
        }
        // The skeleton is dismissed in both branches, after the selectors have been filled.
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void onOrderDeleted() {
        // The delete button's loading state is cleared before the screen closes.
        binding.deleteBtn.hideLoading();
        finish();
        sendBroadcast(new Intent().setAction("refreshMain"));
    }

    // type: 1 = unit price, 2 = work price, 3 = total unit price
    public long computeTotal(short type) {
        // Only entries that pass isFeatureSelected are added. For example, front with unit price
        // 1200000 and count 2, and back with unit price 900000 and count 1, give 3300000 for type
        // 1. Any type other than 1, 2 or 3 returns 0.
        long sum = 0L;
        for (int i = 0; i < selectedFeatures.size(); i++) {
            if (isFeatureSelected(i)) {
                switch (type) {
                    case 1: {
                        sum += (selectedFeatures.valueAt(i).getUnitPrice() * selectedFeatures.valueAt(i).getCount());
                    }
                    break;

                    case 2: {
                        sum += (selectedFeatures.valueAt(i).getWorkPrice() * selectedFeatures.valueAt(i).getCount());
                    }
                    break;

                    case 3: {
                        sum += (selectedFeatures.valueAt(i).getTotalPriceUnitInt() * selectedFeatures.valueAt(i).getCount());
                    }
                    break;
                }

            }
        }

        return sum;
    }

    @Override
    public void onValueChanged(int id, int number) {
        // The ids match those bound in setUp: 1 is the front picker and 2 the back. The matching
        // key must already be in selectedFeatures, because the count is written onto the stored
        // FVM.
        switch (id) {
            case 1: { //front
                selectedFeatures.get("14").setCount(number);
            }
            break;

            case 2: { //back
                selectedFeatures.get("15").setCount(number);
            }
            break;
        }

        // Labels are refreshed after every count change, so the totals track the pickers.
        updatePriceLabels(!binding.serviceOnlyCheckBox.isChecked());
    }

    @Override
    public void onChanged(String tag, boolean checked) {
        // Checked means the work price label shows 0 and serviceOnly is stored as false; unchecked
        // shows the type-2 sum and stores true.
        updatePriceLabels(!checked);
        order.setServiceOnly(!checked);
    }

    public boolean isFeatureSelected(int index) {
        boolean selected = false;
        // Only the two tire keys count toward totals; any other drafted key is skipped.
        switch (selectedFeatures.keyAt(index)) {

            case "14":
            case "15":
                selected = true;
                break;
        }

        return selected;
    }

    public boolean hasTireFeatures() {
        return selectedFeatures.containsKey("14") || selectedFeatures.containsKey("15");
    }

    @Override
    public void onClick(View v) {
        // Built fresh on each click and used only by the add branch.
        ArrayList<FVM> draftItems = new ArrayList<>();
        switch (v.getId()) {
            case R.id.frontSizeBrandCs:
                // The dialog lists the front CFM's values with the current front pick preselected;
                // choosing an item applies it through selectFront, and cancelling changes nothing.
                new ItemPickerDialog<FVM>(context,
                        categoryFeatures.get("14").getFVLinkedMap(),
                        frontValueId,
                        categoryFeatures.get("14").getFeatureValues()) {
                    @Override
                    public void onItemChosen() {
                        selectFront(
                                getSelectedValue(),
                                getSelectedKey(),
                                getSelectedItem());
                    }

                    @Override
                    public void onCancelled() {

                    }
                };
                break;

            case R.id.clearFrontImgBtn: {
                clearFeature(1);

                // When the front selector is empty after clearing, its picker fades out and the
                // back row slides back to 0. The checkbox stays lowered by the back picker's
                // height only while a back tire is still selected.
                if (!binding.frontSizeBrandSelector.isSelected()) {
                    AnimationUtils2.fadeOut(binding.frontNumberPicker);
                    if (!binding.backSizeBrandSelector.isSelected()) {
                        AnimationUtils2.translateY(binding.backLy, 0f,
                                AnimationUtils2.shortDuration);
                        AnimationUtils2.translateY(binding.serviceOnlyCheckBox, 0f,
                                AnimationUtils2.shortDuration);
                    } else {
                        AnimationUtils2.translateY(binding.backLy, 0f,
                                AnimationUtils2.shortDuration);
                        AnimationUtils2.translateY(binding.serviceOnlyCheckBox,
                                binding.backNumberPicker.getMeasuredHeight(),
                                AnimationUtils2.shortDuration);
                    }
                }
            }
            break;

            case R.id.backSizeBrandCs:
                // Same as the front picker, using the back CFM and backValueId, with the result
                // applied through selectBack.
                new ItemPickerDialog<FVM>(context,
                        categoryFeatures.get("15").getFVLinkedMap(),
                        backValueId,
                        categoryFeatures.get("15").getFeatureValues()) {
                    @Override
                    public void onItemChosen() {
                        selectBack(
                                getSelectedValue(),
                                getSelectedKey(),
                                getSelectedItem());
                    }

                    @Override
                    public void onCancelled() {

                    }
                };
                break;

            case R.id.clearBackImgBtn: {
                clearFeature(2);
                // The back row is not moved here; only the checkbox returns, either to 0 or to the
                // front picker's height.
                if (!binding.backSizeBrandSelector.isSelected()) {
                    AnimationUtils2.fadeOut(binding.backNumberPicker);
                    if (!binding.frontSizeBrandSelector.isSelected())
                        AnimationUtils2.translateY(binding.serviceOnlyCheckBox, 0f,
                                AnimationUtils2.shortDuration);
                    else AnimationUtils2.translateY(binding.serviceOnlyCheckBox,
                            binding.frontNumberPicker.getMeasuredHeight(),
                            AnimationUtils2.shortDuration);
                }
            }
            break;

            case R.id.addBtn:
                // A save needs at least one tire key. All entries are sent as car items, and the
                // loading state is cleared by onOrderSaved or by one of the message callbacks.
                if (selectedFeatures.size() > 0 && hasTireFeatures()) {
                    order.setAdditionalInfo(engineNum);
                    for (int i = 0; i < selectedFeatures.size(); i++) {
                        draftItems.add(selectedFeatures.valueAt(i));
                    }
                    order.setCarItems(draftItems);
                    binding.addBtn.showLoading();
                    presenter.submitOrder(order);
                } else showMessage(getString(R.string.chooseAtlLeastOne));
                break;

            case R.id.deleteBtn: {
                // Uses the id set by onOrderSaved or carried in the drafted order.
                binding.deleteBtn.showLoading();
                presenter.deleteOrder(order.getIdOrder());
            }
            break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();

        setupToolbar(1, R.color.darkPrimaryColor, null);

        // Measuring with UNSPECIFIED gives the pickers a measured height before layout, and the
        // margins and slide distances below are based on it.
        binding.frontNumberPicker.measure(View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        ));
        binding.backNumberPicker.measure(View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        ), View.MeasureSpec.makeMeasureSpec(
                0,
                View.MeasureSpec.UNSPECIFIED
        ));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Negative top margins pull the back row up over the front picker and the checkbox up over
        // the back picker. selectFront and selectBack later slide them down by the same heights;
        // for example, a picker 120 px tall gives a margin of -120 and a slide of +120.
        params.setMargins(0, -binding.frontNumberPicker.getMeasuredHeight(), 0, 0);
        binding.backLy.setLayoutParams(params);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0,
                -binding.backNumberPicker.getMeasuredHeight()
                , 0, 0);
        binding.serviceOnlyCheckBox.setLayoutParams(params2);

        // Created after the layout work and before the listeners that depend on it.
        presenter = new TirePresenter(this, this);

        binding.carTv.setText(car);

        // The ids 1 and 2 given here are the ones onValueChanged switches on.
        binding.frontNumberPicker.bindListener(1, this);
        binding.backNumberPicker.bindListener(2, this);

        binding.toolbarBack.titleTextView.setText(getString(R.string.selectTire));

        // The category id "10" here is the same value later sent as the idCF extra.
        presenter.loadFeatures(idYear, "10");
    }

    @Override
    public void onSetUp() {
        binding.addBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
        binding.frontSizeBrandSelector.setOnClickListener(this);
        binding.clearFrontImgBtn.setOnClickListener(this);
        binding.backSizeBrandSelector.setOnClickListener(this);
        binding.clearBackImgBtn.setOnClickListener(this);
        binding.serviceOnlyCheckBox.configure(true, "5", this);
    }


    private void selectFront(String id, String value, FVM fvm) {
        // The picker is reset and the count set to 1 on every pick, so restoreSelections saves the
        // drafted count before calling this.
        binding.frontNumberPicker.reset();
        frontValueId = id;
        fvm.setId(id);
        // The idCF comes from the selector, which onCarFeaturesLoaded set to "14".
        fvm.setIdCF(binding.frontSizeBrandSelector.getIdSelected());
        fvm.setTitle(value);
        fvm.setCount(1);
        binding.frontSizeBrandSelector.select(value);
        // When the selector shows a value, the back row moves down by the front picker's height.
        // The checkbox moves down by both heights if a back tire is also selected, otherwise by
        // the front height alone, and the front picker fades in.
        if (binding.frontSizeBrandSelector.isSelected()) {
            AnimationUtils2.translateY(binding.backLy, binding.frontNumberPicker.getMeasuredHeight(),
                    AnimationUtils2.shortDuration);

            if (binding.backSizeBrandSelector.isSelected()) {
                AnimationUtils2.translateY(binding.serviceOnlyCheckBox,
                        binding.backNumberPicker.getMeasuredHeight() +
                                binding.frontNumberPicker.getMeasuredHeight(),
                        AnimationUtils2.shortDuration);
            } else AnimationUtils2.translateY(binding.serviceOnlyCheckBox,
                    binding.frontNumberPicker.getMeasuredHeight(),
                    AnimationUtils2.shortDuration);
            AnimationUtils2.fadeIn(binding.frontNumberPicker);
        }

        // The key is the front CFM's id, "14", so a new pick replaces the previous front entry.
        selectedFeatures.put(categoryFeatures.get("14").getId(), fvm);
        binding.clearFrontImgBtn.setVisibility(View.VISIBLE);
        updatePriceLabels(!binding.serviceOnlyCheckBox.isChecked());
    }

    private void selectBack(String id, String value, FVM fvm) {
        binding.backNumberPicker.reset();
        backValueId = id;
        fvm.setId(id);
        fvm.setIdCF(binding.backSizeBrandSelector.getIdSelected());
        fvm.setTitle(value);
        fvm.setCount(1);
        binding.backSizeBrandSelector.select(value);
        // The back row is not moved here, only the checkbox: down by both heights when a front
        // tire is selected, otherwise by the back height.
        if (binding.backSizeBrandSelector.isSelected()) {
            if (binding.frontSizeBrandSelector.isSelected()) {
                AnimationUtils2.translateY(binding.serviceOnlyCheckBox,
                        binding.backNumberPicker.getMeasuredHeight() +
                                binding.frontNumberPicker.getMeasuredHeight(),
                        AnimationUtils2.shortDuration);
            } else AnimationUtils2.translateY(binding.serviceOnlyCheckBox,
                    binding.backNumberPicker.getMeasuredHeight(),
                    AnimationUtils2.shortDuration);
            AnimationUtils2.fadeIn(binding.backNumberPicker);
        }

        // Stored under "15", replacing any earlier back entry.
        selectedFeatures.put(categoryFeatures.get("15").getId(), fvm);
        binding.clearBackImgBtn.setVisibility(View.VISIBLE);
        updatePriceLabels(!binding.serviceOnlyCheckBox.isChecked());
    }

    public void updatePriceLabels(boolean visible) {
        // The unit price label always shows the type-1 sum, whatever the checkbox state.
        binding.unitPriceTv.setText(
                new TextFormatter(
                        String.valueOf(computeTotal((short) 1)),
                        true)
                        .getText());

        // When not visible, the work price label shows a formatted 0 rather than being hidden.
        if (visible) {
            binding.workPriceTv.setText(
                    new TextFormatter(
                            String.valueOf(computeTotal((short) 2)),
                            true)
                            .getText());
        } else
            binding.workPriceTv.setText(
                    new TextFormatter(
                            String.valueOf(0),
                            true)
                            .getText());
    }

    // index 1 clears the front tire, anything else the back tire
    private void clearFeature(int index) {
        switch (index) {
            case 1:
                binding.frontSizeBrandSelector.clearSelection();
                binding.clearFrontImgBtn.setVisibility(View.INVISIBLE);
                frontValueId = "";
                // Removing the key takes the tire out of the totals and out of the car items sent
                // later.
                selectedFeatures.remove("14");

                break;

            default:
                binding.backSizeBrandSelector.clearSelection();
                binding.clearBackImgBtn.setVisibility(View.INVISIBLE);
                backValueId = "";
                selectedFeatures.remove("15");

                break;
        }

        // Labels are refreshed after either branch.
        updatePriceLabels(!binding.serviceOnlyCheckBox.isChecked());
    }

    private void restoreSelections() {
        for (int i = 0; i < selectedFeatures.size(); i++) {
            FVM feature = selectedFeatures.valueAt(i);
            // Drafted prices are replaced with those of the loaded value that has the same id, so
            // totals use the newly loaded prices.
            if (feature.getIdCF().equals(categoryFeatures.get("14").getId())) { //Tire
                for (FVM fvm : categoryFeatures.get("14").getFeatureValues()) {
                    if (fvm.getId().equals(feature.getId())) {
                        feature.setUnitPrice(fvm.getUnitPrice());
                        feature.setWorkPrice(fvm.getWorkPrice());
                    }
                }
                // The count is saved before selectFront resets it to 1. It is then set on the
                // picker, and onValueChanged writes it back to the entry.
                int count = feature.getCount();
                selectFront(feature.getId(), feature.getTitle(), feature);
                binding.frontNumberPicker.setValue(count);
                onValueChanged(1, count);
            } else if (feature.getIdCF().equals(categoryFeatures.get("15").getId())) { //Tire
                // The back entry is restored in a Handler callback 100 ms later, not inside this
                // loop, so it is applied after the front restore from the same pass.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int count = feature.getCount();
                        for (FVM fvm : categoryFeatures.get("15").getFeatureValues()) {
                            if (fvm.getId().equals(feature.getId())) {
                                feature.setUnitPrice(fvm.getUnitPrice());
                                feature.setWorkPrice(fvm.getWorkPrice());
                            }
                        }
                        selectBack(feature.getId(), feature.getTitle(), feature);
                        binding.backNumberPicker.setValue(count);
                        onValueChanged(2, count);
                    }
                }, 100);

            }
        }

        // The checkbox is set to the inverse of the order's serviceOnly flag, the reverse of what
        // onChanged stores.
        if (order != null)
            binding.serviceOnlyCheckBox.setChecked(!order.isServiceOnly());
    }

}
