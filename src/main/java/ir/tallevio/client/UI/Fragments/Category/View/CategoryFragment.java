/*
 * Hosts the horizontal category carousel and is the view the presenter drives. setUpViews builds
 * the presenter and sets up the list. It also registers a receiver that reloads on "refreshMain"
 * broadcasts and starts the first load, and onDestroyView unregisters that receiver. Results come
 * back through showCategories, which installs a new adapter and ends the skeleton placeholder, or
 * through the alert and message methods, which first hide progress. A tapped card reaches
 * openCategory, which picks the next screen from the category id and from whether the category
 * carries a draft order.
 */
package ir.tallevio.client.UI.Fragments.Category.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.CategoriesM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Car.AddToCartCar.View.AddToCartCarActivity;
import ir.tallevio.client.UI.Activities.Car.CarBrand.View.CarBrandActivity;
import ir.tallevio.client.UI.Activities.Car.Tire.View.TireActivity;
import ir.tallevio.client.UI.Activities.Car.WindShield.View.WindShieldActivity;
import ir.tallevio.client.UI.Fragments.Category.Presenter.CategoryPresenter;
import ir.tallevio.client.core.BaseFragment;
import ir.tallevio.client.databinding.CategoryFragmentBinding;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.dialog.InternetWarningDialog;

import java.util.ArrayList;

public class CategoryFragment extends BaseFragment implements CategoryView {

    private CategoryPresenter presenter;
    private CategoryFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_category, container, false);
        initToolbar();
        setUpViews();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is registered only when getActivity() is non-null, and the same check guards
        // unregistering it.
        if (null != getActivity())
            getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void showAlert() {
        hideProgress();
        new InternetWarningDialog(context);
    }

    @Override
    public void showMessage(String text) {
        hideProgress();
        // Differs from showError only in the third argument, 0 here against 2 there.
        new ConfirmDialog(context, text, 0);
    }

    @Override
    public void showError(String text) {
        hideProgress();
        new ConfirmDialog(context, text, 2);
    }

    @Override
    public void showCategories(ArrayList<CategoriesM> categories) {
        // Each load builds a new adapter over the new list rather than updating the old one.
        binding.generalRecycler.setAdapter(new CategoryAdapter(context, categories, this));
        // The skeleton placeholder is switched off only when categories arrive.
        binding.rootSkeleton.setShowSkeleton(false);
        binding.rootSkeleton.finishAnimation();
    }

    @Override
    public void openCategory(CategoriesM categoriesM) {
        // Only the ids 10029, 10031 and 22 lead anywhere, and any other id does nothing.
        switch (categoriesM.getId()) {
            case "10029":
                // With no draft, the brand picker opens with the category id as type and the icon
                // as bgImage, and Gson writes the null draft as the text null. With a draft, the
                // windshield screen opens directly. Its car label joins brand title, model title
                // and year with spaces, so "B", "M" and "Y" give "B M Y". The extras also carry
                // the car-features id as idYear, the additional info as engineNum, and isEdit as
                // false.
                if (categoriesM.getDraftOrder() == null)
                    this.startActivity(new Intent(context, CarBrandActivity.class)
                            .putExtra("type", "10029").putExtra("bgImage", categoriesM.getCircleIcon())
                            .putExtra("draftedOrder", new Gson().toJson(categoriesM.getDraftOrder())));
                else
                this.startActivity(new Intent(context, WindShieldActivity.class)
                        .putExtra("car", categoriesM.getDraftOrder().getCarFeatures().getModel().getBrand().getTitle() + " " + categoriesM.getDraftOrder().getCarFeatures().getModel().getTitle() + " " + categoriesM.getDraftOrder().getCarFeatures().getYear())
                        .putExtra("idYear", categoriesM.getDraftOrder().getCarFeatures().getId())
                        .putExtra("engineNum", categoriesM.getDraftOrder().getAdditionalInfo())
                        .putExtra("isEdit", false)
                        .putExtra("draftedOrder", new Gson().toJson(categoriesM.getDraftOrder())));
                break;
            case "10031":
                // Same as the case above, except that the type is 10031 and a draft opens the tire
                // screen.
                if (categoriesM.getDraftOrder() == null)
                    this.startActivity(new Intent(context, CarBrandActivity.class)
                            .putExtra("type", "10031").putExtra("bgImage", categoriesM.getCircleIcon())
                            .putExtra("draftedOrder", new Gson().toJson(categoriesM.getDraftOrder())));
                else
                    this.startActivity(new Intent(context, TireActivity.class)
                            .putExtra("car", categoriesM.getDraftOrder().getCarFeatures().getModel().getBrand().getTitle() + " " + categoriesM.getDraftOrder().getCarFeatures().getModel().getTitle() + " " + categoriesM.getDraftOrder().getCarFeatures().getYear())
                            .putExtra("idYear", categoriesM.getDraftOrder().getCarFeatures().getId())
                            .putExtra("engineNum", categoriesM.getDraftOrder().getAdditionalInfo())
                            .putExtra("isEdit", false)
                            .putExtra("draftedOrder", new Gson().toJson(categoriesM.getDraftOrder())));
                break;
            case "22":
                // Same pattern again, but a draft opens the add-to-cart screen and no isEdit extra
                // is sent.
                if (categoriesM.getDraftOrder() == null)
                    this.startActivity(new Intent(context, CarBrandActivity.class)
                            .putExtra("type", "22").putExtra("bgImage", categoriesM.getCircleIcon())
                            .putExtra("draftedOrder", new Gson().toJson(categoriesM.getDraftOrder())));
                else
                    this.startActivity(new Intent(context, AddToCartCarActivity.class)
                        .putExtra("car", categoriesM.getDraftOrder().getCarFeatures().getModel().getBrand().getTitle() + " " + categoriesM.getDraftOrder().getCarFeatures().getModel().getTitle() + " " + categoriesM.getDraftOrder().getCarFeatures().getYear())
                        .putExtra("idYear", categoriesM.getDraftOrder().getCarFeatures().getId())
                        .putExtra("engineNum", categoriesM.getDraftOrder().getAdditionalInfo())
                        .putExtra("draftedOrder", new Gson().toJson(categoriesM.getDraftOrder())));
                break;
        }

    }

    /////////////////////////////////////////////// LISTENERS //////////////////////////////////////////


    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A receiver registered without a handler runs on the main thread, and presenter is
            // assigned in setUpViews before registration.
            presenter.refresh();
        }
    };


    /////////////////////////////////////////////// INITIALIZE //////////////////////////////////////////


    @Override
    public void setUpViews() {
        super.setUpViews();
        // The presenter must exist before the receiver is registered and before the first refresh
        // below.
        presenter = new CategoryPresenter(context, this);
        setupToolbar(4, null, R.color.darkPrimaryColor);
        // reverseLayout is true, so the first category sits at the far end, the right edge in
        // left-to-right layouts.
        binding.generalRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true));
        // Tells RecyclerView that item changes do not resize the list itself, which saves a full
        // relayout.
        binding.generalRecycler.setHasFixedSize(true);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        // The snap helper settles each fling with one card centred.
        snapHelper.attachToRecyclerView(binding.generalRecycler);
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with the action refreshMain reloads the categories.
        intentFilter.addAction("refreshMain");
        if (null != getActivity())
            getActivity().registerReceiver(receiver, intentFilter);
        // The first load runs whether or not the receiver was registered.
        presenter.refresh();
    }

}
