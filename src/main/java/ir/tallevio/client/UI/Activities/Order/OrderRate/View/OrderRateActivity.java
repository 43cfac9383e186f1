/*
 * Shows the technician of one order and lets the user rate them from 1 to 5. The order arrives as
 * JSON in the orderItem extra and is also saved in UserPrefs as the order still to rate. A tap on
 * the button shows loading and hands the rating to RatePresenter. Each presenter outcome hides
 * that loading, except the server reply, which opens a dialog that clears the saved order and
 * closes the screen on confirm.
 */
package ir.tallevio.client.UI.Activities.Order.OrderRate.View;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;

import com.google.gson.Gson;

import ir.tallevio.client.Components.ImageLoader;
import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderRate.Presenter.RatePresenter;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.RateBinding;
import ir.tallevio.client.session.UserPrefs;
import ir.jalratro.alert.ConfirmDialog;

public class OrderRateActivity extends BaseActivity implements RatingBar.OnRatingBarChangeListener, RateView {


    private OrderM order = new OrderM();
    private RateBinding binding;
    private RatePresenter presenter;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // With no extras the default empty OrderM stays; UserPrefs keeps the raw extra string,
            // not a re-serialized copy.
            order = new Gson().fromJson(bundle.getString("orderItem", ""), OrderM.class);
            UserPrefs.getInstance().setOrderToRate(bundle.getString("orderItem", ""));
        }
    }

    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rate);
        // Runs before setUp because setUp reads the technician from order.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    public void showAlert() {
        super.showAlert();
        // Ends the loading shown by the rate button tap.
        binding.orderRateButton.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        binding.orderRateButton.hideLoading();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        binding.orderRateButton.hideLoading();
    }

    @Override
    public void showServerError(String message) {
        // Accepting clears the stored order to rate and finishes the activity. Back presses are
        // ignored on this screen.
        new ConfirmDialog(context, message, 2) {
            @Override
            public void onConfirm() {
                UserPrefs.getInstance().clearOrderToRate();
                // The button's loading stays on until the dialog is confirmed.
                binding.orderRateButton.hideLoading();
                OrderRateActivity.this.finish();
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.orderRateBtn: {
                binding.orderRateButton.showLoading();
                // The float rating is truncated, so a value such as 3.5 would submit 3;
                // onRatingChanged keeps it at 1 or more.
                presenter.submitRate(order.getOrderId(), ((int) binding.techRatingBar.getRating()));
                break;
            }
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new RatePresenter(this, this);
        // order must hold tech info with a non-null picture string, since both are dereferenced;
        // an empty picture string skips image loading.
        setupToolbar(0, R.color.darkPrimaryColor, getString(R.string.rateTech) + order.getTechInfo().getTechFullName());
        if (order.getTechInfo().getTechPic().length() > 0)
            ImageLoader.requestManager(context).load(order.getTechInfo().getTechPic()).into(binding.techImage);
        binding.techNameTv.setText(order.getTechInfo().getTechFullName());
    }

    @Override
    public void onSetUp() {
        binding.orderRateButton.setOnClickListener(this);
        binding.techRatingBar.setOnRatingBarChangeListener(this);

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings under 1 are pushed back up; for 0.5 this call still truncates to 0 and hits
        // default, leaving the description as it was.
        if (rating < 1f) {
            ratingBar.setRating(1);
        }
        // The truncated value picks the text, from E for 1 up to A for 5; for example 3.7 gives 3
        // and R.string.C.
        switch ((int) rating) {
            case 1:
                binding.rateDesc.setText(R.string.E);
                break;
            case 2:
                binding.rateDesc.setText(R.string.D);
                break;
            case 3:
                binding.rateDesc.setText(R.string.C);
                break;
            case 4:
                binding.rateDesc.setText(R.string.B);
                break;
            case 5:
                binding.rateDesc.setText(R.string.A);
                break;
            default:
                break;
        }
    }

}
