/*
 * Turns layout ids and root-view tags into data-binding objects, both for the app's own layouts
 * and for the dialog and alert layouts of the ir.jalratro packages. getDataBinder takes a layout
 * id and an inflated root view and returns the matching binding. It reads the root's tag only for
 * layouts that exist in more than one resource directory. getLayoutId goes the other way: it
 * parses a tag of the form folder/name_0 back to a layout id, which can then be passed to
 * getDataBinder. The class holds no state, and the array overload and convertBrIdToString return
 * null for every input.
 */
package android.databinding;

import android.view.View;

import ir.tallevio.client.R;
import ir.tallevio.client.databinding.ActivitySplashBinding;
import ir.tallevio.client.databinding.ActivityTireBinding;
import ir.tallevio.client.databinding.ActivityVerifyMobileBinding;
import ir.tallevio.client.databinding.WindshieldPriceBinding;
import ir.tallevio.client.databinding.WindshieldPriceAltBinding;
import ir.tallevio.client.databinding.CustomButtonLoadingBinding;
import ir.tallevio.client.databinding.CustomCheckBoxBinding;
import ir.tallevio.client.databinding.CustomEditTextBinding;
import ir.tallevio.client.databinding.CustomNumberPickerBinding;
import ir.tallevio.client.databinding.CustomSelectorBinding;
import ir.tallevio.client.databinding.CustomTabBinding;
import ir.tallevio.client.databinding.DialogCancellationBinding;
import ir.tallevio.client.databinding.DialogCancellationCostBinding;
import ir.tallevio.client.databinding.DialogPaymentBinding;
import ir.tallevio.client.databinding.DialogSubmitSuccessBinding;
import ir.tallevio.client.databinding.DialogTechPicBinding;
import ir.tallevio.client.databinding.AboutBindingImpl;
import ir.tallevio.client.databinding.AboutBindingLandImpl;
import ir.tallevio.client.databinding.AboutBindingLargeImpl;
import ir.tallevio.client.databinding.BugReportFragmentBinding;
import ir.tallevio.client.databinding.CategoryFragmentBinding;
import ir.tallevio.client.databinding.FragmentDiscountBinding;
import ir.tallevio.client.databinding.FragmentEditInfoBinding;
import ir.tallevio.client.databinding.FragmentGeneralRecyclerBinding;
import ir.tallevio.client.databinding.FragmentMessageBinding;
import ir.tallevio.client.databinding.FragmentOrderBinding;
import ir.tallevio.client.databinding.FragmentProfileBinding;
import ir.tallevio.client.databinding.FragmentUserWalletBinding;
import ir.tallevio.client.databinding.ItemBillBinding;
import ir.tallevio.client.databinding.ItemCarServiceBinding;
import ir.tallevio.client.databinding.ItemCarWindshieldBinding;
import ir.tallevio.client.databinding.ItemCategoryBinding;
import ir.tallevio.client.databinding.ItemCedarPlaceBinding;
import ir.tallevio.client.databinding.FavoriteAddressCardItemBinding;
import ir.tallevio.client.databinding.FavoriteAddressListItemBinding;
import ir.tallevio.client.databinding.MessageItemBinding;
import ir.tallevio.client.databinding.OrderItemBinding;
import ir.tallevio.client.databinding.ProfileItemBinding;
import ir.tallevio.client.databinding.AddressToolbarBinding;
import ir.tallevio.client.databinding.BackToolbarBinding;
import ir.tallevio.client.databinding.BackLoadingAccentToolbarBinding;
import ir.tallevio.client.databinding.CloseLoadingAccentToolbarBinding;
import ir.tallevio.client.databinding.ConfirmCloseToolbarBinding;
import ir.tallevio.client.databinding.MainToolbarBinding;
import ir.tallevio.client.databinding.SimpleToolbarBinding;
import ir.tallevio.client.databinding.ViewFavoriteAddressBinding;
import ir.tallevio.client.databinding.ViewPaymentBinding;
import ir.tallevio.client.databinding.FragmentBillBinding;
import ir.tallevio.client.databinding.ActivityBrakeBinding;
import ir.tallevio.client.databinding.ActivityCarBrandBinding;
import ir.tallevio.client.databinding.ActivityEditPasswordBinding;
import ir.tallevio.client.databinding.ActivityGoogleMapBinding;
import ir.tallevio.client.databinding.ActivityInfoBinding;
import ir.tallevio.client.databinding.ActivityLoginBinding;
import ir.tallevio.client.databinding.ActivityMainBinding;
import ir.tallevio.client.databinding.ActivityOilBinding;
import ir.tallevio.client.databinding.ActivityOrderAddressBinding;
import ir.tallevio.client.databinding.BillBinding;
import ir.tallevio.client.databinding.BillSwappedBinding;
import ir.tallevio.client.databinding.OrderCarEditBinding;
import ir.tallevio.client.databinding.OrderCarInfoBinding;
import ir.tallevio.client.databinding.OrderCarSubmitBinding;
import ir.tallevio.client.databinding.OrderDetailBinding;
import ir.tallevio.client.databinding.RateBinding;
import ir.tallevio.client.databinding.RegisterMobileBinding;
import ir.tallevio.client.databinding.FragmentServiceBinding;
import ir.tallevio.client.databinding.CarServiceBinding;
import ir.tallevio.client.databinding.ActivityAddressAddBinding;
import ir.tallevio.client.databinding.ActivityAddressFavoriteBinding;
import ir.tallevio.client.databinding.ActivityBillBinding;
import ir.jalratro.alertview.databinding.AlertViewBinding;
import ir.jalratro.pdialogs.databinding.CheckBoxBinding;
import ir.jalratro.pdialogs.databinding.DatePickerBinding;
import ir.jalratro.pdialogs.databinding.GeneralDialogBinding;
import ir.jalratro.pdialogs.databinding.GpsWarningBinding;
import ir.jalratro.pdialogs.databinding.InternetWarningBinding;
import ir.jalratro.pdialogs.databinding.ItemPickerBinding;
import ir.jalratro.pdialogs.databinding.NumberPickerBinding;
import ir.jalratro.pdialogs.databinding.SelectorBinding;

/**
 * Maps a layout resource id to the binding object for an already inflated root view. Each id has
 * exactly one case, and every case either returns or throws.
 */
class DataBinderMapper {
    /**
     * A compile-time constant: being static final with a literal value, it is inlined into any
     * code in this package that reads it.
     */
    final static int TARGET_MIN_SDK = 18;

    // Layouts with resource-qualified variants pick their binding class by the root view's tag.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case ends in a return or a throw, which is why there are no break statements and no
        // case falls through to the next. Case labels must be compile-time constants, so this
        // compiles only while the R.layout fields of ir.tallevio.client.R are final. Java rejects
        // duplicate labels, so two layouts sharing one id value would stop this switch from
        // compiling.
        switch (layoutId) {
                    // This layout has a default variant and a layout-v21 variant, so the root tag
                    // decides the class. The default tag yields FragmentServiceBinding and the v21
                    // tag yields CarServiceBinding.
                    case R.layout.activity_add_to_cart_car: {
                        // For a root inflated from the default file, the expected tag is
                        // "layout/activity_add_to_cart_car_0". getLayoutId parses that same form
                        // back to this case's id.
                        Object tag = view.getTag();
                        // A missing tag raises RuntimeException, not IllegalArgumentException, so
                        // a caller catching only the latter will not catch an untagged root.
                        // Without this check, null would fail both equals tests and be reported as
                        // an invalid tag instead.
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        // The literal is the receiver of equals, so a tag that is not a String
                        // just fails to match rather than throwing ClassCastException. The match
                        // is exact, including the directory prefix and the "_0" suffix.
                        if ("layout/activity_add_to_cart_car_0".equals(tag)) {
                            // Tagged variants are built directly with their constructors,
                            // bindingComponent first, instead of through a static bind method.
                            return new FragmentServiceBinding(bindingComponent, view);
                        }
                        if ("layout-v21/activity_add_to_cart_car_0".equals(tag)) {
                            // The two variants of one layout give differently named classes, so
                            // code receiving the result should rely only on the ViewDataBinding
                            // return type unless it checks the concrete class.
                            return new CarServiceBinding(bindingComponent, view);
                        }
                            // Any other tag ends here, even though the layout itself inflated, for
                            // example a tag naming a resource directory not listed above.
                            throw new IllegalArgumentException("The tag for activity_add_to_cart_car is invalid. Received: " + tag);
                    }
                // The static factories take the view first and bindingComponent second, the
                // reverse of the constructor order in the tagged cases. This case and the
                // view_favorite_address and view_payment cases call bindView rather than bind.
                case  R.layout.activity_address_add:
                    return ActivityAddressAddBinding.bindView(view, bindingComponent);

                case  R.layout.activity_address_favorite:
                    return ActivityAddressFavoriteBinding.bindView(view, bindingComponent);

                    // The default tag yields ActivityBillBinding and the layout-v21 tag yields
                    // FragmentBillBinding. On devices at API 21 or later, Android inflates the v21
                    // file, so those devices get the second class.
                    case R.layout.activity_bill: {
                        // Same tag scheme as activity_add_to_cart_car. For example, a root tagged
                        // "layout-v21/activity_bill_0" fails the first test below and matches the
                        // second.
                        Object tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if ("layout/activity_bill_0".equals(tag)) {
                            return new ActivityBillBinding(bindingComponent, view);
                        }
                        // The two literals differ, so at most one test can succeed, and their
                        // order does not change the result.
                        if ("layout-v21/activity_bill_0".equals(tag)) {
                            return new FragmentBillBinding(bindingComponent, view);
                        }
                            throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
                    }
                case  R.layout.activity_brake:
                    return ActivityBrakeBinding.bindView(view, bindingComponent);

                case  R.layout.activity_car_brand:
                    // Layouts without a tag check have a single variant, so the id alone picks the
                    // class and the view's tag is never read here. Anything further done with the
                    // view is up to the called method.
                    return ActivityCarBrandBinding.bind(view, bindingComponent);

                case  R.layout.activity_edit_password:
                    return ActivityEditPasswordBinding.bind(view, bindingComponent);

                case  R.layout.activity_google_map:
                    return ActivityGoogleMapBinding.bind(view, bindingComponent);

                case  R.layout.activity_info:
                    return ActivityInfoBinding.bind(view, bindingComponent);

                case  R.layout.activity_login:
                    return ActivityLoginBinding.bind(view, bindingComponent);

                case  R.layout.activity_main:
                    return ActivityMainBinding.bind(view, bindingComponent);

                case  R.layout.activity_oil:
                    return ActivityOilBinding.bind(view, bindingComponent);

                case  R.layout.activity_order_address:
                    return ActivityOrderAddressBinding.bind(view, bindingComponent);

                    // The default tag yields BillBinding and the layout-v21 tag yields
                    // BillSwappedBinding. The null and invalid-tag handling matches the other
                    // tagged cases.
                    case R.layout.activity_order_bill: {
                        Object tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if ("layout/activity_order_bill_0".equals(tag)) {
                            // Class names need not follow the layout name: activity_order_bill
                            // maps to BillBinding, not to a class named after the layout. Look the
                            // class up here rather than deriving it from the layout name.
                            return new BillBinding(bindingComponent, view);
                        }
                        if ("layout-v21/activity_order_bill_0".equals(tag)) {
                            return new BillSwappedBinding(bindingComponent, view);
                        }
                            throw new IllegalArgumentException("The tag for activity_order_bill is invalid. Received: " + tag);
                    }
                case  R.layout.activity_order_car_edit:
                    return OrderCarEditBinding.bind(view, bindingComponent);

                case  R.layout.activity_order_car_info:
                    return OrderCarInfoBinding.bind(view, bindingComponent);

                case  R.layout.activity_order_car_submit:
                    return OrderCarSubmitBinding.bind(view, bindingComponent);

                case  R.layout.activity_order_detail:
                    return OrderDetailBinding.bind(view, bindingComponent);

                case  R.layout.activity_rate:
                    // activity_rate gives RateBinding and activity_register_mobile gives
                    // RegisterMobileBinding, dropping the activity_ prefix. The activity_splash
                    // case below keeps that prefix as ActivitySplashBinding.
                    return RateBinding.bind(view, bindingComponent);

                case  R.layout.activity_register_mobile:
                    return RegisterMobileBinding.bind(view, bindingComponent);

                case  R.layout.activity_splash:
                    return ActivitySplashBinding.bind(view, bindingComponent);

                case  R.layout.activity_tire:
                    return ActivityTireBinding.bind(view, bindingComponent);

                case  R.layout.activity_verify_mobile:
                    return ActivityVerifyMobileBinding.bind(view, bindingComponent);

                    // The default tag yields WindshieldPriceBinding and the layout-v21 tag yields
                    // WindshieldPriceAltBinding.
                    case R.layout.activity_windshield: {
                        Object tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if ("layout/activity_windshield_0".equals(tag)) {
                            return new WindshieldPriceBinding(bindingComponent, view);
                        }
                        if ("layout-v21/activity_windshield_0".equals(tag)) {
                            return new WindshieldPriceAltBinding(bindingComponent, view);
                        }
                            throw new IllegalArgumentException("The tag for activity_windshield is invalid. Received: " + tag);
                    }
                case  R.layout.custom_button_loading:
                    return CustomButtonLoadingBinding.bind(view, bindingComponent);

                case  R.layout.custom_check_box:
                    return CustomCheckBoxBinding.bind(view, bindingComponent);

                case  R.layout.custom_edit_text:
                    return CustomEditTextBinding.bind(view, bindingComponent);

                case  R.layout.custom_number_picker:
                    return CustomNumberPickerBinding.bind(view, bindingComponent);

                case  R.layout.custom_selector:
                    return CustomSelectorBinding.bind(view, bindingComponent);

                case  R.layout.custom_tab:
                    return CustomTabBinding.bind(view, bindingComponent);

                case  R.layout.dialog_cancellation:
                    return DialogCancellationBinding.bind(view, bindingComponent);

                case  R.layout.dialog_cancellation_cost:
                    return DialogCancellationCostBinding.bind(view, bindingComponent);

                // Bindings from the ir.jalratro packages are dispatched in this same switch as the
                // app's own layouts. So dialog_general and the view_* ids below resolve only
                // through these cases.
                case  R.layout.dialog_general:
                    return GeneralDialogBinding.bind(view, bindingComponent);

                case  R.layout.dialog_payment:
                    // dialog_payment maps to the app's own DialogPaymentBinding, even though it
                    // sits next to dialog_general, which comes from ir.jalratro.pdialogs.
                    return DialogPaymentBinding.bind(view, bindingComponent);

                case  R.layout.dialog_submit_success:
                    return DialogSubmitSuccessBinding.bind(view, bindingComponent);

                case  R.layout.dialog_tech_pic:
                    return DialogTechPicBinding.bind(view, bindingComponent);

                    // This is the only layout with three variants. The default directory yields
                    // AboutBindingLandImpl, layout-hdpi yields AboutBindingImpl and layout-xxhdpi
                    // yields AboutBindingLargeImpl. A tag naming any other directory reaches the
                    // exception below.
                    case R.layout.fragment_about: {
                        Object tag = view.getTag();
                        if (tag == null) {
                            throw new RuntimeException("view must have a tag");
                        }
                        if ("layout/fragment_about_0".equals(tag)) {
                            return new AboutBindingLandImpl(bindingComponent, view);
                        }
                        if ("layout-hdpi/fragment_about_0".equals(tag)) {
                            return new AboutBindingImpl(bindingComponent, view);
                        }
                        if ("layout-xxhdpi/fragment_about_0".equals(tag)) {
                            return new AboutBindingLargeImpl(bindingComponent, view);
                        }
                            throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
                    }
                case  R.layout.fragment_bug_report:
                    // Fragment layouts also differ from their classes: fragment_bug_report gives
                    // BugReportFragmentBinding and fragment_category gives
                    // CategoryFragmentBinding, while fragment_discount below keeps the layout
                    // order.
                    return BugReportFragmentBinding.bind(view, bindingComponent);

                case  R.layout.fragment_category:
                    return CategoryFragmentBinding.bind(view, bindingComponent);

                case  R.layout.fragment_discount:
                    return FragmentDiscountBinding.bind(view, bindingComponent);

                case  R.layout.fragment_edit_info:
                    return FragmentEditInfoBinding.bind(view, bindingComponent);

                case  R.layout.fragment_general_recycler:
                    return FragmentGeneralRecyclerBinding.bind(view, bindingComponent);

                case  R.layout.fragment_message:
                    return FragmentMessageBinding.bind(view, bindingComponent);

                case  R.layout.fragment_order:
                    return FragmentOrderBinding.bind(view, bindingComponent);

                case  R.layout.fragment_profile:
                    return FragmentProfileBinding.bind(view, bindingComponent);

                case  R.layout.fragment_user_wallet:
                    return FragmentUserWalletBinding.bind(view, bindingComponent);

                case  R.layout.item_bill:
                    return ItemBillBinding.bind(view, bindingComponent);

                case  R.layout.item_car_service:
                    return ItemCarServiceBinding.bind(view, bindingComponent);

                case  R.layout.item_car_windshield:
                    return ItemCarWindshieldBinding.bind(view, bindingComponent);

                case  R.layout.item_category:
                    return ItemCategoryBinding.bind(view, bindingComponent);

                case  R.layout.item_cedar_place:
                    return ItemCedarPlaceBinding.bind(view, bindingComponent);

                case  R.layout.item_favorite_address_card:
                    // item_favorite_address_card gives FavoriteAddressCardItemBinding, with Item
                    // moved to the end. The list variant in the next case follows the same
                    // pattern.
                    return FavoriteAddressCardItemBinding.bind(view, bindingComponent);

                case  R.layout.item_favorite_address_list:
                    return FavoriteAddressListItemBinding.bind(view, bindingComponent);

                case  R.layout.item_message:
                    // item_message and item_order likewise give MessageItemBinding and
                    // OrderItemBinding, while item_profile below gives ProfileItemBinding.
                    return MessageItemBinding.bind(view, bindingComponent);

                case  R.layout.item_order:
                    return OrderItemBinding.bind(view, bindingComponent);

                case  R.layout.item_profile:
                    return ProfileItemBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_address:
                    // Toolbar classes put the qualifier first: toolbar_address gives
                    // AddressToolbarBinding and toolbar_back gives BackToolbarBinding.
                    return AddressToolbarBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_back:
                    return BackToolbarBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_back_loading_accent:
                    return BackLoadingAccentToolbarBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_close_loading_accent:
                    return CloseLoadingAccentToolbarBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_confirm_close:
                    return ConfirmCloseToolbarBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_main:
                    return MainToolbarBinding.bind(view, bindingComponent);

                case  R.layout.toolbar_simple:
                    return SimpleToolbarBinding.bind(view, bindingComponent);

                case  R.layout.view_alert_view:
                    // ConfirmDialog inflates a layout of this name through DataBindingUtil. It
                    // reads dialogMessage and dialogImage from the AlertViewBinding it receives.
                    return AlertViewBinding.bind(view, bindingComponent);

                case  R.layout.view_check_box:
                    // view_check_box gives CheckBoxBinding from ir.jalratro.pdialogs, not the
                    // app's CustomCheckBoxBinding from the custom_check_box case.
                    return CheckBoxBinding.bind(view, bindingComponent);

                case  R.layout.view_date_picker:
                    return DatePickerBinding.bind(view, bindingComponent);

                case  R.layout.view_favorite_address:
                    return ViewFavoriteAddressBinding.bindView(view, bindingComponent);

                case  R.layout.view_gps_warning:
                    return GpsWarningBinding.bind(view, bindingComponent);

                case  R.layout.view_internet_warning:
                    return InternetWarningBinding.bind(view, bindingComponent);

                case  R.layout.view_item_picker:
                    return ItemPickerBinding.bind(view, bindingComponent);

                case  R.layout.view_number_picker:
                    return NumberPickerBinding.bind(view, bindingComponent);

                case  R.layout.view_payment:
                    return ViewPaymentBinding.bindView(view, bindingComponent);

                case  R.layout.view_selector:
                    // view_selector gives SelectorBinding from ir.jalratro.pdialogs. The app's
                    // custom_selector case above gives a different class, CustomSelectorBinding.
                    return SelectorBinding.bind(view, bindingComponent);

        }
        // A layout id with no case yields null rather than an exception, so callers must check the
        // result before use.
        return null;
    }


    /**
     * This overload always returns null for an array of views, whatever layoutId it receives. None
     * of the layouts listed above can be bound through it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // Both the array and layoutId are ignored, so a caller binding several root views at once
        // gets null and must check for it.
        return null;
    }

    /**
     * Maps a root tag such as "layout/activity_main_0" to its layout id. The folder prefix may be
     * "layout", "layout-v21", "layout-hdpi" or "layout-xxhdpi", the folders used by the tagged cases
     * above. Any other tag, or a layout with no case above, yields 0.
     */
    int getLayoutId(String tag) {
        // Checked first, because indexOf and endsWith below would throw NullPointerException on a
        // null tag.
        if (tag == null) {
            return 0;
        }
        // Splits at the first slash. In "layout/activity_main_0" the slash is at 6, giving the
        // folder "layout" and the name part "activity_main_0".
        int slash = tag.indexOf('/');
        // A tag ending in "_0" has '_' and '0' as its last two characters, so any slash sits at
        // length - 3 or earlier and the substring below never starts past its end. Tags with
        // another suffix, such as "_1", yield 0.
        if (slash < 0 || !tag.endsWith("_0")) {
            return 0;
        }
        String folder = tag.substring(0, slash);
        // Matching is exact and case-sensitive, so "layout-land/activity_main_0" yields 0. The
        // folder is only checked, not used to choose the id: all four accepted folders give the
        // same result for a given name.
        if (!folder.equals("layout") && !folder.equals("layout-v21") && !folder.equals("layout-hdpi")
                && !folder.equals("layout-xxhdpi")) {
            return 0;
        }
        // Strips the folder, the slash and the trailing "_0". For "layout-v21/activity_bill_0" the
        // slash is at 10 and the length is 26, so substring(11, 24) is "activity_bill", which maps
        // to R.layout.activity_bill. An empty name, as in "layout/_0", matches no case.
        switch (tag.substring(slash + 1, tag.length() - 2)) {
            case "activity_add_to_cart_car":
                // getDataBinder still checks the root's tag for this id, so the id is useful there
                // only with a root carrying one of that case's two tags.
                return R.layout.activity_add_to_cart_car;
            case "activity_address_add":
                return R.layout.activity_address_add;
            case "activity_address_favorite":
                return R.layout.activity_address_favorite;
            case "activity_bill":
                return R.layout.activity_bill;
            case "activity_brake":
                return R.layout.activity_brake;
            case "activity_car_brand":
                return R.layout.activity_car_brand;
            case "activity_edit_password":
                return R.layout.activity_edit_password;
            case "activity_google_map":
                return R.layout.activity_google_map;
            case "activity_info":
                return R.layout.activity_info;
            case "activity_login":
                return R.layout.activity_login;
            case "activity_main":
                return R.layout.activity_main;
            case "activity_oil":
                return R.layout.activity_oil;
            case "activity_order_address":
                return R.layout.activity_order_address;
            case "activity_order_bill":
                return R.layout.activity_order_bill;
            case "activity_order_car_edit":
                return R.layout.activity_order_car_edit;
            case "activity_order_car_info":
                return R.layout.activity_order_car_info;
            case "activity_order_car_submit":
                return R.layout.activity_order_car_submit;
            case "activity_order_detail":
                return R.layout.activity_order_detail;
            case "activity_rate":
                return R.layout.activity_rate;
            case "activity_register_mobile":
                return R.layout.activity_register_mobile;
            case "activity_splash":
                return R.layout.activity_splash;
            case "activity_tire":
                return R.layout.activity_tire;
            case "activity_verify_mobile":
                return R.layout.activity_verify_mobile;
            case "activity_windshield":
                return R.layout.activity_windshield;
            case "custom_button_loading":
                return R.layout.custom_button_loading;
            case "custom_check_box":
                return R.layout.custom_check_box;
            case "custom_edit_text":
                return R.layout.custom_edit_text;
            case "custom_number_picker":
                return R.layout.custom_number_picker;
            case "custom_selector":
                return R.layout.custom_selector;
            case "custom_tab":
                return R.layout.custom_tab;
            case "dialog_cancellation":
                return R.layout.dialog_cancellation;
            case "dialog_cancellation_cost":
                return R.layout.dialog_cancellation_cost;
            case "dialog_general":
                return R.layout.dialog_general;
            case "dialog_payment":
                return R.layout.dialog_payment;
            case "dialog_submit_success":
                return R.layout.dialog_submit_success;
            case "dialog_tech_pic":
                return R.layout.dialog_tech_pic;
            case "fragment_about":
                // This id is returned for all four folders, but getDataBinder accepts only the
                // default, layout-hdpi and layout-xxhdpi tags for this layout. A
                // "layout-v21/fragment_about_0" tag therefore maps to an id here and then throws
                // IllegalArgumentException there.
                return R.layout.fragment_about;
            case "fragment_bug_report":
                return R.layout.fragment_bug_report;
            case "fragment_category":
                return R.layout.fragment_category;
            case "fragment_discount":
                return R.layout.fragment_discount;
            case "fragment_edit_info":
                return R.layout.fragment_edit_info;
            case "fragment_general_recycler":
                return R.layout.fragment_general_recycler;
            case "fragment_message":
                return R.layout.fragment_message;
            case "fragment_order":
                return R.layout.fragment_order;
            case "fragment_profile":
                return R.layout.fragment_profile;
            case "fragment_user_wallet":
                return R.layout.fragment_user_wallet;
            case "item_bill":
                return R.layout.item_bill;
            case "item_car_service":
                return R.layout.item_car_service;
            case "item_car_windshield":
                return R.layout.item_car_windshield;
            case "item_category":
                return R.layout.item_category;
            case "item_cedar_place":
                return R.layout.item_cedar_place;
            case "item_favorite_address_card":
                return R.layout.item_favorite_address_card;
            case "item_favorite_address_list":
                return R.layout.item_favorite_address_list;
            case "item_message":
                return R.layout.item_message;
            case "item_order":
                return R.layout.item_order;
            case "item_profile":
                return R.layout.item_profile;
            case "toolbar_address":
                return R.layout.toolbar_address;
            case "toolbar_back":
                return R.layout.toolbar_back;
            case "toolbar_back_loading_accent":
                return R.layout.toolbar_back_loading_accent;
            case "toolbar_close_loading_accent":
                return R.layout.toolbar_close_loading_accent;
            case "toolbar_confirm_close":
                return R.layout.toolbar_confirm_close;
            case "toolbar_main":
                return R.layout.toolbar_main;
            case "toolbar_simple":
                return R.layout.toolbar_simple;
            case "view_alert_view":
                // The view_* names from the ir.jalratro packages are resolved here alongside the
                // app's own names, in the same way getDataBinder dispatches them in one shared
                // switch.
                return R.layout.view_alert_view;
            case "view_check_box":
                return R.layout.view_check_box;
            case "view_date_picker":
                return R.layout.view_date_picker;
            case "view_favorite_address":
                return R.layout.view_favorite_address;
            case "view_gps_warning":
                return R.layout.view_gps_warning;
            case "view_internet_warning":
                return R.layout.view_internet_warning;
            case "view_item_picker":
                return R.layout.view_item_picker;
            case "view_number_picker":
                return R.layout.view_number_picker;
            case "view_payment":
                return R.layout.view_payment;
            case "view_selector":
                return R.layout.view_selector;
        }
        // 0 is the no-match result; Android does not assign 0 as a resource id, so it cannot be
        // confused with a real layout.
        return 0;
    }

    /**
     * The app declares no binding variables and so has no BR class: no id has a name.
     */
    String convertBrIdToString(int id) {
        // Returns null for every id, including 0, so a caller asking for a binding id's name never
        // gets text back.
        return null;
    }
}
