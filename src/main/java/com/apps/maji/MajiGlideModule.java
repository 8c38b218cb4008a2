package com.apps.maji;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty app module: Glide's annotation processor generates GlideApp from it.
 */
@GlideModule
public final class MajiGlideModule extends AppGlideModule {
}
