/*
 * Lets the user pick values for car features and keeps one chosen value per feature row. It totals
 * the prices of picks whose feature id is in a fixed set and returns the choices to the calling
 * screen as an activity result. onCreate reads the intent extras, then setUp builds the presenter
 * and requests features for category "13", which arrive in showCarModels. The adapter reports
 * picks and clears through onFeatureSelected and onFeatureRemoved. In edit mode the buttons return
 * results directly; otherwise they submit the order and finish in onOrderSubmitted.
 */
package ir.tallevio.client.UI.Activities.Car.Battery.View;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.CarFeaturesM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.Battery.presenter.BatteryPresenterImpl;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.AbstractWindshieldBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class BatteryActivity extends BaseActivity implements BatteryView {

    private AbstractWindshieldBinding binding;
    private BatteryPresenterImpl presenter;
    /**
     * When true, both buttons return results without a server call and showCarModels refreshes
     * prices of restored picks.
     */
    private boolean isEdit;
    /**
     * Recomputed from scratch by updateTotalPrice and sent back under the battery key in every
     * result.
     */
    private long batteryPrice;
    private String engineNumber;
    private String idYear;
    private String carName;
    private SubmitOrderM order = new SubmitOrderM();
    /**
     * Holds at most one value per idCF; onFeatureSelected replaces rather than appends when the
     * row already has a pick.
     */
    private ArrayList<FVM> selectedFeatures = new ArrayList<>();
    /**
     * Kept under the same one-per-idCF rule as selectedFeatures.
     */
    private ArrayList<FVM> pendingFeatures = new ArrayList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            idYear = bundle.getString("idYear", "");
            carName = bundle.getString("car", "");
            engineNumber = bundle.getString("engineNum", "");
            isEdit = bundle.getBoolean("isEdit", false);
            ArrayList<FVM> listOfBatterySelected = new ArrayList<>();
            // A missing selectedBattery extra parses as an empty array, giving an empty list.
            listOfBatterySelected.addAll(Arrays.asList(new Gson().fromJson(bundle.getString("selectedBattery", "[]"), FVM[].class)));
            // A missing draftedOrder extra defaults to an empty string, which Gson turns into
            // null; that case is handled just below.
            order = new Gson().fromJson(bundle.getString("draftedOrder", ""), SubmitOrderM.class);

            // Previous picks are restored only when a drafted order arrived with them; otherwise
            // the list stays empty.
            if (order == null) {
                order = new SubmitOrderM();
            } else {
                selectedFeatures.addAll(listOfBatterySelected);
            }

            // Car features and order items are reset in both branches, so these two parts of a
            // passed draft are always discarded.
            order.setCarFeatures(new CarFeaturesM());
            order.setOrderItems(new ArrayList<>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_windshield);
        // Must run before setUp, which reads engineNumber, carName and idYear set here.
        onNewIntent(getIntent());

        registerFinishReceiver(null, "finishCarOrderCart");

        setUp();
    }

    @Override
    public void showAlert() {
        super.showAlert();

        // Each failure path stops the loading state on both buttons, so the user can press them
        // again.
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
    public void showCarModels(ArrayList<CFM> featureList) {
        binding.windshieldRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.windshieldRv.setHasFixedSize(true);
        for (CFM features : featureList) {
            features.setTitleSelected(features.getTitle());
        }

        CarModelAdapter carModelAdapter = new CarModelAdapter(featureList, this);
        binding.windshieldRv.setAdapter(carModelAdapter);

        // In edit mode, each restored pick takes the work and unit price of the value with the
        // same id in the fresh list, so the total below uses the newly loaded prices.
        if (isEdit)
            for (CFM model : featureList)
                for (FVM tempFVM : model.getFeatureValues())
                    for (FVM cartFVM : selectedFeatures)
                        if (tempFVM.getId().equals(cartFVM.getId())) {
                            cartFVM.setWorkPrice(tempFVM.getWorkPrice());
                            cartFVM.setUnitPrice(tempFVM.getUnitPrice());
                        }

        // The delete button appears only when a restored pick belongs to the counted id set, and
        // the adapter marks each row that has a restored pick.
        if (selectedFeatures.size() > 0) {
            if (hasBatterySelected()) {
                binding.deleteBtn.setVisibility(View.VISIBLE);
            }

            carModelAdapter.markSelected(selectedFeatures);
        }

        // The total is computed after the price refresh above; only then is the skeleton
        // placeholder hidden.
        updateTotalPrice();
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();

    }

    @Override
    public void onFeatureSelected(FVM featureValue) {
        boolean isExist = false;
        featureValue.setCount(1);
        //check for pending submit
        if (pendingFeatures.size() > 0) {
            boolean isPending = false;
            for (int j = 0; j < pendingFeatures.size(); j++) {
                if (pendingFeatures.get(j).getIdCF().equals(featureValue.getIdCF())) {
                    pendingFeatures.set(j, featureValue);
                    isPending = true;
                    break;
                }
            }

            if (!isPending)
                pendingFeatures.add(featureValue);
        } else
            pendingFeatures.add(featureValue);

        //check for final final submit
        if (selectedFeatures.size() > 0) {
            // Example: if the list holds a value with idCF "90" and the user picks another value
            // in that row, set replaces it at the same index, so the total counts only the new
            // price.
            for (int j = 0; j < selectedFeatures.size(); j++) {
                if (selectedFeatures.get(j).getIdCF().equals(featureValue.getIdCF())) {
                    selectedFeatures.set(j, featureValue);
                    isExist = true;
                    break;
                }
            }

            if (!isExist)
                selectedFeatures.add(featureValue);
        } else
            selectedFeatures.add(featureValue);
        updateTotalPrice();
    }

    @Override
    public void onFeatureRemoved(String idCF) {
        // Removing only the first match is enough because each list holds one entry per idCF.
        for (int j = 0; j < pendingFeatures.size(); j++) {
            if (pendingFeatures.get(j).getIdCF().equals(idCF)) {
                pendingFeatures.remove(j);
                break;
            }
        }

        //remove for selected features
        for (int i = 0; i < selectedFeatures.size(); i++)
            if (selectedFeatures.get(i).getIdCF().equals(idCF)) {
                selectedFeatures.remove(i);
                break;
            }

        updateTotalPrice();
    }

    @Override
    public void onOrderDeleted() {
        binding.deleteBtn.hideLoading();
        // Cleared before serializing, so the result's selectedItem is an empty JSON array.
        selectedFeatures = new ArrayList<>();
        setResult(Activity.RESULT_FIRST_USER, new Intent()
                .putExtra("battery", batteryPrice)
                .putExtra("selectedItem", new Gson().toJson(selectedFeatures)));
        finish();
    }

    @Override
    public void onOrderSubmitted(String orderId, boolean isDraft) {
        // If building the result throws, the error is only logged and the activity stays open.
        try {
            binding.addBtn.hideLoading();
            order.setIdOrder(orderId);

            // A draft result carries only the price and the picks; a final result also carries the
            // order JSON with the id just returned.
            if (isDraft)
                setResult(Activity.RESULT_FIRST_USER, new Intent()
                        .putExtra("battery", batteryPrice)
                        .putExtra("selectedItem", new Gson().toJson(selectedFeatures)));
            else
                setResult(Activity.RESULT_OK, new Intent()
                        .putExtra("battery", batteryPrice)
                        .putExtra("draftedOrder", new Gson().toJson(order))
                        .putExtra("selectedItem", new Gson().toJson(selectedFeatures)));
            finish();
        } catch (Exception e) {
            LogUtils.debugLog("BatteryActivity", e.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deleteBtn:
                // Removes every pick in the counted id set and keeps the others. The i-- makes the
                // loop recheck slot i after a removal shifts the next element into it. Example:
                // for idCF values 89, 90, 5, removing 89 moves 90 to index 0, and it is tested
                // next.
                for (int i = 0; i < selectedFeatures.size(); i++) {
                    switch (selectedFeatures.get(i).getIdCF()) {
                        case "89":
                        case "90":
                        case "91":
                        case "92":
                        case "93":
                        case "94":
                        case "95":
                        case "97":
                        case "98":
                        case "99":
                            selectedFeatures.remove(i);
                            i--;
                            break;
                    }
                }

                // Edit mode returns the trimmed list at once; otherwise the order is sent as a
                // draft and the screen closes in onOrderSubmitted.
                if (isEdit) {
                    order.setCarItems(selectedFeatures);
                    setResult(Activity.RESULT_FIRST_USER, new Intent()
                            .putExtra("battery", batteryPrice)
                            .putExtra("selectedItem", new Gson().toJson(selectedFeatures)));
                    finish();
                } else {
                    binding.deleteBtn.showLoading();
                    order.setCarItems(selectedFeatures);
                    presenter.submitOrder(order, true);
                }
                break;
            case R.id.addBtn:
                // Edit mode attaches the engine number as additional info and returns the order
                // only when a counted pick is present.
                if (isEdit) {
                    order.setAdditionalInfo(engineNumber);
                    order.setCarItems(selectedFeatures);
                    if (selectedFeatures.size() > 0 && hasBatterySelected()) {
                        setResult(Activity.RESULT_OK, new Intent()
                                .putExtra("battery", batteryPrice)
                                .putExtra("draftedOrder", new Gson().toJson(order))
                                .putExtra("selectedItem", new Gson().toJson(selectedFeatures)));
                        finish();
                    } else
                        showMessage(getString(R.string.chooseAtlLeastOne));
                } else {
                    // Outside edit mode the order is submitted as final; the loading state stays
                    // until onOrderSubmitted or an error callback.
                    if (hasBatterySelected()) {
                        binding.addBtn.showLoading();
                        order.setCarItems(selectedFeatures);
                        presenter.submitOrder(order, false);
                    } else
                        showMessage(getString(R.string.chooseAtlLeastOne));
                }
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        // Created before loadCarFeatures because that reply arrives through this view.
        presenter = new BatteryPresenterImpl(this, this);

        setupToolbar(1, R.color.darkPrimaryColor, null);

        // An empty engine number shows the car name alone; otherwise the name, a fixed label and
        // the number are joined.
        if (engineNumber.isEmpty())
            binding.carTv.setText(carName);
        else
            binding.carTv.setText(String.valueOf(carName + getString(R.string.withEngineNumber) + engineNumber));

        binding.toolbar.titleTextView.setText(getString(R.string.batteryService));

        presenter.loadCarFeatures(idYear, "13");
    }

    @Override
    public void onSetUp() {
        binding.addBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    private void updateTotalPrice() {
        // Reset first so repeated calls don't accumulate. Example: picks with idCF 89 at total
        // 1200 and idCF 5 at 300 give 1200, because only ids 89 to 95 and 97 to 99 are counted.
        batteryPrice = 0;

        for (int i = 0; i < selectedFeatures.size(); i++) {
            if (selectedFeatures.get(i).getIdCF().equals("89") || selectedFeatures.get(i).getIdCF().equals("90") || selectedFeatures.get(i).getIdCF().equals("91") ||
                    selectedFeatures.get(i).getIdCF().equals("92") || selectedFeatures.get(i).getIdCF().equals("93") ||
                    selectedFeatures.get(i).getIdCF().equals("94") || selectedFeatures.get(i).getIdCF().equals("95") ||
                    selectedFeatures.get(i).getIdCF().equals("97") || selectedFeatures.get(i).getIdCF().equals("98") ||
                    selectedFeatures.get(i).getIdCF().equals("99")) {
                batteryPrice += selectedFeatures.get(i).getTotalPriceUnitInt();
            }
        }

        binding.windshieldPriceTv.setText(new TextFormatter(String.valueOf(batteryPrice), true).getText());
    }

    private boolean hasBatterySelected() {
        // True when at least one pick has an idCF in the same set that updateTotalPrice counts; an
        // empty list gives false.
        boolean isBatterySelected = false;

        for (int i = 0; i < selectedFeatures.size(); i++)
            if (selectedFeatures.get(i).getIdCF().equals("89") || selectedFeatures.get(i).getIdCF().equals("90") || selectedFeatures.get(i).getIdCF().equals("91") ||
                    selectedFeatures.get(i).getIdCF().equals("92") || selectedFeatures.get(i).getIdCF().equals("93") ||
                    selectedFeatures.get(i).getIdCF().equals("94") || selectedFeatures.get(i).getIdCF().equals("95") ||
                    selectedFeatures.get(i).getIdCF().equals("97") || selectedFeatures.get(i).getIdCF().equals("98") ||
                    selectedFeatures.get(i).getIdCF().equals("99"))
                isBatterySelected = true;

        return isBatterySelected;
    }
}
