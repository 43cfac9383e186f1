/*
 * Request body for brand-scoped lookups that carries one id. Gson writes it as brandID or modelID,
 * depending on the requestFor value given to the constructor.
 */
package ir.tallevio.client.UI.Activities.Car.CarBrand.Model.POJO;

import com.google.gson.annotations.SerializedName;

public class BrandSM {
    public static final short BRAND = 1;
    public static final short MODEL = 2;

    @SerializedName("brandID")
    private String idBrand;

    @SerializedName("modelID")
    private String idModel;

    /**
     * Only one field is set. Any requestFor other than BRAND or MODEL leaves both fields null.
     */
    public BrandSM(String id, int requestFor) {
        switch (requestFor) {
            case BRAND:
                this.idBrand = id;
                break;

            case MODEL:
                this.idModel = id;
                break;
        }
    }


}
