/*
 * Callbacks GoogleMapActivity provides for the map screen: showing an address with its district,
 * listing search results, and moving the camera.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.View;

import ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO.CedarGeoM;
import ir.tallevio.client.core.MessageView;

import java.util.ArrayList;

public interface GoogleMapView extends MessageView {
    void showAddress(String address, String district);
    void showPlaces(ArrayList<CedarGeoM> places);
    void moveToLocation(Double latitude, Double longitude);
}
