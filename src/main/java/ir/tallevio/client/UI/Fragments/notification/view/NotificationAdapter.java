/*
 * Renders a list of NotificationM as rows of item_message through data binding. onCreateViewHolder
 * inflates each row. NotificationViewHolder.bindNotification fills it with title, description and
 * time, and uses a discount-specific text for type 7. It also hides the separator under the last
 * row. The list passed to the constructor is the one that both getItemCount and the bind step
 * read.
 */
package ir.tallevio.client.UI.Fragments.notification.view;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ir.tallevio.client.MasterPOJO.NotificationM;
import ir.tallevio.client.R;
import ir.tallevio.client.Utils.TextFormatter;
import ir.tallevio.client.databinding.MessageItemBinding;

import java.util.ArrayList;

class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {


    /**
     * The empty list is replaced by the constructor argument, so item count and binding follow the
     * caller's list.
     */
    private ArrayList<NotificationM> notifications = new ArrayList<>();

    NotificationAdapter(ArrayList<NotificationM> notifications) {
        this.notifications = notifications;
    }


    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_message,parent,
                false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder viewHolder, int position) {
        viewHolder.bindNotification(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }


    class NotificationViewHolder extends RecyclerView.ViewHolder {

        private MessageItemBinding binding;

        NotificationViewHolder(MessageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindNotification(NotificationM notificationM) {

            // Stores the row's current adapter position on the item itself before any text is set.
            notificationM.setNotificationPosition(getAdapterPosition());

            // type 7 carries a discount code in its additional info
            switch (notificationM.getNotificationType()) {
                case 7:
                    // Title and description are both built from the same additional info,
                    // formatted by TextFormatter in three different ways and joined with fixed
                    // text.
                    binding.messageTitleTextView.setText("کد تخفیف " + new TextFormatter(notificationM.getAdditionalInfo(),
                            4).getText());
                    binding.messageDescTextView.setText("با ثبت این کد در هنگام سفارش " +
                            new TextFormatter(notificationM.getAdditionalInfo(), 7)
                                    .getText() + " تا سقف "
                            + new TextFormatter(notificationM.getAdditionalInfo(), 9)
                            .getText() + " از سفارش شما کسر می گردد");
                    break;
                default:
                    // Other types show their own title and text, so a reused row keeps none of
                    // a discount row's.
                    binding.messageTitleTextView.setText(notificationM.getNotificationTitle());
                    binding.messageDescTextView.setText(notificationM.getNotificationDesc());
                    break;
            }

            // The time line combines the notification's date and time through TextFormatter.
            binding.messageTimeTextView.setText(new TextFormatter(notificationM.getNotificationDate()
                    , notificationM.getNotificationTime()).getText());

            // With 5 items, position 4 hides the separator, and INVISIBLE keeps its space. The
            // else branch matters because rows are recycled, so a view that was once last would
            // otherwise keep its separator hidden.
            if(getAdapterPosition() == notifications.size() - 1){
                binding.separator.setVisibility(View.INVISIBLE);
            } else {
                binding.separator.setVisibility(View.VISIBLE);
            }
            // Applies the new values immediately, so a recycled row shows this item's text in the
            // same bind pass.
            binding.executePendingBindings();
        }
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


}
