/*
 * Shows the outcome of a cancellation: the deducted amount highlighted in red inside a fixed
 * message, the amount returned, and the user's current credit. All values arrive through the
 * constructor, which shows the dialog at once. onCreate then fills the views, and the single OK
 * button only dismisses the dialog.
 */
package ir.tallevio.client.UI.Fragments.orders.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import ir.tallevio.client.MasterPOJO.OrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.DialogCancellationCostBinding;

class CancellationCostDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private String amount;
    private String returningPrice;
    private String userCredit;
    /**
     * The cancelled order; only its payment type and last paid amount are read, to decide the
     * returned value.
     */
    private OrderM order;

    CancellationCostDialog(Context context, OrderM order, String amount, String returningPrice, String userCredit) {
        super(context);
        this.context = context;
        this.amount = amount;
        this.returningPrice = returningPrice;
        this.userCredit = userCredit;
        this.order = order;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogCancellationCostBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_cancellation_cost, null, true);
        setContentView(binding.getRoot());

        setCancelable(true);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        binding.okBtn.setOnClickListener(this);

        // The message is built as a fixed prefix, then the amount, then a fixed suffix, so the
        // amount always starts right after the prefix.
        String fullMessage = "\u0628\u0627\u0628\u062a \u0644\u063a\u0648 \u0633\u0631\u0648\u06cc\u0633 \u0645\u0628\u0644\u063a " + amount + " \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0634\u0645\u0627 \u06a9\u0633\u0631 \u0634\u062f";
        Spannable text = new SpannableString(fullMessage);
        // The span covers exactly the amount: it starts at the prefix length and ends
        // amount.length() characters later. For a prefix of length n and an amount of "15000", it
        // covers n to n+5. The prefix literal appears three times, so all three copies must stay
        // identical.
        text.setSpan(new ForegroundColorSpan(android.support.v4.content.ContextCompat.getColor(context ,R.color.red)), "\u0628\u0627\u0628\u062a \u0644\u063a\u0648 \u0633\u0631\u0648\u06cc\u0633 \u0645\u0628\u0644\u063a ".length(), ("\u0628\u0627\u0628\u062a \u0644\u063a\u0648 \u0633\u0631\u0648\u06cc\u0633 \u0645\u0628\u0644\u063a ".length() + amount.length()), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The returning price is shown only when the payment type is not 3 and the last paid
        // amount is positive. Every other case shows "0".
        if(order.getPaymentType() != 3) {
            if (order.getLastPaidAmountInt() > 0) {
                binding.returnCreditTv.setText(returningPrice);
            } else {
                binding.returnCreditTv.setText("0");
            }
        }else{
            binding.returnCreditTv.setText("0");
        }
        // BufferType.SPANNABLE keeps the colour span on the text given to the view.
        binding.cancelFeeTv.setText(text, TextView.BufferType.SPANNABLE);
        // userCredit is shown as received from the presenter, not read back from UserPrefs.
        binding.creditCurrentTv.setText(userCredit);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.okBtn:
                dismiss();
                break;

        }
    }
}
