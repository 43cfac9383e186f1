package ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO;

import ir.tallevio.client.Utils.TextFormatter;

import java.util.ArrayList;

public class CedarComponentsM {

    private String country;
    private String province;
    private String city;
    private ArrayList<String> districts;

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    String getCity() {
        return city;
    }

    public String getDistricts() {
        // Only the first district is used; an absent or empty list gives "". The prefix is
        // stripped the same way as in CedarAddressM.
        return districts != null && !districts.isEmpty() ? new TextFormatter(this.districts.get(0).replace("منطقه ",""), 5).getText() : "";
    }

    String getDistrictsWithLabel() {
        // Same first entry, with its prefix kept.
        return districts != null && !districts.isEmpty() ? this.districts.get(0) : "";
    }

}
