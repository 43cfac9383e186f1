/*
 * Collects a title and exact address for a location handed over in intent extras (coordinates,
 * district, a geocoded address and the path of a map snapshot image), then saves it in two server
 * steps. A click validates the form and sends the address through the presenter. The returned id
 * triggers the snapshot upload. Upload success deletes the snapshot, sends the "googleMap"
 * broadcast and finishes the screen. A failed upload offers a retry that reuses the stored id, so
 * the address is not created twice. The snapshot file is also deleted when the activity is
 * destroyed.
 */
package ir.tallevio.client.UI.Activities.Address.AddAddress.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import ir.tallevio.client.MasterPOJO.AddressM;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.FormValidator;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.ActivityAddressAddBinding;
import ir.tallevio.client.session.AppConfig;
import ir.tallevio.client.UI.Activities.Address.AddAddress.presenter.AddAddressPresenter;
import ir.jalratro.alert.ConfirmDialog;

import java.io.File;

public class AddAddressActivity extends BaseActivity implements AddAddressView {
    ActivityAddressAddBinding binding;
    private double latitude, longitude;
    private String googleAddress;
    private String imagePath;
    private String district;
    /**
     * Set by onAddressAdded and read by the upload retry in showUploadError.
     */
    private String addressId;

    AddAddressPresenter presenter;



    /**
     * Each missing extra falls back to 0 or an empty string. With no extras bundle at all, the
     * fields keep their previous values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            latitude = bundle.getDouble("lat", 0);
            longitude = bundle.getDouble("lng", 0);
            district = bundle.getString("district", "");
            googleAddress = bundle.getString("googleAdd", "");
            imagePath = bundle.getString("path", "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_add);
        // Must run before setUp, because setUp reads imagePath for the preview and googleAddress
        // for the prefilled text.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a snapshot left behind when the screen closes without saving. After
        // onAddressSaved has already deleted it, this finds no file and does nothing.
        deleteTempImage();
    }

    /**
     * Ends the button spinner that presenter.addAddress started, so a failed request leaves the
     * button usable again.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.addAddressBtn.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.addAddressBtn.hideLoading();
    }

    /**
     * The id is kept in a field so a failed upload can be retried without sending the address
     * again.
     */
    @Override
    public void onAddressAdded(String addressId) {
        // The map snapshot is uploaded once the new address has an id
        this.addressId = addressId;
        presenter.uploadImage(addressId,imagePath);
    }

    /**
     * Reached only after the image upload succeeds, which is the second server step.
     */
    @Override
    public void onAddressSaved() {
        binding.addAddressBtn.hideLoading();
        deleteTempImage();
        sendBroadcast(new Intent().setAction("googleMap"));
        finish();
    }

    @Override
    public void showUploadError(String message) {
        binding.addAddressBtn.hideLoading();

        // Retry path: confirming shows the spinner again and re-uploads with the stored addressId.
        new ConfirmDialog(context, getString(R.string.uploadProblem), 3) {
            @Override
            public void onConfirm() {
                super.onConfirm();
                binding.addAddressBtn.showLoading();
                presenter.uploadImage(addressId,imagePath);
            }
        };
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addAddressBtn:
                // If validation fails, nothing is sent and no state changes. The address combines
                // the two typed fields with the geocoded address, coordinates and district from
                // the extras.
                if (FormValidator.validateAddress(context, binding.addressTitleEdt, binding.exactAddressEdt)) {
                    AddressM address = new AddressM(
                            binding.addressTitleEdt.getInput(),
                            binding.exactAddressEdt.getInput(),
                            googleAddress,
                            latitude,
                            longitude,
                            district);
                    // The button is passed along so the presenter starts its spinner only when a
                    // request is actually sent.
                    presenter.addAddress(binding.addAddressBtn,address);
                }
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new AddAddressPresenter(context,this);
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.addAddress));
        // The preview is half as tall as the screen is wide, for example 540 px on a screen 1080
        // px wide.
        binding.googleMapImgv.getLayoutParams().height= AppConfig.screenWidth /2;
        showImagePreview(imagePath);
        // Prefills the editable exact address with the geocoded text, so the user corrects it
        // rather than typing it.
        binding.exactAddressEdt.setInput(googleAddress);
    }

    @Override
    public void onSetUp() {
        binding.addAddressBtn.setOnClickListener(this);
        addValidationWatcher(binding.addressTitleEdt.getEditText());
        addValidationWatcher(binding.exactAddressEdt.getEditText());
    }


    //=====================================================================================================
    //   Utility methods
    //=====================================================================================================

    public void addValidationWatcher(final AppCompatEditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (editText == binding.addressTitleEdt.getEditText()) {
                    if (binding.addressTitleEdt.getInput().trim().length() > 0) {
                        binding.addressTitleEdt.clearError();
                    }
                } else if (editText == binding.exactAddressEdt.getEditText()) {
                    if (binding.exactAddressEdt.getInput().trim().length() > 0) {
                        binding.exactAddressEdt.clearError();
                    }
                }
            }
        });
    }

    /**
     * Checks for the file two seconds after setUp, on the main thread. A file that exists by then
     * is decoded at full size and shown. If it appears later, the preview stays empty.
     */
    private void showImagePreview(String path) {
        final File file = new File(path);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (file.exists()) {
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    binding.googleMapImgv.setImageBitmap(bitmap);
                }
            }
        }, 2000);
    }

    /**
     * Called both after a successful save and in onDestroy. Once the file is gone, later calls do
     * nothing.
     */
    private void deleteTempImage() {
        if (new File(imagePath).exists()) {
            new File(imagePath).delete();
        }
    }


}
