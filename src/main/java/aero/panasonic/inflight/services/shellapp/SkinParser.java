/*
 * Turns skin JSON into typed asset objects and trees of player widgets. parseAssets reads a named
 * "assets" object and builds one bitmap, gradient, color, font or language-names asset per entry.
 * It also stores "baseUrl" in a field for resolving relative bitmap URLs. parseWidgets reads a
 * JSON array of widget descriptions, picks a widget class from each "type" and resolves asset
 * names against the list that parseAssets returned, via SkinManager.findAsset. It recurses into
 * nested "widgets" arrays and calls generate on each finished widget. Both methods return null
 * instead of a partial list when a JSONException reaches their outer catch.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkinParser {
	private static final String TAG = "start";
	
	/**
	 * Overwritten on every parseAssets call; empty string when the skin has no "baseUrl", and it
	 * keeps the last value between calls.
	 */
	private String baseUrl;
	public   SkinParser() {
	}

	/**
	 * Iterates the keys reported by names() and builds one asset per key, using the key as the
	 * asset name. A missing or empty "assets" object yields an empty list. An unknown type, or a
	 * languageNames entry without "map", is skipped. A missing required key such as "type", "url",
	 * "direction", "degrees", "colors", "font" or "fontSize" throws JSONException, which discards
	 * every asset already built and returns null.
	 */
	public final ArrayList<BaseAsset> parseAssets(String skinJson) {
		ArrayList<BaseAsset> assets = new ArrayList<BaseAsset>();
		Log.v(TAG, "Skinjson in parseAssets"+String.valueOf(skinJson));
		try {
			JSONObject skinObject = new JSONObject(skinJson);
			JSONObject assetsObject = skinObject.optJSONObject("assets");
			// The empty default leaves relative URLs unchanged when no base is given.
			baseUrl = skinObject.optString("baseUrl", "");
			
			Log.v(TAG, "BaseUrl in SetSkin"+baseUrl);
			
			// names() returns null for an object with no keys, so this guard keeps an empty
			// "assets" object from throwing.
			if (assetsObject!=null && assetsObject.names()!=null) {
				Log.v(TAG, "asset keys: " + assetsObject.names());
				for (int indexAsset=0; indexAsset<assetsObject.names().length(); indexAsset++) {
					// Each value must itself be a JSON object; anything else throws and nulls the
					// whole result.
					JSONObject asset = assetsObject.getJSONObject(assetsObject.names().getString(indexAsset));
					
					// The type match ignores case, so "BitmapFile" and "bitmapfile" both select
					// this branch.
					if (asset.getString("type").equalsIgnoreCase("bitmapFile")) {
						BitmapAsset bitmapAsset = new BitmapAsset();
						bitmapAsset.setName(assetsObject.names().getString(indexAsset));
						Log.v(TAG, "Bitmap Asset: background Asset = " + bitmapAsset.getName() + ", url = " + asset.getString("url"));
						// Convert any relative URLs to absolute ones
						String url = asset.getString("url");
						// Any URL containing "http" anywhere is kept as is; otherwise baseUrl is
						// prepended with no separator. For example, base "skins/a/" and url
						// "bg.png" give "skins/a/bg.png", while base "skins/a" would give
						// "skins/abg.png".
						if (!url.contains("http") && !url.contains("https")) {
							url = baseUrl + url;
						}
						bitmapAsset.setUrl(url);
						// The clip array is read by position as left, top, width, height, so [0,
						// 10, 200, 50] clips a 200x50 region starting at (0, 10). Fewer than four
						// entries throws JSONException and nulls the result.
						if (asset.has("clip")) {
							bitmapAsset.setClipLeft(asset.getJSONArray("clip").getInt(0));
							bitmapAsset.setClipTop(asset.getJSONArray("clip").getInt(1));
							bitmapAsset.setClipWidth(asset.getJSONArray("clip").getInt(2));
							bitmapAsset.setClipHeight(asset.getJSONArray("clip").getInt(3));
						} 
						assets.add(bitmapAsset);
							
					} else if (asset.getString("type").equalsIgnoreCase("gradient")) {
						GradientAsset gradientAsset = new GradientAsset();
						gradientAsset.setName(assetsObject.names().getString(indexAsset));
						Log.v(TAG, "Gradient Asset: background Asset = " + gradientAsset.getName()+", "+"ratios");
						// Ratios are optional; without them the asset keeps whatever ratios it
						// starts with.
						if(asset.has("ratios") ) {
							JSONArray ratios = asset.getJSONArray("ratios");
							List<Integer> ratiosArray = new ArrayList();
							for(int indexColor=0; indexColor<ratios.length(); indexColor++) {
								ratiosArray.add(ratios.getInt(indexColor));
							}
							gradientAsset.setRatios(ratiosArray);
						}
						// Unlike ratios and borderRadius, "direction", "degrees" and "colors" are
						// required for every gradient.
						Log.v(TAG, "Gradient Asset: background Asset = " + gradientAsset.getName() + ", direction = " + asset.getString("direction"));
						gradientAsset.setDirection(asset.getString("direction"));
						Log.v(TAG, "Gradient Asset: background Asset = " + gradientAsset.getName() + ", degrees = " + asset.getString("degrees"));
						gradientAsset.setDegrees(asset.getInt("degrees"));
						Log.v(TAG, "Gradient Asset: background Asset = " + gradientAsset.getName() + ", colors = " + asset.getString("colors"));
						// Color strings are stored in array order without validation.
						JSONArray colors = asset.getJSONArray("colors");
						List<String> colorsArray = new ArrayList();
						for(int indexColor=0; indexColor<colors.length(); indexColor++) {
							colorsArray.add(colors.getString(indexColor));
						}
						gradientAsset.setColors(colorsArray);
						if(asset.has("borderRadius") ) {
							Log.v(TAG, "Gradient Asset: background Asset = " + gradientAsset.getName() + ", borderRadius = " + gradientAsset.getBorderRadius());
							JSONArray borderRadius = asset.getJSONArray("borderRadius");
							List<Integer> borderRadiusArray = new ArrayList();
							for(int indexBorderRadius=0; indexBorderRadius<borderRadius.length(); indexBorderRadius++) {
								borderRadiusArray.add(borderRadius.getInt(indexBorderRadius));
							}
							gradientAsset.setBorderRadius(borderRadiusArray);
						} 
						Log.v(TAG, "Gradient Asset: background Asset = " + gradientAsset.getName() + ", colors = " + gradientAsset.getColors() + ", direction = " + gradientAsset.getDirection()  + ", borderRadius = " + gradientAsset.getBorderRadius());
						assets.add(gradientAsset);
						
					} else if (asset.getString("type").equalsIgnoreCase("color")) {
						ColorAsset colorAsset = new ColorAsset();
						colorAsset.setName(assetsObject.names().getString(indexAsset));
						Log.v(TAG, "Color Asset: background Asset = " + colorAsset.getName() + ", color = " + asset.getString("color"));
						colorAsset.setColor(asset.getString("color"));
						// Alpha is read as text with default "1" and parsed by Float.valueOf. A
						// non-numeric value throws NumberFormatException, which the JSONException
						// catch does not handle, so it leaves the method.
						colorAsset.setAlpha(Float.valueOf(asset.optString("alpha", "1")));
						if(asset.has("borderRadius") ) {
							// Corners are read by position, clockwise from top-left: top-left,
							// top-right, bottom-right, bottom-left. Fewer than four entries throws
							// JSONException.
							colorAsset.setBorderRadiusTopLeft(asset.getJSONArray("borderRadius").getInt(0));
							colorAsset.setBorderRadiusTopRight(asset.getJSONArray("borderRadius").getInt(1));
							colorAsset.setBorderRadiusBottomRight(asset.getJSONArray("borderRadius").getInt(2));
							colorAsset.setBorderRadiusBottomLeft(asset.getJSONArray("borderRadius").getInt(3));
						} if(asset.has("width") ) {
							colorAsset.setWidth(asset.getInt("width"));
						}
						if(asset.has("height") ) {
							colorAsset.setHeight(asset.getInt("height"));
						}						
						assets.add(colorAsset);
						
					} else if (asset.getString("type").equalsIgnoreCase("fontFormat")) {
						FontAsset fontAsset = new FontAsset();
						fontAsset.setName(assetsObject.names().getString(indexAsset));
						Log.v(TAG, "Font Asset: background Asset = " + fontAsset.getName() + ", font = " + asset.getString("font"));
						fontAsset.setFont(asset.getString("font"));
						// fontSize is read as text and parsed as an integer, so "14" gives 14. A
						// value such as "14.5" throws NumberFormatException, which escapes the
						// method.
						fontAsset.setFontSize(Integer.valueOf(asset.getString("fontSize")));
						// Font color defaults to black when absent.
						fontAsset.setColor(asset.optString("color", "#000000"));
						assets.add(fontAsset);
						
					} else if (asset.getString("type").equalsIgnoreCase("languageNames")) {
						// Without a "map" this entry is dropped with no log, unlike unknown types.
						if (asset.has("map") ){
							JSONObject jsonobjectmap = asset.getJSONObject("map");
							BaseAsset languageNamesAsset = new LanguageNamesAsset(jsonobjectmap);
							languageNamesAsset.setName(assetsObject.names().getString(indexAsset));
							Log.v(TAG, "LanguageNames Asset = " + languageNamesAsset.getName() + ", map = " + asset.getJSONObject("map"));
							Log.v(TAG, "Language Names Asset: = " + languageNamesAsset.toString());

							assets.add(languageNamesAsset);
						}
						
					} else {
						// The loop continues after an unknown type, so one bad type does not
						// discard the other assets.
						Log.e(TAG, "Unrecognised asset type: " + asset.getString("type"));
					}					
				}
			}		
			
		} catch (JSONException e) {
			e.printStackTrace();
			// Null, not an empty list, tells callers that parsing failed.
			assets = null;
		}
		
		return assets;
	}
	
	/**
	 * Builds widgets in array order and returns them as a list. The assets list should come from
	 * parseAssets so that names in "fontAsset", "backgroundAsset", state and scrubber keys can be
	 * resolved. A JSONException from this level discards every widget and returns null. A cast of
	 * a looked-up asset to the wrong type throws ClassCastException, which this method does not
	 * catch.
	 */
	public final ArrayList<Widget> parseWidgets(String playerId,String widgetsJson, ArrayList<BaseAsset> assets, ImageLoader imageLoader) {
		ArrayList<Widget> widgets = new ArrayList<Widget>();
		JSONArray widgetsArray;

		try {
			widgetsArray = new JSONArray(widgetsJson);
			Log.v(TAG, "widget keys: " + widgetsArray.length());
			Log.v(TAG, "Asset keys: " + widgetsArray.length());
				
			for (int indexWidget=0; indexWidget<widgetsArray.length(); indexWidget++) {
				JSONObject widgetObject = widgetsArray.getJSONObject(indexWidget);
					
				// A missing "type" defaults to a plain widget; every comparison below ignores
				// case.
				String type = widgetObject.optString("type", "widget");
				Widget widget;
				
				// A plain widget gets delay default "-1" while an autoHideWidget gets "3"; both
				// are passed on as strings.
				if (type.equalsIgnoreCase("widget")) {
					widget = new Widget();
					//set the delay to hide the widget
					((Widget) widget).setWidgetAutohideDelay(widgetObject.optString("delay", "-1"));
				} else if(type.equalsIgnoreCase("autoHideWidget")) {
					widget = new AutoHideWidget();
					((AutoHideWidget) widget).setAutohideDelay(widgetObject.optString("delay", "3"));
				} else if (type.equalsIgnoreCase("scrubBar")) {
					widget = new ScrubBar();
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Scrub Bar"));
				} else if (type.equalsIgnoreCase("hyperlinkbutton")) {
					widget = new HyperlinkButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Hyperlink"));
					((HyperlinkButton)widget).setUrl(widgetObject.optString("url"));
				} else if (type.equalsIgnoreCase("playButton")) {
					widget = new PlayButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Play"));
				} else if (type.equalsIgnoreCase("pauseButton")) {
					widget = new PauseButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Pause"));
				} else if (type.equalsIgnoreCase("nextButton")) {
					widget = new NextButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Next"));
				} else if (type.equalsIgnoreCase("previousButton")) {
					// previousButton and stopButton both produce a SimpleButton and differ only in
					// their default accessibility label.
					widget = new SimpleButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Previous"));
				} else if (type.equalsIgnoreCase("stopButton")) {
					widget = new SimpleButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Stop"));
				} else if (type.equalsIgnoreCase("fullScreenEnterButton")) {
					widget = new FullScreenEnterButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Enter FullScreen"));
				} else if (type.equalsIgnoreCase("fullScreenExitButton")) {
					widget = new FullScreenExitButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Exit FullScreen"));
				} else if (type.equalsIgnoreCase("currentTimeLabel")) {
					// The named asset is cast to FontAsset, so a name that refers to a non-font
					// asset throws ClassCastException.
					widget = new CurrentTimeLabel();
					((CurrentTimeLabel) widget).setFontAsset((FontAsset)SkinManager.findAsset(widgetObject.optString("fontAsset"), assets));
				} else if (type.equalsIgnoreCase("remainingTimeLabel")) {
					widget = new RemainingTimeLabel();
					((RemainingTimeLabel) widget).setFontAsset((FontAsset)SkinManager.findAsset(widgetObject.optString("fontAsset"), assets));
				} else if (type.equalsIgnoreCase("label")) {
					widget = new TextLabel();
					((TextLabel) widget).setText(widgetObject.optString("text"));
					((TextLabel) widget).setFontAsset((FontAsset)SkinManager.findAsset(widgetObject.optString("fontAsset"), assets));
				} else if (type.equalsIgnoreCase("durationLabel")) {
					widget = new DurationLabel();
					((DurationLabel) widget).setFontAsset((FontAsset)SkinManager.findAsset(widgetObject.optString("fontAsset"), assets));
				} else if (type.equalsIgnoreCase("soundIndicator")) {
					widget = new SoundIndicator();
					// Level assets are looked up by name and kept in array order; without "levels"
					// the indicator keeps its initial levels.
					if(widgetObject.has("levels")){
						ArrayList<BaseAsset> levels = new ArrayList<BaseAsset>();

						JSONArray levelsArray = widgetObject.getJSONArray("levels");
		
						for(int indexColor=0; indexColor<levelsArray.length(); indexColor++) {
							levels.add(SkinManager.findAsset(levelsArray.getString(indexColor),assets));
						}
		
						((SoundIndicator) widget).setLevels(levels);
					}
				} else if (type.equalsIgnoreCase("volumeBar")) {
					widget = new VolumeBar();
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Volume Bar"));
				} else if(type.equalsIgnoreCase("SubtitleButton")){
					// The three language-aware buttons cast the named asset to LanguageNamesAsset
					// and fall back to fixed English titles and labels when keys are absent.
					widget = new SubtitleButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Subtitle"));
					((SubtitleButton) widget).setLanguageNamesAsset((LanguageNamesAsset)SkinManager.findAsset(widgetObject.optString("languageNamesAsset"), assets));
					((SubtitleButton) widget).setTitle(widgetObject.optString("title","Subtitle"));
					((SubtitleButton) widget).setOffLabel(widgetObject.optString("offLabel","Off"));
					
				} else if(type.equalsIgnoreCase("SoundtrackButton")){
					widget = new SoundtrackButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Soundtracks"));
					((SoundtrackButton) widget).setLanguageNamesAsset((LanguageNamesAsset)SkinManager.findAsset(widgetObject.optString("languageNamesAsset"), assets));
					((SoundtrackButton) widget).setTitle(widgetObject.optString("title","Soundtracks"));
				}else if(type.equalsIgnoreCase("SoundtrackSubtitleButton")){
					widget = new SoundtrackSubtitleButton(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Audio & Subtitles"));
					String boolString = widgetObject.optString("closeOnSelect", "false");
					((SoundtrackSubtitleButton) widget).setLanguageNamesAsset((LanguageNamesAsset)SkinManager.findAsset(widgetObject.optString("languageNamesAsset"), assets));
					((SoundtrackSubtitleButton) widget).setTitle(widgetObject.optString("title","Audio & Subtitles"));
					((SoundtrackSubtitleButton) widget).setAudioHeaderLabel(widgetObject.optString("audioHeaderLabel","Audio"));
					((SoundtrackSubtitleButton) widget).setSubtitleHeaderLabel(widgetObject.optString("subtitleHeaderLabel","Subtitle & CC"));
					((SoundtrackSubtitleButton) widget).setOffLabel(widgetObject.optString("offLabel","Off"));
				} else if(type.equalsIgnoreCase("bufferingOverlay")){
					widget = new BufferingOverlay();
					// fadeSteps is passed on as raw text and is empty when the key is absent.
					String fadeSteps = widgetObject.optString("fadeSteps");
					String index =widgetObject.optString("index");
					((BufferingOverlay) widget).setFadeSteps(fadeSteps);
				} else if(type.equalsIgnoreCase("playButtonOverlay")){
					widget = new PlayButtonOverlay(imageLoader);
					String index = widgetObject.optString("index");
					String fadeSteps = widgetObject.optString("fadeSteps");
					((PlayButtonOverlay) widget).setFadeSteps(fadeSteps);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Play"));
				} else if(type.equalsIgnoreCase("passengerAnnouncementOverlay")){
					widget = new PassengerAnnouncementOverlay(imageLoader);
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", "Passenger Announcement"));
				} else {
					// An unrecognised widget type becomes a plain Widget with an empty label.
					// Unlike unknown asset types, it is kept and still receives the layout
					// properties below.
					widget = new Widget();
					widget.setAccessibilityLabel(widgetObject.optString("accessibilityLabel", ""));
				}
				
				// Alignment is applied to any widget implementing WidgetFont, whatever branch
				// created it.
				if (widget instanceof WidgetFont) {
					((WidgetFont)widget).setAlign(widgetObject.optString("align"));
				}
				
				// Any exception here is only logged, so a "states" object missing a key does not
				// fail the parse. States are set in the order disabled, down, up: a missing
				// downAsset leaves disabledAsset set and upAsset unset.
				try {
					if (widgetObject.has("states") && widget instanceof WidgetClickable) {
						Log.v(TAG, "Type: "+widgetObject.optString("type", "widget")+" "+widgetObject.optString("disabledAsset", ""));
						((WidgetClickable) widget).getClickStates().setDisabledAsset(SkinManager.findAsset(widgetObject.getJSONObject("states").getString("disabledAsset"), assets));
						((WidgetClickable) widget).getClickStates().setDownAsset(SkinManager.findAsset(widgetObject.getJSONObject("states").getString("downAsset"), assets));
						((WidgetClickable) widget).getClickStates().setUpAsset(SkinManager.findAsset(widgetObject.getJSONObject("states").getString("upAsset"), assets));				
					}
				} catch (Exception e) {
					Log.e(TAG, "Error while parsing Type: "+widgetObject.optString("type", "widget")+": "+e.getMessage());
				}
				
				// Here the scrubber's three asset keys are read with getString outside a local
				// catch. A missing one throws JSONException and makes this whole parseWidgets call
				// return null.
				if (widget instanceof WidgetScrubbable) {
					((WidgetScrubbable)widget).setProgressAsset(SkinManager.findAsset(widgetObject.optString("progressAsset"), assets));
					
					if (widgetObject.has("scrubber")) {
						((WidgetScrubbable)widget).getScrubber().setDisabledAsset(SkinManager.findAsset(widgetObject.getJSONObject("scrubber").getString("disabledAsset"), assets));
						((WidgetScrubbable)widget).getScrubber().setDownAsset(SkinManager.findAsset(widgetObject.getJSONObject("scrubber").getString("downAsset"), assets));
						((WidgetScrubbable)widget).getScrubber().setUpAsset(SkinManager.findAsset(widgetObject.getJSONObject("scrubber").getString("upAsset"), assets));
						((WidgetScrubbable)widget).getScrubber().setHeight(widgetObject.getJSONObject("scrubber").optString("height"));
						((WidgetScrubbable)widget).getScrubber().setWidth(widgetObject.getJSONObject("scrubber").optString("width"));
					}
					
					((WidgetScrubbable)widget).setTrackAsset(SkinManager.findAsset(widgetObject.optString("trackAsset"), assets));
					((WidgetScrubbable)widget).setTrackHeight(widgetObject.optString("trackHeight"));
				} 	
				
				// Children are re-serialised and parsed by a recursive call. A child failure
				// returns null, which is stored as this widget's children while the parent carries
				// on.
				if (widgetObject.has("widgets")) {
					widget.setWidgets(parseWidgets(playerId,widgetObject.getJSONArray("widgets").toString(), assets, imageLoader));
				}

				// Geometry is stored as strings. Sizes and edges default to "-1", percentages to
				// "0".
				widget.setPlayerId(playerId);
				widget.setId(widgetObject.optString("id"));
				widget.setHeight(widgetObject.optString("height", "-1"));
				widget.setPercentHeight(widgetObject.optString("percentHeight", "0"));
				widget.setWidth(widgetObject.optString("width", "-1"));
				widget.setPercentWidth(widgetObject.optString("percentWidth", "0"));
				widget.setTop(widgetObject.optString("top", "-1"));
				widget.setLeft(widgetObject.optString("left", "-1"));
				widget.setRight(widgetObject.optString("right", "-1"));
				widget.setBottom(widgetObject.optString("bottom", "-1"));
				// This log uses "0" as the default for every field, so it can print 0 where the
				// widget actually received "-1".
				Log.i(TAG, "Type: "+widgetObject.optString("type", "widget")+", top " + widgetObject.optString("top", "0")+", left "+widgetObject.optString("left", "0")+", right "+widgetObject.optString("right", "0") + ", bottom " + widgetObject.optString("bottom", "0")+", height "+widgetObject.optString("height", "0")+", width "+widgetObject.optString("width", "0")
						+" , percentWidth"+widgetObject.optString("percentWidth", "0")+", percentHeight "+widget.getPercentHeight()+", vertical align "+widgetObject.optString("verticalAlign", "0")+", horizontal align "+widgetObject.optString("horizontalAlign", "0")+", paddingBottom "+widgetObject.optString("paddingBottom", "0")+", padingLeft "+widgetObject.optString("paddingLeft", "0")+", paddingRight "+widgetObject.optString("paddingRight", "0")+" , paddingTop "+widgetObject.optString("paddingTop", "0")+" , accessibilityLabel "+widgetObject.optString("accessibilityLabel", ""));
				
				// A missing "backgroundAsset" looks up the empty name.
				widget.setBackgroundAsset(SkinManager.findAsset(widgetObject.optString("backgroundAsset"), assets));
				
				// Padding defaults to "0"; the two alignments default to an empty string.
				widget.setPaddingBottom(widgetObject.optString("paddingBottom", "0"));
				widget.setPaddingLeft(widgetObject.optString("paddingLeft", "0"));
				widget.setPaddingRight(widgetObject.optString("paddingRight", "0"));
				widget.setPaddingTop(widgetObject.optString("paddingTop", "0"));
				widget.setVerticalAlign(widgetObject.optString("verticalAlign"));
				widget.setHorizontalAlign(widgetObject.optString("horizontalAlign"));
				
				// generate runs only after every property and child list is set. Because children
				// are generated inside the recursive call, they are generated before their parent.
				widget.generate();
				widgets.add(widget);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// As in parseAssets, null reports a parse failure rather than an empty skin.
			widgets = null;
		}
		
		return widgets;
	}

}
