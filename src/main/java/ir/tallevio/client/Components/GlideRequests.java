/*
 * Extends Glide's RequestManager so that the builders it hands out are ImageRequestBuilder
 * instances and its default options are of the AppRequestOptions type. The base class's asBitmap,
 * asDrawable and load all build their builder through as, so overriding as is what makes them
 * return the app builder; the other overrides only narrow the return type with a cast.
 */
package ir.tallevio.client.Components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out the app's typed request builders and keeps its own request options.
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode requestManagerTreeNode, Context context) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions defaultOptions) {
        // Options already of the app type are stored as given; any other options are applied onto
        // a fresh AppRequestOptions, so the stored defaults keep the app type.
        if (defaultOptions instanceof AppRequestOptions) {
            super.setRequestOptions(defaultOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(defaultOptions));
        }
    }

    @Override
    public <RESOURCE_TYPE> ImageRequestBuilder<RESOURCE_TYPE> as(
            Class<RESOURCE_TYPE> resourceClass) {
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public ImageRequestBuilder<Bitmap> asBitmap() {
        return (ImageRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public ImageRequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public ImageRequestBuilder<Drawable> load(String string) {
        return (ImageRequestBuilder<Drawable>) super.load(string);
    }
}
