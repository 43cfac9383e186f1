/*
 * Final step of a car order: shows the address, date, time and total price, takes an optional
 * description and voice note, and submits the order through OrderSubmitPresenter. Recording runs a
 * MediaRecorder into one file whose path getOutputPath derives from the order, with timerTask
 * updating an on-screen clock. recordEnabled and hasRecording gate the record, stop, delete and
 * submit controls. After submit, showBill either finishes at once or first uploads the note, and
 * onAudioUploaded deletes the file. Both paths end in a SubmitSuccessDialog that opens
 * OrderBillActivity, broadcasts two finish actions and closes this screen.
 */
package ir.tallevio.client.UI.Activities.Order.OrderSubmit.View;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.MasterPOJO.SubmitOrderM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderBill.View.OrderBillActivity;
import ir.tallevio.client.UI.Activities.Order.OrderSubmit.b.OrderSubmitPresenter;
import ir.tallevio.client.Utils.AnimationUtils2;
import ir.tallevio.client.Utils.AppConstants;
import ir.tallevio.client.Utils.logging.LogUtils;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.OrderCarSubmitBinding;
import ir.jalratro.alert.ConfirmDialog;
import ir.jalratro.pdialogs.dialog.GeneralDialog;

import java.io.File;
import java.io.IOException;

public class OrderCarSubmitActivity extends BaseActivity implements SubmitView {

    /**
     * Created with the activity, so timerTask runs on the main thread and can update views.
     */
    Handler handler = new Handler();
    private OrderCarSubmitBinding binding;
    private OrderSubmitPresenter presenter;
    /**
     * False from the record tap until stopRecording, and after onAudioUploaded deletes the file. It
     * gates the record and delete controls and the stop-before-submit check.
     */
    private boolean recordEnabled = true;
    private long totalMillis = 0;
    private MediaRecorder recorder = null;
    /**
     * Set when stopRecording ends a take and cleared by delete; it blocks a new take and tells
     * showBill whether there is audio to upload.
     */
    private boolean hasRecording;
    private int seconds;
    /**
     * Timer state: startTime is the uptime when the current take began, elapsed is that take's
     * length, accumulated holds earlier takes, totalMillis is their sum, and minutes, seconds and
     * millis are its display parts.
     */
    private long startTime;
    private long elapsed;
    private long accumulated;
    private int minutes;
    private int millis;
    private BillM bill;
    /**
     * Requested together; onRequestPermissionsResult expects two results in this order.
     */
    String[] permissions = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Replaced from the order extra; setUp and getOutputPath read it, and submit sends it.
     */
    private SubmitOrderM order = new SubmitOrderM();
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            // Only logs the codes; recorder and screen state are left as they are.
            LogUtils.debugLog("Audio", "Error: " + what + ", " + extra);
        }
    };

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            LogUtils.debugLog("Audio", "Warning: " + what + ", " + extra);
        }
    };


    public Runnable timerTask = new Runnable() {

        public void run() {

            // Example: totalMillis 83456 gives 83 seconds, so 1 minute and 23 seconds, and 83456
            // mod 100 gives 56, showing 1:23:56; the last field is the last two digits of the
            // millisecond count.
            elapsed = SystemClock.uptimeMillis() - startTime;
            totalMillis = accumulated + elapsed;
            seconds = (int) (totalMillis / 1000);
            minutes = seconds / 60;
            seconds = seconds % 60;
            millis = (int) (totalMillis % 100);
            binding.timerTv.setText(minutes + ":" + String.format("%02d", seconds) + ":"
                    + String.format("%02d", millis));
            // Reposts with no delay, so the clock refreshes continuously until stopRecording or a
            // failed start removes the task.
            handler.postDelayed(this, 0);

        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            order = new Gson().fromJson(bundle.getString("order", ""), SubmitOrderM.class);
            // Writes to binding, so it must run after setContentView, as onCreate does; the total
            // price text is shown as passed.
            binding.totalInvoicePriceTv.setText(bundle.getString("totalPrice", ""));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_car_submit);
        // Must precede setUp, which reads the address, date and time from order.
        onNewIntent(getIntent());
        setUp();
    }

    @Override
    protected void onDestroy() {
        // A take still running when the screen closes is stopped, which frees the microphone
        // and ends the timer.
        stopRecording();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == AppConstants.PERMISSIONS_REQUEST_CODE) {
            // Both grants are needed, and a result array whose length is not two counts as denied;
            // for example, one granted and one denied opens the dialog.
            boolean recordPermission = ((grantResults.length == 2) &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED)) &&
                    (grantResults[1] == PackageManager.PERMISSION_GRANTED);
            if (recordPermission) {
                startRecording();
            } else {
                new GeneralDialog(context, getString(R.string.permissionDeniedVoice), getString(R.string.ok), getString(R.string.tryAgain)) {
                    @Override
                    public void onFirstButtonClick() {
                        dismiss();
                        // Re-enables the record control that the record tap disabled.
                        recordEnabled = true;
                    }

                    @Override
                    public void onSecondButtonClick() {
                        // Asks again; a grant then starts recording through this same callback.
                        requestRecordPermission();
                    }
                }.show();
            }
        }

    }

    @Override
    public void showAlert() {
        super.showAlert();
        // Each message also ends the submit button's loading.
        hideProgress();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        hideProgress();
    }

    @Override
    public void showError(String message) {
        super.showError(message);
        hideProgress();
    }

    @Override
    public void showBill(BillM bill) {
        // Without a recording, the flow ends here. With one, the bill is kept for onAudioUploaded
        // and showApiError, and the audio upload starts.
        if (!hasRecording) {

            hideProgress();
            // bill here is the parameter; the field is only set on the upload path.
            new SubmitSuccessDialog(context) {
                @Override
                public void onContinue() {
                    // Hands bill and order to the bill screen as JSON with fromEdit false, then
                    // broadcasts finishCarOrder and finishCarOrderCart before closing this screen.
                    startActivity(new Intent(OrderCarSubmitActivity.this.context, OrderBillActivity.class)
                            .putExtra("fromEdit", false).putExtra("bill", new Gson().toJson(bill))
                            .putExtra("order", new Gson().toJson(order)));
                    OrderCarSubmitActivity.this.sendBroadcast(new Intent().setAction("finishCarOrder"));
                    OrderCarSubmitActivity.this.sendBroadcast(new Intent().setAction("finishCarOrderCart"));
                    OrderCarSubmitActivity.this.finish();
                    dismiss();
                }
            };
        } else {
            this.bill = bill;
            // getOutputPath is derived from order, so while order is unchanged this is the same
            // file the take was recorded into.
            presenter.submitAudio(getOutputPath(), bill.getIdOrder());

        }
    }

    @Override
    public void onAudioUploaded() {
        // When the file is absent nothing happens here, so the submit button keeps loading and no
        // dialog appears.
        if (new File(getOutputPath()).exists()) {
            if (new File(getOutputPath()).delete()) {
                // After a successful delete, record and delete stay locked, since the file is
                // gone.
                recordEnabled = false;
            }

            hideProgress();
            new SubmitSuccessDialog(context) {
                @Override
                public void onContinue() {
                    startActivity(new Intent(OrderCarSubmitActivity.this.context, OrderBillActivity.class)
                            .putExtra("fromEdit", false).putExtra("bill", new Gson().toJson(bill))
                            .putExtra("order", new Gson().toJson(order)));
                    OrderCarSubmitActivity.this.sendBroadcast(new Intent().setAction("finishCarOrder"));
                    OrderCarSubmitActivity.this.sendBroadcast(new Intent().setAction("finishCarOrderCart"));
                    OrderCarSubmitActivity.this.finish();
                }
            };
        }

    }

    @Override
    public void showApiError(String message) {
        new ConfirmDialog(context, message, 3) {
            @Override
            public void onConfirm() {
                super.onConfirm();
                // Retries the upload with the bill kept by showBill, so this assumes showBill has
                // already run.
                presenter.submitAudio(getOutputPath(), bill.getIdOrder());
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.deleteRecordLy:
                // Skipped during a take, when recordEnabled is false.
                if (recordEnabled)
                    new GeneralDialog(context, getString(R.string.titleDelete), getString(R.string.delete), getString(R.string.cancel)) {
                        @Override
                        public void onFirstButtonClick() {
                            // Checked again at confirm time, since state can change while the
                            // dialog is open; with no file, nothing is reset.
                            if (recordEnabled && new File(getOutputPath()).exists()) {
                                if (new File(getOutputPath()).delete()) {
                                    recordEnabled = true;
                                }
                                // Hides the controls and zeroes the timer, and clearing
                                // hasRecording lets record start a new take.
                                setRecordingState(false);
                                hasRecording = false;
                            }
                        }

                        @Override
                        public void onSecondButtonClick() {

                        }
                    }.show();
                break;
            case R.id.recordVoiceLy:
                // A new take would overwrite the kept one's file, so that one is deleted first.
                if (recordEnabled && !hasRecording) {
                    requestRecordPermission();
                    // Set after the request returns, whether recording already began or a
                    // permission prompt is pending, so repeat taps are ignored either way.
                    recordEnabled = false;
                }

                break;
            case R.id.stopRecordLy:
                // Does nothing when no take is running.
                stopRecording();
                break;
            case R.id.submitOrderBtn:
                // A running take is stopped first so its file is complete and hasRecording is set
                // before showBill checks it; when recordEnabled is false for other reasons,
                // stopRecording does nothing.
                if (!recordEnabled) {
                    stopRecording();
                }
                showProgress();
                // Payment type 3 is set on every submit from this screen.
                order.setPaymentType(3);
                order.setDescription(binding.descriptionEdit.getInput());
                presenter.submitOrder(order);
                break;
        }
    }

    @Override
    protected void setUp() {
        super.setUp();
        presenter = new OrderSubmitPresenter(context, this);
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.submitOrderInfo));
        String selection = getString(R.string.orderAddress);
        String address = selection + order.getAddress();
        Spannable WordtoSpan = new SpannableString(address);
        // Only the prefix is colored: the span runs from 0 to the orderAddress string's length,
        // leaving the address itself plain.
        WordtoSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.accentColor)), 0, selection.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.addressTv.setText(WordtoSpan, TextView.BufferType.SPANNABLE);
        binding.dateTv.setText("تاریخ " + order.getOrderDate());
        // Pads both parts to two digits, so hour 9 and minute 5 read 09:05.
        binding.timeTv.setText("ساعت " + (String.format("%02d", order.getHour()) + ":" + String.format("%02d", order.getMinute())));
    }

    @Override
    public void onSetUp() {
        binding.submitOrderButton.setOnClickListener(this);
        binding.recordVoiceSelector.setOnClickListener(this);
        binding.stopRecordLayout.setOnClickListener(this);
        binding.deleteRecordLayout.setOnClickListener(this);
    }

    @Override
    public void showProgress() {
        binding.submitOrderButton.showLoading();
    }

    @Override
    public void hideProgress() {
        binding.submitOrderButton.hideLoading();
    }


    private void requestRecordPermission() {
        // Before Android M, permissions come with install, so recording starts directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            startRecording();
        } else {
            try {
                // The non-short-circuit | still runs both checks; any result other than 0,
                // PERMISSION_GRANTED, triggers a request for both permissions.
                boolean recordPermission = (ActivityCompat.checkSelfPermission(this,
                        permissions[0])) != 0 | (ActivityCompat.checkSelfPermission(context,
                        permissions[1]) != 0);
                if (recordPermission) {
                    ActivityCompat.requestPermissions(this, permissions, AppConstants.PERMISSIONS_REQUEST_CODE);
                } else
                    startRecording();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private String getOutputPath() {
        String path = Environment.getExternalStorageDirectory().getPath();
        File file = new File(path, getString(R.string.app_name));
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is OTTO_ plus the unpadded hour and minute, so hour 14 and minute 5 give
        // OTTO_145 with the extension; record, upload and delete all rely on getting this same
        // path.
        return file.getAbsolutePath() + "/OTTO_" + order.getHour() + order.getMinute() + AppConstants.AUDIO_FILE_EXTENSION;
    }


    private void startRecording() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(getOutputPath());

        recorder.setOnErrorListener(errorListener);
        recorder.setOnInfoListener(infoListener);
        // Controls and timer start before prepare, which is why the failure path below has to undo
        // the timer.
        setRecordingState(true);
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(timerTask, 0);
        try {
            recorder.prepare();
            recorder.start();
            // Delete is locked while the take runs and unlocked again by stopRecording.
            binding.deleteRecordLayout.setEnabled(false);
            binding.deleteRecordLayout.setBackgroundResource(R.drawable.border_full_disable_radius_32);

        } catch (IllegalStateException | IOException e) {
            // A take that can't start gives up its recorder and timer, so record can be tapped
            // again and stop has nothing to stop.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            handler.removeCallbacks(timerTask);
            recordEnabled = true;
        }
    }

    private void stopRecording() {
        // With no recorder held it does nothing, so callers need not check whether a take is
        // running.
        if (null != recorder) {
            recorder.stop();
            recorder.reset();
            recorder.release();
            recorder = null;
            hasRecording = true;
            // Adds this take to accumulated; another take comes only after a delete, which zeroes
            // it.
            accumulated += elapsed;
            handler.removeCallbacks(timerTask);
            // Unlocks record and delete; a new take still needs a delete first, since hasRecording
            // is now true.
            recordEnabled = true;
            binding.deleteRecordLayout.setEnabled(true);
            binding.deleteRecordLayout.setBackgroundResource(R.drawable.border_full_black_radius);
        }

    }

    private void setRecordingState(boolean enabled) {
        if (enabled) {
            AnimationUtils2.fadeIn(binding.controllerLayout);

        } else {
            // Zeroing every timer field, accumulated included, makes the next take count from
            // zero.
            AnimationUtils2.fadeOut(binding.controllerLayout);
            binding.timerTv.setText(getString(R.string.startTimer));
            elapsed = 0;
            startTime = 0;
            accumulated = 0;
            totalMillis = 0;
            seconds = 0;
            minutes = 0;
            millis = 0;
        }

    }


}
