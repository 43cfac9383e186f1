package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.tallevio.client.Components.CTextViewEnglish;
import ir.tallevio.client.R;

/**
 * Binds item_message. Title and description are both cast to CTextViewEnglish, so the layout must
 * use that type in slots 1 and 2.
 */
public class MessageItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    public final CTextViewEnglish messageDescTextView;
    public final TextView messageTimeTextView;
    public final CTextViewEnglish messageTitleTextView;
    private final LinearLayout rootLayout;
    public final View separator;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.messageTitleTv, 1);
        viewsWithIds.put(R.id.messageDescTv, 2);
        viewsWithIds.put(R.id.messageTimeTv, 3);
        viewsWithIds.put(R.id.separator, 4);
    }

    public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageDescTextView = (CTextViewEnglish) bindings[2];
        this.messageTimeTextView = (TextView) bindings[3];
        this.messageTitleTextView = (CTextViewEnglish) bindings[1];
        this.separator = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The write shares the lock with hasPendingBindings() and executeBindings(), since a plain long write need not be atomic
        // across threads. requestRebind() is called after the lock is released.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // Reports whether any binding is still pending.
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Clears the dirty flags; this layout has no bound expressions.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and clearing in one locked block means a racing invalidateAll either lands
            // before the clear and is wiped, or lands after it and leaves hasPendingBindings() true.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static MessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_message_0".equals(view.getTag())) {
            return new MessageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
