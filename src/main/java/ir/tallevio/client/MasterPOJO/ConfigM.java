/*
 * A single configuration entry with an integer key and a string value, read-only.
 */
package ir.tallevio.client.MasterPOJO;

public class ConfigM {
    private int key;
    private String value;

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
