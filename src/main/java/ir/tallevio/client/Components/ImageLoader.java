/*
 * Hands out Glide's request manager for a context, cast to GlideRequests for typed chains.
 */
package ir.tallevio.client.Components;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoader {
    public static GlideRequests requestManager(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
