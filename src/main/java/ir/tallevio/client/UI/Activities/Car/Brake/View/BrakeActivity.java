/*
 * Lets the user pick front and rear brake options from dialogs and tick three extra brake
 * services, shows unit and work price totals, and returns the picks to the calling screen. Input
 * comes from intent extras (car title, year id, edit flag, earlier picks, draft order); features
 * for the year are requested from BrakePresenter and arrive in showCategories. All picks live in
 * selectedItems keyed by category id, where 25 and 26 belong to the two pickers and 27 to 29 to
 * the checkboxes. In edit mode add and delete return results directly; otherwise the draft order
 * is submitted and the result is set in onOrderSaved or onOrderDeleted.
 */
package ir.tallevio.client.UI.Activities.Car.Brake.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import ir.tallevio.client.Components.CustomCheckBox;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.Brake.presenter.BrakePresenter;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.CFM;
import ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO.FVM;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityBrakeBinding;
import ir.jalratro.pdialogs.datepicker.IndexedLinkedHashMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BrakeActivity extends BaseActivity implements CustomCheckBox.CheckedChangeListener, BrakeView {
    private ActivityBrakeBinding binding;
    private BrakePresenter presenter;
    /**
     * Order sent with the picks and handed back as JSON; replaced by the intent's draft, or by a
     * new empty one when nothing parses.
     */
    private SubmitOrderM draftOrder = new SubmitOrderM();
    /**
     * frontSelection and rearSelection hold the feature-value id last chosen in each picker and
     * are passed to the next dialog as its current choice.
     */
    private String carTitle, yearId, frontSelection, rearSelection;
    /**
     * Loaded categories 25 to 29 by id, filled only in showCategories; the pickers and checkbox
     * handlers read feature values and prices from here.
     */
    private IndexedLinkedHashMap<String, CFM> categoriesById = new IndexedLinkedHashMap<>();
    /**
     * Current picks keyed by category id in insertion order, read by position through keyAt and
     * valueAt. Entries from the intent with other ids stay in the map and are sent with the order,
     * but are not counted in totals.
     */
    private IndexedLinkedHashMap<String, FVM> selectedItems = new IndexedLinkedHashMap<>();
    /**
     * When true, add and delete set the result and finish without calling the server.
     */
    private boolean isEdit;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Extras are merged into the existing state: earlier picks are put into selectedItems by
        // their idCF, so a later intent adds or replaces entries rather than clearing them.
        Bundle b = intent.getExtras();
        if (b != null) {
            carTitle = b.getString("car", "");
            yearId = b.getString("idYear", "");
            isEdit = b.getBoolean("isEdit", false);
            List<FVM> selectedItem = new ArrayList<>();
            // A missing extra parses as an empty array and leaves selectedItems unchanged.
            selectedItem.addAll(Arrays.asList(new Gson().fromJson(b.getString("selectedBrake", "[]"), FVM[].class)));
            if (selectedItem.size() > 0) {
                for (FVM fv : selectedItem)
                    selectedItems.put(fv.getIdCF(), fv);
            }
            draftOrder = new Gson().fromJson(b.getString("draftedOrder", ""), SubmitOrderM.class);
            if (this.draftOrder == null) {
                this.draftOrder = new SubmitOrderM();
            }
        }
    }

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_brake);
        // Extras must be read before setUp, which uses carTitle and yearId for the header and the
        // feature request.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    public void showMessage(String msg) {
        super.showMessage(msg);
        // A message or error ends any pending submit, so both buttons leave their loading state.
        binding.addBtn.hideLoading();
        binding.deleteBtn.hideLoading();
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        binding.addBtn.hideLoading();
        binding.deleteBtn.hideLoading();
    }

    @Override
    public void showCategories(ArrayList<CFM> categories) {
        // Only ids 25 to 29 are handled and other categories are skipped. Each handled one is
        // stored in categoriesById, and each checkbox takes the id of its category's first feature
        // value.
        for (CFM c : categories) {
            switch (c.getId()) {
                case "25":
                    binding.frontBrakeLy.setVisibility(View.VISIBLE);
                    binding.frontBrakeCs.setIdSelected(c.getId());
                    binding.frontBrakeCs.setTitle(c.getTitle());
                    categoriesById.put("25", c);
                    break;
                case "26":
                    binding.rearBrakeLy.setVisibility(View.VISIBLE);
                    binding.rearBrakeCs.setIdSelected(c.getId());
                    binding.rearBrakeCs.setTitle(c.getTitle());
                    categoriesById.put("26", c);
                    break;
                case "27":
                    binding.otherServicesLy.setVisibility(View.VISIBLE);
                    binding.frontWireCbx.setVisibility(View.VISIBLE);
                    binding.frontWireCbx.setCheckedListener("27", this);
                    binding.frontWireCbx.setIdFV(c.getFeatureValues().get(0).getId());
                    binding.frontWireCbx.setTitle(c.getTitle());
                    categoriesById.put("27", c);
                    break;
                case "28":
                    binding.otherServicesLy.setVisibility(View.VISIBLE);
                    binding.backWireCbx.setVisibility(View.VISIBLE);
                    binding.backWireCbx.setCheckedListener("28", this);
                    binding.backWireCbx.setIdFV(c.getFeatureValues().get(0).getId());
                    binding.backWireCbx.setTitle(c.getTitle());
                    categoriesById.put("28", c);
                    break;
                case "29":
                    binding.otherServicesLy.setVisibility(View.VISIBLE);
                    binding.diagBrakeCbx.setVisibility(View.VISIBLE);
                    binding.diagBrakeCbx.setCheckedListener("29", this);
                    binding.diagBrakeCbx.setIdFV(c.getFeatureValues().get(0).getId());
                    binding.diagBrakeCbx.setTitle(c.getTitle());
                    categoriesById.put("29", c);
                    break;
            }
        }
        // Picks from the intent are reapplied only after categories load, because restoring needs
        // their feature values. With no picks, updatePrices still runs so both price fields show
        // 0.
        if (selectedItems.size() > 0) {
            if (hasBrakeSelection()) {
                // The delete button appears only when a brake pick exists.
                binding.deleteBtn.setVisibility(View.VISIBLE);
            }
            restoreSelections();
        } else {
            updatePrices();
        }
        // Hides the loading skeleton once the categories are laid out.
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    /**
     * Fills item with the chosen id, the picker's category id, the title and a count of 1, stores
     * it under category 25 in place of any earlier front pick, and refreshes the totals. Category
     * 25 must already be loaded, since its id is read from categoriesById.
     */
    private void selectFront(String fvId, String title, FVM item) {
        frontSelection = fvId;
        item.setId(fvId);
        item.setIdCF(binding.frontBrakeCs.getIdSelected());
        item.setTitle(title);
        item.setCount(1);
        binding.frontBrakeCs.select(title);
        selectedItems.put(categoriesById.get("25").getId(), item);
        binding.clearFrontImgBtn.setVisibility(View.VISIBLE);
        updatePrices();
    }

    /**
     * Same steps as selectFront, for the rear picker and category 26.
     */
    private void selectRear(String fvId, String title, FVM item) {
        rearSelection = fvId;
        item.setId(fvId);
        item.setIdCF(binding.rearBrakeCs.getIdSelected());
        item.setTitle(title);
        item.setCount(1);
        binding.rearBrakeCs.select(title);
        selectedItems.put(categoriesById.get("26").getId(), item);
        binding.clearRearImgBtn.setVisibility(View.VISIBLE);
        updatePrices();
    }


    @Override
    public void onOrderDeleted() {
        binding.deleteBtn.hideLoading();
        // With the picks cleared, the result carries a total of 0 and an empty item list.
        selectedItems = new IndexedLinkedHashMap<>();
        setResult(RESULT_FIRST_USER, new Intent()
                .putExtra("brake", calculateTotal((short) 3))
                .putExtra("selectedItem", new Gson().toJson(selectedItems.values())));
        finish();
    }

    @Override
    public void onOrderSaved(String orderId, boolean isDraft) {
        try {
            binding.addBtn.hideLoading();
            draftOrder.setIdOrder(orderId);
            // A draft (what the delete button sends) returns code 1 without the draft. Adding
            // returns RESULT_OK with the draft JSON, which now holds the new order id.
            if (isDraft) {
                setResult(RESULT_FIRST_USER, new Intent()
                        .putExtra("brake", calculateTotal((short) 3))
                        .putExtra("selectedItem", new Gson().toJson(selectedItems.values())));
            } else {
                setResult(RESULT_OK, new Intent()
                        .putExtra("brake", calculateTotal((short) 3))
                        .putExtra("draftedOrder", new Gson().toJson(draftOrder))
                        .putExtra("selectedItem", new Gson().toJson(selectedItems.values())));
            }
            finish();
        } catch (Exception e) {
            // Any exception is only logged; if it happens before finish, the screen stays open.
            LogUtils.debugLog("BrakeActivity", e.getMessage());
        }
    }

    @Override
    public void onCheckedChanged(String catId, boolean isChecked) {
        // Ticking stores a new item built from the checkbox's id and title and the unit price of
        // the category's first feature value; unticking drops that category's entry. Totals
        // refresh either way.
        switch (catId) {
            case "27":
                if (isChecked) {
                    selectedItems.put("27", new FVM(binding.frontWireCbx.getIdFV(), "27", binding.frontWireCbx.getTitle(),
                            categoriesById.get("27").getFeatureValues().get(0).getUnitPrice(), 1));
                } else {
                    selectedItems.remove("27");
                }
                updatePrices();
                break;
            case "28":
                if (isChecked) {
                    selectedItems.put("28", new FVM(binding.backWireCbx.getIdFV(), "28", binding.backWireCbx.getTitle(),
                            categoriesById.get("28").getFeatureValues().get(0).getUnitPrice(), 1));
                } else {
                    selectedItems.remove("28");
                }
                updatePrices();
                break;
            case "29":
                if (isChecked) {
                    selectedItems.put("29", new FVM(binding.diagBrakeCbx.getIdFV(), "29", binding.diagBrakeCbx.getTitle(),
                            categoriesById.get("29").getFeatureValues().get(0).getUnitPrice(), 1));
                } else {
                    selectedItems.remove("29");
                }
                updatePrices();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ArrayList<FVM> selectedItem = new ArrayList<>();
        switch (v.getId()) {
            case R.id.frontBrakeCs:
                // The dialog preselects the current front choice. Its onItemChosen() callback passes id,
                // title and item to selectFront, and onCancelled() does nothing.
                new ir.jalratro.pdialogs.picker.ItemPickerDialog<FVM>(
                        this.context,
                        categoriesById.get("25").getFVLinkedMap(),
                        frontSelection,
                        categoriesById.get("25").getFeatureValues()) {
                    @Override
                    public void onItemChosen() {
                        selectFront(getSelectedValue(), getSelectedKey(), getSelectedItem());
                    }

                    @Override
                    public void onCancelled() {
                    }
                };
                break;
            // Same as the front picker, for category 26 and rearSelection.
            case R.id.rearBrakeCs:
                new ir.jalratro.pdialogs.picker.ItemPickerDialog<FVM>(
                        this.context,
                        categoriesById.get("26").getFVLinkedMap(),
                        rearSelection,
                        categoriesById.get("26").getFeatureValues()) {
                    @Override
                    public void onItemChosen() {
                        selectRear(getSelectedValue(), getSelectedKey(), getSelectedItem());
                    }

                    @Override
                    public void onCancelled() {
                    }
                };
                break;
            case R.id.clearFrontImgBtn:
                // Clearing resets the remembered choice for the next dialog, removes the category
                // 25 pick, hides the clear button and recomputes totals.
                binding.frontBrakeCs.clearSelection();
                frontSelection = "";
                selectedItems.remove("25");
                binding.clearFrontImgBtn.setVisibility(View.INVISIBLE);
                updatePrices();
                break;
            case R.id.clearRearImgBtn:
                binding.rearBrakeCs.clearSelection();
                rearSelection = "";
                selectedItems.remove("26");
                binding.clearRearImgBtn.setVisibility(View.INVISIBLE);
                updatePrices();
                break;
            case R.id.addBtn:
                // At least one brake pick (25 to 29) is required; other entries alone are not
                // enough.
                if (selectedItems.size() > 0 && hasBrakeSelection()) {
                    // All entries, including non-brake ones, are copied in map order into the
                    // order's car items.
                    for (int i = 0; i < selectedItems.size(); i++) {
                        selectedItem.add(selectedItems.valueAt(i));
                    }
                    draftOrder.setCarItems(selectedItem);
                    if (isEdit) {
                        setResult(RESULT_OK, new Intent()
                                .putExtra("brake", calculateTotal((short) 3))
                                .putExtra("draftedOrder", new Gson().toJson(draftOrder))
                                .putExtra("selectedItem", new Gson().toJson(selectedItems.values())));
                        finish();
                    } else {
                        binding.addBtn.showLoading();
                        // The reply comes back through the presenter to onOrderSaved with isDraft
                        // false, which returns RESULT_OK with the draft JSON.
                        presenter.submitOrder(draftOrder, false);
                    }
                } else {
                    showMessage(getString(R.string.chooseAtlLeastOne));
                }
                break;
            case R.id.deleteBtn:
                // Removes every brake pick but keeps any other entries, so the sent order holds no
                // brake items and the returned total is 0.
                selectedItems.remove("25");
                selectedItems.remove("26");
                selectedItems.remove("27");
                selectedItems.remove("28");
                selectedItems.remove("29");
                for (int i = 0; i < selectedItems.size(); i++) {
                    selectedItem.add(selectedItems.valueAt(i));
                }
                draftOrder.setCarItems(selectedItem);
                if (isEdit) {
                    setResult(RESULT_FIRST_USER, new Intent()
                            .putExtra("brake", calculateTotal((short) 3))
                            .putExtra("selectedItem", new Gson().toJson(selectedItems.values())));
                    finish();
                } else {
                    binding.deleteBtn.showLoading();
                    // Sent as a draft, so onOrderSaved returns RESULT_FIRST_USER without the draft
                    // JSON.
                    presenter.submitOrder(draftOrder, true);
                }
                break;
        }
    }


    /**
     * Sums price times count over brake entries only: type 1 uses the unit price, 2 the work
     * price, 3 getTotalPriceUnitInt, and any other type adds nothing. Example: a front pick with
     * unit price 400000 and count 1 plus a ticked checkbox at 50000 and count 1 gives 450000 for
     * type 1.
     */
    public long calculateTotal(short type) {
        long value = 0;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (isBrakeCategory(i)) {
                switch (type) {
                    case 1:
                        value += (selectedItems.valueAt(i).getUnitPrice() * selectedItems.valueAt(i).getCount());
                        break;
                    case 2:
                        value += (selectedItems.valueAt(i).getWorkPrice() * selectedItems.valueAt(i).getCount());
                        break;
                    case 3:
                        value += (selectedItems.valueAt(i).getTotalPriceUnitInt() * selectedItems.valueAt(i).getCount());
                        break;
                }
            }
        }
        return value;
    }

    public void updatePrices() {
        // Only the unit and work totals are displayed; the type 3 total is sent back in the result
        // extras.
        binding.unitPriceTv.setText(new TextFormatter(String.valueOf(calculateTotal((short) 1)), true).getText());
        binding.workPriceTv.setText(new TextFormatter(String.valueOf(calculateTotal((short) 2)), true).getText());
    }

    @Override
    protected void setUp() {
        super.setUp();
        setupToolbar(1, R.color.darkPrimaryColor, null);
        presenter = new BrakePresenter(this, this);
        binding.carTv.setText(carTitle);
        binding.toolbarBack.titleTextView.setText(getString(R.string.selectBrakeService));
        // Passes the year id and the fixed value "11"; the loaded categories arrive in
        // showCategories.
        presenter.requestFeatures(yearId, "11");
    }

    @Override
    public void onSetUp() {
        // Checkbox listeners are not set here; showCategories and restoreSelections attach them
        // per category.
        binding.addBtn.setOnClickListener(this);
        binding.deleteBtn.setOnClickListener(this);
        binding.clearFrontImgBtn.setOnClickListener(this);
        binding.clearRearImgBtn.setOnClickListener(this);
        binding.frontBrakeCs.setOnClickListener(this);
        binding.rearBrakeCs.setOnClickListener(this);
    }


    /**
     * index is a position in selectedItems, not a category id.
     */
    public boolean isBrakeCategory(int index) {
        switch (selectedItems.keyAt(index)) {
            case "25":
            case "26":
            case "27":
            case "28":
            case "29":
                return true;
            default:
                return false;
        }
    }

    public boolean hasBrakeSelection() {
        return selectedItems.containsKey("25") ||
                selectedItems.containsKey("26") ||
                selectedItems.containsKey("27") ||
                selectedItems.containsKey("28") ||
                selectedItems.containsKey("29");
    }

    /**
     * Restores front/rear brake and checkbox selections passed in with the intent.
     */
    private void restoreSelections() {
        for (int i = 0; i < selectedItems.size(); i++) {
            FVM fv = selectedItems.valueAt(i);
            switch (selectedItems.keyAt(i)) {
                case "25":
                    // In edit mode the stored prices are replaced by those of the matching freshly
                    // loaded feature value, so totals use current prices; without a match the old
                    // prices stay.
                    if (isEdit) {
                        for (FVM f : categoriesById.get("25").getFeatureValues()) {
                            if (f.getId().equals(fv.getId())) {
                                fv.setUnitPrice(f.getUnitPrice());
                                fv.setWorkPrice(f.getWorkPrice());
                            }
                        }
                    }
                    // Reuses selectFront so the picker text, clear button and totals match a
                    // manual choice.
                    selectFront(fv.getId(), fv.getTitle(), fv);
                    binding.frontBrakeCs.setVisibility(View.VISIBLE);
                    break;
                case "26":
                    if (isEdit) {
                        for (FVM f : categoriesById.get("26").getFeatureValues()) {
                            if (f.getId().equals(fv.getId())) {
                                fv.setUnitPrice(f.getUnitPrice());
                                fv.setWorkPrice(f.getWorkPrice());
                            }
                        }
                    }
                    selectRear(fv.getId(), fv.getTitle(), fv);
                    binding.rearBrakeCs.setVisibility(View.VISIBLE);
                    break;
                case "27":
                    // The stored item stays in the map; the checkbox gets its listener and id
                    // again and is shown as checked.
                    binding.frontWireCbx.setCheckedListener("27", this);
                    binding.frontWireCbx.setIdFV(fv.getId());
                    binding.frontWireCbx.setChecked(true);
                    break;
                case "28":
                    binding.backWireCbx.setCheckedListener("28", this);
                    binding.backWireCbx.setIdFV(fv.getId());
                    binding.backWireCbx.setChecked(true);
                    break;
                case "29":
                    binding.diagBrakeCbx.setCheckedListener("29", this);
                    binding.diagBrakeCbx.setIdFV(fv.getId());
                    binding.diagBrakeCbx.setChecked(true);
                    break;
            }
        }
    }
}
