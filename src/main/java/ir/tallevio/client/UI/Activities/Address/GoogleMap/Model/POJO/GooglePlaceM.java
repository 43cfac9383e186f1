/*
 * Plain record of a place id and its description text, with read-only getters.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO;

public class GooglePlaceM {

    private String id;
    private String description;

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

}
