/*
 * Binds a list of NotificationM items to message rows in a RecyclerView. onCreateViewHolder
 * inflates item_message through data binding and wraps it in a NotificationViewHolder.
 * onBindViewHolder passes the item at that position to the holder's bind, which picks the title
 * and description by notification type and then sets the time and separator. The holder
 * constructor stores its row's context in the adapter's shared context field, and bind uses that
 * field for string resources.
 */
package ir.tallevio.client.UI.Fragments.messages.view;

import android.content.Context;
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

class NotificationAdapter extends RecyclerView.Adapter {

    /**
     * The empty list is replaced by the constructor argument; the adapter keeps that list object,
     * so getItemCount follows its size.
     */
    private ArrayList<NotificationM> notifications = new ArrayList<>();
    /**
     * Filled in by the view holder constructor, not passed in; bind only runs on an existing
     * holder, so it is set by then.
     */
    private Context context;

    NotificationAdapter(ArrayList<NotificationM> notifications) {
        this.notifications = notifications;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createNotificationViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder comes from createNotificationViewHolder, so the cast holds.
        bindViewHolder((NotificationViewHolder) viewHolder, position);
    }

    public NotificationViewHolder createNotificationViewHolder(final ViewGroup parent, int viewType) {

        MessageItemBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),R.layout.item_message,parent,false);
        return new NotificationViewHolder(binding);
    }

    public void bindViewHolder(NotificationViewHolder holder, int position) {
        holder.bind(notifications.get(position));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder{
        private MessageItemBinding binding;
        NotificationViewHolder(MessageItemBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            // Each new holder overwrites this shared adapter field with its own row's context.
            context = this.binding.getRoot().getContext();
        }
        public void bind(NotificationM m){
            // types 2 and 3 carry their own text, 4 and 5 are built from the additional info
            switch (m.getNotificationType()){
                case 2 :
                     binding.messageTitleTextView.setText(m.getNotificationTitle());
                     binding.messageDescTextView.setText(m.getNotificationDesc());

                    break;
                case 3:
                    binding.messageTitleTextView.setText(m.getNotificationTitle());
                    binding.messageDescTextView.setText(m.getNotificationDesc());
                    // Only type 3 marks the item as read here; type 2 shows the same text without
                    // doing so.
                    m.setRead(true);
                    break;
                case 4:
                    binding.messageTitleTextView.setText(context.getString(R.string.orderBankPayment));
                    // The description is two hard-coded strings around the additional info as
                    // returned by a TextFormatter built with 12 as the second argument.
                    binding.messageDescTextView.setText("\u0645\u0628\u0644\u063a "+new TextFormatter(m.getAdditionalInfo(),12).getText()+" \u0628\u0647 \u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f");
                    break;

                case 5:
                    // The entity type picks the message: 1 uses string resources, 2 and 3 use
                    // hard-coded strings, and any other value sets neither text.
                    switch (m.getEntityType()){
                        case 1:
                            binding.messageTitleTextView.setText(context.getString(R.string.orderDoneTitle));
                            // The second TextFormatter argument differs per case: 13 here, 14 and
                            // 8 in the cases below.
                            binding.messageDescTextView.setText(context.getString(R.string.orderNumber)+new TextFormatter(m.getAdditionalInfo(),13).getText() + " \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u067e\u0630\u06cc\u0631\u0641\u062a\u0647 \u0634\u062f");
                            break;
                        case 2:
                            binding.messageTitleTextView.setText("\u062c\u0633\u062a\u062c\u0648\u06cc \u062a\u06a9\u0646\u0633\u06cc\u0646");
                            binding.messageDescTextView.setText("\u062c\u0633\u062a\u062c\u0648\u06cc \u062a\u06a9\u0646\u0633\u06cc\u0646 \u0628\u0631\u0627\u06cc "+ context.getString(R.string.orderNumber)+new TextFormatter(m.getAdditionalInfo(),14).getText()+" \u0622\u063a\u0627\u0632 \u06af\u0631\u062f\u06cc\u062f  ");
                            break;
                        case 3:
                            binding.messageTitleTextView.setText("\u0644\u063a\u0648 \u0633\u0641\u0627\u0631\u0634");
                            binding.messageDescTextView.setText(context.getString(R.string.orderNumber)+new TextFormatter(m.getAdditionalInfo(),8).getText()+" \u0644\u063a\u0648 \u06af\u0631\u062f\u06cc\u062f");
                            break;
                    }
                    //TODO change this strings to string resources
                    break;

            }
            // The time is set for every type, from a formatter built with the notification's date
            // and time.
            binding.messageTimeTextView.setText(new TextFormatter(m.getNotificationDate(),m.getNotificationTime()).getText());
            // The separator is hidden when getAdapterPosition() equals the last index. Otherwise it is set visible
            // again, because recycled rows keep their old state.
            if(getAdapterPosition() == notifications.size()-1) binding.separator.setVisibility(View.INVISIBLE);
            else binding.separator.setVisibility(View.VISIBLE);
            // Applies the pending binding changes at once, so the row shows the new values before
            // it is measured and drawn.
            binding.executePendingBindings();
        }
    }

}
