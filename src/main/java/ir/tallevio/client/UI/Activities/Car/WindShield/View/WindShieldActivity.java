/*
 * Screen where the user picks windshield service options for a car, sees the running price and
 * submits or deletes a draft order. Intent extras supply the year, car name, engine number and an
 * optional draft order whose items start out selected. setUp then asks the presenter for features,
 * which are shown in a WindShieldAdapter through showFeatures. Picks and clears from the adapter
 * update the selected list and the total price. The add button submits those items, and
 * openOrderAddress carries the saved order on to the address screen.
 */
package ir.tallevio.client.UI.Activities.Car.WindShield.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.CarFeaturesM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.UI.Activities.Car.WindShield.b.WindShieldPresenter;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.AbstractWindshieldBinding;

import java.util.ArrayList;

public class WindShieldActivity extends BaseActivity implements WindShieldView {
    private AbstractWindshieldBinding binding;
    private String yearId;
    private String carName;
    private String engineNum;
    /**
     * Starts empty so the screen works without a draft; onNewIntent replaces it when extras are
     * present.
     */
    private SubmitOrderM order = new SubmitOrderM();
    private WindShieldPresenter presenter;
    /**
     * Items the order will carry and whose prices make up the total, with at most one entry per
     * feature row, keyed by getIdCF.
     */
    private ArrayList<FVM> selectedItems = new ArrayList<>();
    private ArrayList<FVM> allItems = new ArrayList<>();

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            yearId = bundle.getString("idYear", "");
            carName = bundle.getString("car", "");
            engineNum = bundle.getString("engineNum", "");
            String orderJson = bundle.getString("draftedOrder", "");
            Gson gson = new Gson();
            // A missing draft defaults to an empty string, which Gson parses to null, so that case
            // falls back to a fresh order.
            order = gson.fromJson(orderJson, SubmitOrderM.class);
            if (order == null) {
                order = new SubmitOrderM();
            }
            else {
                order.setCategoryId("10029");
                // A loaded draft gets the same category id later sent to the address screen. Its
                // items are preselected, so setUp shows the delete button and showFeatures marks
                // their rows.
                selectedItems.addAll(order.getCarDraftItems());
            }

            // Features and order items are reset on both paths, so the draft's earlier values for
            // these are not carried forward.
            order.setCarFeatures(new CarFeaturesM());
            order.setOrderItems(new ArrayList<>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is bound before onNewIntent and setUp, because setUp writes into binding and
        // reads the fields that onNewIntent fills.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_windshield);
        onNewIntent(getIntent());
        registerFinishReceiver(null, "finishCarOrderCart");
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sendBroadcast(new Intent().setAction("refreshMain"));
    }

    @Override
    public void showAlert() {
        // Each message path also stops both button spinners, so a refused or failed request leaves
        // the buttons usable again.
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
    public void showError(String errorMessage) {
        super.showError(errorMessage);
        binding.addBtn.hideLoading();
        binding.deleteBtn.hideLoading();
    }

    @Override
    public void showFeatures(ArrayList<CFM> features) {
        binding.windshieldRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.windshieldRv.setHasFixedSize(true);

        // Every row starts with its own title as the selected title, before any preselection
        // overrides it.
        for (CFM feature : features) {
            feature.setTitleSelected(feature.getTitle());
        }

        WindShieldAdapter adapter = new WindShieldAdapter(features, this);
        binding.windshieldRv.setAdapter(adapter);
        if (selectedItems.size() > 0) {
            // Marking runs after the adapter is attached so its row change notifications reach the
            // list; with no draft items nothing is marked.
            adapter.markSelected(selectedItems);
        }
        // The skeleton placeholder stays on screen until the features arrive.
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void onFeatureSelected(FVM feature) {
        // A chosen value always counts as one unit.
        feature.setCount(1);

        // Both lists are updated as upserts by getIdCF: a new pick for a row already listed
        // replaces the old value, otherwise it is appended. For example, picking value A and then
        // value B on the same row leaves only B, so each row adds at most one price.
        boolean isInList = false;
        if (allItems.size() > 0) {
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getIdCF().equals(feature.getIdCF())) {
                    isInList = true;
                    allItems.set(i, feature);
                    break;
                }
            }
            if (!isInList) allItems.add(feature);
        }
        else {
            allItems.add(feature);
        }

        if (selectedItems.size() > 0) {
            isInList = false;
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).getIdCF().equals(feature.getIdCF())) {
                    isInList = true;
                    selectedItems.set(i, feature);
                    break;
                }
            }
            if (!isInList) {
                selectedItems.add(feature);
            }
        }
        else {
            selectedItems.add(feature);
        }

        updateTotalPrice();
    }

    @Override
    public void removeFeature(String featureId) {
        // Removes the first entry in each list whose getIdCF matches the cleared row's id, then
        // recomputes the total.
        for (int i = 0; i < allItems.size(); i++) {
            if (allItems.get(i).getIdCF().equals(featureId)) {
                allItems.remove(i);
                break;
            }
        }

        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getIdCF().equals(featureId)) {
                selectedItems.remove(i);
                break;
            }
        }

        updateTotalPrice();
    }

    @Override
    public void openOrderAddress(String orderId) {
        binding.addBtn.hideLoading();
        // The server id is stored so a later delete targets this order, and a non-empty engine
        // number travels as additional info.
        order.setIdOrder(orderId);
        if (!engineNum.isEmpty()) {
            order.setAdditionalInfo(engineNum);
        }
        binding.deleteBtn.setVisibility(View.VISIBLE);
        // The whole order goes along as JSON, with the displayed price text rather than the raw
        // number; idCF matches the value used when requesting features.
        startActivity(new Intent(context, OrderAddressActivity.class)
                .putExtra("idCategory", "10029")
                .putExtra("idCF", "8")
                .putExtra("draftedOrder", new Gson().toJson(order))
                .putExtra("totalPrice", binding.windshieldPriceTv.getText()));
        sendBroadcast(new Intent().setAction("finishCarOrder"));
    }

    @Override
    public void onOrderDeleted() {
        binding.deleteBtn.hideLoading();
        finish();
        sendBroadcast(new Intent().setAction("refreshMain"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addBtn:
                // Submitting needs at least one picked item; the selected list becomes the order's
                // car items right before sending.
                if (selectedItems.size() > 0) {
                    binding.addBtn.showLoading();
                    order.setCarItems(selectedItems);
                    presenter.submitOrder(order);
                }
                else {
                    showMessage(getString(R.string.chooseAtlLeastOne));
                }
                break;
            case R.id.deleteBtn:
                binding.deleteBtn.showLoading();
                // Deletes by the order's current id, which openOrderAddress sets after a save.
                presenter.deleteOrder(order.getIdOrder());
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new WindShieldPresenter(this, this);
        setupToolbar(1, R.color.darkPrimaryColor, null);

        // The car label adds the engine number only when one was given.
        if (engineNum.isEmpty()) {
            binding.carTv.setText(carName);
        }
        else {
            binding.carTv.setText(String.valueOf(carName + getString(R.string.withEngineNumber) + engineNum));
        }

        // Preselected draft items make the delete button visible from the start.
        if (selectedItems.size() > 0) {
            binding.deleteBtn.setVisibility(View.VISIBLE);
        }
        binding.showHintLy.setVisibility(View.GONE);
        binding.toolbar.titleTextView.setText(getString(R.string.selectWindShieldService));
        binding.labelTv.setText("\u0647\u0632\u06cc\u0646\u0647 \u0634\u06cc\u0634\u0647 \u0648 \u0646\u0635\u0628");
        // Requests the features using the same value that openOrderAddress later sends as idCF.
        presenter.requestCarFeatures(yearId, "8");
        // Computes the price from the preselected items before any feature list arrives.
        updateTotalPrice();
    }

    @Override
    public void onSetUp() {
        binding.addBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
    }

    private void updateTotalPrice() {
        // Sums getTotalPriceUnitInt over selectedItems into a long. For two items priced 150000
        // and 250000 the label gets the formatted text for 400000, and an empty list shows 0.
        long totalPrice = 0;
        for (int i = 0; i < selectedItems.size(); i++) {
            totalPrice += selectedItems.get(i).getTotalPriceUnitInt();
        }

        binding.windshieldPriceTv.setText(new TextFormatter(String.valueOf(totalPrice), true).getText());
    }
}
