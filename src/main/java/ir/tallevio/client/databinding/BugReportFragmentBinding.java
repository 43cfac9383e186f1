/*
 * Holds typed references to the bug report fragment layout and checks that a view really is that
 * layout before binding it. bind() checks the root tag, and the constructor runs mapBindings over
 * 13 slots and assigns each field from its slot. It then marks the binding dirty and requests a
 * rebind. The ScrollView root stays private; callers reach the description edit field and the
 * label and value views through public fields. No variables or observable fields exist, so a
 * rebind only clears the dirty flag.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import ir.tallevio.client.Components.CTextViewEnglish;
import ir.tallevio.client.Components.CustomEditText;
import ir.tallevio.client.R;

public class BugReportFragmentBinding extends ViewDataBinding {


    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root ScrollView, and ids map to slots 1 to 12. For example, R.id.descEdt maps
     * to slot 2, which the constructor casts to CustomEditText for descEdit.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout bugLayout;
    public final TextView bugTv;
    public final TextView buildNumberLabel;
    public final CTextViewEnglish buildNumberTv;
    public final CustomEditText descEdit;
    public final TextView modelLabel;
    public final CTextViewEnglish modelTv;
    public final TextView osLabel;
    public final CTextViewEnglish osTv;
    /**
     * Private; the constructor only uses it to clear the root's plain tag.
     */
    private final ScrollView rootScroll;
    public final CardView transactionHistoryCard;
    public final TextView versionLabel;
    public final CTextViewEnglish versionTv;
    /**
     * Starts nonzero, so hasPendingBindings() is true even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bugLy, 1);
        sViewsWithIds.put(R.id.descEdt, 2);
        sViewsWithIds.put(R.id.bugTv, 3);
        sViewsWithIds.put(R.id.transactionHistoryCv, 4);
        sViewsWithIds.put(R.id.modelLabel, 5);
        sViewsWithIds.put(R.id.modelTv, 6);
        sViewsWithIds.put(R.id.osLabel, 7);
        sViewsWithIds.put(R.id.osTv, 8);
        sViewsWithIds.put(R.id.versionLabel, 9);
        sViewsWithIds.put(R.id.versionTv, 10);
        sViewsWithIds.put(R.id.buildNumberLabel, 11);
        sViewsWithIds.put(R.id.buildNumberTv, 12);
    }

    public BugReportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Passes 0 as the local field count because no observable fields are tracked, matching
        // onFieldChange, which ignores every change.
        super(bindingComponent, root, 0);
        // 13 is the root slot plus the twelve ids. A smaller count would leave a mapped index such
        // as 12 outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bugLayout = (LinearLayout) bindings[1];
        this.bugTv = (TextView) bindings[3];
        this.buildNumberLabel = (TextView) bindings[11];
        this.buildNumberTv = (CTextViewEnglish) bindings[12];
        this.descEdit = (CustomEditText) bindings[2];
        this.rootScroll = (ScrollView) bindings[0];
        // After this, view.getTag() on the root no longer equals the layout string that bind()
        // checks.
        this.rootScroll.setTag(null);
        this.modelLabel = (TextView) bindings[5];
        this.modelTv = (CTextViewEnglish) bindings[6];
        this.osLabel = (TextView) bindings[7];
        this.osTv = (CTextViewEnglish) bindings[8];
        this.transactionHistoryCard = (CardView) bindings[4];
        this.versionLabel = (TextView) bindings[9];
        this.versionTv = (CTextViewEnglish) bindings[10];
        setRootTag(root);
        // Marks the new binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings() treats any nonzero value as dirty, and only executeBindings() writes 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any variable id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and zeroes the flag under the same lock invalidateAll uses, so the reset cannot
        // interleave with a concurrent mark.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Accepts only a view whose tag is exactly the layout string. A null or different tag fails
     * equals and throws RuntimeException, and the message shows the tag, or "null" when there is
     * none.
     */
    public static BugReportFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_bug_report_0".equals(view.getTag())) {
            return new BugReportFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
