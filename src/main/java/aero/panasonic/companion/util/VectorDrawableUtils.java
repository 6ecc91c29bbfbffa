package aero.panasonic.companion.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * Loads vector drawables (also on old platforms) and tints them.
 */
public final class VectorDrawableUtils {

    private VectorDrawableUtils() {
    }

    public static Drawable createVectorDrawable(Context context, @DrawableRes int drawableRes) {
        return createVectorDrawable(context, drawableRes, context.getTheme());
    }

    /**
     * The drawable is tinted with the given color.
     */
    public static Drawable createVectorDrawable(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        Drawable drawable = createVectorDrawable(context, drawableRes, context.getTheme());
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /**
     * The drawable is inflated with the theme, so theme attributes in it resolve against it.
     */
    public static Drawable createVectorDrawable(Context context, @DrawableRes int drawableRes, Resources.Theme theme) {
        Drawable drawable = VectorDrawableCompat.create(context.getResources(), drawableRes, theme);
        if (drawable == null) {
            drawable = AppCompatResources.getDrawable(context, drawableRes);
        }
        return drawable;
    }

    /**
     * Tinted with a color state list, so the tint follows the view's state (pressed, disabled …).
     */
    public static Drawable createVectorDrawableWithTintSelector(Context context, @DrawableRes int drawableRes, @ColorRes int colorStateListRes) {
        Drawable drawable = createVectorDrawable(context, drawableRes, context.getTheme());
        if (drawable == null) {
            return null;
        }
        drawable = DrawableCompat.wrap(drawable).mutate();
        ColorStateList tint = AppCompatResources.getColorStateList(context, colorStateListRes);
        DrawableCompat.setTintList(drawable, tint);
        return drawable;
    }

    /**
     * Draws the tinted drawable into a bitmap of its intrinsic size.
     */
    public static Bitmap createVectorDrawableBitmap(Context context, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        Drawable drawable = createVectorDrawable(context, drawableRes, colorRes);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
