/*
 * Shows a dialog with a TechM's picture and full name. The square image is sized from the screen
 * width, and the picture is loaded through Glide only when its address is non-empty.
 */
package ir.tallevio.client.Components;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import ir.tallevio.client.MasterPOJO.TechM;
import ir.tallevio.client.R;
import ir.tallevio.client.databinding.DialogTechPicBinding;
import ir.tallevio.client.session.AppConfig;

public class TechPicDialog extends Dialog {
    private Context context;
    private TechM tech;

    /**
     * The fields must be set before show(), since the first show() runs onCreate, which reads
     * tech.
     */
    public TechPicDialog(Context context, TechM tech) {
        super(context);
        this.context = context;
        this.tech = tech;
        show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DialogTechPicBinding binding = android.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_tech_pic, null, true);
        setContentView(binding.getRoot());
        setCancelable(true);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The image side in pixels is 0.3 times AppConfig.screenWidth, truncated: 1000 gives
        // 300, and 1001 also gives 300.
        Double imageSide = AppConfig.screenWidth * 0.3;
        binding.techImage.getLayoutParams().width = imageSide.intValue();
        binding.techImage.getLayoutParams().height = imageSide.intValue();
        // tech.getTechPic() must not be null. An empty value skips loading and leaves the image
        // view as the layout defines it.
        if (tech.getTechPic().length() > 0) {
            // The request goes through ImageLoader, so Glide.with ties the load to this context's
            // lifecycle.
            ImageLoader.requestManager(context).load(tech.getTechPic()).into(binding.techImage);
        }
        binding.techNameTv.setText(tech.getTechFullName());
    }
}
