/*
 * The screen contract: show loaded categories, open a tapped one, and the inherited alerts and
 * messages.
 */
package ir.tallevio.client.UI.Fragments.Category.View;

import ir.tallevio.client.MasterPOJO.CategoriesM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface CategoryView extends MessageView {

    void showCategories(ArrayList<CategoriesM> categories);

    void openCategory(CategoriesM categoriesM);
}
