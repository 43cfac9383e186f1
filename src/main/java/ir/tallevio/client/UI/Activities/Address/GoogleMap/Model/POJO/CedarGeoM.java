/*
 * Place record with a name, an address, a location and components. getAddressComplete joins the
 * city, the first district and the place's own text into one line.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO;

public class CedarGeoM {

    private String id;
    private String name;
    private String address;
    /**
     * Both start as empty objects rather than null.
     */
    private CedarLocationM location = new CedarLocationM();
    private CedarComponentsM components = new CedarComponentsM();

    public String getId() {
        return id;
    }

    public String getAddressComplete() {
        // An empty address leaves that segment out, giving city ، district ، name instead of four
        // parts.
        if (address.isEmpty()) {
            return this.components.getCity() + " ، " + this.components.getDistrictsWithLabel() + " ، " + this.name;
        } else {
            return this.components.getCity() + " ، "
                    + this.components.getDistrictsWithLabel() + " ، "
                    + this.address + " ، "
                    + this.name;
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public CedarLocationM getLocation() {
        return location;
    }

    public CedarComponentsM getComponents() {
        return components;
    }

}
