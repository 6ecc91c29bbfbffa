/*
 * Turns a skin description in JSON into the media player's asset objects and a tree of widget
 * objects. parseAssets reads the "assets" object, keeps the skin's "baseUrl" in an instance field
 * and builds one asset per entry of a recognised type, keyed by the entry's name. parseWidgets
 * then walks a JSON array of widget descriptions, picks a widget class by "type", resolves the
 * asset names it mentions through SkinManager.findAsset against the list parseAssets produced,
 * recurses into nested "widgets", sets layout values and calls generate on each widget. The asset
 * list must therefore be parsed before the widgets that refer to it. A JSONException in either
 * method makes it return null.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.streaming.R;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Skin parser responsible for parsing the skin file and
 * creating the asset and widget objects it describes.
 */
class SkinParser {
    // debug tag
    private static String TAG = SkinParser.class.getSimpleName();

    /**
     * Widget type names registered by each constructed parser
     */
    public static ArrayList<String> knownTypes = new ArrayList<String>();

    // base url for assets
    private String baseUrl = "";

    // context to gain access to pre-defined strings and resources
    private Context context;

    /**
     * Constructs a new skin loader and registers the known widget types
     */
    public SkinParser(Context context) {
        // Kept for the string resource lookups in parseWidgets; it may be null, and every lookup
        // there checks for null first and falls back to a hard-coded English default.
        this.context = context;
        // knownTypes is static, so all parsers share it; the contains check keeps each name once,
        // so building two parsers still leaves four entries, not eight.
        if (!knownTypes.contains("autoHideWidget")) knownTypes.add("autoHideWidget");
        if (!knownTypes.contains("widget")) knownTypes.add("widget");
        if (!knownTypes.contains("bufferingOverlay")) knownTypes.add("bufferingOverlay");
        // Only these four type names are registered here, although parseWidgets recognises many
        // more types.
        if (!knownTypes.contains("passengerAnnouncementOverlay")) knownTypes.add("passengerAnnouncementOverlay");
    }

    /**
     *
     * @param skinJson   The skin json offered from a backend
     * @return A list of every asset that was specificed in the skin json
     */
    public final ArrayList<BaseAsset> parseAssets(String skinJson) {
        // Result list; it stays empty rather than null when the skin has no "assets" object or
        // that object has no keys.
        ArrayList<BaseAsset> assets = new ArrayList<BaseAsset>();
        // Logs the whole raw skin text at verbose level, so large skins produce long log lines.
        Log.v(TAG, "Skinjson in parseAssets" + skinJson);

        // One handler covers the whole parse, so any JSON error below discards every asset built
        // so far.
        try {
            // Malformed skin text throws JSONException here, which is caught below and turns the
            // result into null.
            JSONObject skin = new JSONObject(skinJson);
            // optJSONObject gives null when the key is absent or its value is not an object; the
            // check further down guards against that.
            JSONObject assetList = skin.optJSONObject("assets");
            // The baseUrl field is overwritten on every call and falls back to an empty string;
            // only bitmapFile urls use it.
            baseUrl = skin.optString("baseUrl", "");
            Log.v(TAG, "BaseUrl in SetSkin" + baseUrl);

            // names() returns null for an object with no keys, so both tests are needed before
            // looping over the names.
            if (assetList != null && assetList.names() != null) {
                Log.v(TAG, "asset keys: " + assetList.names());
                // Index i picks the key used both to fetch the entry and to name the asset, so
                // asset names are the JSON keys, in the order names() returns them.
                for (int i = 0; i < assetList.names().length(); i++) {
                    // Assigned in every recognised-type branch before use; getString("type") in
                    // the tests below throws JSONException when an entry has no "type", which
                    // aborts the whole parse.
                    BaseAsset asset;
                    // Throws if the value under a key is not a JSON object, again ending the parse
                    // with null.
                    JSONObject currentAsset =
                        assetList.getJSONObject(assetList.names().getString(i));
                    // check for json properties
                    if (currentAsset.getString("type").equalsIgnoreCase("bitmapFile")) {
                        // Type names are compared ignoring case, so "BitmapFile" and "bitmapfile"
                        // both reach this branch.
                        asset = new AssetBitmapFile();
                        // The asset's name comes from its key in the "assets" object, not from a
                        // field inside the entry; widgets look assets up by this name.
                        asset.setName(assetList.names().getString(i));

                        // An entry without "url" is still added, just with no url set.
                        if (currentAsset.has("url")) {
                            Log.v(TAG, "Bitmap Asset: background Asset = " + asset.getName()
                                                             + ", url = " + currentAsset.getString("url"));
                            // The url is read once more here, after the log line, because that
                            // line builds its text from the value without keeping it.
                            String url = currentAsset.getString("url");
                            // Any url containing "http" anywhere is used as given; every other url
                            // is treated as relative to the skin's baseUrl.
                            if (!url.contains("http") && !url.contains("https")) {
                                // concat adds no separator, so the base must end with one: baseUrl
                                // "skins/" and url "play.png" give "skins/play.png", but baseUrl
                                // "skins" gives "skinsplay.png".
                                url = baseUrl.concat(url);
                            }
                            ((AssetBitmapFile) asset).setUrl(url);
                        }

                        // The clip array is read as [left, top, width, height]; an array with
                        // fewer than four integers throws JSONException and the whole asset list
                        // becomes null.
                        if (currentAsset.has("clip")) {
                            JSONArray clip = currentAsset.getJSONArray("clip");
                            ((AssetBitmapFile) asset).setClipLeft(clip.getInt(0));
                            ((AssetBitmapFile) asset).setClipTop(clip.getInt(1));
                            ((AssetBitmapFile) asset).setClipWidth(clip.getInt(2));
                            ((AssetBitmapFile) asset).setClipHeight(clip.getInt(3));
                        }

                        // Added only after all optional properties are set; a JSON error part-way
                        // means nothing is returned at all, not a half-filled asset.
                        assets.add(asset);
                    } else if (currentAsset.getString("type").equalsIgnoreCase("bitmapBase64")) {
                        // Mirrors the bitmapFile branch but holds inline "data" instead of a url,
                        // so baseUrl is not applied here.
                        asset = new AssetBitmapBase64File();
                        asset.setName(assetList.names().getString(i));

                        if (currentAsset.has("data")) {
                            // Logs the full data string, which can be long for embedded images.
                            Log.v(TAG, "Bitmap Asset: background Asset = " + asset.getName()
                                                             + ", data = " + currentAsset.getString("data"));

                            ((AssetBitmapBase64File) asset).setData(currentAsset.getString("data"));
                        }

                        // Same clip layout as for bitmap files: left, top, width, height at
                        // indices 0 to 3.
                        if (currentAsset.has("clip")) {
                            JSONArray clip = currentAsset.getJSONArray("clip");
                            ((AssetBitmapBase64File) asset).setClipLeft(clip.getInt(0));
                            ((AssetBitmapBase64File) asset).setClipTop(clip.getInt(1));
                            ((AssetBitmapBase64File) asset).setClipWidth(clip.getInt(2));
                            ((AssetBitmapBase64File) asset).setClipHeight(clip.getInt(3));
                        }

                        assets.add(asset);
                    } else if (currentAsset.getString("type").equalsIgnoreCase("gradient")) {
                        // Gradient assets gather their optional properties one key at a time; any
                        // missing key just leaves that property unset.
                        asset = new GradientAsset();
                        asset.setName(assetList.names().getString(i));

                            // This log line ends with the word "ratios" whether or not the entry
                            // has any.
                            Log.v(TAG, "Gradient Asset: background Asset = " + asset.getName() + ", ratios");

                        // Each element must be an integer; they keep their array order, so ratios
                        // [0, 50, 100] become the list 0, 50, 100.
                        if (currentAsset.has("ratios")) {
                            JSONArray ratios = currentAsset.getJSONArray("ratios");
                            List<Integer> r = new ArrayList<Integer>();
                            for (int j = 0; j < ratios.length(); j++) {
                                r.add(ratios.getInt(j));
                            }
                            ((GradientAsset) asset).setRatios(r);
                        }

                        // The direction is stored as the raw string, without checking it against
                        // any set of values.
                        if (currentAsset.has("direction")) {
                            Log.v(TAG, "Gradient Asset: background Asset = " + asset.getName()
                                                             + ", direction = " + currentAsset.getString("direction"));

                            ((GradientAsset) asset).setDirection(
                                currentAsset.getString("direction"));
                        }

                        // The value is logged as a string but stored with getInt, which throws
                        // JSONException for a non-numeric value.
                        if (currentAsset.has("degrees")) {
                            Log.v(TAG, "Gradient Asset: background Asset = " + asset.getName()
                                + ", degrees = " + currentAsset.getString("degrees"));
                            ((GradientAsset) asset).setDegrees(currentAsset.getInt("degrees"));
                        }

                        // Colours are kept as strings in array order; nothing here parses or
                        // validates them.
                        if (currentAsset.has("colors")) {
                            Log.v(TAG, "Gradient Asset: background Asset = " + asset.getName()
                                                             + ", colors = " + currentAsset.getString("colors"));

                            JSONArray colors = currentAsset.getJSONArray("colors");
                            List<String> c = new ArrayList<String>();
                            for (int j = 0; j < colors.length(); j++) {
                                c.add(colors.getString(j));
                            }
                            ((GradientAsset) asset).setColors(c);
                        }

                        // For gradients the "borderRadius" integers go to setStops as a list of
                        // any length, unlike colour assets, where the same key fills four padding
                        // values.
                        if (currentAsset.has("borderRadius")) {
                            JSONArray borderRadius = currentAsset.getJSONArray("borderRadius");
                            List<Integer> b = new ArrayList<Integer>();
                            for (int j = 0; j < borderRadius.length(); j++) {
                                b.add(borderRadius.getInt(j));
                            }
                            ((GradientAsset) asset).setStops(b);
                            // Logs the list read back from the asset after it has been stored.
                            Log.v(TAG, "Gradient Asset: background Asset = " + asset.getName()
                                    + ", borderRadius = " + ((GradientAsset) asset).getStops());
                        }

                        // Gradient assets are added whatever subset of keys they had.
                        assets.add(asset);
                    } else if (currentAsset.getString("type").equalsIgnoreCase("color")) {
                        // Colour assets read "color" and "alpha" together, then box values and
                        // size.
                        asset = new AssetColor();
                        asset.setName(assetList.names().getString(i));

                        // Alpha is read only when "color" is present and defaults to "1"; "0.5"
                        // becomes 0.5f, while a non-numeric value throws NumberFormatException,
                        // which the JSONException handler does not catch.
                        if (currentAsset.has("color")) {
                            Log.v(TAG, "Color Asset: background Asset = " + asset.getName()
                                                             + ", color = " + currentAsset.getString("color"));

                            ((AssetColor) asset).setColor(currentAsset.getString("color"));
                            ((AssetColor) asset).setAlpha(Float.valueOf(
                                currentAsset.optString("alpha", "1")));
                        }

                        if (currentAsset.has("borderRadius")) {

                            // The four values map to padding left, top, right, bottom in that
                            // order; note the third is right, whereas the clip arrays above use
                            // width there.
                            JSONArray borderRadius = currentAsset.getJSONArray("borderRadius");
                            ((AssetColor) asset).setPaddingLeft(borderRadius.getInt(0));
                            ((AssetColor) asset).setPaddingTop(borderRadius.getInt(1));
                            ((AssetColor) asset).setPaddingRight(borderRadius.getInt(2));
                            ((AssetColor) asset).setPaddingBottom(borderRadius.getInt(3));
                        }

                        // Width and height are set only when present; getInt throws JSONException
                        // for non-numeric values.
                        if (currentAsset.has("width")) {
                            ((AssetColor) asset).setWidth(currentAsset.getInt("width"));
                        }

                        if (currentAsset.has("height")) {
                            ((AssetColor) asset).setHeight(currentAsset.getInt("height"));
                        }

                        // Colour assets are added even when none of their optional keys exist.
                        assets.add(asset);
                    } else if (currentAsset.getString("type").equalsIgnoreCase("fontFormat")) {
                        // Font assets take their family, size and colour from the entry, but only
                        // when it names a "font".
                        asset = new AssetFont();
                        asset.setName(assetList.names().getString(i));

                        // Once "font" is present, "fontSize" is required: a missing one throws
                        // JSONException, a non-numeric one NumberFormatException; the colour
                        // defaults to "#000000" and the family is set a second time with the same
                        // value.
                        if (currentAsset.has("font")) {

                            Log.v(TAG, "Font Asset: background Asset = " + asset.getName()
                                                             + ", font = " + currentAsset.getString("font"));
                            ((AssetFont) asset).setFontFamily(currentAsset.getString("font"));
                            ((AssetFont) asset).setSize(Integer.valueOf(
                                currentAsset.getString("fontSize")));
                            ((AssetFont) asset).setColor(currentAsset.optString("color", "#000000"));
                            ((AssetFont) asset).setFontFamily(currentAsset.optString("font", ""));
                        }

                        // Added even without a "font" key, in which case the asset carries only
                        // its name.
                        assets.add(asset);
                    } else if (currentAsset.getString("type").equalsIgnoreCase("languageNames")) {
                        // type: language names
                        // map: {"key":"value","key":"value",...}

                        if (currentAsset.has("map")) {
                            // The whole "map" object is handed to the LanguageNames constructor.
                            JSONObject map = currentAsset.getJSONObject("map");
                            asset = new LanguageNames(map);
                            asset.setName(assetList.names().getString(i));

                            Log.v(TAG, "LanguageNames Asset = " + asset.getName()
                                                             + ", map = " + currentAsset.getJSONObject("map"));

                            Log.v(TAG, "Language Names Asset: = " + asset.toString());

                            // Unlike the other types, a languageNames entry is added only when it
                            // has a "map"; one without is skipped without a log line.
                            assets.add(asset);
                        }
                    } else {
                        // Unknown types are logged and skipped, and the loop goes on with the next
                        // entry.
                        Log.e(TAG, "Unrecognised asset type: " + currentAsset.getString("type"));
                    }
                }
            }
        } catch (JSONException exception) {
            // Logs the failure; the caller gets null instead of the assets parsed before the
            // error.
            Log.exception(exception);
            return null;
        }
        // Assets come back in the order of their keys; widgets later find them by name in this
        // list.
        return assets;
    }

    /**
     * Loads the widget rules from the given data
     * @param playerId       The player id
     * @param widgetsJson    The skin json offered from a backend
     * @param assets         A list of every asset that was specified in the skin json
     * @param imageLoader    imageLoader used to load the image.
     * @return               A list of every widget that is specified in the skin json
     */
    public final ArrayList<Widget> parseWidgets(
        String playerId,
        String widgetsJson,
        ArrayList<BaseAsset> assets,
        ImageLoader imageLoader
    ) {
        // Holds only the widgets of this array level; nested widgets end up inside their parent
        // through setWidgets.
        ArrayList<Widget> widgetsList = new ArrayList<Widget>();
        // Assigned in every branch of the type chain below, including the final else, before it is
        // used.
        Widget widget;

        try {
            // The input must be the text of a JSON array; anything else throws here and the method
            // returns null.
            JSONArray widgets = new JSONArray(widgetsJson);
            Log.v(TAG, "widget keys: " + widgets.length());

            Log.v(TAG, "Asset keys: " + widgets.length());
            // Each array element yields one widget, added in array order.
            for (int i = 0; i < widgets.length(); i++) {
                // An element that is not an object throws JSONException and ends the whole call
                // with null.
                JSONObject currentWidget = widgets.getJSONObject(i);
                // The fallback "widgets" matches none of the names below, since "widget" is
                // compared whole, so an element without "type" becomes a plain Widget in the final
                // else branch.
                String type = currentWidget.optString("type", "widgets");

                // The delay is handed on as a string and defaults to "-1" when absent.
                if (type.equalsIgnoreCase("widget")) {
                    widget = new Widget(context, imageLoader);
                    widget.setWidgetAutohideDelay(currentWidget.optString("delay", "-1"));
                } else if (type.equalsIgnoreCase("autoHideWidget")) {
                    // AutoHideWidget gets its delay through its own setter, defaulting to "3"
                    // rather than "-1".
                    widget = new AutoHideWidget(context, imageLoader);
                    ((AutoHideWidget) widget).setAutohideDelay(currentWidget.optString("delay", "3"));
                } else if (type.equalsIgnoreCase("scrubBar")) {
                    // The accessibility label is chosen in three layers: this English default,
                    // then the string resource when context and resources exist and the resource
                    // is not empty, then the element's "accessibilityLabel". With no context and
                    // no key it stays "Scrub Bar".
                    String defaultLabel = "Scrub Bar";
                    widget = new ScrubBar(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.scrub_bar_accessibility_label)
                                   .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.scrub_bar_accessibility_label);
                    }
                    // optString uses the fallback only when the key is absent or null; an explicit
                    // empty string in the JSON is kept as the label.
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel", defaultLabel));
                } else if (type.equalsIgnoreCase("hyperlinkbutton")) {
                    // Same three-layer label choice as the scrub bar, with "Hyperlink" as the
                    // hard-coded default.
                    String defaultLabel = "Hyperlink";
                    widget = new HyperlinkButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.hyper_link_accessibility_label)
                                   .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.hyper_link_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                     defaultLabel));
                    currentWidget.optString("url");
                } else if (type.equalsIgnoreCase("playButton")) {
                    // Play button: label default "Play", replaceable by the resource and then by
                    // the JSON key.
                    String defaultLabel = "Play";
                    widget = new PlayButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.play_accessibility_label)
                                   .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.play_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("pauseButton")) {
                    // Pause button: same label pattern with "Pause" as the default.
                    String defaultLabel = "Pause";
                    widget = new PauseButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.pause_accessibility_label)
                                   .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.pause_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("nextButton")) {
                    // Next button: same label pattern with "Next".
                    String defaultLabel = "Next";
                    widget = new NextButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.next_accessibility_label)
                                   .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.next_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("previousButton")) {
                    // Previous button: same label pattern with "Previous".
                    String defaultLabel = "Previous";
                    widget = new PreviousButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.previous_accessibility_label)
                        .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.previous_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("stopButton")) {
                    // "skipAdvertisementButton" below is matched case-sensitively, unlike the other
                    // types.
                    String defaultLabel = "Stop";
                    // The "stopButton" type builds a DefaultControlDispatcher, labelled by the
                    // same resource-then-JSON rule.
                    widget = new DefaultControlDispatcher(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.stop_accessibility_label)
                        .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.stop_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equals("skipAdvertisementButton")) {
                    // Because of the exact match, a type such as "skipadvertisementbutton" falls
                    // through to the final else and becomes a plain Widget.
                    String defaultLabel = "Skip Advertisement";
                    widget = new SkipAdvertisementButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.skip_ad_accessibility_label)
                        .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.skip_ad_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("fullScreenEnterButton")) {
                    // Fullscreen enter button: label default "Enter FullScreen", same fallback
                    // order.
                    String defaultLabel = "Enter FullScreen";
                    widget = new FullscreenEnterButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.enter_fullscreen_accessibility_label)
                        .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.enter_fullscreen_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("fullScreenExitButton")) {
                    // Fullscreen exit button: label default "Exit FullScreen", same fallback
                    // order.
                    String defaultLabel = "Exit FullScreen";
                    widget = new FullscreenExitButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null
                        && !context.getResources().getString(R.string.exit_fullscreen_accessibility_label)
                        .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.exit_fullscreen_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("currentTimeLabel")) {
                    // The font asset is looked up by name in the parsed assets and cast to
                    // AssetFont; if the asset found is of another type the cast throws
                    // ClassCastException, which the JSONException handler does not catch.
                    widget = new CurrentTimeLabelWidget(context, imageLoader);

                    ((CurrentTimeLabelWidget) widget).setFontAsset(
                        (AssetFont) SkinManager.findAsset(currentWidget.optString("fontAsset"), assets));
                    ((CurrentTimeLabelWidget) widget).setFormat(currentWidget.optString("format"));
                } else if (type.equalsIgnoreCase("remainingTimeLabel")) {
                    // Same font and format wiring as the current time label.
                    widget = new RemainingTimeLabelWidget(context, imageLoader);

                    ((RemainingTimeLabelWidget) widget).setFontAsset(
                        (AssetFont) SkinManager.findAsset(currentWidget.optString("fontAsset"), assets));
                    ((RemainingTimeLabelWidget) widget).setFormat(currentWidget.optString("format"));
                } else if (type.equalsIgnoreCase("label")) {
                    // The label text defaults to an empty string when "text" is absent; the font
                    // lookup follows the same cast rule as the time labels.
                    widget = new LabelWidget(context, imageLoader);

                    ((LabelWidget) widget).setText(currentWidget.optString("text"));
                    ((LabelWidget) widget).setFontAsset(
                        (AssetFont) SkinManager.findAsset(currentWidget.optString("fontAsset"), assets));
                } else if (type.equalsIgnoreCase("durationLabel")) {
                    // Same font and format wiring as the other time labels.
                    widget = new DurationLabelWidget(context, imageLoader);

                    ((DurationLabelWidget) widget).setFontAsset(
                        (AssetFont) SkinManager.findAsset(currentWidget.optString("fontAsset"), assets));
                    ((DurationLabelWidget) widget).setFormat(currentWidget.optString("format"));
                } else if (type.equalsIgnoreCase("soundIndicator")) {
                    // The sound indicator takes a list of assets, one per level name in "levels".
                    widget = new VolumeAssetWidget(context, imageLoader);

                    // levels: names of the assets for each sound level
                    if (currentWidget.has("levels")) {
                        // Without "levels" no list is built and setAssets is not called.
                        ArrayList<BaseAsset> levelAssets = new ArrayList<BaseAsset>();

                        JSONArray levels = currentWidget.getJSONArray("levels");

                        for (int j = 0; j < levels.length(); j++) {
                            // Each lookup result is added as returned, so the list holds one entry
                            // per name, in order: the j-th name gives the j-th level.
                            levelAssets.add(SkinManager.findAsset(levels.getString(j), assets));
                        }

                        ((VolumeAssetWidget) widget).setAssets(levelAssets);
                    }
                } else if (type.equalsIgnoreCase("volumeBar")) {
                    // Volume bar: label default "Volume Bar", same fallback order.
                    String defaultLabel = "Volume Bar";
                    widget = new VolumeBar(context, imageLoader);
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.volume_bar_accessibility_label)
                                .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.volume_bar_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("SubtitleButton")) {
                    // SubtitleButton fills four texts, each by the same rule: English default,
                    // then the resource if non-empty, then the JSON key.
                    widget = new SubtitleButton(context, imageLoader);
                    String defaultLabel = "Subtitle";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.subtitle_accessibility_label)
                                .isEmpty()) {
                        defaultLabel = context.getResources()
                                .getString(R.string.subtitle_accessibility_label);
                    }
                    // The language names asset is looked up by "languageNamesAsset" and cast to
                    // LanguageNames.
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel", defaultLabel));
                    ((SubtitleButton) widget).setLanguage(
                        (LanguageNames) SkinManager.findAsset(
                            currentWidget.optString("languageNamesAsset"), assets));
                    // Title comes from "title", defaulting to the subtitle title resource or
                    // "Subtitle".
                    String defaultTitle = "Subtitle";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.subtitle_title).isEmpty()) {
                        defaultTitle = context.getResources().getString(R.string.subtitle_title);
                    }
                    ((SubtitleButton) widget).setTitle(currentWidget.optString("title",
                                                                                     defaultTitle));
                    // Off label comes from "offLabel", defaulting to the resource or "Off".
                    String defaultOffLabel = "Off";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.subtitle_off_label).isEmpty()) {
                        defaultOffLabel = context.getResources()
                                                 .getString(R.string.subtitle_off_label);
                    }
                    ((SubtitleButton) widget).setOffLabel(currentWidget.optString("offLabel",
                                                                                         defaultOffLabel));
                    // The "ccLabel" value, defaulting to the closed caption resource or "Closed
                    // Caption", is passed to setAndroidId.
                    String defaultCCLabel = "Closed Caption";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.closed_caption_label)
                                .isEmpty()) {
                        defaultCCLabel = context.getResources()
                                                .getString(R.string.closed_caption_label);
                    }

                    ((SubtitleButton) widget).setAndroidId(currentWidget.optString("ccLabel",
                                                                                       defaultCCLabel));

                } else if (type.equalsIgnoreCase("SoundtrackButton")) {
                    // SoundtrackButton sets its label, language names asset and title by the same
                    // fallback rule as SubtitleButton.
                    widget = new SoundtrackButton(context, imageLoader);
                    String defaultLabel = "Soundtracks";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.soundtrack_accessibility_label)
                                .isEmpty()) {
                        defaultLabel = context.getResources()
                                .getString(R.string.soundtrack_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel", defaultLabel));
                    ((SoundtrackButton) widget).setLanguage(
                        (LanguageNames) SkinManager.findAsset(
                            currentWidget.optString("languageNamesAsset"), assets));
                    // Title default is the soundtrack title resource, else "Soundtracks".
                    String defaultTitle = "Soundtracks";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.soundtrack_title).isEmpty()) {
                        defaultTitle = context.getResources().getString(R.string.soundtrack_title);
                    }
                    ((SoundtrackButton) widget).setTitle(currentWidget.optString("title",
                                                                                       defaultTitle));
                } else if (type.equalsIgnoreCase("SoundtrackSubtitleButton")) {
                    // SoundtrackSubtitleButton maps "languageNamesAsset" to setTrackInfo, "title"
                    // to setLanguageTitle, the two header labels to setAudioLanguage and
                    // setSubtitleLanguage, "offLabel" to setSecondaryLabel and "ccLabel" to
                    // setTrackId.
                    widget = new SoundtrackSubtitleButton(context, imageLoader);
                    String defaultLabel = "Audio & Subtitles";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.audio_subtitle_accessibility_label)
                            .isEmpty()) {
                        defaultLabel = context.getResources()
                                .getString(R.string.audio_subtitle_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel", defaultLabel));

                    currentWidget.optString("closeOnSelect", "false");

                    ((SoundtrackSubtitleButton) widget).setTrackInfo(
                        (LanguageNames) SkinManager.findAsset(
                            currentWidget.optString("languageNamesAsset"), assets));
                    // Title default: the audio and subtitle title resource, else "Audio &
                    // Subtitles".
                    String defaultTitle = "Audio & Subtitles";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.audio_subtitle_title).isEmpty()) {
                        defaultTitle = context.getResources().getString(R.string.audio_subtitle_title);
                    }
                    ((SoundtrackSubtitleButton) widget).setLanguageTitle(currentWidget.optString("title",
                                                                                       defaultTitle));
                    // Audio header default: the resource, else "Audio".
                    String defaultAudioHeaderLabel = "Audio";
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.audio_header_label).isEmpty()) {
                        defaultAudioHeaderLabel = context.getResources()
                                                 .getString(R.string.audio_header_label);
                    }
                    ((SoundtrackSubtitleButton) widget).setAudioLanguage(
                            currentWidget.optString("audioHeaderLabel", defaultAudioHeaderLabel));
                    // Subtitle header default: the resource, else "Subtitle & CC".
                    String defaultSubheaderLabel = "Subtitle & CC";
                    if (context != null && context.getResources() != null &&
                            !context.getResources().getString(R.string.subtitle_header_label).isEmpty()) {
                        defaultSubheaderLabel = context.getResources()
                                .getString(R.string.subtitle_header_label);
                    }
                    ((SoundtrackSubtitleButton) widget).setSubtitleLanguage(
                            currentWidget.optString("subtitleHeaderLabel", defaultSubheaderLabel));
                    // Off label default: the same resource SubtitleButton uses, else "Off".
                    String defaultOffLabel = "Off";
                    if (context != null && context.getResources() != null &&
                            !context.getResources().getString(R.string.subtitle_off_label).isEmpty()) {
                        defaultOffLabel = context.getResources()
                                .getString(R.string.subtitle_off_label);
                    }
                    ((SoundtrackSubtitleButton) widget).setSecondaryLabel(
                            currentWidget.optString("offLabel", defaultOffLabel));

                    // CC label default: the closed caption resource, else "Closed Caption".
                    String defaultCCLabel = "Closed Caption";
                    if (context != null && context.getResources() != null &&
                            !context.getResources().getString(R.string.closed_caption_label).isEmpty()) {
                        defaultCCLabel = context.getResources()
                                .getString(R.string.closed_caption_label);
                    }

                    ((SoundtrackSubtitleButton) widget).setTrackId(
                            currentWidget.optString("ccLabel", defaultCCLabel));
                } else if (type.equalsIgnoreCase("closedCaptionButton")) {
                    // Closed caption button: label default "Closed Caption", same fallback order.
                    String defaultLabel = "Closed Caption";
                    widget = new ClosedCaptionButtonWidget(context, imageLoader);
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.closed_caption_label)
                                .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.closed_caption_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("bufferingOverlay")) {
                    // fadeSteps is passed on as a string and is empty when the key is absent.
                    widget = new BufferingOverlayWidget(context, imageLoader);

                    ((BufferingOverlayWidget) widget).setFadeSteps(currentWidget.optString("fadeSteps"));
                    currentWidget.optString("index");
                } else if (type.equalsIgnoreCase("playButtonOverlay")) {
                    // The play overlay combines the overlay's fadeSteps string with the play
                    // button's label rule.
                    String defaultLabel = "Play";
                    widget = new PlayButtonOverlayWidget(context, imageLoader);
                    currentWidget.optString("index");
                    ((PlayButtonOverlayWidget) widget).setFadeSteps(currentWidget.optString("fadeSteps"));
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.play_accessibility_label)
                                .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.play_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else if (type.equalsIgnoreCase("passengerAnnouncementOverlay")) {
                    // Passenger announcement overlay: label default "Passenger Announcement", same
                    // fallback order.
                    String defaultLabel = "Passenger Announcement";
                    widget = new PaOverlayWidget(context, imageLoader);
                    if (context != null && context.getResources() != null &&
                        !context.getResources().getString(R.string.pa_accessibility_label)
                                .isEmpty()) {
                        defaultLabel = context.getResources()
                                              .getString(R.string.pa_accessibility_label);
                    }
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel",
                                                                         defaultLabel));
                } else { // assume it is a widget
                    // Reached for a missing type, any unknown name and a differently cased
                    // skip-advertisement type; the label defaults to an empty string, with no
                    // resource lookup.
                    widget = new Widget(context, imageLoader);
                    widget.setAccessibilityLabel(currentWidget.optString("accessibilityLabel", ""));
                }

                // Applied after the type chain so every widget class implementing WidgetFont gets
                // "align", whichever branch built it; the value is empty when absent.
                if (widget instanceof WidgetFont) {
                    ((WidgetFont) widget).setAlign(currentWidget.optString("align"));
                }

                // This block catches every Exception, so a bad "states" entry is only logged and
                // the widget is still finished and added.
                try {
                    // states: {'disabledAsset': '', 'downAsset': '', 'upAsset': ''}
                    if (currentWidget.has("states") && widget instanceof WidgetClickable) {
                        // Throws if "states" is not an object; the catch below then leaves all
                        // click states unset.
                        JSONObject states = currentWidget.getJSONObject("states");
                        // The three state assets are set in the order disabled, down, up; a
                        // failure on one skips the later ones but keeps the earlier ones.
                        if (states.has("disabledAsset")) {
                            ((WidgetClickable) widget).getClickStates().setDisabledAsset(
                                SkinManager.findAsset(states.getString("disabledAsset"), assets));
                        }
                        if (states.has("downAsset")) {
                            ((WidgetClickable) widget).getClickStates().setDownAsset(
                                SkinManager.findAsset(states.getString("downAsset"), assets));
                        }
                        if (states.has("upAsset")) {
                            ((WidgetClickable) widget).getClickStates().setUpAsset(
                                SkinManager.findAsset(states.getString("upAsset"), assets));
                        }
                    }
                } catch (Exception exception) {
                    Log.exception(exception);
                }

                // Unlike the states block, this one catches only JSONException and gives up on the
                // whole array by returning null.
                try {
                    // Scrubbable widgets take three kinds of assets: "progressAsset" goes to
                    // setClipAsset, the "scrubber" object describes the thumb, and "trackAsset"
                    // goes to setAsset.
                    if (widget instanceof WidgetScrubbable) {
                        if (currentWidget.has("progressAsset")) {
                            ((WidgetScrubbable) widget).setClipAsset(
                                SkinManager.findAsset(currentWidget.optString("progressAsset"), assets));
                        }

                        if (currentWidget.has("scrubber")) {
                            // The scrubber's state assets follow the same disabled, down, up order
                            // as the click states, with optional height and width.
                            JSONObject scrubber = currentWidget.getJSONObject("scrubber");
                            if (scrubber.has("disabledAsset")) {
                                ((WidgetScrubbable) widget).getThumbUpdater().setDisabledAsset(
                                    SkinManager.findAsset(scrubber.getString("disabledAsset"), assets));
                            }
                            if (scrubber.has("downAsset")) {
                                ((WidgetScrubbable) widget).getThumbUpdater().setDownAsset(
                                    SkinManager.findAsset(scrubber.getString("downAsset"), assets));
                            }
                            if (scrubber.has("upAsset")) {
                                ((WidgetScrubbable) widget).getThumbUpdater().setUpAsset(
                                    SkinManager.findAsset(scrubber.getString("upAsset"), assets));
                            }
                            // Thumb height and width are passed on as strings, without parsing.
                            if (scrubber.has("height")) {
                                ((WidgetScrubbable) widget).getThumbUpdater().setHeight(
                                    scrubber.optString("height"));
                            }
                            if (scrubber.has("width")) {
                                ((WidgetScrubbable) widget).getThumbUpdater().setWidth(
                                    scrubber.optString("width"));
                            }
                        }

                        if (currentWidget.has("trackAsset")) {
                            ((WidgetScrubbable) widget).setAsset(
                                SkinManager.findAsset(currentWidget.optString("trackAsset"), assets));
                        }
                        // Track height is likewise passed on as a string.
                        if (currentWidget.has("trackHeight")) {
                            ((WidgetScrubbable) widget).setTrackHeight(
                                    currentWidget.optString("trackHeight"));
                        }
                    }

                    // recursively parse the child widgets
                    if (currentWidget.has("widgets")) {
                        // The nested array is turned back into text and parsed by a recursive call
                        // with the same player id, assets and image loader, so children are built
                        // and generated before their parent's layout is set and its generate runs.
                        ArrayList<Widget> widgetList = parseWidgets(playerId, currentWidget.getJSONArray("widgets").toString(), assets, imageLoader);
                        widget.setWidgets(widgetList);
                    }
                } catch (JSONException exception) {
                    // Logs the error and drops this whole level, including widgets already added
                    // to widgetsList.
                    Log.exception(exception);
                    return null;
                }

                // Set on every widget that reaches this point, at every nesting level, because the
                // recursion passes the same playerId down.
                widget.setPlayerId(playerId);
                // The id is an empty string when the element has none.
                widget.setId(currentWidget.optString("id"));
                // Absolute sizes default to "-1" and percentages to "0"; all values go to the
                // widget as strings.
                widget.setHeight(currentWidget.optString("height", "-1"));
                widget.setPercentHeight(currentWidget.optString("percentHeight", "0"));
                widget.setWidth(currentWidget.optString("width", "-1"));
                widget.setPercentWidth(currentWidget.optString("percentWidth", "0"));
                // The edge offsets top, left, right and bottom each default to "-1" when absent.
                widget.setTop(currentWidget.optString("top", "-1"));
                widget.setLeft(currentWidget.optString("left", "-1"));
                widget.setRight(currentWidget.optString("right", "-1"));
                widget.setBottom(currentWidget.optString("bottom", "-1"));
                // The background is looked up by name; when "backgroundAsset" is absent, an empty
                // name is passed to findAsset.
                widget.setBackgroundAsset(
                    SkinManager.findAsset(currentWidget.optString("backgroundAsset"), assets));
                // The four paddings default to "0".
                widget.setPaddingBottom(currentWidget.optString("paddingBottom", "0"));
                widget.setPaddingLeft(currentWidget.optString("paddingLeft", "0"));
                widget.setPaddingRight(currentWidget.optString("paddingRight", "0"));
                widget.setPaddingTop(currentWidget.optString("paddingTop", "0"));
                // Vertical and horizontal alignment are empty strings when absent.
                widget.setVerticalAlign(currentWidget.optString("verticalAlign"));
                widget.setHorizontalAlign(currentWidget.optString("horizontalAlign"));
                // generate the widget
                widget.generate();

                // Only widgets that have been generated reach the list, so the caller gets
                // finished widgets in array order.
                widgetsList.add(widget);
            }
        } catch (JSONException exception) {
            // A JSON error outside the inner blocks also discards the whole level and returns
            // null.
            Log.exception(exception);
            return null;
        }

        // Holds one generated widget per array element, with nested widgets attached to their
        // parents.
        return widgetsList;
    }
}
