/*
 * Success dialog that shows itself as soon as it is built and hands its one button's click to
 * onContinue, which each caller implements.
 */
package ir.tallevio.client.UI.Activities.Order.OrderSubmit.View;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.tallevio.client.R;
import ir.tallevio.client.databinding.DialogSubmitSuccessBinding;

public abstract class SubmitSuccessDialog extends Dialog implements View.OnClickListener {

    SubmitSuccessDialog(Context context) {
        super(context);
        // show() runs onCreate on first display, so the layout and click listener are in place
        // once construction ends.
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogSubmitSuccessBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_submit_success, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new
                    ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The later call wins, so back presses and outside taps don't close the dialog; closing is
        // left to onContinue.
        setCancelable(false);
        binding.showInvoiceBtn.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Does not dismiss on its own.
        onContinue();
    }


    public abstract void onContinue();
}
