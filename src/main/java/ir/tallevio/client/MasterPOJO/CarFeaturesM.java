/*
 * A node of a car feature tree in which the same type serves as year, model and brand, linked
 * through the model and brand fields.
 */
package ir.tallevio.client.MasterPOJO;

public class CarFeaturesM {
    private String id;
    private String title;
    private String year;
    private CarFeaturesM model;
    private CarFeaturesM brand;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getYear() {
        return year;
    }

    public CarFeaturesM getModel() {
        // A missing link yields a fresh empty node instead of null, so chained calls do not fail;
        // that node's title is null.
        if (model == null) {
            return new CarFeaturesM();
        }
        return model;
    }

    public CarFeaturesM getBrand() {
        if (brand == null) {
            return new CarFeaturesM();
        }
        return brand;
    }

    public String getCompleteTitle() {
        // Walks from year to model to brand and joins the brand title, model title and year with
        // the word for year; a missing link prints as null.
        return getModel().getBrand().getTitle() + " - " + getModel().getTitle() + " سال " + year;
    }

}
