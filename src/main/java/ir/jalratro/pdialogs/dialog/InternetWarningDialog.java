/*
 * Shows a warning dialog with two buttons, one opening the system's mobile data screen and one its
 * Wi-Fi settings, and dismisses itself after either. The constructor stores the context and calls
 * show. show runs onCreate, which inflates the layout, clears the window background and registers
 * this dialog as the click listener of both buttons.
 */
package ir.jalratro.pdialogs.dialog;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.jalratro.pdialogs.AppResources;
import ir.jalratro.pdialogs.databinding.InternetWarningBinding;

public class InternetWarningDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept to start the settings activities from onClick.
     */
    private Context context;

    public InternetWarningDialog(Context context) {
        super(context);

        this.context = context;
        show();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Id.gprsACBtn) {
            // Targets the settings app's data usage activity by explicit component.
            // FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not an Activity.
            context.startActivity(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
                    .addCategory(Intent.ACTION_MAIN)
                    .setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.Settings$DataUsageSummaryActivity"))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            dismiss();
        } else if (v.getId() == AppResources.Id.wifiACBtn) {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            dismiss();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        InternetWarningBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                AppResources.Layout.view_internet_warning, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);

        if (getWindow() != null) {
            // A transparent window background lets the layout's root card supply the visible
            // shape.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.gprsButton.setOnClickListener(this);
        binding.wifiButton.setOnClickListener(this);
    }
}
