package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.exoplayer2.util.Log;
import aero.panasonic.inflight.services.streaming.R;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

/**
 * generate() derives gravity and typeface from align and fontAsset, and setViewProperties applies
 * the font to a TextView.
 */
abstract class WidgetFont extends Widget {

    /**
     * Carries the font object, holding color, size and font family
     */
    private AssetFont fontAsset;
    /**
     * 'left', 'right' or 'center' are valid. Set through setAlign.
     */
    private String align;
    /**
     * Gravity derived from align in generate().
     */
    private int gravity=Gravity.LEFT;
    /**
     * to store and process the (default) Typeface ("Sans Serif" or "Arial")
     */
    private Typeface typeface;
    private String format;

    /**
     * Standard constructor
     * @param context the application context.
     * @param imageLoader the image loader to load images from URLs.
     */
    public WidgetFont(Context context, ImageLoader imageLoader) {
        super(context,imageLoader);
    }

    /**
     * Standard getter: Returns fontAsset
     * @return fontAsset the font asset
     */
    public AssetFont getFontAsset() {
        return fontAsset;
    }

    /**
     * Setter: stores fontAsset
     * @param fontAsset the font asset
     */
    public void setFontAsset(AssetFont fontAsset) {
        this.fontAsset = fontAsset;
    }

    /**
     * Standard getter: Returns gravity property.
     * @return gravity
     */
    public int getGravity() {
        return gravity;
    }

    /**
     * Setter: stores align ("left", "right", "center")
     * @param align the orientation (left, right, center)
     */
    public void setAlign(String align) {
        this.align = align;
    }

    /**
     * Standard getter: Returns typeFace.
     * @return typeFace
     */
    public Typeface getTypeFace() {
        return typeface;
    }

    /**
     * Standard getter: Returns format
     * @return format
     */
    public String getFormat() {
        return format;
    }

    /**
     * Setter: stores format
     * @param format the format
     */
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * Updates size, color, typeface and alignment of the View object managed by this Widget.
     * @param view the View to apply changes.
     * @return the View with applied changes.
     */
    @Override
    public View setViewProperties(View view) {
        super.setViewProperties(view);
        TextView textView = (TextView)view;
        // Text is always centred here; the gravity from align is only returned by getGravity.
        textView.setGravity(Gravity.CENTER);
        if(fontAsset!=null) {
            textView.setTextColor(fontAsset.getColorValue());
            // Font size is reduced by 2 scaled pixels, e.g. 16 gives 14.
            textView.setTextSize(fontAsset.getSize()-2);
            // typeface is only set in generate(), so generate should run before this call.
            textView.setTypeface(typeface);
        }
        return view;
    }

    @Override
    public void generate() {
        // align and fontAsset must be set before generate(). Any align value other than the three
        // keeps the previous gravity.
        if(align.equalsIgnoreCase("left")) {
            gravity = Gravity.LEFT;
        }
        else if(align.equalsIgnoreCase("right")) {
            gravity = Gravity.RIGHT;
        }
        else if(align.equalsIgnoreCase("center")) {
            gravity = Gravity.CENTER;
        }
        try {
            // Case-sensitive substring match on the family name; any other family gets Sans Serif.
            if (fontAsset.getFontFamilies().contains("Aerial")) {
                typeface = Typeface.create(ResourcesCompat.getFont(appContext,R.font.aerial),Typeface.NORMAL);
                Log.d("WidgetFont","Arial");
            } else {
                typeface = Typeface.create(Typeface.SANS_SERIF,Typeface.NORMAL);
                Log.d("WidgetFont","Sans Serif");
            }
        }
        catch (Resources.NotFoundException e){
            // fall back to the default font
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL );
        }
        // Called last, so the typeface and gravity are ready before the base generation runs.
        super.generate();
    }
}
