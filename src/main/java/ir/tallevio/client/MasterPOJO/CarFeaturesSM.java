/*
 * Request body for car feature values: the year and parent feature ids under their JSON names,
 * plus a loadCFValues flag that starts true.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.annotations.SerializedName;

public class CarFeaturesSM {
    @SerializedName("modelYearID")
    private String idYear;
    @SerializedName("parentCFID")
    private String idCF;
    private boolean loadCFValues = true;

    public CarFeaturesSM(String idYear, String idCF) {
        this.idYear = idYear;
        this.idCF = idCF;
    }

}
