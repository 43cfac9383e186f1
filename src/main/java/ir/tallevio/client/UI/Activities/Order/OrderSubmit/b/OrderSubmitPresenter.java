/*
 * Checks connectivity, then hands orders and voice files to OrderSubmitRemote and turns its
 * replies into view calls. An order reply is parsed into a BillM that carries its order id and
 * tracking code, while an audio reply only signals the view. When offline, neither request is sent
 * and the view shows its alert.
 */
package ir.tallevio.client.UI.Activities.Order.OrderSubmit.b;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.View.SubmitView;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.a.OrderSubmitRemote;
import ir.tallevio.client.Utils.NetworkHelper;
import ir.tallevio.client.core.ApiResult;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OrderSubmitPresenter implements OrderSubmitCallback {

    /**
     * One remote per presenter, created with it, which gets this presenter as the callback for
     * each request.
     */
    private OrderSubmitRemote remote;
    private SubmitView view;
    private Context context;

    public OrderSubmitPresenter(Context context, SubmitView view) {
        this.view = view;
        this.context = context;
        remote = new OrderSubmitRemote();
    }

    public void submitOrder(SubmitOrderM orderM) {
        if (NetworkHelper.getInstance().isConnected()) {
            remote.submitOrder(orderM, this);
        } else {
            view.showAlert();
        }
    }
    public void submitAudio(String path, String orderId) {
        if (NetworkHelper.getInstance().isConnected()) {
            File audioF = new File(path);
            // Builds the multipart fields: the order id as text, an audio type of "2", and the
            // file under the part name "file" with its own file name, so a path ending in rec.mp3
            // uploads as rec.mp3.
            RequestBody orderIdR = RequestBody.create(MediaType.parse("multipart/form-data"),
                    String.valueOf(orderId));
            RequestBody typeAudioR = RequestBody.create(MediaType.parse("multipart/audio"),"2");
            RequestBody audioR = RequestBody.create(MediaType.parse("audio/mp3"), audioF);
            MultipartBody.Part audioFileR = MultipartBody.Part.createFormData("file", audioF.getName(),
                    audioR);
            // Code-2 results come back here, through onAudioUploaded or onError.
            remote.submitAudio(orderIdR, typeAudioR, audioFileR, this);
        } else {
            view.showAlert();
        }
    }

    @Override
    public void onError(ApiResult apiResult, String message) {
        // Code 2 is the audio upload, offered again; other codes, such as the order, go to showMessage.
        if (apiResult.getCode() == 2) {
            view.showApiError(message);
        } else {
            view.showMessage(message);
        }
    }

    @Override
    public void onSubmitSuccess(JsonObject response) {
        // Parses result.bill into BillM, then copies result.orderId and result.orderTrackingCode
        // onto it; for a result of {"bill":{…},"orderId":"15","orderTrackingCode":"A7"} the bill
        // shown carries order 15 and code A7.
        BillM bill = new GsonBuilder().create()
                .fromJson(response.get("result").getAsJsonObject().get("bill").toString(), BillM.class);
        bill.setIdOrder(response.get("result").getAsJsonObject().get("orderId").getAsString());
        bill.setOrderTrackingCode(response.get("result").getAsJsonObject().get("orderTrackingCode").getAsString());
        view.showBill(bill);
    }

    @Override
    public void onAudioUploaded(JsonObject response) {
        // The response is not read; only view.onAudioUploaded is called.
        view.onAudioUploaded();
    }
}
