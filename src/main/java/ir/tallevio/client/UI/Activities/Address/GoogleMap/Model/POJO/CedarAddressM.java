/*
 * Address record whose getters build display strings from the city, district, locality and address
 * parts.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO;

import ir.tallevio.client.Utils.TextFormatter;

public class CedarAddressM {

    private String city;
    private String district;
    private String locality;
    private String address;

    public String getAddress() {
        return this.city + " ، " + this.district + " ، " + this.locality + " ، " + this.address;
    }

    public String getDistricts() {
        // A null district gives an empty string; otherwise a fixed prefix is removed before
        // TextFormatter formats the rest with 5.
        return district != null ? new TextFormatter(this.district.replace("منطقه ",""), 5).getText() : "";
    }

}
