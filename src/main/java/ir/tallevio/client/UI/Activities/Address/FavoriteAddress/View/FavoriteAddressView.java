/*
 * Lists the user's saved addresses, with pull-to-refresh, a delete confirmation and a floating
 * button that opens the map screen. onResume and a swipe both reload through
 * presenter.loadFavorites. The presenter answers with showFavorites, showEmptyList, or an alert or
 * message on failure. Each answer stops the refresh spinner and the skeleton. A confirmed delete
 * shows progress and, once it succeeds, reloads the whole list.
 */
package ir.tallevio.client.UI.Activities.Address.FavoriteAddress.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.FavoriteAddress.presenter.FavoriteAddressPresenter;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.View.GoogleMapActivity;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityAddressFavoriteBinding;
import ir.jalratro.pdialogs.dialog.GeneralDialog;

import java.util.ArrayList;

public class FavoriteAddressView extends BaseActivity implements FavoriteAddressViewContract, SwipeRefreshLayout.OnRefreshListener {
    private ActivityAddressFavoriteBinding binding;
    private FavoriteAddressPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_favorite);
        setUp();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so an address added on the map
        // screen shows up on return.
        onRefresh();
    }

    @Override
    public void showFavorites(ArrayList<AddressM> favorites) {
        binding.addressFavoriteRv.setVisibility(View.VISIBLE);
        binding.emptyTv.setVisibility(View.GONE);
        // Each load builds a fresh adapter around the new list rather than updating the old one.
        binding.addressFavoriteRv.setAdapter(new FavoriteAddressAdapter(favorites, this));
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
        // The add button is made visible here and in showEmptyList, but not on the failure paths.
        binding.addAddressFab.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmptyList() {
        binding.addressFavoriteRv.setVisibility(View.GONE);
        binding.emptyTv.setVisibility(View.VISIBLE);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
        binding.swipeRefresh.setRefreshing(false);
        binding.addAddressFab.setVisibility(View.VISIBLE);
    }

    @Override
    public void confirmDelete(String addressId) {
        // Only the first button, the yes option, is overridden. It shows progress and asks the
        // presenter to delete this id.
        new GeneralDialog(context,getString(R.string.areYouSureToDelete),getString(R.string.yes),getString(R.string.cancel)){
            @Override
            public void onFirstButtonClick() {
                showProgress();
                presenter.deleteFavorite(addressId);
            }
        };
    }

    @Override
    public void onDeleteSuccess() {
        hideProgress();
        // The list is reloaded from the server rather than having the row removed locally.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadFavorites();
    }

    /**
     * A failed load or delete reaches showAlert or showMessage, which end its progress, the
     * refresh spinner and the skeleton.
     */
    @Override
    public void showAlert() {
        super.showAlert();
        hideProgress();
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        hideProgress();
        binding.swipeRefresh.setRefreshing(false);
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
    }


    /**
     * Only the add button is registered with this listener in onSetUp, so every click here opens
     * the map screen.
     */
    @Override
    public void onClick(View view) {
        startActivity(new Intent(context, GoogleMapActivity.class));
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new FavoriteAddressPresenter(context,this);
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.favoriteAddress));
        binding.addressFavoriteRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // The list's own size does not change with its content, so item changes do not trigger a
        // relayout of the RecyclerView.
        binding.addressFavoriteRv.setHasFixedSize(true);
    }

    @Override
    public void onSetUp() {
        binding.addAddressFab.setOnClickListener(this);
        binding.swipeRefresh.setOnRefreshListener(this);
    }
}
