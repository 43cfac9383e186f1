/*
 * Drives address lookup for the map screen through the CedarMaps SDK, with each request running on
 * an AsyncTask and reporting back to GoogleMapView. startSdkInit has to finish first: it obtains
 * an OAuth2 token and stores it in the static AppSession fields, which the search and reverse
 * tasks read to build their own SDK configuration. searchAddress forwards a text query with a
 * reference point, and reverseGeocode forwards a coordinate pair; each puts its button into the
 * loading state when it starts a task. Each task parses the SDK response into a Gson JsonObject
 * and switches on its status field to show places, an address or a message.
 */
package ir.tallevio.client.UI.Activities.Address.GoogleMap.presenter;

import android.content.Context;
import android.os.AsyncTask;

import com.cedarstudios.cedarmapssdk.CedarMaps;
import com.cedarstudios.cedarmapssdk.CedarMapsException;
import com.cedarstudios.cedarmapssdk.CedarMapsFactory;
import com.cedarstudios.cedarmapssdk.auth.OAuth2Token;
import com.cedarstudios.cedarmapssdk.config.Configuration;
import com.cedarstudios.cedarmapssdk.config.ConfigurationBuilder;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import ir.tallevio.client.Components.CustomButtonLoading;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO.CedarAddressM;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.Model.POJO.CedarGeoM;
import ir.tallevio.client.UI.Activities.Address.GoogleMap.View.GoogleMapView;
import ir.tallevio.client.core.ApiResult;
import ir.tallevio.client.session.AppSession;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.util.GeoPoint;

public class MapAddressPresenter implements MapAddressContract {

    private Context context;
    private GoogleMapView view;
    /**
     * Reference point for text searches; searchAddress writes it just before SearchTask starts,
     * and that task reads it on its background thread.
     */
    private double latitude, longitude;

    public MapAddressPresenter(Context context, GoogleMapView view) {
        this.context = context;
        this.view = view;
    }

    public void startSdkInit() {
        new SdkInitTask().execute();
    }

    /**
     * Passes the coordinates as task parameters rather than through the latitude/longitude fields,
     * so a reverse lookup leaves the search reference point unchanged.
     */
    public void reverseGeocode(CustomButtonLoading submitBtn, double latitude, double longitude) {
        submitBtn.showLoading();
        new ReverseTask().execute(latitude, longitude);
    }

    /**
     * A blank or whitespace-only address shows a prompt and starts nothing. Otherwise the fields
     * are set before execute, so SearchTask sees the new point.
     */
    public void searchAddress(CustomButtonLoading searchBtn, String address, double latitude, double longitude) {
        if (address.trim().isEmpty()) {
            view.showMessage("لطفا ابتدا آدرس محل مورد نظر را وارد نمایید");
        } else {
            searchBtn.showLoading();
            this.latitude = latitude;
            this.longitude = longitude;
            new SearchTask().execute(address);
        }
    }

    /**
     * Errors delivered through ErrorCallback go straight to the view as a message.
     */
    @Override
    public void onError(ApiResult result, String message) {
        view.showMessage(message);
    }

    private class SdkInitTask extends AsyncTask<Void, Void, Void> {
        private Configuration client = null;

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                client = new ConfigurationBuilder()
                        .setClientId("YOUR_CEDARMAPS_CLIENT_ID")
                        .setClientSecret("YOUR_CEDARMAPS_CLIENT_SECRET")
                        .setMapId("cedarmaps.streets")
                        .build();
                // Exchanges the configured client credentials for a token. A CedarMapsException is
                // only printed, which leaves AppSession's token fields as they were.
                OAuth2Token auth = new CedarMapsFactory(client).getInstance().getOAuth2Token();
                AppSession.currentToken = auth.getAccessToken();
                AppSession.currentTokenType = auth.getTokenType();
            } catch (CedarMapsException e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    private class SearchTask extends AsyncTask<String, Void, JsonObject> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected JsonObject doInBackground(String... params) {
            JsonObject statusObj = null;
            try {
                // Builds a fresh configuration from the token in AppSession on every search, so a
                // search started before SdkInitTask completes uses whatever AppSession held at
                // that moment.
                Configuration client = new ConfigurationBuilder()
                        .setOAuth2AccessToken(AppSession.currentToken)
                        .setOAuth2TokenType(AppSession.currentTokenType)
                        .setMapId("cedarmaps.streets")
                        .build();
                CedarMaps cedarMaps = new CedarMapsFactory(client).getInstance();
                JsonParser parser = new JsonParser();
                // The SDK result is turned into text and parsed back into a JsonObject; on
                // CedarMapsException the method returns null.
                statusObj = parser.parse(cedarMaps.geocode(params[0],
                        new GeoPoint(latitude, longitude), 10.0F, null, 5).toString()).getAsJsonObject();
            } catch (CedarMapsException e) {
                e.printStackTrace();
            }
            return statusObj;
        }

        @Override
        protected void onPostExecute(JsonObject response) {
            super.onPostExecute(response);
            try {
                String status;
                // A null response from a failed request, or a missing status field, throws here
                // and falls to the catch, which shows the parse-error message.
                status = response.get("status").getAsString();
                switch (status) {
                    case "OK":
                        JsonArray jSonResultsArray;
                        jSonResultsArray = response.get("results").getAsJsonArray();
                        // The anonymous TypeToken carries the generic List<CedarGeoM> type to
                        // Gson, which builds an ArrayList for a List type, so the assignment
                        // holds.
                        ArrayList<CedarGeoM> cedarAddressesList = new GsonBuilder().create().fromJson(jSonResultsArray, new TypeToken<List<CedarGeoM>>() {
                        }.getType());

                        view.showPlaces(cedarAddressesList);
                        break;

                    case "ZERO_RESULTS":
                        view.showMessage(context.getString(R.string.noResults));
                        break;

                    default:
                        view.showMessage(context.getString(R.string.unknownError));
                        break;
                }
            } catch (Exception e) {
                view.showMessage(context.getString(R.string.parseError));
            }
        }
    }

    private class ReverseTask extends AsyncTask<Double, Void, JsonObject> {

        @Override
        protected JsonObject doInBackground(Double... coordinates) {
            JsonObject statusObj = null;
            try {
                Configuration client = new ConfigurationBuilder()
                        .setOAuth2AccessToken(AppSession.currentToken)
                        .setOAuth2TokenType(AppSession.currentTokenType)
                        .setMapId("cedarmaps.streets")
                        .build();
                CedarMaps cedarMaps = new CedarMapsFactory(client).getInstance();
                JsonParser parser = new JsonParser();
                // Uses the two-argument geocode overload with coordinates[0] and coordinates[1] in
                // the order reverseGeocode passed them, latitude then longitude.
                statusObj = parser.parse(cedarMaps.geocode(
                        coordinates[0], coordinates[1]
                ).toString()).getAsJsonObject();
            } catch (CedarMapsException e) {
                e.printStackTrace();
            }

            return statusObj;
        }

        @Override
        protected void onPostExecute(JsonObject response) {
            super.onPostExecute(response);

            try {
                String status;
                status = response.get("status").getAsString();
                switch (status) {
                    case "OK":

                        JsonObject jSonObj;
                        // For reverse lookups the OK payload is a single result object rather than
                        // SearchTask's results array; its address and districts go to the view.
                        jSonObj = response.get("result").getAsJsonObject();
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        CedarAddressM cedarAddressM = gsonBuilder.create().fromJson(jSonObj, CedarAddressM.class);

                        view.showAddress(cedarAddressM.getAddress(), cedarAddressM.getDistricts());
                        break;

                    case "ZERO_RESULTS":
                        view.showMessage(context.getString(R.string.noResults));
                        break;

                    default:
                        view.showMessage(context.getString(R.string.unknownError));
                        break;
                }
            } catch (Exception e) {
                view.showMessage(context.getString(R.string.parseError));
            }
        }
    }
}
