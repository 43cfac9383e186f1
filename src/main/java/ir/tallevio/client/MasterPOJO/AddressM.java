/*
 * Holds one user address exchanged with the server through Gson, whose SerializedName annotations
 * map the JSON keys onto these fields. The constructor builds an address on the client from a
 * title, formatted text, map address, coordinates and district. It leaves the id and image URL
 * null, so those are filled only when Gson parses an instance.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class AddressM {
    @SerializedName("id")
    private String idAddress;
    @SerializedName("title")
    private String addressTitle;
    @SerializedName("formattedAddress")
    private String address;
    @SerializedName("imageUrl")
    private String addressImage;
    @SerializedName("gmapAddress")
    private String googleAddress;
    /**
     * The coordinates are primitives, so a value missing from the JSON stays 0.0.
     */
    @SerializedName("gmapLat")
    private double addressLat;
    @SerializedName("gmapLng")
    private double addressLng;
    @SerializedName("addressDistrictNO")
    private String district;


    public AddressM(String addressTitle, String address, String googleAddress,
                    double addressLat, double addressLng, String district) {
        this.addressTitle = addressTitle;
        this.address = address;
        this.googleAddress = googleAddress;
        this.addressLat = addressLat;
        this.addressLng = addressLng;
        this.district = district;
    }

    public String getIdAddress() {
        return idAddress;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressImage() {
        return addressImage;
    }

    public String getGoogleAddress() {
        return googleAddress;
    }

    public double getAddressLat() {
        return addressLat;
    }

    public double getAddressLng() {
        return addressLng;
    }

    public String getDistrict() {
        return district;
    }

}
