/*
 * Holds a centre as "lat,lng" text; for "35.7,51.4" the getters parse 35.7 and 51.4.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO;

public class CedarLocationM {

    private String center;

    public Double getCedarLat() {
        return Double.parseDouble(this.center.split(",")[0]);
    }

    public Double getCedarLng() {
        return Double.parseDouble(this.center.split(",")[1]);
    }

}
