/*
 * Request body for the category call, with a parent id and an id.
 */
package ir.tallevio.client.UI.Fragments.Category.Model.POJO;

public class CategorySM {
    private String idParent;
    private String id;
}
