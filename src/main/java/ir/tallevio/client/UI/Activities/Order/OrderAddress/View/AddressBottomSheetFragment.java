/*
 * Bottom sheet that lists stored addresses for an order. newInstance serializes the list to JSON
 * in the fragment arguments. onCreateView deserializes it into the addresses field and hands it to
 * AddressListAdapter, or shows the empty text when the list is empty. Row taps and the down-arrow
 * tap are forwarded to the hosting activity, which must implement OrderAddressView.
 */
package ir.tallevio.client.UI.Activities.Order.OrderAddress.View;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.ViewFavoriteAddressBinding;

import java.util.ArrayList;
import java.util.Arrays;

public class AddressBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener, AddressListAdapter.AddressSelectListener {
    ArrayList<AddressM> addresses = new ArrayList<>();
    Bundle arguments;
    OrderAddressView listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement OrderAddressView; the
        // host then receives every event this sheet forwards.
        listener = (OrderAddressView) context;
    }

    public static AddressBottomSheetFragment newInstance(ArrayList<AddressM> addresses) {
        AddressBottomSheetFragment fragment = new AddressBottomSheetFragment();
        Bundle args = new Bundle();
        // Storing the list as a JSON string lets it travel in the arguments Bundle, which the
        // framework keeps when the fragment is recreated.
        args.putString("addressList", new Gson().toJson(addresses));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewFavoriteAddressBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.view_favorite_address, container, false);
        arguments = getArguments();
        // Gson rebuilds an AddressM[] from the JSON, and its items are appended to the addresses
        // field before the adapter is created.
        addresses.addAll(Arrays.asList(
                new Gson().fromJson(arguments.getString("addressList", ""), AddressM[].class)));
        binding.favoriteAddressRv.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.favoriteAddressRv.setHasFixedSize(true);
        if (addresses.size() > 0)
            binding.favoriteAddressRv.setAdapter(new AddressListAdapter(addresses, this));
        else {
            binding.favoriteAddressRv.setVisibility(View.GONE);
            binding.emptyTv.setVisibility(View.VISIBLE);
        }
        binding.downImgv.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onAddressSelected(String title, String googleAdd, String districtNo,
                                  double lat, double lng, String address) {
        listener.onAddressSelected(title, googleAdd, districtNo, lat, lng, address);
    }

    @Override
    public void onClick(View v) {
        listener.dismissAddressSheet();
    }
}
