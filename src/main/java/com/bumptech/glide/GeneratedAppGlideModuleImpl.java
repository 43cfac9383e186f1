/*
 * Glide's entry point for the app's module. applyOptions and registerComponents forward to a
 * single GlideAppModule instance. Manifest parsing is turned off, so manifest-declared modules are
 * skipped, and the request-manager factory builds GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

import com.bumptech.glide.manager.RequestManagerRetriever;

import ir.tallevio.client.Components.GlideAppModule;
import ir.tallevio.client.Components.GlideRequests;

/**
 * The app's Glide module as Glide looks it up by this name: it hands out GlideRequests, which
 * ImageLoader casts Glide.with(context) to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * One instance, created with this object, serves both forwarding methods below.
     */
    private final GlideAppModule appGlideModule = new GlideAppModule();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A constructor reference matching the factory's build method, so every request manager
        // Glide creates through it is a GlideRequests.
        return GlideRequests::new;
    }
}
