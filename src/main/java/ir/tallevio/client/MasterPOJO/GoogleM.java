/*
 * Holds a status string and two JSON arrays, results and predictions, without parsing their
 * elements.
 */
package ir.tallevio.client.MasterPOJO;

import com.google.gson.JsonArray;

public class GoogleM {
    private String status;
    private JsonArray results;
    private JsonArray predictions;

    public String getStatus() {
        return status;
    }

    public JsonArray getResults() {
        return results;
    }

    public JsonArray getPredictions() {
        return predictions;
    }
}
