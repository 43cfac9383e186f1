/*
 * Shows a one-message alert dialog whose icon and tint come from an integer type. The constructor
 * stores the message and type and then calls show(). The first show() runs onCreate, which
 * inflates the AlertViewBinding layout, drops the title and window background, and fills in the
 * message and icon. Taps on the root view go through onClick to onConfirm, the override point for
 * subclasses.
 */
package ir.jalratro.alert;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.jalratro.alertview.databinding.AlertViewBinding;
import ir.jalratro.pdialogs.R;

/**
 * Message dialog with an icon chosen by type. Constructing it shows it at once; a tap on the card
 * calls onConfirm, which subclasses override (calling super to keep the dismiss).
 */
public class ConfirmDialog extends AppCompatDialog implements View.OnClickListener {
    /**
     * Never null after construction: a null argument becomes the empty string, which onCreate then
     * shows through setText.
     */
    private String message;
    /**
     * Values outside 1 to 3, including negatives, take the default red branch in onCreate.
     */
    private int type;

    /**
     * type: 0 error or plain message, 1 warning, 2 success or info, 3 error with retry. The fields
     * are set before show(), because the first show() runs onCreate, which reads them.
     */
    public ConfirmDialog(Context context, String message, int type) {
        super(context);

        this.message = message == null ? "" : message;
        this.type = type;
        // Because show() runs from this constructor, a subclass's own field initialisers and
        // constructor body have not run yet when onCreate executes.
        show();
    }

    /**
     * Hook for a tap on the card. The default only dismisses.
     */
    public void onConfirm() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Every click on the root view, whatever v is, ends here.
        onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView; the window rejects feature requests once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        AlertViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.view_alert_view, null, false);
        setContentView(binding.getRoot());
        // Back and outside taps only dismiss; onConfirm is not called for them.
        setCancelable(true);

        if (getWindow() != null) {
            // A transparent window background leaves only the inflated layout visible, without the
            // dialog's default frame.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The whole root is the click target, so a tap anywhere on the card confirms.
        binding.getRoot().setOnClickListener(this);

        binding.dialogMessage.setText(message);

        int icon;
        int tint;
        // For example, type 3 sets the sync popup icon tinted with R.color.error. Type 0 and any
        // unknown type show ic_dialog_alert in R.color.red, the same icon type 1 uses with
        // accentColor.
        switch (type) {
            case 1:
                icon = android.R.drawable.ic_dialog_alert;
                tint = R.color.accentColor;
                break;
            case 2:
                icon = android.R.drawable.ic_dialog_info;
                tint = R.color.green;
                break;
            case 3:
                icon = android.R.drawable.ic_popup_sync;
                tint = R.color.error;
                break;
            default:
                icon = android.R.drawable.ic_dialog_alert;
                tint = R.color.red;
                break;
        }
        binding.dialogImage.setImageResource(icon);
        // tint holds a color resource id, so it is resolved to a color value through ContextCompat
        // before being applied as a color filter over the icon.
        binding.dialogImage.setColorFilter(ContextCompat.getColor(getContext(), tint));
    }
}
