/*
 * Gson target for the server's reply envelope of status code, message and data, with getters for
 * the message and data that never return null.
 */
package ir.tallevio.client.Api.ModelServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class ResponseBaseM {

    private int statusCode;
    private String statusMessage = null;
    private JsonElement data = null;

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage != null ? statusMessage : "";
    }

    /**
     * A JSON array or primitive in data fails the cast with ClassCastException.
     */
    public JsonObject getData() {
        JsonObject result;
        if (data != null) {
            result = new JsonObject();
            // A JSON null yields an empty object
            if (data instanceof JsonNull) ;
            else result = (JsonObject) data;
        } else
            result = new JsonObject();
        return result;
    }

    // Only 401 and 500 are treated as failures
    public boolean isSuccess() {
        // A missing statusCode stays 0 and counts as success, and 404 also yields true, while 401
        // yields false.
        return this.statusCode == 200 || this.statusCode != 401 && this.statusCode != 500;
    }

}
