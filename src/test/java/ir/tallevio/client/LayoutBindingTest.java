/*
 * Inflates every layout listed in LAYOUTS through DataBindingUtil and checks three things for
 * each: a binding comes back, its class has the expected simple name, and every public field whose
 * type is a View or a nested ViewDataBinding is set. The table pairs layout names with binding
 * names and is walked two entries at a time. Layout ids are looked up by reflection on R.layout,
 * so a listed name with no layout fails at getField. One themed AppCompatActivity supplies the
 * inflater for all layouts.
 */
package ir.tallevio.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

/**
 * Every layout the data-binding mapper names inflates through DataBindingUtil into the binding
 * class the mapper names, with every bound view and include present.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Flat pairs: each even index holds a layout resource name and the odd index after it holds
     * the expected binding class's simple name. The names need not match, e.g. activity_order_bill
     * expects BillBinding and fragment_about expects AboutBindingLandImpl. The array length must
     * stay even, or LAYOUTS[i + 1] runs past the end.
     */
    private static final String[] LAYOUTS = {
            "activity_add_to_cart_car", "FragmentServiceBinding",
            "activity_address_add", "ActivityAddressAddBinding",
            "activity_address_favorite", "ActivityAddressFavoriteBinding",
            "activity_bill", "ActivityBillBinding",
            "activity_brake", "ActivityBrakeBinding",
            "activity_car_brand", "ActivityCarBrandBinding",
            "activity_edit_password", "ActivityEditPasswordBinding",
            "activity_google_map", "ActivityGoogleMapBinding",
            "activity_info", "ActivityInfoBinding",
            "activity_login", "ActivityLoginBinding",
            "activity_main", "ActivityMainBinding",
            "activity_oil", "ActivityOilBinding",
            "activity_order_address", "ActivityOrderAddressBinding",
            "activity_order_bill", "BillBinding",
            "activity_order_car_edit", "OrderCarEditBinding",
            "activity_order_car_info", "OrderCarInfoBinding",
            "activity_order_car_submit", "OrderCarSubmitBinding",
            "activity_order_detail", "OrderDetailBinding",
            "activity_rate", "RateBinding",
            "activity_register_mobile", "RegisterMobileBinding",
            "activity_splash", "ActivitySplashBinding",
            "activity_tire", "ActivityTireBinding",
            "activity_verify_mobile", "ActivityVerifyMobileBinding",
            "activity_windshield", "WindshieldPriceBinding",
            "custom_button_loading", "CustomButtonLoadingBinding",
            "custom_check_box", "CustomCheckBoxBinding",
            "custom_edit_text", "CustomEditTextBinding",
            "custom_number_picker", "CustomNumberPickerBinding",
            "custom_selector", "CustomSelectorBinding",
            "custom_tab", "CustomTabBinding",
            "dialog_cancellation", "DialogCancellationBinding",
            "dialog_cancellation_cost", "DialogCancellationCostBinding",
            "dialog_general", "GeneralDialogBinding",
            "dialog_payment", "DialogPaymentBinding",
            "dialog_submit_success", "DialogSubmitSuccessBinding",
            "dialog_tech_pic", "DialogTechPicBinding",
            "fragment_about", "AboutBindingLandImpl",
            "fragment_bug_report", "BugReportFragmentBinding",
            "fragment_category", "CategoryFragmentBinding",
            "fragment_discount", "FragmentDiscountBinding",
            "fragment_edit_info", "FragmentEditInfoBinding",
            "fragment_general_recycler", "FragmentGeneralRecyclerBinding",
            "fragment_message", "FragmentMessageBinding",
            "fragment_order", "FragmentOrderBinding",
            "fragment_profile", "FragmentProfileBinding",
            "fragment_user_wallet", "FragmentUserWalletBinding",
            "item_bill", "ItemBillBinding",
            "item_car_service", "ItemCarServiceBinding",
            "item_car_windshield", "ItemCarWindshieldBinding",
            "item_category", "ItemCategoryBinding",
            "item_cedar_place", "ItemCedarPlaceBinding",
            "item_favorite_address_card", "FavoriteAddressCardItemBinding",
            "item_favorite_address_list", "FavoriteAddressListItemBinding",
            "item_message", "MessageItemBinding",
            "item_order", "OrderItemBinding",
            "item_profile", "ProfileItemBinding",
            "toolbar_address", "AddressToolbarBinding",
            "toolbar_back", "BackToolbarBinding",
            "toolbar_back_loading_accent", "BackLoadingAccentToolbarBinding",
            "toolbar_close_loading_accent", "CloseLoadingAccentToolbarBinding",
            "toolbar_confirm_close", "ConfirmCloseToolbarBinding",
            "toolbar_main", "MainToolbarBinding",
            "toolbar_simple", "SimpleToolbarBinding",
            "view_alert_view", "AlertViewBinding",
            "view_check_box", "CheckBoxBinding",
            "view_date_picker", "DatePickerBinding",
            "view_favorite_address", "ViewFavoriteAddressBinding",
            "view_gps_warning", "GpsWarningBinding",
            "view_internet_warning", "InternetWarningBinding",
            "view_item_picker", "ItemPickerBinding",
            "view_number_picker", "NumberPickerBinding",
            "view_payment", "ViewPaymentBinding",
            "view_selector", "SelectorBinding"
    };

    @Test
    public void everyMappedLayoutYieldsItsBindingWithAllViews() throws Exception {
        // An activity's inflater, as the screens use: it also builds the map layout's <fragment>.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set on the activity before setup runs its lifecycle, so inflated views
        // resolve their theme attributes from AppTheme.
        host.get().setTheme(R.style.AppTheme);
        // setup takes the activity through its creation lifecycle, so the inflater comes from a
        // live activity, as it does in the real screens.
        LayoutInflater inflater = host.setup().get().getLayoutInflater();
        // Steps by 2 over the pairs, e.g. i = 0 reads activity_add_to_cart_car and expects
        // FragmentServiceBinding from index 1.
        for (int i = 0; i < LAYOUTS.length; i += 2) {
            String layout = LAYOUTS[i];
            // Reads the static int field on R.layout with a null receiver; a name with no layout
            // throws NoSuchFieldException, which the test method declares.
            int id = R.layout.class.getField(layout).getInt(null);
            // Inflated with no parent and not attached, so only the binding and its views are
            // under test, not the layout's place in a hierarchy.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            // A null binding means DataBindingUtil produced none for this layout id; the layout
            // name is the failure message.
            assertNotNull(layout, binding);
            assertEquals(layout, LAYOUTS[i + 1], binding.getClass().getSimpleName());
            // getFields sees only public fields, inherited ones included.
            for (Field field : binding.getClass().getFields()) {
                // Fields of other types, such as bound variables, may be null and are skipped;
                // include fields are checked because their type is a ViewDataBinding.
                if (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType())) {
                    // The message joins the layout and field names with a dot, so a missing view
                    // points straight at its layout.
                    assertNotNull(layout + "." + field.getName(), field.get(binding));
                }
            }
        }
    }
}
