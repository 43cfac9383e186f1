/*
 * Screen where the user picks the service address for a drafted order, either from stored
 * addresses in a bottom sheet or from a map. Intent extras supply the category, car feature id,
 * total price and a JSON draft of SubmitOrderM. Each choice writes address, district and
 * coordinates into that draft. The next button passes the draft to AddressPresenter.checkLocation,
 * and onAddressSaved continues to car info for some categories. The message overrides also stop
 * the favoriteAddressCs loading state, so it does not keep spinning after a failure.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.View;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.MasterPOJO.DistrictM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.View.GoogleMapActivity;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.presenter.AddressPresenter;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.View.OrderCarInfoActivity;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityOrderAddressBinding;
import ir.tallevio.client.session.AppConfig;

import java.util.ArrayList;

public class OrderAddressActivity extends BaseActivity implements OrderAddressView {

    private ActivityOrderAddressBinding binding;
    private AddressPresenter presenter;
    private BottomSheetDialogFragment addressSheet;

    private SubmitOrderM submitOrder = new SubmitOrderM();
    private String categoryId, carFeatureId, totalPrice;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            categoryId = extras.getString("idCategory", "");
            carFeatureId = extras.getString("idCF", "");
            totalPrice = extras.getString("totalPrice", "");
            // Gson returns null for an empty string, so a missing draft extra falls back to a new
            // SubmitOrderM.
            submitOrder = new Gson().fromJson(extras.getString("draftedOrder", ""), SubmitOrderM.class);
            if (submitOrder == null)
                submitOrder = new SubmitOrderM();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_address);
        // onNewIntent runs by itself only for later intents, so it is called here to read the
        // launch intent's extras.
        onNewIntent(getIntent());
        // The finish receiver name depends on the car feature id: a non-empty one picks
        // finishCarOrder, otherwise finishOrder.
        if (!carFeatureId.isEmpty())
            registerFinishReceiver("finishCarOrder", null);
        else registerFinishReceiver("finishOrder", null);
        setUp();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // A map pick replaces any stored-address choice: that selection is cleared,
                    // and the returned Google address is shown and also used as the order's
                    // address.
                    binding.favoriteAddressCs.clearSelection();
                    binding.googleMapCs.select(data.getStringExtra("googleAdd"));
                    submitOrder.setGoogleAddress(data.getStringExtra("googleAdd"));
                    submitOrder.setAddress(data.getStringExtra("googleAdd"));
                    // The district extra arrives as a string and is parsed to int; a missing lat
                    // or lng extra defaults to 0.
                    submitOrder.setDistrict(Integer.parseInt(data.getStringExtra("district")));
                    submitOrder.setLat(data.getDoubleExtra("lat", Double.valueOf(0)));
                    submitOrder.setLng(data.getDoubleExtra("lng", Double.valueOf(0)));
                }
                break;
        }
    }

    @Override
    public void showAlert() {
        super.showAlert();
        binding.favoriteAddressCs.stopLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.favoriteAddressCs.stopLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.favoriteAddressCs.stopLoading();
    }

    /**
     * Navigate to car info page for car categories
     */
    @Override
    public void onAddressSaved() {
        submitOrder.setCategoryId(categoryId);
        // Only categories 22, 10029 and 10031 open OrderCarInfoActivity with the draft as JSON;
        // for any other category nothing happens here.
        switch (categoryId) {
            case "22":
            case "10029":
            case "10031":
                startActivity(new Intent(context, OrderCarInfoActivity.class)
                        .putExtra("order", new Gson().toJson(submitOrder))
                        .putExtra("totalPrice", totalPrice));
                break;
        }
    }

    @Override
    public void showAddressSheet(ArrayList<AddressM> addressList, int total) {
        // A new sheet is created on each request and kept in addressSheet so that
        // dismissAddressSheet can close it.
        addressSheet = AddressBottomSheetFragment.newInstance(addressList);
        addressSheet.show(getSupportFragmentManager(), "Bottom Sheet Dialog Fragment");
        binding.favoriteAddressCs.stopLoading();
    }

    @Override
    public void onAddressSelected(String title, String googleAdd, String districtNo,
                                  double lat, double lng, String address) {

        // A stored address is applied only if its district is served for this category; the Google
        // address is blanked because the address did not come from the map.
        if (isDistrictServed(districtNo)) {
            submitOrder.setAddress(address);
            submitOrder.setDistrict(Integer.parseInt(districtNo));
            submitOrder.setLat(lat);
            submitOrder.setLng(lng);
            submitOrder.setGoogleAddress("");
            binding.favoriteAddressCs.select(title);
        } else
            showMessage("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0627\u064a\u0646 \u0645\u0646\u0637\u0642\u0647 \u062e\u0627\u0631\u062c \u0627\u0632 \u0645\u062d\u062f\u0648\u062f\u0647 \u0633\u0631\u0648\u064a\u0633 \u062f\u0647\u06cc \u0645\u06cc\u200c\u0628\u0627\u0634\u062f");
        // Whether or not the district is served, the map selection is cleared and the sheet
        // closed.
        binding.googleMapCs.clearSelection();
        dismissAddressSheet();
    }

    /**
     * Close address sheet
     */
    @Override
    public void dismissAddressSheet() {
        addressSheet.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.favoriteAddressCs:
                // The loading started here ends in showAddressSheet or in one of the message
                // overrides.
                binding.favoriteAddressCs.startLoading();
                presenter.loadAddresses();
                break;
            case R.id.googleMapCs:
                // Request code 1 matches the case handled in onActivityResult.
                startActivityForResult(new Intent(context, GoogleMapActivity.class)
                        .putExtra("fromOrder", true)
                        .putExtra("idCategory", categoryId), 1);
                break;
            case R.id.nextBtn:
                presenter.checkLocation(submitOrder);
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new AddressPresenter(this, this);
        setupToolbar(1, R.color.darkPrimaryColor, "\u0627\u0646\u062a\u062e\u0627\u0628 \u0622\u062f\u0631\u0633 \u0645\u062d\u0644 \u0633\u0631\u0648\u06cc\u0633");
        binding.backgroundImgv.getLayoutParams().height = (AppConfig.screenHeight / 3);
    }

    /**
     * setup views listeners
     */
    @Override
    public void onSetUp() {
        binding.nextBtn.setOnClickListener(this);
        binding.favoriteAddressCs.setOnClickListener(this);
        binding.googleMapCs.setOnClickListener(this);
    }

    /**
     * Linear scan of AppConfig.districts, which the splash presenter fills from the configuration
     * reply. With categoryId "22", only entries whose category id is 22 are checked, and the
     * result is true as soon as one lists districtNo. It is false when nothing matches or the list
     * is empty.
     */
    private boolean isDistrictServed(String districtNo) {
        boolean isServed = false;
        for (DistrictM district : AppConfig.districts) {
            if (district.getCategoryId() == Integer.parseInt(categoryId)) {
                if (district.getDistricts().contains(districtNo)) {
                    isServed = true;
                    break;
                }
            }
        }
        return isServed;
    }
}
