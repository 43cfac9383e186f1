/*
 * Shows a titled dialog with up to two buttons, opening itself from the constructor. The
 * constructor stores the title and the button labels, turning null labels into empty strings. show
 * then runs onCreate, which inflates the layout through its binding, hides buttons whose labels
 * are empty and chooses whether the dialog is cancelable. Taps on either button go to onClick,
 * which calls the matching hook and then dismisses.
 */
package ir.jalratro.pdialogs.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import ir.jalratro.pdialogs.AppResources;
import ir.jalratro.pdialogs.databinding.GeneralDialogBinding;

public class GeneralDialog extends AppCompatDialog implements View.OnClickListener {
    private String title, firstButtonText, secondButtonText;

    public GeneralDialog(Context context, String title, String firstButtonText, String secondButtonText) {
        super(context);

        this.title = title;
        // Null becomes empty, so the isEmpty checks in onCreate can run on any input.
        if (firstButtonText == null) {
            this.firstButtonText = "";
        } else {
            this.firstButtonText = firstButtonText;
        }
        if (secondButtonText == null) {
            this.secondButtonText = "";
        } else {
            this.secondButtonText = secondButtonText;
        }
        // show must come after the fields are set, because the first show runs onCreate, which
        // reads them.
        show();
    }

    /**
     * These are hooks for subclasses; onClick dismisses after either hook returns.
     */
    public void onFirstButtonClick() {
        dismiss();
    }

    public void onSecondButtonClick() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.Id.firstBtn) {
            onFirstButtonClick();
            dismiss();
        } else if (v.getId() == AppResources.Id.secondBtn) {
            onSecondButtonClick();
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        GeneralDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                AppResources.Layout.dialog_general, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);

        binding.titleView.setText(title);

        // Buttons without text are hidden; the dialog can only be dismissed by tapping outside when it has no second button
        if (firstButtonText.isEmpty() && secondButtonText.isEmpty()) {
            binding.firstButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
            setCancelable(true);
        } else if (!firstButtonText.isEmpty() && secondButtonText.isEmpty()) {
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.firstButton.setText(firstButtonText);
            binding.secondButton.setVisibility(View.GONE);
            setCancelable(true);
        } else if (!firstButtonText.isEmpty() && !secondButtonText.isEmpty()) {
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.firstButton.setText(firstButtonText);
            binding.secondButton.setVisibility(View.VISIBLE);
            binding.secondButton.setText(secondButtonText);
            // With both buttons shown, back presses and outside taps are disabled, so a button is
            // the only way out.
            setCancelable(false);
        }
    }
}
