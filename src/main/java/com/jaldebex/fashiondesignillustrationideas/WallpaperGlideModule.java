package com.jaldebex.fashiondesignillustrationideas;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide's annotation processor generates GlideApp, the request API of the lists and Preview, from
 * this module.
 */
@GlideModule
public final class WallpaperGlideModule extends AppGlideModule {
}
