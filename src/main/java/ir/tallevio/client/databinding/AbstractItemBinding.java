/*
 * Gives a layout's views typed, public final references, as an abstract ViewDataBinding whose
 * subclass finds the views and hands them to the constructor. The constructor does no lookup of
 * its own. It stores each argument in the field of the same name and registers the two nested
 * toolbar bindings as contained in this one, so their rebinding can be driven from here.
 * Variables, dirty flags and the binding pass itself are left to the subclass.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractItemBinding extends ViewDataBinding  {
    
    public final TextView firstTextView;
    public final ir.tallevio.client.Components.CTextViewEnglish englishTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;
    public final TextView fifthTextView;
    public final android.support.v7.widget.AppCompatImageView firstImageView;
    public final android.support.v7.widget.AppCompatImageView secondImageView;
    public final android.support.v7.widget.AppCompatImageView thirdImageView;
    public final TextView sixthTextView;
    public final TextView seventhTextView;
    public final android.support.v7.widget.AppCompatImageView fourthImageView;
    public final TextView eighthTextView;
    public final TextView ninthTextView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final TextView tenthTextView;
    public final TextView eleventhTextView;
    /**
     * Unlike the view fields, this holds another binding rather than a view, so its own views are
     * reached through it.
     */
    public final ViewPaymentBinding toolbarPrimary;
    public final android.support.v7.widget.AppCompatImageView fifthImageView;
    public final TextView twelfthTextView;
    public final TextView thirteenthTextView;
    public final SimpleToolbarBinding toolbarSecondary;
    /**
     * Arguments follow field order one for one. localFieldCount is passed unchanged to the base
     * class, which reserves that many observable-field slots.
     */
    protected AbstractItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView firstTextView,ir.tallevio.client.Components.CTextViewEnglish englishTextView,TextView secondTextView,TextView thirdTextView,TextView fourthTextView,TextView fifthTextView,android.support.v7.widget.AppCompatImageView firstImageView,android.support.v7.widget.AppCompatImageView secondImageView,android.support.v7.widget.AppCompatImageView thirdImageView,TextView sixthTextView,TextView seventhTextView,android.support.v7.widget.AppCompatImageView fourthImageView,TextView eighthTextView,TextView ninthTextView,android.support.v7.widget.RecyclerView recyclerView,TextView tenthTextView,TextView eleventhTextView,ViewPaymentBinding toolbarPrimary,android.support.v7.widget.AppCompatImageView fifthImageView,TextView twelfthTextView,TextView thirteenthTextView,SimpleToolbarBinding toolbarSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = firstTextView;
        this.englishTextView = englishTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.thirdImageView = thirdImageView;
        this.sixthTextView = sixthTextView;
        this.seventhTextView = seventhTextView;
        this.fourthImageView = fourthImageView;
        this.eighthTextView = eighthTextView;
        this.ninthTextView = ninthTextView;
        this.recyclerView = recyclerView;
        this.tenthTextView = tenthTextView;
        this.eleventhTextView = eleventhTextView;
        this.toolbarPrimary = toolbarPrimary;
        // setContainedBinding reads the field, so it must come right after the assignment. It
        // marks toolbarPrimary as a child of this binding, so the child is rebound from this
        // binding's passes instead of scheduling its own.
        setContainedBinding(this.toolbarPrimary);
        this.fifthImageView = fifthImageView;
        this.twelfthTextView = twelfthTextView;
        this.thirteenthTextView = thirteenthTextView;
        this.toolbarSecondary = toolbarSecondary;
        // The second nested binding is registered the same way, again only after its field is set.
        setContainedBinding(this.toolbarSecondary);
    }
}
