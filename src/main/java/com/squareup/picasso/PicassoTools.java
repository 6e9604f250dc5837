/*
 * One static call empties the in-memory cache of the given Picasso instance.
 */
package com.squareup.picasso;

/**
 * The app's own helper in Picasso's package: it reaches Picasso's package-private memory cache.
 */
public final class PicassoTools {

    public static void clearCache(Picasso picasso) {
        picasso.cache.clear();
    }
}
