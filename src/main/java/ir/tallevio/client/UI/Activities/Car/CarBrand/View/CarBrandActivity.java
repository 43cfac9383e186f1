/*
 * Screen where the user picks a car brand, then a model, then a year, and is sent on to the order
 * screen chosen by the incoming service type. Picker lists are requested through CarBrandPresenter
 * and arrive through the CarBrandView callbacks, each of which opens an ItemPickerDialog. Choosing
 * a brand clears the model and the year, and choosing a model clears the year. setEnabledStates
 * locks the three selectors while a load or picker is pending and unlocks them afterward.
 * onLoadFinished flags a missing selector by reqType, and onOrderReady forwards the car details
 * and the drafted order.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarActivity;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.presenter.CarBrandPresenter;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireActivity;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldActivity;
import ir.tallevio.client.Utils.FontManager;
import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityCarBrandBinding;
import ir.tallevio.client.session.AppConfig;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;
import ir.jalratro.pdialogs.picker.ItemPickerDialog;

public class CarBrandActivity extends BaseActivity implements CarBrandView {

    ActivityCarBrandBinding binding;
    CarBrandPresenter presenter;
    /**
     * orderType stays empty when the incoming type matches none of the known codes, and then
     * onOrderReady starts no activity.
     */
    String orderType = "",bgImage;
    // to keep collected ids
    String brandId, modelId, yearId;
    /**
     * Starts empty and is replaced from the intent's draftedOrder extra; it is passed on as JSON
     * to the next screen.
     */
    SubmitOrderM order = new SubmitOrderM();

    //pick-able lists
    IndexedLinkedHashMap<String, String> brands = new IndexedLinkedHashMap<>();
    /**
     * Only brands is checked for emptiness and reused once filled; models and years are fetched
     * again on every click of their selectors.
     */
    IndexedLinkedHashMap<String, String> models = new IndexedLinkedHashMap<>();
    IndexedLinkedHashMap<String, String> years = new IndexedLinkedHashMap<>();

    @Override
    public void showAlert() {
        // Offline path: besides the warning dialog, onLoadFinished with reqType -1 stops the
        // spinners and unlocks the selectors; -1 matches no error case and shows no message.
        new InternetWarningDialog(context);
        onLoadFinished(false, -1, null);
    }

    @Override
    public void showMessage(String msg) {
        // Differs from showError only in passing 0 rather than 2 as ConfirmDialog's last argument.
        new ConfirmDialog(context, msg, 0);
    }

    @Override
    public void showError(String msg) {
        new ConfirmDialog(context, msg, 2);
    }

    /**
     * onCreate also calls this with the launch intent, so first launch and a reused activity parse
     * their extras the same way.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        if (extras != null) {
            bgImage = extras.getString("bgImage", "");
            // The header image loads only for a non-empty URL; a missing bgImage extra defaults to
            // an empty string and is skipped.
            if (!bgImage.isEmpty()) {
                ImageLoader.requestManager( binding.getRoot().getContext()).load(bgImage).into(binding.serviceImgv);
            }
            // Maps the incoming type to the orderType read by onOrderReady: "22" gives "9",
            // "10029" gives "8" and "10031" gives "10". Any other type keeps the previous
            // orderType.
            switch (extras.getString("type", "")) {
                case "22":
                    orderType = "9";
                    break;

                case "10029":
                    orderType = "8";
                    break;
                case "10031":
                    orderType = "10";
                    break;
            }
            // A missing draftedOrder defaults to an empty string, and Gson returns null for that,
            // so a fresh order is made instead.
            order = new Gson().fromJson(extras.getString("draftedOrder", ""), SubmitOrderM.class);
            if (order == null)
                order = new SubmitOrderM();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before onNewIntent runs, because that method loads the header
        // image into it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_brand);

        onNewIntent(getIntent());

        registerFinishReceiver("finishCarOrder", null);
        setUp();
    }

    @Override
    public void onLoadFinished(boolean canShowMsg, int reqType, String msg) {
        // Stops every spinner, then unlocks selectors according to progress. With a model chosen,
        // state 0 enables all three; with only a brand, state 4 enables brand and model; otherwise
        // state 1 enables the brand alone.
        hideProgress();
        setEnabledStates(true, binding.modelCs.isSelected() ? 0 : binding.brandCs.isSelected() ? 4 : 1);
        if (canShowMsg)
            new ConfirmDialog(context, msg, 0);
        // reqType 1, 2 and 3 mark the brand, model and year selectors as missing.
        switch (reqType) {
            case 1:
                binding.brandCs.showError();
                break;
            case 2:
                binding.modelCs.showError();
                break;
            case 3:
                binding.yearCs.showError();
                break;
        }

    }

    @Override
    public void onBrandsLoaded(IndexedLinkedHashMap<String, String> data) {
        // Cached so that later brand clicks open the picker straight away, without a new request.
        this.brands = data;
        // Same picker and handlers as the cached path in onClick, preselecting the brand id
        // already chosen.
        new ItemPickerDialog<CFM>(context, data, binding.brandCs.getIdSelected(), null) {
            @Override
            public void onItemChosen() {
                // The picker's value is kept as brandId and as the selector's id, while its key is
                // what the selector shows.
                brandId = getSelectedValue();
                binding.brandCs.select(getSelectedKey());
                binding.brandCs.setIdSelected(getSelectedValue());
                // A new brand makes the model and year invalid. Both are cleared, model selection
                // is reopened, and the year stays disabled until a model is picked.
                binding.modelCs.clearSelection();
                binding.modelCs.setSelectorEnable(true);
                binding.yearCs.clearSelection();
                binding.yearCs.setSelectorEnable(false);
                setEnabledStates(true, 4);
            }

            @Override
            public void onCancelled() {
                // Cancelling returns to state 1 (brand only) if no brand was ever chosen, or to
                // state 4 (brand and model) if one was.
                if (!binding.brandCs.isSelected())
                    setEnabledStates(true, 1);
                else
                    setEnabledStates(true, 4);
            }
        };
        hideProgress();
    }

    @Override
    public void onModelsLoaded(IndexedLinkedHashMap<String, String> data) {
        // All selectors are unlocked before the picker opens, so a later cancel with a model
        // already chosen needs no further change.
        setEnabledStates(true, 0);
        this.models = data;
        new ItemPickerDialog<CFM>(context,
                data,
                binding.modelCs.getIdSelected(),
                null) {
            @Override
            public void onItemChosen() {
                modelId = getSelectedValue();
                binding.modelCs.select(getSelectedKey());
                binding.modelCs.setIdSelected(getSelectedValue());
                // A new model clears the year and enables year selection.
                binding.yearCs.clearSelection();
                binding.yearCs.setSelectorEnable(true);
            }

            @Override
            public void onCancelled() {
                // Cancelling with no model chosen falls back to state 4, which disables the year
                // selector again.
                if (!binding.modelCs.isSelected())
                    setEnabledStates(true, 4);
            }
        };
        hideProgress();
    }

    @Override
    public void onYearsLoaded(IndexedLinkedHashMap<String, String> data) {
        setEnabledStates(true, 0);
        this.years = data;
        new ItemPickerDialog<CFM>(context,
                data,
                binding.yearCs.getIdSelected(),
                null) {
            @Override
            public void onItemChosen() {
                yearId = getSelectedValue();
                binding.yearCs.select(getSelectedKey());
                binding.yearCs.setIdSelected(getSelectedValue());
            }

            @Override
            public void onCancelled() {
                // Cancelling the year picker always leaves all three selectors enabled.
                setEnabledStates(true, 0);
            }
        };
        hideProgress();
    }

    @Override
    public void onOrderReady(String idYear) {
        // The trimmed engine number is stored in the order before the order is turned into JSON
        // for the next screen.
        order.setAdditionalInfo(binding.engineNumEdt.getText().toString().trim());
        // Picks the next screen by orderType. Each one gets a car label built from the three
        // selector titles, the year id from yearCs, the engine number and the drafted order;
        // WindShieldActivity and TireActivity also get isEdit set to false.
        switch (orderType) {
            case "9":
                startActivity(new Intent(context, AddToCartCarActivity.class)
                        .putExtra("car", binding.brandCs.getTitle() + " " + binding.modelCs.getTitle() + " سال " + binding.yearCs.getTitle())
                        .putExtra("idYear", binding.yearCs.getIdSelected())
                        .putExtra("engineNum", binding.engineNumEdt.getText().toString().trim())
                        .putExtra("draftedOrder", new Gson().toJson(order)));
                break;
            case "8":
                startActivity(new Intent(context, WindShieldActivity.class)
                        .putExtra("car", binding.brandCs.getTitle() + " " + binding.modelCs.getTitle() + " سال " + binding.yearCs.getTitle())
                        .putExtra("idYear", binding.yearCs.getIdSelected())
                        .putExtra("engineNum", binding.engineNumEdt.getText().toString().trim())
                        .putExtra("isEdit", false)
                        .putExtra("draftedOrder", new Gson().toJson(order)));
                break;
            case "10":
                startActivity(new Intent(context, TireActivity.class)
                        .putExtra("car", binding.brandCs.getTitle() + " " + binding.modelCs.getTitle() + " سال " + binding.yearCs.getTitle())
                        .putExtra("idYear", binding.yearCs.getIdSelected())
                        .putExtra("engineNum", binding.engineNumEdt.getText().toString().trim())
                        .putExtra("isEdit", false)
                        .putExtra("draftedOrder", new Gson().toJson(order)));
                break;
        }

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            //Select Car
            case R.id.brandCs:
                // Locks all selectors while a load or picker is pending; the load callbacks or the
                // dialog handlers unlock them again.
                setEnabledStates(false, 0);
                // Brands are fetched only while the cache is empty; after that the cached map is
                // shown directly.
                if (brands.isEmpty()) {//load items
                    binding.brandCs.startLoading();
                    presenter.loadBrands();
                } else {//show picker dialog
                    new ItemPickerDialog<CFM>(context, brands, binding.brandCs.getIdSelected(), null) {
                        @Override
                        public void onItemChosen() {
                            brandId = getSelectedValue();
                            binding.brandCs.select(getSelectedKey());
                            binding.brandCs.setIdSelected(getSelectedValue());
                            binding.modelCs.clearSelection();
                            binding.modelCs.setSelectorEnable(true);
                            binding.yearCs.clearSelection();
                            binding.yearCs.setSelectorEnable(false);
                            setEnabledStates(true, 4);
                        }

                        @Override
                        public void onCancelled() {
                            if (!binding.brandCs.isSelected())
                                setEnabledStates(true, 1);
                            else
                                setEnabledStates(true, 4);
                        }
                    };

                }

                break;
            case R.id.modelCs:
                setEnabledStates(false, 0);
                binding.modelCs.startLoading();
                // Models are requested for the brand id currently selected, on every click, so a
                // brand change always gets a fresh list.
                presenter.loadModels(binding.brandCs.getIdSelected());
                break;
            case R.id.yearCs:
                setEnabledStates(false, 0);
                binding.yearCs.startLoading();
                // Years are requested for the model id currently selected, in the same way.
                presenter.loadYears(binding.modelCs.getIdSelected());

                break;
            case R.id.nextBtn:
                // Passes the three selectors to the presenter to validate before moving on.
                presenter.validateSelections(binding.brandCs, binding.modelCs, binding.yearCs);

                break;


        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.carSelect));

        // Created during setUp, which onCreate calls after onNewIntent, so the presenter exists
        // only from that point on.
        presenter = new CarBrandPresenter(this, this);

        FontManager.getInstance().setEditTextFont(FontManager.englishFontPath, (android.support.v7.widget.AppCompatEditText) binding.engineNumEdt);

        // scale the header image height
        binding.serviceImgv.getLayoutParams().height = (int) (AppConfig.screenWidth * 0.6328125);


        // setFilters replaces any filters already on the field with AllCaps alone, so every engine
        // number typed is upper-cased.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = new InputFilter.AllCaps();
        binding.engineNumEdt.setFilters(inputFilters);
    }

    @Override
    public void onSetUp() {
        // All four click targets share onClick, which tells them apart by view id.
        binding.brandCs.setOnClickListener(this);
        binding.modelCs.setOnClickListener(this);
        binding.yearCs.setOnClickListener(this);
        binding.nextBtn.setOnClickListener(this);
    }


    @Override
    public void hideProgress() {
        // Stops all three spinners whichever one was loading, so callers need not track which
        // request finished.
        binding.brandCs.stopLoading();
        binding.modelCs.stopLoading();
        binding.yearCs.stopLoading();
    }

    /**
     * state picks a pattern and enabled sets its polarity. With true, 0 enables all, 1 only brand,
     * 2 only model, 3 only year and 4 brand and model. With false each pattern flips, except 0,
     * which disables all; for example, (false, 1) disables brand and enables model and year. Any
     * other state changes nothing.
     */
    private void setEnabledStates(boolean enabled, int state) {
        switch (state) {
            case 1:
                binding.brandCs.setEnabled(enabled);
                binding.modelCs.setEnabled(!enabled);
                binding.yearCs.setEnabled(!enabled);
                break;
            case 2:
                binding.brandCs.setEnabled(!enabled);
                binding.modelCs.setEnabled(enabled);
                binding.yearCs.setEnabled(!enabled);
                break;
            case 3:
                binding.brandCs.setEnabled(!enabled);
                binding.modelCs.setEnabled(!enabled);
                binding.yearCs.setEnabled(enabled);
                break;
            case 4:
                binding.brandCs.setEnabled(enabled);
                binding.modelCs.setEnabled(enabled);
                binding.yearCs.setEnabled(!enabled);
                break;
            case 0:
                binding.brandCs.setEnabled(enabled);
                binding.modelCs.setEnabled(enabled);
                binding.yearCs.setEnabled(enabled);
                break;
        }
    }


}
