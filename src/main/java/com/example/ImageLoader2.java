package com.example;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;

/**
 * Loads the card and merchant images from their URLs, showing the placeholder until (and instead,
 * when) the image arrives.
 */
public class ImageLoader2 {
    private static ImageLoader2 instance;

    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) instance = new ImageLoader2();
        return instance;
    }

    public void loadImage(Context context, String url, ImageView target, RequestListener<Drawable> listener, int placeholderRes) {
        if (StringUtils.isNullOrEmpty(url)) {
            target.setImageResource(placeholderRes);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .listener(listener)
                .into(target);
    }
}
