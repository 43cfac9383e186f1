/*
 * Shows a list of TransactionM records as rows of the item_message layout through data binding.
 * Each row's title colour, title text and description are chosen by the transaction type. Its time
 * comes from the date and time fields, and its separator is hidden on the last row. The holder
 * constructor captures a Context into a field shared by the whole adapter, and bind reads that
 * field.
 */
package ir.tallevio.client.UI.Fragments.Transaction.View;

import android.databinding.DataBindingUtil;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.TransactionM;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.databinding.MessageItemBinding;

import java.util.ArrayList;

class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list object, so getItemCount
     * and bind read whatever that list holds at the time.
     */
    private ArrayList<TransactionM> transactions = new ArrayList<>();
    /**
     * Stays null until the first holder is constructed, because only TransactionViewHolder assigns
     * it.
     */
    private Context context;

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    TransactionAdapter(ArrayList<TransactionM> transactions) {
        this.transactions = transactions;
    }

    public TransactionViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself, and passing the
        // parent here still gives correct layout params.
        MessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_message, parent, false);
        return new TransactionViewHolder(binding);
    }

    public void bindHolder(TransactionViewHolder holder, int position) {
        // position must lie within the list, so the list must not shrink without the adapter being
        // refreshed.
        holder.bind(transactions.get(position));
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {

        private MessageItemBinding binding;

        /**
         * Each new holder overwrites the adapter-wide context with its own root view's context.
         */
        TransactionViewHolder(final MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            context = this.binding.getRoot().getContext();
        }

        /**
         * Types outside 2 to 6 set nothing in the switch, so their title and description keep the
         * text and colour left from the row last bound to this recycled holder.
         */
        public void bind(TransactionM transaction) {
            // the transaction type decides the title color and the description text
            switch (transaction.getTransactionType()) {
                // For type 2 the sign of the value string decides the row: a value such as "-5000"
                // gives red with the withdrawal label, and "5000" gives green with the deposit
                // label.
                case 2:
                    if (transaction.getTransactionValue().startsWith("-")) {
                        binding.messageTitleTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red));
                        binding.messageTitleTextView.setText(transaction.getTransactionTitle());
                        binding.messageDescTextView.setText(new TextFormatter(transaction.getTransactionValue(), true).getText() + " برداشت از کیف پول");
                    }else {
                        binding.messageTitleTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.green));
                        binding.messageTitleTextView.setText(transaction.getTransactionTitle());
                        binding.messageDescTextView.setText(new TextFormatter(transaction.getTransactionValue(), true).getText() + " واریز به کیف پول");
                    }
                    break;
                // Type 3 is always green and shows the value with the account-charge label.
                case 3:
                    binding.messageTitleTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.green));
                    binding.messageTitleTextView.setText(transaction.getTransactionTitle());
                    binding.messageDescTextView.setText(new TextFormatter(transaction.getTransactionValue(), true).getText() + " شارژ حساب کاربری");
                    break;
                // Type 4 builds its title from the orderNumber string followed by the title
                // formatted with argument 8.
                case 4:
                    binding.messageTitleTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red));
                    binding.messageTitleTextView.setText(context.getString(R.string.orderNumber) +
                            new TextFormatter(transaction.getTransactionTitle(), 8).getText());
                    binding.messageDescTextView.setText(new TextFormatter(transaction.getTransactionValue(), true).getText() + " پرداخت سفارش");
                    break;
                // Type 5 builds its description from the title, formatted with argument 6, rather
                // than from the value.
                case 5:
                    binding.messageTitleTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.red));
                    binding.messageTitleTextView.setText(context.getString(R.string.orderNumber) +
                            new TextFormatter(transaction.getTransactionTitle(), 8).getText());
                    binding.messageDescTextView.setText(new TextFormatter(transaction.getTransactionTitle(), 6).getText() + " برداشت لغو");
                    break;
                // Type 6 removes every "-" before formatting, so "-2000" is shown with the same
                // digits as "2000" under the deposit label.
                case 6:
                    binding.messageTitleTextView.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.green));
                    binding.messageTitleTextView.setText(context.getString(R.string.orderNumber) +
                            new TextFormatter(transaction.getTransactionTitle(), 8).getText());
                    binding.messageDescTextView.setText(new TextFormatter(transaction.getTransactionValue().replace("-", ""), true).getText() + " واریز به کیف پول");
                    break;
            }

            binding.messageTimeTextView.setText(new TextFormatter(transaction.getTransactionDate(), transaction.getTransactionTime()).getText());

            // Comparing against the last index hides the separator only on the final row, and
            // INVISIBLE keeps its space so row heights stay equal.
            if (getAdapterPosition() == transactions.size() - 1)
                binding.separator.setVisibility(View.INVISIBLE);
            else binding.separator.setVisibility(View.VISIBLE);

            // Applies the new values immediately instead of on the next frame, so the row is
            // measured with its own data rather than the recycled row's.
            binding.executePendingBindings();
        }

    }

}
