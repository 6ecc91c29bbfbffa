/*
 * Holds one node of a skin's widget tree: size, edge offsets, padding, alignment, background asset
 * and child widgets, plus the context and Volley image loader needed to draw it. Layout values
 * arrive as strings and are parsed to ints by the setters. Width and height stay -1 and edges stay
 * Integer.MIN_VALUE until set, and generate treats an edge as set only when it is zero or more.
 * generate turns alignment strings and edge offsets into the alignment enums. setViewProperties
 * applies the background to a view, as a color drawable at once or by loading a bitmap through the
 * image loader on the main thread.
 */
package aero.panasonic.inflight.services.mediaplayer;

import com.android.volley.toolbox.ImageLoader;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;

class Widget {
    public Context appContext;
    public ImageLoader imageLoader;
    /**
     * Prepended by getImageUrlScheme to relative image urls; it must be set before a bitmap
     * background is applied to such a url, since concat on a null prefix throws
     * NullPointerException.
     */
    public String urlPrefix;
    private String id;
    private ArrayList<Widget> widgets;
    /**
     * Stays -1 until setHeight or setWidth is called.
     */
    private int height = -1;
    private int percentHeight;
    private int width = -1;
    private int percentWidth;
    /**
     * Integer.MIN_VALUE is negative, so generate treats an untouched edge as not set.
     */
    private int top = Integer.MIN_VALUE;
    private int left = Integer.MIN_VALUE;
    private int right = Integer.MIN_VALUE;
    private int bottom = Integer.MIN_VALUE;
    private BaseAsset backgroundAsset;
    private String horizontalAlign = "";
    private String verticalAlign = "";
    private int paddingBottom;
    private int paddingLeft;
    private int paddingRight;
    private int paddingTop;

    /**
     * Defaults that generate keeps when neither an alignment string nor a non-negative edge
     * decides.
     */
    private HORIZONTAL_ALIGNMENT horAlignment = HORIZONTAL_ALIGNMENT.LEFT;
    private VERTICAL_ALIGNMENT verticalAlignment = VERTICAL_ALIGNMENT.TOP;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    private String playerId;
    private String accessibilityLabel;
    private String autohideDelay;


    /**
     * Main-looper handler used by getImageResources, so ImageLoader.get runs on the main thread,
     * which Volley's ImageLoader requires.
     */
    private Handler handler;

    public Widget(Context appContext, ImageLoader imageLoader) {
        this.appContext = appContext;
        this.imageLoader = imageLoader;
        widgets = new ArrayList<>();
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getHeight() {
        return height;
    }


    /**
     * Integer.parseInt throws NumberFormatException for null, empty or non-integer text such as
     * "50%" or "12.5"; the same holds for every numeric setter in this class.
     */
    public void setHeight(String height) {
        this.height = Integer.parseInt(height);
    }

    public int getPercentHeight() {
        return percentHeight;
    }

    public void setPercentHeight(String percentHeight) {
        this.percentHeight = Integer.parseInt(percentHeight);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = Integer.parseInt(width);
    }

    public int getPercentWidth() {
        return percentWidth;
    }

    public void setPercentWidth(String percentWidth) {
        this.percentWidth = Integer.parseInt(percentWidth);
    }

    public int getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = Integer.parseInt(top);
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = Integer.parseInt(left);
    }

    public int getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = Integer.parseInt(right);
    }

    public int getBottom() {
        return bottom;
    }

    public void setBottom(String bottom) {
        this.bottom = Integer.parseInt(bottom);
    }

    public BaseAsset getBackgroundAsset() {
        return backgroundAsset;
    }

    public void setBackgroundAsset(final BaseAsset backgroundAsset) {
        this.backgroundAsset = backgroundAsset;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(String paddingBottom) {
        this.paddingBottom = Integer.parseInt(paddingBottom);
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(String paddingLeft) {
        this.paddingLeft = Integer.parseInt(paddingLeft);
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(String paddingRight) {
        this.paddingRight = Integer.parseInt(paddingRight);
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(String paddingTop) {
        this.paddingTop = Integer.parseInt(paddingTop);
    }

    public String getVerticalAlign() {
        return verticalAlign;
    }

    public void setVerticalAlign(final String alignmentValue) {
        this.verticalAlign = alignmentValue;
    }

    public String getHorizontalAlign() {
        return horizontalAlign;
    }

    public void setHorizontalAlign(final String alignmentValue) {
        this.horizontalAlign = alignmentValue;
    }


    public ArrayList<Widget> getWidgets() {
        return widgets;
    }

    public void setWidgets(ArrayList<Widget> widgets) {
        this.widgets = widgets;
    }

    @Override
    public String toString() {
        // Each child is printed through its own toString, so the output nests the whole subtree.
        return "Widget: " + id + ", " + Arrays.toString(widgets.toArray());
    }

    public WIDGET_TYPE getType() {
        return WIDGET_TYPE.WIDGET;
    }

    public WIDGET_BASE_TYPE getBaseType() {
        return WIDGET_BASE_TYPE.WIDGET;
    }

    /**
     * Alignment strings win and must match exactly in lowercase; "center" and, vertically,
     * "middle" both map to CENTRE, so MIDDLE is never produced here. Without a matching string, a
     * non-negative left gives LEFT, else a non-negative right gives RIGHT; if both are set, left
     * wins. Example: horizontalAlign "", left unset (MIN_VALUE), right 10 gives RIGHT. If nothing
     * matches, the previous value stays.
     */
    public void generate() {
        if (horizontalAlign.equals("left")) {
            horAlignment = Widget.HORIZONTAL_ALIGNMENT.LEFT;
        } else if (horizontalAlign.equals("center")) {
            horAlignment = Widget.HORIZONTAL_ALIGNMENT.CENTRE;
        } else if (horizontalAlign.equals("right")) {
            horAlignment = Widget.HORIZONTAL_ALIGNMENT.RIGHT;
        } else if (left >= 0) {
            horAlignment = Widget.HORIZONTAL_ALIGNMENT.LEFT;
        } else if (right >= 0) {
            horAlignment = Widget.HORIZONTAL_ALIGNMENT.RIGHT;
        }
        if (verticalAlign.equals("top")) {
            verticalAlignment = Widget.VERTICAL_ALIGNMENT.TOP;
        } else if (verticalAlign.equals("center")) {
            verticalAlignment = Widget.VERTICAL_ALIGNMENT.CENTRE;
        } else if (verticalAlign.equals("bottom")) {
            verticalAlignment = VERTICAL_ALIGNMENT.BOTTOM;
        } else if (verticalAlign.equals("middle")) {
            verticalAlignment = Widget.VERTICAL_ALIGNMENT.CENTRE;
        } else if (top >= 0) {
            verticalAlignment = Widget.VERTICAL_ALIGNMENT.TOP;
        } else if (bottom >= 0) {
            verticalAlignment = Widget.VERTICAL_ALIGNMENT.BOTTOM;
        }
    }

    public VERTICAL_ALIGNMENT getVerticalAlignment() {
        return verticalAlignment;
    }

    public HORIZONTAL_ALIGNMENT getHorAlignment() {
        return horAlignment;
    }

    public String getAccessibilityLabel() {
        return accessibilityLabel;
    }

    public void setAccessibilityLabel(String accessibilityLabel) {
        this.accessibilityLabel = accessibilityLabel;
    }

    /**
     * Maps both a missing and an empty delay to null, so callers need only a null check.
     */
    public String getWidgetAutohideDelay() {
        return autohideDelay != null && !autohideDelay.isEmpty() ? autohideDelay : null;
    }

    public void setWidgetAutohideDelay(String widgetAutohideDelay) {
        this.autohideDelay = widgetAutohideDelay;

    }

    /**
     * A bitmap background sets the view to GONE and binds an ImageWidgetListener to the view and
     * this widget, which then receives the image requested at the resolved url. A color background
     * is applied at once. Any other background, or none, leaves the view untouched. The same view
     * is returned in every case.
     */
    public View setViewProperties(View view) {
        if (backgroundAsset != null && backgroundAsset instanceof AssetBitmapFile) {
            view.setVisibility(View.GONE);
            final Widget widget = this;
            ImageWidgetListener listener = new ImageWidgetListener(appContext);
            listener.bind(view, widget);

            String imageUrl = getImageUrlScheme(((AssetBitmapFile) backgroundAsset).getUrl());
            getImageResources(imageUrl, listener);
        } else if (backgroundAsset != null && backgroundAsset instanceof AssetColor) {
            final View updatedView = view;
            ColorDrawable whiteTransparent = new ColorDrawable(((AssetColor) backgroundAsset).getColor());
            setBackDrawable(updatedView, whiteTransparent);
        }
        return view;
    }

    /**
     * View.setBackground needs API level 16; the annotation silences lint's API check for it.
     */
    @SuppressLint("NewApi")
    public void setBackDrawable(View updatedView, Drawable drawable) {
        updatedView.setBackground(drawable);
    }

    /**
     * Posting defers the request to the main thread's queue, so it runs after the current
     * main-thread work even when this is already called on the main thread.
     */
    public void getImageResources(final String imageUrl, final ImageWidgetListener listener) {
        final Widget widget = this;

        handler.post(new Runnable() {
            @Override
            public void run() {
                widget.imageLoader.get(imageUrl, listener);
            }
        });
    }

    /**
     * Any url containing "http" anywhere (which includes "https") is returned unchanged; otherwise
     * urlPrefix is prepended, e.g. prefix "base/" with "play.png" gives "base/play.png".
     */
    public String getImageUrlScheme(String originalUrl) {
        String parsedUrl = originalUrl;
        if (!parsedUrl.contains("http") && !parsedUrl.contains("https")) {
            parsedUrl = urlPrefix.concat(originalUrl);
        }
        return parsedUrl;
    }

    //-----------ENUM-----------
    public enum WIDGET_TYPE {
        WIDGET,
        AUTOHIDE,
        BUFFERING_OVERLAY,
        CURRENT_TIME_LABEL,
        REMAINING_TIME_LABEL,
        DURATION_LABEL,
        HYPERLINK_BUTTON,
        LABEL,
        NEXT_BUTTON,
        PAUSE_BUTTON,
        PLAYBUTTON,
        PLAY_BUTTON_OVERLAY,
        PREVIOUS_BUTTON,
        SCRUB_BAR,
        SOUND_INDICATOR,
        STOP_BUTTON,
        VOLUME_BAR,
        FULLSCREEN_ENTER_BUTTON,
        FULLSCREEN_EXIT_BUTTON,
        BORDER,
        SUBTITLE_BUTTON,
        SOUNDTRACK_BUTTON,
        SOUNDTRACK_SUBTITLE_BUTTON,
        PA_OVERLAY,
        SKIP_ADVERTISEMENT_BUTTON,
        CLOSED_CAPTION_BUTTON
    }

    public enum WIDGET_BASE_TYPE {
        WIDGET_CLICKABLE,
        WIDGET_SCRUBBABLE,
        WIDGET,
        WIDGET_FONT
    }

    public enum HORIZONTAL_ALIGNMENT {
        LEFT,
        CENTRE,
        RIGHT
    }


    public enum VERTICAL_ALIGNMENT {
        TOP,
        CENTRE,
        BOTTOM,
        MIDDLE
    }
}
