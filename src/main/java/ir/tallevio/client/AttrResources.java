/*
 * Re-exports the styleable arrays of CustomEditText, CustomCheckBox and CustomButtonLoading from R
 * through the nested Styleable holder.
 */
package ir.tallevio.client;

/**
 * The attribute arrays of the custom views that read their attributes by position.
 */
public final class AttrResources {

    public static final class Styleable {
        public static final int[] CustomEditText = R.styleable.CustomEditText;
        public static final int[] CustomCheckBox = R.styleable.CustomCheckBox;
        public static final int[] CustomButtonLoading = R.styleable.CustomButtonLoading;
    }
}
