/*
 * Mutable pair of a feature value id and a count, set by the constructor and changeable through
 * the setters.
 */
package ir.tallevio.client.MasterPOJO;

public class CarItemM {
    private String featureValueId;
    private int count;

    public CarItemM(String featureValueId, int count) {
        this.featureValueId = featureValueId;
        this.count = count;
    }

    public String getFeatureValueId() {
        return featureValueId;
    }

    public int getCount() {
        return count;
    }

    public void setFeatureValueId(String featureValueId) {
        this.featureValueId = featureValueId;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
