/*
 * Empty subclass of Glide's AppGlideModule that adds no options or registrations.
 */
package ir.tallevio.client.Components;

import com.bumptech.glide.module.AppGlideModule;

public class GlideAppModule extends AppGlideModule {}
