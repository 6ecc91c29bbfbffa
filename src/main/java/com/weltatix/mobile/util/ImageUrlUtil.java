/*
 * Resolves image addresses and loads them into ImageViews through Glide, with options for
 * placeholders, error images and caching. Some loaders take the url argument as a key and resolve
 * it to an address through THYAppData's web-info lookup. Others hand the string straight to Glide.
 * When the lookup returns null, a loader either loads nothing or falls back to a bundled drawable.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.model.THYWebInfo;

public class ImageUrlUtil {
    private ImageUrlUtil() {
    }

    public static String getAirlineLogoUrl(String airline) {

        // Yields null when there is no CDNDomain entry. Otherwise, for airline "AB", the result is
        // the CDN base URL followed by "logo/AB.png".
        THYWebInfo cdnWebInfo = THYAppData.getInstance().getWebUrl("CDNDomain");
        if (cdnWebInfo != null) {
            return cdnWebInfo.getUrl() + "logo/" + airline + ".png";
        }

        return null;
    }

    public static void loadImageIntoView(Context context, String url, ImageView imageView) {
        if (context == null) return;

        // Here url is the key for the lookup, not the address itself. If no entry exists, nothing
        // is loaded and the view keeps its current image.
        THYWebInfo cdnWebInfo = THYAppData.getInstance().getWebUrl(url);
        if (cdnWebInfo != null) {
            Glide.with(context).load(cdnWebInfo.getUrl()).into(imageView);
        }
    }

    /**
     * One placeholder serves both while loading and on failure. The disk cache is turned off, so
     * each load fetches the image again.
     */
    private static RequestOptions getCustomRequestOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.hub_placeholder)
                .error(R.drawable.hub_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }

    public static void loadImageWithCustomOption(Context context, ImageView imageView,String url){
        Glide.with(context).load(url).apply(getCustomRequestOptions()).into(imageView);
    }

    public static void loadImageIntoView(Context context, ImageView view, String url, boolean cacheImage) {
        if (context == null) return;

        // Without caching, Glide skips both the disk and the memory cache, so every load fetches
        // the image fresh.
        if (cacheImage) {
            Glide.with(context).load(url).into(view);
        }
        else {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view);
        }
    }

    public static void loadImageIntoViewWithError(Context context, ImageView view, String url, Drawable errorDrawable) {
        Glide.with(context).load(url).apply(new RequestOptions().error(errorDrawable)).into(view);
    }

    /**
     * Uses the caching path by default.
     */
    public static void loadImageIntoView(Context context, ImageView view, String url) {
        loadImageIntoView(context, view, url, true);
    }

    public static void loadBannerImageIntoViewWithDefaultWithoutCrop(Context context, String url, ImageView imageView, int defaultViewInt) {
        if (context == null) {
            return;
        }

        // url is resolved as a key. A missing entry loads the drawable resource id defaultViewInt
        // instead.
        THYWebInfo cdnWebInfo = THYAppData.getInstance().getWebUrl(url);
        if (cdnWebInfo != null) {
         Glide.with(context).load(cdnWebInfo.getUrl()).into(imageView);
        } else {
            Glide.with(context).load(defaultViewInt).into(imageView);
        }
        // Clips to the view's outline whichever image was chosen.
        imageView.setClipToOutline(true);
    }
}
