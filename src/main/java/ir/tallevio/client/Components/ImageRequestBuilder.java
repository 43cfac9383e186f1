package ir.tallevio.client.Components;

import android.content.Context;

import com.bumptech.glide.e_2;
import com.bumptech.glide.j;
import com.bumptech.glide.k;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class ImageRequestBuilder<TranscodeType> extends j<TranscodeType> implements Cloneable {

    /**
     * Package-private, so only classes in this package can create builders.
     */
    ImageRequestBuilder(e_2 glide, k requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override calls the superclass and casts. The cast throws if the superclass returns a
     * builder of another class.
     */
    @Override
    public ImageRequestBuilder<TranscodeType> a(com.bumptech.glide.f.e options) {
        return (ImageRequestBuilder<TranscodeType>) super.a(options);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(Object model) {
        return (ImageRequestBuilder<TranscodeType>) super.a(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> a(String model) {
        return (ImageRequestBuilder<TranscodeType>) super.a(model);
    }

    @Override
    public ImageRequestBuilder<TranscodeType> b() {
        return (ImageRequestBuilder<TranscodeType>) super.b();
    }

    /**
     * clone returns whatever b() returns, which is typed ImageRequestBuilder.
     */
    @Override
    public Object clone() {
        return b();
    }
}
