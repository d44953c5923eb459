/*
 * Acts as the adapter between Glide's startup and BestGlideModule. Options and component
 * registration go straight to the module, no library modules are excluded, and the module decides
 * on manifest parsing.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.ixvoro.toolbox.multimedia.image.BestGlideModule;
import com.ixvoro.toolbox.multimedia.image.ImageRequestManager;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor writes for the app's AppGlideModule, BestGlideModule: Glide
 * loads this class by name, applies BestGlideModule's options and builds every RequestManager as
 * an ImageRequestManager, which ImageLoaders casts Glide.with to.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final BestGlideModule appGlideModule;

    /**
     * The context is not used, because the module needs none at construction.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new BestGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Runs before Glide is built, so settings made on the builder, such as caches, apply to
        // every request.
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // If this returns true, Glide also reads GlideModule entries from the manifest, the older
        // registration path.
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no LibraryGlideModule is excluded.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // The factory takes the same four arguments as RequestManager's constructor and passes
        // them through unchanged.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                return new ImageRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
