/*
 * Lets the user pick brake, oil and battery services for a car order and keeps a running price
 * total. Launch extras, parsed in onNewIntent, give the car, the year and an optional drafted
 * order, whose items are sorted by idCF into three per-service flags and subtotals. Tapping a
 * service tile opens that service's screen for a result, passing the current items and order.
 * onActivityResult replaces carItems (and, on success, the order), sets that service's subtotal,
 * and updates the tile and the total. The next step puts carItems into the order and sends it,
 * with the displayed total, to OrderAddressActivity.
 */
package ir.tallevio.client.UI.Activities.Car.AddToCartCar.View;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.presenter.AddToCartPresenter;
import ir.tallevio.client.UI.Activities.Car.Battery.View.BatteryActivity;
import ir.tallevio.client.UI.Activities.Car.Brake.View.BrakeActivity;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.UI.Activities.Car.Oil.View.OilActivity;
import ir.tallevio.client.UI.Activities.Order.OrderAddress.View.OrderAddressActivity;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.AbstractListBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class AddToCartCarActivity extends BaseActivity implements AddToCartCarView {
    private AbstractListBinding binding;

    private AddToCartPresenter presenter;
    private CarServiceAdapter adapter;

    /**
     * Car details from the launch extras; setUp reads engineNumber and yearId, so onNewIntent has
     * to run before it.
     */
    private String yearId, carName, engineNumber;
    /**
     * Starts as an empty order and is replaced by the parsed draft, or by the draft a sub-screen
     * returns with RESULT_OK.
     */
    private SubmitOrderM order = new SubmitOrderM();
    /**
     * Items currently chosen across all three services; every sub-screen result replaces this list
     * with its own selectedItem array.
     */
    private ArrayList<FVM> carItems = new ArrayList<>();

    /**
     * Set only from a drafted order, so that showCarServices can mark the matching tiles once the
     * adapter exists.
     */
    private boolean hasBrake = false, hasOil = false, hasBattery = false;
    /**
     * Per-service subtotals that updateTotalPrice adds together; the matching sub-screen result
     * replaces or zeroes each one.
     */
    private long brakePrice, oilPrice, batteryPrice;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle extras = intent.getExtras();
        if (extras != null) {
            yearId = extras.getString("idYear", "");
            carName = extras.getString("car", "");
            engineNumber = extras.getString("engineNum", "");
            // Gson returns null for the empty default string, so a launch without a draft falls
            // back to a new empty order.
            order = new Gson().fromJson(extras.getString("draftedOrder", ""), SubmitOrderM.class);
            if (order == null)
                order = new SubmitOrderM();
            else {
                order.setCategoryId("22");
                // Draft items are moved into carItems and the order's item list is cleared. They
                // return to the order only in onItemsSelected.
                carItems.addAll(order.getCarDraftItems());
                order.setOrderItems(new ArrayList<>());

                // Groups draft items by idCF into the three services and adds unit price times
                // count to that service's subtotal. For example, an idCF "25" item at 1500 with
                // count 2 sets hasBrake and adds 3000 to brakePrice. An idCF outside these cases
                // touches no subtotal, and the totals are added to here, never reset.
                for (FVM item : carItems) {
                    switch (item.getIdCF()) {
                        case "25":
                        case "26":
                        case "27":
                        case "28":
                        case "29":
                            hasBrake = true;
                            brakePrice += (item.getTotalPriceUnitInt() * item.getCount());
                            break;
                        case "16":
                        case "17":
                        case "18":
                        case "19":
                        case "21":
                        case "23":
                        case "24":
                        case "22":
                        case "20":
                            hasOil = true;
                            oilPrice += (item.getTotalPriceUnitInt() * item.getCount());
                            break;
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
                            hasBattery = true;
                            batteryPrice += (item.getTotalPriceUnitInt() * item.getCount());
                            break;
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_to_cart_car);
        // Parses the launch intent by hand before setUp, because setUp relies on the fields this
        // fills.
        onNewIntent(getIntent());
        registerFinishReceiver(null, "finishCarOrderCart");

        setUp();
    }

    /**
     * Request codes 11, 12 and 13 match the brake, oil and battery launches in openCarOption.
     * RESULT_OK means a selection was made: the subtotal, order and item list all come from the
     * result, and the tile is marked. RESULT_FIRST_USER means the selection was cleared: only that
     * subtotal is zeroed and the item list replaced, the order is kept, and the tile is unmarked.
     * Either way the total is recomputed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        switch (requestCode) {
            case 11:
                if (resultCode == Activity.RESULT_OK) {

                    sendBroadcast(new Intent().setAction("finishCarOrder"));

                    // Without extras, the previous brake subtotal is kept rather than zeroed.
                    if (resultData.getExtras() != null)
                        brakePrice = resultData.getExtras().getLong("brake", 0);

                    carItems = new ArrayList<>();
                    order = new Gson().fromJson(resultData.getStringExtra("draftedOrder"), SubmitOrderM.class);
                    // The returned array replaces carItems entirely. Since openCarOption sends the
                    // full list out, the array comes back with the items of every service, not
                    // only brakes.
                    carItems.addAll(Arrays.asList(new Gson().fromJson(resultData.getStringExtra("selectedItem"), FVM[].class)));
                    adapter.selectCarService("11");

                    updateTotalPrice();

                } else if (resultCode == Activity.RESULT_FIRST_USER) {

                    // Clearing zeroes only this service's subtotal; the other two stay in the
                    // total.
                    brakePrice = 0;

                    carItems = new ArrayList<>();
                    carItems.addAll(Arrays.asList(new Gson().fromJson(resultData.getStringExtra("selectedItem"), FVM[].class)));
                    adapter.deselectCarService("11");
                    updateTotalPrice();
                }

                break;
            case 12:
                if (resultCode == Activity.RESULT_OK) {

                    sendBroadcast(new Intent().setAction("finishCarOrder"));

                    if (resultData.getExtras() != null)
                        oilPrice = resultData.getExtras().getLong("oil", 0);

                    carItems = new ArrayList<>();
                    order = new Gson().fromJson(resultData.getStringExtra("draftedOrder"), SubmitOrderM.class);
                    carItems.addAll(Arrays.asList(new Gson().fromJson(resultData.getStringExtra("selectedItem"), FVM[].class)));
                    adapter.selectCarService("12");
                    updateTotalPrice();

                } else if (resultCode == Activity.RESULT_FIRST_USER) {

                    oilPrice = 0;

                    carItems = new ArrayList<>();
                    carItems.addAll(Arrays.asList(new Gson().fromJson(resultData.getStringExtra("selectedItem"), FVM[].class)));
                    adapter.deselectCarService("12");
                    updateTotalPrice();
                }

                break;
            case 13:
                if (resultCode == Activity.RESULT_OK) {

                    sendBroadcast(new Intent().setAction("finishCarOrder"));

                    if (resultData.getExtras() != null)
                        batteryPrice = resultData.getExtras().getLong("battery", 0);

                    order = new Gson().fromJson(resultData.getStringExtra("draftedOrder"), SubmitOrderM.class);
                    carItems = new ArrayList<>();
                    carItems.addAll(Arrays.asList(new Gson().fromJson(resultData.getStringExtra("selectedItem"), FVM[].class)));
                    adapter.selectCarService("13");
                    updateTotalPrice();

                } else if (resultCode == Activity.RESULT_FIRST_USER) {

                    batteryPrice = 0;

                    carItems = new ArrayList<>();
                    carItems.addAll(Arrays.asList(new Gson().fromJson(resultData.getStringExtra("selectedItem"), FVM[].class)));
                    adapter.deselectCarService("13");
                    updateTotalPrice();
                }

                break;
        }
    }

    /**
     * Broadcasts refreshMain whenever this screen is destroyed, whichever way it was left.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        sendBroadcast(new Intent().setAction("refreshMain"));
    }

    /**
     * Copies the chosen items into the order before serializing it. The totalPrice extra is the
     * title text itself, label included, not a number.
     */
    @Override
    public void onItemsSelected() {
        order.setCarItems(carItems);
        startActivity(
                new Intent(context, OrderAddressActivity.class)
                        .putExtra("idCategory", "22")
                        .putExtra("idCF", "9")
                        .putExtra("draftedOrder", new Gson().toJson(order))
                        .putExtra("totalPrice", binding.titleTv.getText())
        );
    }

    /**
     * Each sub-screen receives the whole carItems list and the order as JSON under a
     * service-specific key. Its request code equals the tile id as a number, which is how
     * onActivityResult routes the reply.
     */
    @Override
    public void openCarOption(String id, String title) {
        switch (id) {
            case "11":
                startActivityForResult(
                        new Intent(context, BrakeActivity.class)
                                .putExtra("car", carName)
                                .putExtra("idYear", yearId)
                                .putExtra("selectedBrake", new Gson().toJson(carItems))
                                .putExtra("draftedOrder", new Gson().toJson(order)),
                        11
                );
                break;
            case "12":
                startActivityForResult(
                        new Intent(context, OilActivity.class)
                                .putExtra("car", carName)
                                .putExtra("idYear", yearId)
                                .putExtra("selectedOil", new Gson().toJson(carItems))
                                .putExtra("draftedOrder", new Gson().toJson(order)),
                        12
                );
                break;
            case "13":
                startActivityForResult(
                        new Intent(context, BatteryActivity.class)
                                .putExtra("car", carName)
                                .putExtra("idYear", yearId)
                                .putExtra("selectedBattery", new Gson().toJson(carItems))
                                .putExtra("draftedOrder", new Gson().toJson(order)),
                        13
                );
                break;
        }
    }

    /**
     * Creates the adapter only once the services arrive, in a two-column grid, then marks drafted
     * services and hides the loading skeleton.
     */
    @Override
    public void showCarServices(ArrayList<CFM> cars) {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        adapter = new CarServiceAdapter(cars, this);
        binding.recyclerView.setAdapter(adapter);

        // Replays the draft flags onto tiles 11, 12 and 13.
        if (hasBrake)
            adapter.selectCarService("11");
        if (hasOil)
            adapter.selectCarService("12");
        if (hasBattery)
            adapter.selectCarService("13");

        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    /**
     * Finishes, then broadcasts finishCarOrder, the same action sent after a successful sub-screen
     * result.
     */
    @Override
    public void closeActivity() {
        finish();
        sendBroadcast(new Intent().setAction("finishCarOrder"));
    }

    /**
     * Routes clicks by view id. Closing first asks for confirmation; then, if items exist, it asks
     * the presenter to delete the order by its id, and otherwise it just finishes and broadcasts
     * finishCarOrder.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextPhaseBtn:
                presenter.validateSelection(carItems);
                break;
            case R.id.prevPhaseBtn:
                finish();
                break;
            case R.id.closeImgBtn:
                new ir.jalratro.pdialogs.dialog.GeneralDialog(context, getString(R.string.areYouSureToCancelOrder), getString(R.string.yes), getString(R.string.cancel)) {
                    @Override
                    public void onFirstButtonClick() {
                        super.onFirstButtonClick();
                        if (carItems.size() > 0)
                            presenter.deleteOrder(order.getIdOrder());
                        else {
                            finish();
                            sendBroadcast(new Intent().setAction("finishCarOrder"));
                        }
                    }
                };
                break;
        }
    }

    /**
     * Creates the presenter before the base setup runs.
     */
    @Override
    protected void setUp() {
        presenter = new AddToCartPresenter(this, this);
        setupToolbar(3, R.color.darkPrimaryColor, getString(R.string.selectCarOtherService));
        super.setUp();

        // Requests the service list for yearId with the same "9" that onItemsSelected sends as
        // idCF.
        presenter.loadCarServices(yearId, "9");

        // The subtitle shows the car name and adds the engine number only when one was given.
        if (engineNumber.isEmpty())
            binding.subtitleTv.setText(carName);
        else
            binding.subtitleTv.setText(carName + getString(R.string.withEngineNumber) + engineNumber);

        // The first total already includes any subtotals taken from the draft.
        updateTotalPrice();

        // The cancel button is hidden once a draft has brought items in.
        if (carItems.size() > 0)
            binding.cancelBtn.setVisibility(View.GONE);
    }

    /**
     * Attaches this activity as the click listener; onClick dispatches by view id.
     */
    @Override
    public void onSetUp() {
        closeButton.setOnClickListener(this);
        binding.submitBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);
    }

    /**
     * Sums the three subtotals and writes the result after the label, formatted by TextFormatter.
     * For example, 3000 + 5000 + 0 shows 8000.
     */
    private void updateTotalPrice() {
        long price = brakePrice + oilPrice + batteryPrice;
        binding.titleTv.setText(getString(R.string.totalCarServicePrice) + new TextFormatter(String.valueOf(price), true).getText());
    }
}
