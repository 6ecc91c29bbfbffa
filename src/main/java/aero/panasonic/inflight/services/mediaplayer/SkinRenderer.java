/*
 * Builds an Android view tree for a media-player skin from a tree of Widget descriptions. render
 * walks the children of the given widget. For each child it either reuses a control owned by
 * MediaControlsView (buttons, time labels, seek bars, overlays) or creates a new view, then
 * applies the widget's properties, background, size, margins, padding and alignment, and adds it
 * to a ConstraintLayout that it returns. Container types (PA overlay, autohide, nested widget
 * groups, the skip-ad layout) call render again for their own children. The context, image loader
 * and root URL of the latest call are kept in static fields, and bitmap backgrounds given by URL
 * are fetched through Volley's ImageLoader on a main-looper Handler.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

class SkinRenderer {
    /**
     * Tag used for every log line written by this class.
     */
    private static final String  TAG = "generateAudioSessionIdV21";
    /**
     * Context from the most recent render call; used for resources when a base64 background is
     * turned into a BitmapDrawable.
     */
    private static Context appContext = null;
    /**
     * Loader from the most recent render call. Posted image runnables read this static field when
     * they run, not when they are queued, so a later render call that swaps the loader changes
     * which loader serves loads still pending.
     */
    private static ImageLoader imageLoader = null;
    /**
     * Prefix from the most recent render call; it is prepended to relative background URLs and
     * copied into each child widget's urlPrefix.
     */
    private static String rootUrl = null;
    /**
     * Guards the static state writes and the whole child walk. render is also synchronized on the
     * class; both monitors are reentrant, so the recursive calls below can take them again.
     */
    private static volatile Object LOCK = new Object();
    /**
     * Created lazily on the first render call and bound to the main looper; every background image
     * request is posted to it.
     */
    private static Handler handler = null;

    /**
     * Holds no state of its own; all members are static and are used without an instance.
     */
    public SkinRenderer() {

    }

    /**
     * Returns the loader stored by the most recent render call, or null if render has not run yet.
     */
    public static ImageLoader getImageLoader() {
            return imageLoader;
    }

    /**
     * Renders only the children of widget, not widget itself, into a new full-size
     * ConstraintLayout. groupName is only passed on to recursive calls. Each call overwrites the
     * static context, loader and root URL. If any step throws, the exception is logged, the
     * remaining children are skipped, and the layout is returned with the children added so far.
     */
    public static synchronized ViewGroup render(String groupName, final Widget widget,
                                                final Context context,
                                                MediaControlsView playerControls,
                                                ImageLoader loader,
                                                String hostUrl) {

        // The root layout is created outside the try block so that it can still be returned when
        // rendering fails part way.
        ConstraintLayout constraintLayout = new ConstraintLayout(context);
        ConstraintLayout.LayoutParams clParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        constraintLayout.setLayoutParams(clParams);

        try {
            synchronized (LOCK) {
                Log.v(TAG, "Rendering skin.." + widget);
                long startTime = System.currentTimeMillis();
                appContext = context;
                imageLoader = loader;
                rootUrl = hostUrl;
                // Only the first call creates the handler; later calls reuse it.
                if (handler == null)
                    handler = new Handler(Looper.getMainLooper());
                Log.e(TAG, " widget: " + widget + ", size: " + widget.getWidgets().size());

                // Children are handled in list order. The order matters because later children can
                // overwrite settings on playerControls that earlier ones made, such as the
                // combined soundtrack/subtitle flag or the overlay timeout.
                for (int index = 0; index < widget.getWidgets().size(); index++) {
                    Widget innerWidget = widget.getWidgets().get(index);
                    // Each child receives the root URL before any of its properties are applied to
                    // a view.
                    innerWidget.urlPrefix = rootUrl;

                    Log.v(TAG, "Rendering skin invoked.." + innerWidget.getId() + ", " + innerWidget.getWidgets().size());

                    // view stays null for the default case, so types not listed below are skipped
                    // by the finishing block further down.
                    View view = null;
                    switch (innerWidget.getType()) {
                        case PA_OVERLAY:
                            // The PA overlay's children are rendered into their own layout inside
                            // a container that starts as GONE. The container is handed to
                            // playerControls and also placed in this layout.
                            ConstraintLayout paContainer = new ConstraintLayout(context);
                            Log.v(TAG, "rendering PA overlay: " + innerWidget.getId() + ", size: " + innerWidget.getWidgets().size());
                            if (innerWidget.getWidgets() != null && innerWidget.getWidgets().size() > 0) {
                                ViewGroup renderView = render(groupName, innerWidget, context, playerControls, imageLoader, rootUrl);
                                paContainer.addView(renderView);
                            }
                            paContainer.setVisibility(View.GONE);
                            playerControls.setPAOverlayView(paContainer);
                            view = paContainer;
                            break;
                        case PLAY_BUTTON_OVERLAY:
                            // Reuses the hidden button owned by playerControls instead of creating
                            // a view. The timeout string is parsed only when it is non-empty; a
                            // non-numeric value throws NumberFormatException, which ends this
                            // render at the outer catch.
                            ImageView ivPlayOverlay = playerControls.getHiddenButton();
                            if (((PlayButtonOverlayWidget) innerWidget).getOverlayTimeout() != null && !((PlayButtonOverlayWidget) innerWidget).getOverlayTimeout().isEmpty())
                                playerControls.setOverlayTimeout(Integer.parseInt(((PlayButtonOverlayWidget) innerWidget).getOverlayTimeout()));
                            view = innerWidget.setViewProperties(ivPlayOverlay);
                            playerControls.setPlayOverlayView(view);
                            break;
                        case BUFFERING_OVERLAY:
                            // The indicator image is registered and placed as it is; unlike most
                            // cases, no widget properties are applied to it here. A non-empty
                            // timeout replaces any timeout set by an earlier overlay child.
                            ImageView pbLoader = playerControls.getIndicatorImage();
                            if (((BufferingOverlayWidget) innerWidget).getOverlayTimeout() != null && !((BufferingOverlayWidget) innerWidget).getOverlayTimeout().isEmpty())
                                playerControls.setOverlayTimeout(Integer.parseInt(((BufferingOverlayWidget) innerWidget).getOverlayTimeout()));
                            playerControls.setBufferingOverlayView(pbLoader);
                            view = pbLoader;
                            break;
                        case LABEL:
                            Log.v(TAG, "rendering PA overlay: " + innerWidget.getId() + ", text: " + ((LabelWidget) innerWidget).getText());
                            // A new TextView is created, and its text is set after
                            // setViewProperties so that the label's own text is what remains.
                            TextView tvLabel = new TextView(context);
                            view = innerWidget.setViewProperties(tvLabel);
                            ((TextView) view).setText(((LabelWidget) innerWidget).getText());
                            break;
                        case CURRENT_TIME_LABEL:
                            // The three time labels reuse text views from playerControls and pass
                            // the widget's format string to it. A duration widget maps to
                            // getElapsedTimeText.
                            TextView tvCurrentTime = playerControls.getCurrentTimeText();
                            view = innerWidget.setViewProperties(tvCurrentTime);
                            playerControls.setCurrentTimeFormat(((CurrentTimeLabelWidget) innerWidget).getFormat());
                            break;
                        case REMAINING_TIME_LABEL:
                            TextView tvRemainingTime = playerControls.getRemainingTimeText();
                            view = innerWidget.setViewProperties(tvRemainingTime);
                            playerControls.setRemainingTimeFormat(((RemainingTimeLabelWidget) innerWidget).getFormat());
                            break;
                        case DURATION_LABEL:
                            TextView tvDuration = playerControls.getElapsedTimeText();
                            view = innerWidget.setViewProperties(tvDuration);
                            playerControls.setDurationFormat(((DurationLabelWidget) innerWidget).getFormat());
                            break;
                        case BORDER:
                            // A border is a fresh TextView whose background comes from a URL
                            // bitmap or from embedded base64 data. Any other asset leaves it to
                            // the general background step below.
                            TextView tvBorder = new TextView(context);

                            if (innerWidget.getBackgroundAsset() != null && innerWidget.getBackgroundAsset() instanceof AssetBitmapFile) {
                                // The listener is bound to the view and widget before the request
                                // is queued, so the loaded bitmap has a target. A URL that
                                // contains "http" anywhere is used as it is; otherwise rootUrl is
                                // prepended, so "img/b.png" with root "R/" becomes "R/img/b.png".
                                ImageWidgetListener imageListener = new ImageWidgetListener(context);
                                imageListener.bind(tvBorder, innerWidget);
                                String url = ((AssetBitmapFile) innerWidget.getBackgroundAsset()).getUrl();
                                if (!url.contains("http") && !url.contains("https")) {
                                    url = rootUrl.concat(url);
                                }
                                final String imageUrl = url;
                                // The request is posted to the main-looper handler, so
                                // ImageLoader.get runs on the main thread. An exception inside the
                                // runnable is only logged and never reaches render's caller.
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                    try {
                                        imageLoader.get(imageUrl, imageListener);
                                    }
                                    catch (Exception e) {
                                        Log.exception(e);
                                    }
                                    }
                                });
                            }
                            else if(innerWidget.getBackgroundAsset() != null && innerWidget.getBackgroundAsset() instanceof AssetBitmapBase64File){
                                // The base64 text is decoded to bytes and then to a bitmap.
                                // BitmapFactory returns null for bytes it cannot decode, and then
                                // the border keeps its existing background. Malformed base64 makes
                                // Base64.decode throw, which ends the render at the outer catch.
                                String base64String = ((AssetBitmapBase64File) innerWidget.getBackgroundAsset()).getData();
                                byte[] decodedBase64 = Base64.decode(base64String, Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedBase64, 0, decodedBase64.length);
                                if(decodedByte != null)
                                    tvBorder.setBackground(new BitmapDrawable(appContext.getResources(), decodedByte));
                            }
                            // The general background step below also matches AssetBitmapFile, so a
                            // border with a URL bitmap gets a second listener and request from
                            // that step.
                            view = tvBorder;
                            break;
                        case PLAYBUTTON:
                            // Button types reuse controls owned by playerControls and only apply
                            // the widget's properties to them. Play maps to getFirstButton, pause
                            // to getSecondButton and fullscreen-enter to getInfoToggleButton.
                            ImageButton ibPlay = playerControls.getFirstButton();
                            view = innerWidget.setViewProperties(ibPlay);
                            break;
                        case STOP_BUTTON:
                            ImageButton ibStop = playerControls.getStopButton();
                            view = innerWidget.setViewProperties(ibStop);
                            break;
                        case PAUSE_BUTTON:
                            ImageButton ibPause = playerControls.getSecondButton();
                            view = innerWidget.setViewProperties(ibPause);
                            break;
                        case FULLSCREEN_ENTER_BUTTON:
                            ImageButton ibFullScreenEnter = playerControls.getInfoToggleButton();
                            view = innerWidget.setViewProperties(ibFullScreenEnter);
                            break;
                        case FULLSCREEN_EXIT_BUTTON:
                            ImageButton ibFullScreenExit = playerControls.getExitFullScreenButton();
                            view = innerWidget.setViewProperties(ibFullScreenExit);
                            break;
                        case NEXT_BUTTON:
                            ImageButton ibNext = playerControls.getNextButton();
                            view = innerWidget.setViewProperties(ibNext);
                            break;
                        case PREVIOUS_BUTTON:
                            ImageButton ibPrev = playerControls.getPrevButton();
                            view = innerWidget.setViewProperties(ibPrev);
                            break;
                        case VOLUME_BAR:
                            // Both bars reuse ProgressBar instances from playerControls, so
                            // styling them here changes the controls that playback code drives.
                            ProgressBar volumeSlider = playerControls.getVolumeSeekBar();
                            view = innerWidget.setViewProperties(volumeSlider);
                            break;
                        case CLOSED_CAPTION_BUTTON:
                            View ibClosedCaption = playerControls.getClosedCaptionToggle();
                            view = innerWidget.setViewProperties(ibClosedCaption);
                            break;
                        case SCRUB_BAR:
                            ProgressBar segmentedSeekBar = playerControls.getProgressSeekBar();
                            view = innerWidget.setViewProperties(segmentedSeekBar);
                            break;
                        case SUBTITLE_BUTTON:
                            ImageButton ibSubtitle = playerControls.getSubtitleButton();
                            // A separate subtitle button sets playerControls to non-combined mode.
                            // Its language values, non-empty title, off label and androidId (used
                            // as the closed-caption label) are each passed on only when present.
                            playerControls.setCombinedSoundtrackSubtitle(false);
                            if (((SubtitleButton) innerWidget).getLanguage() != null) {
                                Log.v(TAG, "Subtitle: " + ((SubtitleButton) innerWidget).getLanguage());
                                playerControls.setSubtitleList(((SubtitleButton) innerWidget).getLanguage().getValues());
                            }

                            if (((SubtitleButton) innerWidget).getTitle() != null && !((SubtitleButton) innerWidget).getTitle().isEmpty()) {
                                Log.v(TAG, "Subtitle title: " + ((SubtitleButton) innerWidget).getTitle());
                                playerControls.setSubtitleListTitle(((SubtitleButton) innerWidget).getTitle());

                            }

                            if (((SubtitleButton) innerWidget).getOffLabel() != null) {
                                Log.v(TAG, "Subtitle offLabel: " + ((SubtitleButton) innerWidget).getOffLabel());
                                playerControls.setSubtitleOffLabel(((SubtitleButton) innerWidget).getOffLabel());
                            }

                            if (((SubtitleButton) innerWidget).getAndroidId() != null) {
                                Log.v(TAG, "Subtitle ccLabel: " + ((SubtitleButton) innerWidget).getAndroidId());
                                playerControls.setClosedCaptionLabel(((SubtitleButton) innerWidget).getAndroidId());
                            }
                            view = innerWidget.setViewProperties(ibSubtitle);
                            break;
                        case SKIP_ADVERTISEMENT_BUTTON:
                            // The skip-ad widget styles the inner layout owned by playerControls
                            // and renders its children into it. The cast requires that
                            // setViewProperties returned a ConstraintLayout; otherwise a
                            // ClassCastException ends the render at the outer catch.
                            View skipAdView = playerControls.getInnerLayout();
                            view = innerWidget.setViewProperties(skipAdView);
                            if (innerWidget.getWidgets().size() > 0) {
                                ViewGroup renderView = render(groupName, innerWidget, context, playerControls, imageLoader, rootUrl);
                                ((ConstraintLayout) view).addView(renderView);
                            }
                            break;

                        case SOUND_INDICATOR:
                            SoundIndicatorView soundIndicator = playerControls.getSoundIndicatorView();
                            view = innerWidget.setViewProperties(soundIndicator);
                            break;
                        case SOUNDTRACK_BUTTON:
                            ImageButton ibSoundtrack = playerControls.getSoundtrackButton();
                            // Like the subtitle button, this sets non-combined mode. The title is
                            // applied only when a language list is present and the title is
                            // non-empty.
                            playerControls.setCombinedSoundtrackSubtitle(false);
                            if (((SoundtrackButton) innerWidget).getLanguage() != null) {
                                Log.v(TAG, "Soundtrack: " + ((SoundtrackButton) innerWidget).getLanguage());
                                playerControls.setSoundtrackList(((SoundtrackButton) innerWidget).getLanguage().getValues());
                            }
                            if (((SoundtrackButton) innerWidget).getLanguage() != null && ((SoundtrackButton) innerWidget).getTitle() != null && !((SoundtrackButton) innerWidget).getTitle().isEmpty()) {
                                Log.v(TAG, "Soundtrack title: " + ((SoundtrackButton) innerWidget).getTitle());
                                playerControls.setSoundtrackListTitle(((SoundtrackButton) innerWidget).getTitle());
                            }
                            view = innerWidget.setViewProperties(ibSoundtrack);
                            break;
                        case SOUNDTRACK_SUBTITLE_BUTTON:
                            ImageButton ibSoundtrackSubtitle = playerControls.getSoundtrackSubtitleButton();
                            // The combined button turns combined mode on and feeds the same track
                            // info values to both the soundtrack and subtitle lists. All five
                            // titles and labels are set together, and only when the language title
                            // is non-empty.
                            playerControls.setCombinedSoundtrackSubtitle(true);
                            if (((SoundtrackSubtitleButton) innerWidget).getTrackInfo() != null) {
                                Log.v(TAG, "Soundtrack Subtitle: " + ((SoundtrackSubtitleButton) innerWidget).getTrackInfo());
                                playerControls.setSoundtrackList(((SoundtrackSubtitleButton) innerWidget).getTrackInfo().getValues());
                                playerControls.setSubtitleList(((SoundtrackSubtitleButton) innerWidget).getTrackInfo().getValues());
                            }
                            if (((SoundtrackSubtitleButton) innerWidget).getLanguageTitle() != null && !((SoundtrackSubtitleButton) innerWidget).getLanguageTitle().isEmpty()) {
                                Log.v(TAG, "Soundtrack title: " + ((SoundtrackSubtitleButton) innerWidget).getLanguageTitle());
                                playerControls.setSoundtrackSubtitleListTitle(((SoundtrackSubtitleButton) innerWidget).getLanguageTitle());
                                playerControls.setSoundtrackListTitle(((SoundtrackSubtitleButton) innerWidget).getAudioLanguage());
                                playerControls.setSubtitleListTitle(((SoundtrackSubtitleButton) innerWidget).getSubtitleLanguage());
                                playerControls.setSubtitleOffLabel(((SoundtrackSubtitleButton) innerWidget).getSecondaryLabel());
                                playerControls.setClosedCaptionLabel(((SoundtrackSubtitleButton) innerWidget).getTrackId());
                            }
                            view = innerWidget.setViewProperties(ibSoundtrackSubtitle);
                            break;
                        case HYPERLINK_BUTTON:
                            // Hyperlink buttons are the only button type that creates a new
                            // ImageButton instead of reusing one from playerControls.
                            ImageButton ibHyperLink = new ImageButton(context);
                            view = innerWidget.setViewProperties(ibHyperLink);
                            break;
                        case WIDGET:
                            // A group with no children becomes an empty View that carries only
                            // properties and background, plus an optional autohide delay. A delay
                            // string that is not numeric throws NumberFormatException, caught
                            // below.
                            if (innerWidget.getWidgets().size() > 0) {
                                // A group with children is rendered into its own nested layout
                                ConstraintLayout clWidget = new ConstraintLayout(context);
                                ViewGroup renderView = render(groupName, innerWidget, context, playerControls, imageLoader, rootUrl);
                                clWidget.addView(renderView);
                                view = clWidget;
                            } else if (innerWidget.getWidgets().size() == 0) {
                                view = new View(context);
                                view = innerWidget.setViewProperties(view);
                                if (innerWidget.getWidgetAutohideDelay() != null)
                                    playerControls.setWidgetAutohideDelay(Integer.parseInt(innerWidget.getWidgetAutohideDelay()));
                            }
                            break;
                        case AUTOHIDE:
                            // The autohide container's children are rendered first. The delay is
                            // then parsed with Integer.parseInt with no null check, so a missing
                            // or non-numeric delay throws NumberFormatException and stops the
                            // render before the container is registered with playerControls.
                            ConstraintLayout autohideLayout = new ConstraintLayout(context);
                            if (innerWidget.getWidgets() != null && innerWidget.getWidgets().size() > 0) {
                                ViewGroup renderView = render(groupName, innerWidget, context, playerControls, imageLoader, rootUrl);
                                autohideLayout.addView(renderView);
                            }

                            playerControls.setAutohideDelay(Integer.parseInt((((AutoHideWidget) innerWidget).getAutohideDelay())));
                            playerControls.setAutohideView(autohideLayout);
                            view = autohideLayout;
                            break;
                        default:
                            break;

                    }

                    // Every view produced above goes through the same steps: id, background, size,
                    // margins, padding, accessibility label, insertion and constraints.
                    if (view != null) {
                        // ConstraintSet connects views by id, so each view needs a fresh id before
                        // it is added. Without one, the connections below could attach to the
                        // wrong child.
                        view.setId(IdGenerator.nextId());

                        // Applies a URL bitmap background to any widget type, using the same URL
                        // rule and main-thread posting as the border case.
                        if (innerWidget.getBackgroundAsset() != null && innerWidget.getBackgroundAsset() instanceof AssetBitmapFile) {
                            ImageWidgetListener imageListener = new ImageWidgetListener(context);
                            imageListener.bind(view, innerWidget);
                            String url = ((AssetBitmapFile) innerWidget.getBackgroundAsset()).getUrl();
                            if (!url.contains("http") && !url.contains("https")) {
                                url = rootUrl.concat(url);
                            }
                            final String imageUrl = url;
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        imageLoader.get(imageUrl, imageListener);
                                    } catch (Exception e) {
                                        Log.exception(e);
                                    }
                                }
                            });

                        } else if (innerWidget.getBackgroundAsset() != null && innerWidget.getBackgroundAsset() instanceof AssetBitmapBase64File) {
                            // Base64 backgrounds are only applied to borders, in the switch above
                        } else if (innerWidget.getBackgroundAsset() instanceof AssetColor) {
                            // A colour asset becomes a filled rectangle. The asset's paddingLeft,
                            // when positive, is used as a corner radius through CornerPathEffect.
                            // A positive width and height set the drawable's intrinsic size.
                            ShapeDrawable rectShapeDrawable = new ShapeDrawable(new RectShape());
                            rectShapeDrawable.getPaint().setColor(((AssetColor) innerWidget.getBackgroundAsset()).getColor());
                            if (((AssetColor) innerWidget.getBackgroundAsset()).getPaddingLeft() > 0) {
                                CornerPathEffect corPatheffect = new CornerPathEffect(Utils.convertSizeToDeviceDependent(((AssetColor) innerWidget.getBackgroundAsset()).getPaddingLeft(), context));
                                rectShapeDrawable.getPaint().setPathEffect(corPatheffect);
                            }
                            if (((AssetColor) innerWidget.getBackgroundAsset()).getWidth() > 0) {
                                rectShapeDrawable.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(((AssetColor) innerWidget.getBackgroundAsset()).getWidth(), context));
                            }
                            if (((AssetColor) innerWidget.getBackgroundAsset()).getHeight() > 0) {
                                rectShapeDrawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(((AssetColor) innerWidget.getBackgroundAsset()).getHeight(), context));
                            }
                            view.setLayoutParams(new ViewGroup.LayoutParams(Utils.convertSizeToDeviceDependent(((AssetColor) innerWidget.getBackgroundAsset()).getWidth(), context),
                                    Utils.convertSizeToDeviceDependent(((AssetColor) innerWidget.getBackgroundAsset()).getHeight(), context)));
                            innerWidget.setBackDrawable(view, rectShapeDrawable);
                        } else if (innerWidget.getBackgroundAsset() instanceof GradientAsset) {
                            GradientDrawable gDrawable = null;
                            // GradientDrawable needs at least two colours, so the array has at
                            // least two slots. With a single colour value the second slot stays 0,
                            // so one red entry gives {red, 0}, a fade to fully transparent.
                            int[] colors = new int[Math.max(2, ((GradientAsset) innerWidget.getBackgroundAsset()).getColorValues().size())];
                            for (int i = 0; i < ((GradientAsset) innerWidget.getBackgroundAsset()).getColorValues().size(); i++) {
                                colors[i] = ((GradientAsset) innerWidget.getBackgroundAsset()).getColorValues().get(i);
                            }
                            gDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                            // The asset's direction type is passed straight to setGradientType,
                            // and the orientation stays TOP_BOTTOM.
                            gDrawable.setGradientType(((GradientAsset) innerWidget.getBackgroundAsset()).getDirectionType());
                            if (((GradientAsset) innerWidget.getBackgroundAsset()).getStops() != null) {
                                // All stops are copied, but only the first one is used, as the
                                // corner radius.
                                float[] radii = new float[((GradientAsset) innerWidget.getBackgroundAsset()).getStops().size()];
                                for (int index1 = 0; index1 < ((GradientAsset) innerWidget.getBackgroundAsset()).getStops().size(); index1++) {
                                    radii[index1] = ((GradientAsset) innerWidget.getBackgroundAsset()).getStops().get(index1);
                                }
                                gDrawable.setCornerRadius(radii[0]);
                            }
                            innerWidget.setBackDrawable(view, gDrawable);
                        }

                        // A negative widget size means MATCH_PARENT; zero or positive sizes are
                        // converted through Utils. In ConstraintLayout a size of 0 means
                        // MATCH_CONSTRAINT, which the percent fields below need in order to take
                        // effect.
                        int width = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (innerWidget.getWidth() >= 0)
                            width = Utils.convertSizeToDeviceDependent(innerWidget.getWidth(), context);
                        int height = ViewGroup.LayoutParams.MATCH_PARENT;
                        if (innerWidget.getHeight() >= 0)
                            height = Utils.convertSizeToDeviceDependent(innerWidget.getHeight(), context);
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, height);
                        Log.i(TAG, "Widget:" + innerWidget.getType() + " Before Setting layout height: " + innerWidget.getHeight() + ", width: " + innerWidget.getWidth() + ", Top: " + innerWidget.getTop() + ", Left: " + innerWidget.getLeft() +
                                ", Right: " + innerWidget.getRight() + ", Bottom: " + innerWidget.getBottom() + ", percent width" + innerWidget.getPercentWidth() + ", percent height: " + innerWidget.getPercentHeight() + ", paddingTop"
                                + innerWidget.getPaddingTop() + ", paddingLeft: " + innerWidget.getPaddingLeft() + ", paddingRight: " + innerWidget.getPaddingRight() + ", paddingBottom: " + innerWidget.getPaddingBottom()
                                + ", Background Asset: " + innerWidget.getBackgroundAsset() + " , accessibilityLabel " + innerWidget.getAccessibilityLabel() + " horizontal alignment " + innerWidget.getHorAlignment() +
                                " Vertical alignment " + innerWidget.getVerticalAlignment());
                        // Non-negative margins are converted, and negative ones are kept
                        // unchanged. The negative values are then read as a sign to use
                        // WRAP_CONTENT for that axis below.
                        layoutParams.leftMargin = innerWidget.getLeft() >= 0 ? Utils.convertSizeToDeviceDependent(innerWidget.getLeft(), context) : innerWidget.getLeft();
                        layoutParams.topMargin = innerWidget.getTop() >= 0 ?  Utils.convertSizeToDeviceDependent(innerWidget.getTop(), context) : innerWidget.getTop();
                        layoutParams.rightMargin = innerWidget.getRight() >= 0 ?  Utils.convertSizeToDeviceDependent(innerWidget.getRight(), context) : innerWidget.getRight();
                        layoutParams.bottomMargin = innerWidget.getBottom() >= 0 ?  Utils.convertSizeToDeviceDependent(innerWidget.getBottom(), context) : innerWidget.getBottom();

                        int paddingLeft = 0;
                        int paddingTop = 0;
                        int paddingRight = 0;
                        int paddingBottom = 0;

                        // Widget padding is added on top of the view's current padding only when
                        // it is positive. A side with zero padding is reset to 0: current 8 with
                        // widget 4 gives 8 plus converted 4, while current 8 with widget 0 gives
                        // 0.
                        if (innerWidget.getPaddingLeft() > 0)
                            paddingLeft = view.getPaddingLeft() + Utils.convertSizeToDeviceDependent(innerWidget.getPaddingLeft(), context);

                        if (innerWidget.getPaddingTop() > 0)
                            paddingTop = view.getPaddingTop() + Utils.convertSizeToDeviceDependent(innerWidget.getPaddingTop(), context);

                        if (innerWidget.getPaddingRight() > 0)
                            paddingRight = view.getPaddingRight() + Utils.convertSizeToDeviceDependent(innerWidget.getPaddingRight(), context);

                        if (innerWidget.getPaddingBottom() > 0)
                            paddingBottom = view.getPaddingBottom() + Utils.convertSizeToDeviceDependent(innerWidget.getPaddingBottom(), context);

                        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                        // The accessibility label becomes the content description, so screen
                        // readers announce it for reused controls as well.
                        view.setContentDescription(innerWidget.getAccessibilityLabel());

                        //If width is specified take that for width else use leftMargin, rightMargin
                        if (innerWidget.getPercentWidth() > 0) {
                            layoutParams.matchConstraintPercentWidth = innerWidget.getPercentWidth() / 100.0f;
                        } else if (innerWidget.getWidth() > 0) {
                            layoutParams.matchConstraintDefaultWidth =  Utils.convertSizeToDeviceDependent(innerWidget.getWidth(), context);
                        } else if (innerWidget.getLeft() < 0 || innerWidget.getRight() < 0) {
                            layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        }
                        Log.v(TAG, "% Width: " + layoutParams.matchConstraintPercentWidth + ", width" + layoutParams.matchConstraintDefaultWidth);

                        // Height uses the same precedence, except that a positive fixed height is
                        // written directly into layoutParams.height.
                        if (innerWidget.getPercentHeight() > 0) {
                            layoutParams.matchConstraintPercentHeight = innerWidget.getPercentHeight() / 100.0f;
                        } else if (innerWidget.getHeight() > 0) {
                            layoutParams.height = Utils.convertSizeToDeviceDependent(innerWidget.getHeight(), context);
                        } else if (innerWidget.getTop() < 0 || innerWidget.getBottom() < 0) {
                            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                        }
                        Log.v(TAG, "% Height: " + layoutParams.matchConstraintPercentHeight + ", height" + layoutParams.matchConstraintDefaultHeight);
                        // The fields were set directly, so validate() is called to recompute
                        // ConstraintLayout's internal state from them before the params are used.
                        layoutParams.validate();
                        Log.v(TAG, "Adding to parent... " + innerWidget.getType() + ", with children.." + constraintLayout.getChildCount());
                        // Reused controls from playerControls may still belong to a layout built
                        // earlier. addView throws IllegalStateException for a child that already
                        // has a parent, so the view is detached first.
                        if (view.getParent() != null)
                            ((ViewGroup) view.getParent()).removeView(view);
                        constraintLayout.addView(view, layoutParams);
                        // The constraints are cloned from the layout after each insertion, so the
                        // clone includes this view and every earlier sibling. Applying it back
                        // adds this view's connections without dropping the earlier ones.
                        final ConstraintSet constraintSet = new ConstraintSet();
                        constraintSet.clone(constraintLayout);

                        // LEFT or RIGHT anchors one edge to the parent using the margin. CENTRE
                        // anchors both edges, and ConstraintLayout's default bias of 0.5 then
                        // centres the view. Any other alignment adds no horizontal constraint.
                        if (innerWidget.getHorAlignment() == Widget.HORIZONTAL_ALIGNMENT.LEFT)
                            constraintSet.connect(view.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, layoutParams.leftMargin);
                        else if (innerWidget.getHorAlignment() == Widget.HORIZONTAL_ALIGNMENT.RIGHT)
                            constraintSet.connect(view.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, layoutParams.rightMargin);
                        else if (innerWidget.getHorAlignment() == Widget.HORIZONTAL_ALIGNMENT.CENTRE) {
                            constraintSet.connect(view.getId(), ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, layoutParams.leftMargin);
                            constraintSet.connect(view.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, layoutParams.rightMargin);
                        }

                        // Vertical alignment follows the same pattern with the top and bottom
                        // edges and margins.
                        if (innerWidget.getVerticalAlignment() == Widget.VERTICAL_ALIGNMENT.TOP)
                            constraintSet.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, layoutParams.topMargin);
                        else if (innerWidget.getVerticalAlignment() == Widget.VERTICAL_ALIGNMENT.BOTTOM)
                            constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, layoutParams.bottomMargin);
                        else if (innerWidget.getVerticalAlignment() == Widget.VERTICAL_ALIGNMENT.CENTRE) {
                            constraintSet.connect(view.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, layoutParams.topMargin);
                            constraintSet.connect(view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, layoutParams.bottomMargin);
                        }

                        constraintSet.applyTo(constraintLayout);
                        // Focus is requested for each view in turn, so among the views that can
                        // take focus, the last one added keeps it.
                        view.requestFocus();
                    }
                    Log.v(TAG, "Rendering returning view... " + constraintLayout + ", with children.." + constraintLayout.getChildCount());

                    // Time is measured from the start of this call and logged after each child, so
                    // the last value covers this level, including its nested renders.
                    Log.i(TAG, "Rendering view time... " + (System.currentTimeMillis() - startTime));
                }
            }
        } catch (Exception e) {
            // Any failure ends the loop; children after the failing one are not rendered.
            Log.exception(e);
            Log.e(TAG, "Error occurred while rendering. " + e.getMessage());
        }
        // The caller adds the returned layout to its own hierarchy; the recursive cases above nest
        // it inside a container.
        return constraintLayout;
    }
}
