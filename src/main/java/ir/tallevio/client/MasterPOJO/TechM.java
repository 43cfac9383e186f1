/*
 * Holds a technician parsed from JSON and formats the name and phone number for display.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class TechM {

    @SerializedName("id")
    private String idTech;

    private String name;

    private String family;

    @SerializedName("imageUrl")
    private String techPic;

    private String mobile;

    public TechM() {
    }

    public String getIdTech() {
        return idTech;
    }

    public String getTechPic() {
        return techPic;
    }

    /**
     * Joins name and family with a space, and a missing part appears as "null".
     */
    public String getTechFullName() {
        return name + " " + family;
    }

    /**
     * Prepends a 0 only when it is missing, so "12345" becomes "012345". A null mobile throws.
     */
    public String getMobile() {
        return mobile.startsWith("0") ? mobile : "0" + mobile;
    }
}
