/*
 * Collects the view ids, layouts and colors that the dialog library's classes look up. They sit in
 * three nested holders, Id, Layout and Color, which like the outer class have only private
 * constructors. Each constant is read from R when its holder class is first loaded. So renaming or
 * removing a resource in XML breaks compilation here, in one place, rather than in each dialog
 * class.
 */
package ir.jalratro.pdialogs;

/**
 * Resource ids of the dialog library under the names its classes use. Each constant is the
 * matching value of ir.jalratro.pdialogs.R, which aapt generates with the same ids as the app R.
 */
public final class AppResources {

    /**
     * Private and empty, so the class serves only as a namespace for its nested holders.
     */
    private AppResources() {
    }

    public static final class Id {
        public static final int gprsACBtn = R.id.gprsACBtn;
        public static final int wifiACBtn = R.id.wifiACBtn;
        public static final int firstBtn = R.id.firstBtn;
        public static final int secondBtn = R.id.secondBtn;
        public static final int textView = R.id.textView;
        public static final int chooseItemBtn = R.id.chooseItemBtn;
        public static final int cancelBtn = R.id.cancelBtn;

        private Id() {
        }
    }

    public static final class Layout {
        public static final int view_internet_warning = R.layout.view_internet_warning;
        public static final int dialog_general = R.layout.dialog_general;
        public static final int item_list = R.layout.item_list;
        public static final int view_item_picker = R.layout.view_item_picker;

        private Layout() {
        }
    }

    public static final class Color {
        public static final int blackDialog = R.color.blackDialog;
        public static final int grayDialog = R.color.grayDialog;

        private Color() {
        }
    }
}
