/*
 * Fixed request body whose four fields always serialize with their initial values.
 */
package ir.tallevio.client.MasterPOJO;

public class UpdateSM {

    private int appType = 1;

    private int userType = 2;

    private int version = 36;

    private String   marketType = "2";

    public UpdateSM() {
    }
}
