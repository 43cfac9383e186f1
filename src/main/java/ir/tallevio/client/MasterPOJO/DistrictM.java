/*
 * Lists the district names for one category id; the list starts empty and stays non-null until
 * parsing replaces it.
 */
package ir.tallevio.client.MasterPOJO;

import java.util.ArrayList;

public class DistrictM {
    private int categoryId;
    private ArrayList<String> districts;

    public DistrictM() {
        districts = new ArrayList<>();
    }

    public int getCategoryId() {
        return categoryId;
    }

    public ArrayList<String> getDistricts() {
        return districts;
    }
}
