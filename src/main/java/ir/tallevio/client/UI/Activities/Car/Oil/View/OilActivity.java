/*
 * Lets the user pick an engine oil and optional extra items for a car, then hands the picks back
 * to the calling screen as an activity result. onCreate reads the intent extras through
 * onNewIntent, and setUp then asks OilPresenter for the car's features. setupFeatures shows one
 * widget per known feature id and restores any earlier picks. The checkbox, number-picker and
 * oil-dialog callbacks keep selectedFeatures and the price labels in step. The add and delete
 * buttons either return the picks at once in edit mode, or submit the order and finish in
 * onOrderResult.
 */
package ir.tallevio.client.UI.Activities.Car.Oil.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.Components.CustomCheckBox;
import ir.tallevio.client.Components.CustomNumberPicker;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.UI.Activities.Car.Oil.Presenter.OilPresenter;
import ir.tallevio.client.Utils.AnimationUtils2;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityOilBinding;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;
import ir.jalratro.pdialogs.picker.ItemPickerDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class OilActivity extends BaseActivity implements CustomCheckBox.CheckedChangeListener,
        CustomNumberPicker.OnValueChangedListener, OilView {

    /**
     * Features loaded from the server, keyed by their id and filled only in setupFeatures.
     * onCheckedChanged, onValueChanged, onClick and restoreSelections read prices and values from
     * here, so each of them needs the matching key to have been stored first.
     */
    private IndexedLinkedHashMap<String, CFM> cfmById;
    /**
     * The current picks, keyed by feature id (idCF), with each value being the FVM sent in the
     * order. Entries passed in by the caller under keys other than the nine handled here are kept
     * on delete and sent in carItems, but they are left out of every total.
     */
    private IndexedLinkedHashMap<String, FVM> selectedFeatures;

    private OilPresenter presenter;
    private ActivityOilBinding binding;
    /**
     * selectedOilId is the id of the chosen oil, passed to the picker dialog as the preselected
     * entry; it is reset to "" when the selection is cleared.
     */
    private String carName, idYear, selectedOilId;
    private SubmitOrderM order;
    /**
     * editMode is true when the caller passed "isEdit". The add and delete buttons then return the
     * result directly instead of calling the presenter.
     */
    private boolean editMode;

    /**
     * These defaults keep order and both maps non-null even when the intent carries no extras.
     */
    public OilActivity() {
        order = new SubmitOrderM();
        cfmById = new IndexedLinkedHashMap<>();
        selectedFeatures = new IndexedLinkedHashMap<>();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without extras every field keeps its default, so idYear stays null for the features
        // request.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            carName = bundle.getString("car", "");
            idYear = bundle.getString("idYear", "");
            editMode = bundle.getBoolean("isEdit", false);
            ArrayList<FVM> items = new ArrayList<>();
            // The earlier picks arrive as a JSON array and default to "[]", which yields an empty
            // array rather than null.
            FVM[] values = new Gson().fromJson(bundle.getString("selectedOil", "[]"), FVM[].class);
            items.addAll(Arrays.asList(values));
            if (items.size() > 0) {
                for (FVM item : items){
                    // Items are keyed by their idCF, so two items with the same idCF leave only
                    // the later one.
                    selectedFeatures.put(item.getIdCF(),item);
                }
            }
            order = new Gson().fromJson(bundle.getString("draftedOrder", ""), SubmitOrderM.class);
            // fromJson can give null here, for example when no draft was passed, so a fresh order
            // is used and later setCarItems calls always have a target.
            if (order == null)
                order = new SubmitOrderM();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_oil);
        // The extras must be read before setUp, because setUp uses carName and idYear.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        // Both buttons may be showing a loading state from a submit, so any message ends it.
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
    public void setupFeatures(ArrayList<CFM> features) {
        // Features with ids not listed below are skipped and never enter cfmById. Every case
        // except "16" reads getFeatureValues().get(0), so those features must carry at least one
        // value. The checkbox stores that first value's id as its idFV, and onCheckedChanged later
        // reads that first value's unit price.
        for (CFM cf : features) {
            switch (cf.getId()) {
                case "16":
                    // Key "16" drives the oil selector instead of a checkbox. Its id becomes the
                    // selector's selected id, which addOilSelection later copies into the chosen
                    // oil's idCF.
                    binding.engineOilCs.setIdSelected(cf.getId());
                    binding.engineOilCs.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "17":/*Oil Filter*/
                    binding.oilFilter.setVisibility(View.VISIBLE);
                    binding.oilFilter.setCheckedListener(cf.getId(), this);
                    binding.oilFilter.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.oilFilter.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "18":/*Air Filter*/
                    binding.airFilter.setVisibility(View.VISIBLE);
                    binding.airFilter.setCheckedListener(cf.getId(), this);
                    binding.airFilter.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.airFilter.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "19":/*Cabin Filter*/
                    binding.cabinFilter.setVisibility(View.VISIBLE);
                    binding.cabinFilter.setCheckedListener(cf.getId(), this);
                    binding.cabinFilter.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.cabinFilter.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "21":/*Anjector*/
                    binding.anjectorShoor.setVisibility(View.VISIBLE);
                    binding.anjectorShoor.setCheckedListener(cf.getId(), this);
                    binding.anjectorShoor.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.anjectorShoor.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "23":/*motor*/
                    binding.motorShoor.setVisibility(View.VISIBLE);
                    binding.motorShoor.setCheckedListener(cf.getId(), this);
                    binding.motorShoor.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.motorShoor.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "24":/*Diag*/
                    binding.diagOil.setVisibility(View.VISIBLE);
                    binding.diagOil.setCheckedListener(cf.getId(), this);
                    binding.diagOil.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.diagOil.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "22":/*octan*/
                    binding.octan.setVisibility(View.VISIBLE);
                    // The count picker starts disabled here; its listener is bound in setUp.
                    binding.octanNp.setEnabled(false);
                    binding.octan.setCheckedListener(cf.getId(), this);
                    binding.octan.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.octan.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                case "20":/*washingLiquid*/
                    binding.washingLiquid.setVisibility(View.VISIBLE);
                    binding.washingLiquidNp.setEnabled(false);
                    binding.washingLiquid.setCheckedListener(cf.getId(), this);
                    binding.washingLiquid.setIdFV(cf.getFeatureValues().get(0).getId());
                    binding.washingLiquid.setTitle(cf.getTitle());
                    cfmById.put(cf.getId(), cf);
                    break;
                default:
                    break;
            }
        }
        // The delete button appears only when at least one of the nine keys handled here was
        // passed in. Keys from other screens alone do not show it.
        if (selectedFeatures.size() > 0) {
            if (hasSelectedFeatures()) {
                binding.deleteBtn.setVisibility(View.VISIBLE);
            }
            // Earlier picks are restored only after every feature is in cfmById, because restoring
            // the oil looks up key "16" there.
            restoreSelections();
        } else
            updateTotals();

        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void onOrderDeleted() {
        binding.deleteBtn.hideLoading();
        selectedFeatures = new IndexedLinkedHashMap<>();
        setResult(RESULT_FIRST_USER, new Intent()
                .putExtra("oil", calculateTotal((short) 3))
                .putExtra("selectedItem", new Gson().toJson(selectedFeatures.values())));
        finish();
    }

    /**
     * @param type [1:Unit price]
     *             [2:Work price]
     *             [3:Total unit price]
     */
    public long calculateTotal(short type) {
        long amount = 0;
        for (int i = 0; i < selectedFeatures.size(); i++) {
            // Entries whose key is not one of the nine handled here are skipped, so the totals
            // cover only this screen's items.
            if (isFeatureAt(i)) {
                switch (type) {
                    case 1:
                        // Each price is multiplied by the item's count. For example, picks with
                        // unit prices 50000×1 and 20000×3 give a type-1 total of 50000 + 60000 =
                        // 110000.
                        amount += (selectedFeatures.valueAt(i).getUnitPrice() * selectedFeatures.valueAt(i).getCount());
                        break;
                    case 2:
                        amount += (selectedFeatures.valueAt(i).getWorkPrice() * selectedFeatures.valueAt(i).getCount());
                        break;
                    case 3:
                        // Type 3 is the value returned to the caller as "oil", while types 1 and 2
                        // are only shown on screen.
                        amount += (selectedFeatures.valueAt(i).getTotalPriceUnitInt() * selectedFeatures.valueAt(i).getCount());
                    default:
                        break;
                }
            }
        }
        return amount;
    }

    public void updateTotals() {
        // This is called after every change to selectedFeatures, so the two labels always match
        // the current picks.
        binding.unitPriceTv.setText(new TextFormatter(String.valueOf(calculateTotal((short) 1)), true).getText());
        binding.workPriceTv.setText(new TextFormatter(String.valueOf(calculateTotal((short) 2)), true).getText());
    }

    public boolean isFeatureAt(int index){
        boolean status;
        // The nine keys checked here are the same ones hasSelectedFeatures, setupFeatures and the
        // delete button handle, so a new key must be added in all of them.
        switch (selectedFeatures.keyAt(index)) {
            case "16":case "17":case "18":case "19":
            case "21":case "23":case "24":case "22":
            case "20":
                status = true;
                break;
            default:
                status = false;
                break;
        }
        return status;
    }

    public boolean hasSelectedFeatures() {
        return selectedFeatures.containsKey("16") || selectedFeatures.containsKey("17")
                || selectedFeatures.containsKey("18") || selectedFeatures.containsKey("19")
                || selectedFeatures.containsKey("21") || selectedFeatures.containsKey("23")
                || selectedFeatures.containsKey("24") || selectedFeatures.containsKey("22")
                || selectedFeatures.containsKey("20");

    }

    @Override
    public void onOrderResult(String idOrder, boolean deleted) {
        try {
            binding.addBtn.hideLoading();
            // The returned order id is stored in the order before the order is serialized into
            // "draftedOrder".
            order.setIdOrder(idOrder);
            if (!deleted) {
                setResult(RESULT_OK, new Intent()
                        .putExtra("oil", calculateTotal((short) 3))
                        .putExtra("draftedOrder", new Gson().toJson(order))
                        .putExtra("selectedItem", new Gson().toJson(selectedFeatures.values())));
            } else {
                // The deleted path returns RESULT_FIRST_USER and no drafted order, the same as a
                // delete in edit mode.
                setResult(RESULT_FIRST_USER, new Intent()
                        .putExtra("oil", calculateTotal((short) 3))
                        .putExtra("selectedItem", new Gson().toJson(selectedFeatures.values())));
            }
            finish();
        } catch (Exception e) {
            // Any failure while building or setting the result is only logged, and the activity
            // then stays open.
            LogUtils.debugLog("OilActivity", e.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(String key, boolean isChecked) {
        // The key is the one registered through setCheckedListener in setupFeatures or
        // restoreSelections. cfmById.get(key) is non-null only for features that setupFeatures
        // stored.
        switch (key) {
            case "17":
                if (isChecked)
                    selectedFeatures.put("17", new FVM(binding.oilFilter.getIdFV(), "17", binding.oilFilter.getTitle(),
                            cfmById.get("17").getFeatureValues().get(0).getUnitPrice(), 1));
                else
                    selectedFeatures.remove("17");
                break;
            case "18":
                if (isChecked)
                    selectedFeatures.put("18", new FVM(binding.airFilter.getIdFV(), "18", binding.airFilter.getTitle(),
                            cfmById.get("18").getFeatureValues().get(0).getUnitPrice(), 1));
                else
                    selectedFeatures.remove("18");
                break;
            case "19":
                if (isChecked)
                    selectedFeatures.put("19", new FVM(binding.cabinFilter.getIdFV(), "19", binding.cabinFilter.getTitle(),
                            cfmById.get("19").getFeatureValues().get(0).getUnitPrice(), 1));
                else
                    selectedFeatures.remove("19");
                break;
            case "21":
                if (isChecked)
                    selectedFeatures.put("21", new FVM(binding.anjectorShoor.getIdFV(), "21", binding.anjectorShoor.getTitle(),
                            cfmById.get("21").getFeatureValues().get(0).getUnitPrice(), 1));
                else
                    selectedFeatures.remove("21");
                break;
            case "23":
                if (isChecked)
                    selectedFeatures.put("23", new FVM(binding.motorShoor.getIdFV(), "23", binding.motorShoor.getTitle(),
                            cfmById.get("23").getFeatureValues().get(0).getUnitPrice(), 1));
                else
                    selectedFeatures.remove("23");
                break;
            case "24":
                if (isChecked)
                    selectedFeatures.put("24", new FVM(binding.diagOil.getIdFV(), "24", binding.diagOil.getTitle(),
                            cfmById.get("24").getFeatureValues().get(0).getUnitPrice(), 1));
                else
                    selectedFeatures.remove("24");
                break;
            case "22":
                if (isChecked) {
                    // The count picker is shown only while its item is checked, and its current
                    // count is used for the new entry.
                    AnimationUtils2.fadeIn(binding.octanNp);
                    selectedFeatures.put("22", new FVM(binding.octan.getIdFV(), "22", binding.octan.getTitle(),
                            cfmById.get("22").getFeatureValues().get(0).getUnitPrice(), binding.octanNp.getCount()));
                } else {
                    selectedFeatures.remove("22");
                    AnimationUtils2.fadeOut(binding.octanNp);
                }
                break;
            case "20":
                if (isChecked) {
                    AnimationUtils2.fadeIn(binding.washingLiquidNp);
                    selectedFeatures.put("20", new FVM(binding.washingLiquid.getIdFV(), "20", binding.washingLiquid.getTitle(),
                            cfmById.get("20").getFeatureValues().get(0).getUnitPrice(), binding.washingLiquidNp.getCount()));
                } else {
                    selectedFeatures.remove("20");
                    AnimationUtils2.fadeOut(binding.washingLiquidNp);
                }
                break;
            default:
                break;
        }
        updateTotals();
    }

    @Override
    public void onValueChanged(int id, int value) {
        switch (id) {
            // Id 1 is octanNp and id 2 is washingLiquidNp, as bound in setUp. The entry is
            // replaced by a new FVM carrying the new count.
            case 1:
                selectedFeatures.put("22", new FVM(binding.octan.getIdFV(), "22", binding.octan.getTitle(),
                        cfmById.get("22").getFeatureValues().get(0).getUnitPrice(), value));
                updateTotals();
                break;
            case 2:
                selectedFeatures.put("20", new FVM(binding.washingLiquid.getIdFV(), "20", binding.washingLiquid.getTitle(),
                        cfmById.get("20").getFeatureValues().get(0).getUnitPrice(), value));
                updateTotals();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // carItems is filled only by the add and delete branches.
        ArrayList<FVM> carItems = new ArrayList<>();
        switch (v.getId()) {
            case R.id.engineOilCs:
                // The dialog lists the values of feature "16" and preselects selectedOilId. A
                // choice is stored through addOilSelection, and a cancel changes nothing.
                new ItemPickerDialog<FVM>(context, cfmById.get("16").getFVLinkedMap(), selectedOilId, cfmById.get("16").getFeatureValues()) {
                    @Override
                    public void onItemChosen() {
                        addOilSelection(getSelectedValue(), getSelectedKey(), getSelectedItem());
                    }

                    @Override
                    public void onCancelled() {
                    }
                };
                break;
            case R.id.clearImgBtn:
                binding.engineOilCs.clearSelection();
                selectedOilId = "";
                selectedFeatures.remove("16");
                binding.clearImgBtn.setVisibility(View.INVISIBLE);
                updateTotals();
                break;
            case R.id.addBtn:
                // A pick under any of the nine keys lets this pass, but the oil itself under "16"
                // is still required before the order is built.
                if (selectedFeatures.size() > 0 && hasSelectedFeatures()) {
                    if (selectedFeatures.containsKey("16")) {
                        // Every entry is copied, including keys from other screens, so the order
                        // keeps the items it already had.
                        for (int i = 0; i < selectedFeatures.size(); i++)
                            carItems.add(selectedFeatures.valueAt(i));
                        order.setCarItems(carItems);
                        if (editMode) {
                            setResult(RESULT_OK, new Intent()
                                    .putExtra("oil", calculateTotal((short) 3))
                                    .putExtra("draftedOrder", new Gson().toJson(order))
                                    .putExtra("selectedItem", new Gson().toJson(selectedFeatures.values())));
                            finish();
                        } else {
                            binding.addBtn.showLoading();
                            // The outcome comes back through onOrderResult with deleted set to
                            // false, and that method finishes the activity.
                            presenter.submitOrder(order, false);
                        }
                    } else {
                        binding.engineOilCs.showError();
                        showMessage(getString(R.string.selectOil));
                    }
                } else {
                    binding.engineOilCs.showError();
                    showMessage(getString(R.string.chooseAtlLeastOne));
                }
                break;
            case R.id.deleteBtn:
                // Only this screen's nine keys are dropped. The entries left over form the order's
                // new item list.
                selectedFeatures.remove("16");
                selectedFeatures.remove("17"); selectedFeatures.remove("18");
                selectedFeatures.remove("19"); selectedFeatures.remove("21");
                selectedFeatures.remove("23"); selectedFeatures.remove("24");
                selectedFeatures.remove("22"); selectedFeatures.remove("20");
                for (int i = 0; i < selectedFeatures.size(); i++)
                    carItems.add(selectedFeatures.valueAt(i));
                order.setCarItems(carItems);
                if (editMode) {
                    setResult(RESULT_FIRST_USER, new Intent()
                            .putExtra("oil", calculateTotal((short) 3))
                            .putExtra("selectedItem", new Gson().toJson(selectedFeatures.values())));
                    finish();
                } else {
                    binding.deleteBtn.showLoading();
                    // The outcome comes back through onOrderResult with deleted set to true.
                    presenter.submitOrder(order, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        // The presenter is created here, so nothing may call it before setUp.
        presenter = new OilPresenter(this, this);
        setupToolbar(1, R.color.darkPrimaryColor, null);
        binding.carTv.setText(carName);
        // The ids 1 and 2 given here are the ones onValueChanged switches on.
        binding.octanNp.bindListener(1,this);
        binding.washingLiquidNp.bindListener(2,this);
        binding.toolbarBack.titleTextView.setText(getString(R.string.selectOilService));
        // The features load for the year id taken from the intent, and the reply reaches
        // setupFeatures.
        presenter.loadCarFeatures(idYear, "12");
    }

    public void onSetUp() {
        // All four buttons share onClick, which tells them apart by view id.
        binding.addBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
        binding.engineOilCs.setOnClickListener(this);
        binding.clearImgBtn.setOnClickListener(this);
    }

    /**
     * The first argument becomes the value's id and the second its title. The count is reset to 1,
     * and the entry is stored under the id of feature "16", replacing any earlier oil.
     */
    private void addOilSelection(String id, String title, FVM model) {
        selectedOilId = id;
        model.setId(id);
        // This is the id that setupFeatures put on the oil selector.
        model.setIdCF(binding.engineOilCs.getIdSelected());
        model.setTitle(title);
        model.setCount(1);
        binding.engineOilCs.select(title);
        selectedFeatures.put(cfmById.get("16").getId(), model);
        binding.clearImgBtn.setVisibility(View.VISIBLE);
        updateTotals();
    }

    private void restoreSelections() {
        for (int i = 0; i < selectedFeatures.size(); i++) {
            FVM fvm = selectedFeatures.valueAt(i);
            switch (selectedFeatures.keyAt(i)) {
                case "16":
                    // The oil's unit and work prices are copied from the freshly loaded values
                    // with the same id, so prices saved in the caller's extras are replaced. When
                    // no id matches, the saved prices stay.
                    for (FVM item : cfmById.get("16").getFeatureValues()) {
                        if (item.getId().equals(fvm.getId())) {
                            fvm.setUnitPrice(item.getUnitPrice());
                            fvm.setWorkPrice(item.getWorkPrice());
                        }
                    }
                    addOilSelection(fvm.getId(), fvm.getTitle(), fvm);
                    selectedOilId = fvm.getId();
                    break;
                case "17":
                    // The listener is registered again here with this key before setChecked.
                    binding.oilFilter.setCheckedListener("17", this);
                    binding.oilFilter.setIdFV(fvm.getId());
                    binding.oilFilter.setChecked(true);
                    break;
                case "18":
                    binding.airFilter.setCheckedListener("18", this);
                    binding.airFilter.setIdFV(fvm.getId());
                    binding.airFilter.setChecked(true);
                    break;
                case "19":
                    binding.cabinFilter.setCheckedListener("19", this);
                    binding.cabinFilter.setIdFV(fvm.getId());
                    binding.cabinFilter.setChecked(true);
                    break;
                case "21":
                    binding.anjectorShoor.setCheckedListener("21", this);
                    binding.anjectorShoor.setIdFV(fvm.getId());
                    binding.anjectorShoor.setChecked(true);
                    break;
                case "23":
                    binding.motorShoor.setCheckedListener("23", this);
                    binding.motorShoor.setIdFV(fvm.getId());
                    binding.motorShoor.setChecked(true);
                    break;
                case "24":
                    binding.diagOil.setCheckedListener("24", this);
                    binding.diagOil.setIdFV(fvm.getId());
                    binding.diagOil.setChecked(true);
                    break;
                case "22":
                    // The picker is set to the saved count before the box is checked, so a new
                    // entry built from the picker uses that count.
                    binding.octanNp.setValue(fvm.getCount());
                    binding.octan.setCheckedListener("22", this);
                    binding.octan.setIdFV(fvm.getId());
                    binding.octan.setChecked(true);
                    AnimationUtils2.fadeIn(binding.octanNp);
                    break;
                case "20":
                    binding.washingLiquidNp.setValue(fvm.getCount());
                    binding.washingLiquid.setCheckedListener("20", this);
                    binding.washingLiquid.setIdFV(fvm.getId());
                    binding.washingLiquid.setChecked(true);
                    AnimationUtils2.fadeIn(binding.washingLiquidNp);
                    break;
                default:
                    break;
            }
        }
    }

}
