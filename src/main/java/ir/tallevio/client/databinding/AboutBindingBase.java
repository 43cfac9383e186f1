/*
 * Holds typed, final references to the views of an about screen layout, shared by
 * AboutBindingImpl, AboutBindingLandImpl and AboutBindingLargeImpl in this package. Each subclass
 * looks the views up and hands them to the protected constructor. Callers can then read fields
 * such as versionTv without knowing which layout variant was inflated. The class adds no behavior
 * of its own: dirty tracking and rebinding live in the subclasses and in ViewDataBinding.
 */
package ir.tallevio.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AboutBindingBase extends ViewDataBinding {


    public final TextView aboutDescTv;
    public final TextView allRightsTv;
    public final LinearLayout checkVersionLayout;
    public final TextView expertVersionTv;
    public final LinearLayout labelLayout;
    public final AppCompatImageView logoImage;
    public final TextView policyTv;
    public final LinearLayout privacyLayout;
    public final TextView privacyTv;
    public final TextView qaTv;
    public final CoordinatorLayout rootCoordinator;
    public final LinearLayout versionLayout;
    public final TextView versionTv;

    /**
     * Parameters come in a different order from the field declarations, with allRightsTv first and
     * aboutDescTv last, so a subclass must match this parameter list exactly. Swapping two
     * TextView arguments still compiles but points the fields at the wrong views. localFieldCount
     * goes straight to ViewDataBinding; the three subclasses here pass 0 because they observe no
     * fields.
     */
    protected AboutBindingBase(DataBindingComponent bindingComponent,
                               View root,
                               int localFieldCount,
                               TextView allRightsTv,
                               LinearLayout checkVersionLayout,
                               TextView expertVersionTv,
                               LinearLayout labelLayout,
                               AppCompatImageView logoImage,
                               CoordinatorLayout rootCoordinator,
                               TextView policyTv,
                               LinearLayout privacyLayout,
                               TextView privacyTv,
                               TextView qaTv,
                               LinearLayout versionLayout,
                               TextView versionTv,
                               TextView aboutDescTv) {
        super(bindingComponent, root, localFieldCount);
        this.allRightsTv = allRightsTv;
        this.checkVersionLayout = checkVersionLayout;
        this.expertVersionTv = expertVersionTv;
        this.labelLayout = labelLayout;
        this.logoImage = logoImage;
        this.rootCoordinator = rootCoordinator;
        this.policyTv = policyTv;
        this.privacyLayout = privacyLayout;
        this.privacyTv = privacyTv;
        this.qaTv = qaTv;
        this.versionLayout = versionLayout;
        this.versionTv = versionTv;
        this.aboutDescTv = aboutDescTv;
    }


}
