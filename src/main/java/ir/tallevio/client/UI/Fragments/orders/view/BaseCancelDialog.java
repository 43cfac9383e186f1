/*
 * A confirm/cancel dialog built on the cancellation layout. Callers create it as an anonymous
 * subclass that supplies onConfirm, and the constructor shows it at once, so no separate show call
 * is needed. The confirm button runs onConfirm and then closes the dialog, while the cancel button
 * only closes it.
 */
package ir.tallevio.client.UI.Fragments.orders.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.tallevio.client.R;
import ir.tallevio.client.databinding.DialogCancellationBinding;

abstract class BaseCancelDialog extends Dialog implements View.OnClickListener {

    BaseCancelDialog(Context context) {
        super(context);
        // Calling show() here triggers onCreate, which inflates the layout and wires both buttons.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancellationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_cancellation, null, true);
        setContentView(binding.getRoot());

        setCancelable(true);
        if (getWindow() != null) {
            // Replaces the window's default background so only the inflated layout's own
            // background is visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.confirmBtn.setOnClickListener(this);
        binding.cancelBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmBtn:
                // onConfirm runs before dismiss, so the action starts while the dialog is still
                // showing.
                onConfirm();
                dismiss();
                break;

            case R.id.cancelBtn:
                dismiss();
                break;
        }
    }

    public abstract void onConfirm();
}
