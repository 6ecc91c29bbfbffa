/*
 * Builds an Android view tree from a Widget description, one RelativeLayout per level, and returns
 * it. The single method, render, turns each child widget into a view. It either creates that view
 * or takes one the PlayerController already owns, then styles it from the widget's assets and adds
 * it with layout rules computed from the widget's size, margins, padding and alignment. Container
 * types recurse into render for their own children. Several cases also push settings or views back
 * into the controller, such as autohide delay, overlay views and track ids. Remote images are not
 * loaded inline: each is queued as a DownloadImage on a main-looper Handler, with relative URLs
 * prefixed by the base URL. The context, image loader, base URL and handler are static, so each
 * call replaces what earlier calls stored.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.CornerPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dynatrace.android.callback.Callback;

/**
 * Holds only static state and one static entry point; the public no-argument constructor sets
 * nothing, so every instance shares the same fields.
 */
class WidgetRenderer { 

	/**
	 * Replaced on every render call and read by the screen-density lookup that sizes the seek bar
	 * track inset, so it always matches the context of the most recent call.
	 */
	private static Context context;
	/**
	 * Created once, on the first render, bound to the main looper, and kept for the life of the
	 * class. Every DownloadImage in this method is posted here, so image work runs later on the
	 * main thread rather than inside render.
	 */
	private static Handler handler;
	/**
	 * Replaced on every render call from the caller's loader; nested calls pass the same loader,
	 * so it stays fixed while one tree is built.
	 */
	private static ImageLoader imageLoader;
	/**
	 * Prefix joined in front of any asset URL that does not contain "http"; replaced on every
	 * render call.
	 */
	private static String baseUrl;
	/**
	 * Returns the loader stored by the most recent render call, or null if render has never run.
	 */
	public static ImageLoader getImageLoader() {
		return imageLoader;
	}

	/**
	 * Log tag shared by every message this class writes, including the timing and layout traces.
	 */
	private static final String TAG = "replaceStream";

	/**
	 * Inner monitor taken after the class monitor that the synchronized method already holds. Java
	 * monitors are reentrant, so the recursive render calls for container widgets re-enter both
	 * locks without blocking themselves.
	 */
	private static volatile Object LOCK = new Object();

	/**
	 * Walks widget.getWidgets() in list order and builds one child view per entry into a full-size
	 * RelativeLayout, which it returns. Container types call render again with the same arguments
	 * and wrap the nested result. Any exception stops this level's loop, and the layout is
	 * returned holding only the children added so far. Because each nested call catches its own
	 * exceptions, a failure inside a container loses only that container's remaining children; the
	 * outer loop goes on with the next sibling.
	 */
	public static synchronized ViewGroup render(String sessionToken, Widget widget, IAvod avod, Context contextPlayer,
			PlayerController mediaPlayerService, IJsCallbacks jsCallback,ImageLoader imageLoaderPlayer,String baseUrlPlayer) {
		// Created before the try so the caller always gets a view back, even when rendering fails
		// partway.
		RelativeLayout rootView = new RelativeLayout(contextPlayer);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

		rootView.setLayoutParams(layoutParams);

		// Everything from here to the end of the loop can throw, for example on a null child list,
		// a failed cast or an unparsable number. Each such case is caught at the bottom of the
		// method.
		try{
			synchronized (LOCK) {
				Log.v(TAG, "Rendering skin.."+widget);

				// Start time for the duration logged after the loop.
				long time=System.currentTimeMillis();
				// The statics are overwritten before any child is processed, so the URL prefixing
				// and the density lookup below see this call's values.
				context =contextPlayer;
				imageLoader = imageLoaderPlayer;
				baseUrl= baseUrlPlayer;
				// Only the first call creates the handler; later calls reuse it even if they run
				// on another thread.
				if (handler == null) {
					Looper looper = Looper.getMainLooper();
					handler = new Handler(looper);
				}

				// A null child list throws here. The catch then logs it and returns the empty
				// root.
				Log.e(TAG," widget: "+widget+", size: "+widget.getWidgets().size());

				// Children are added in list order, and a ViewGroup draws its children in that
				// order, so later widgets paint over earlier ones where they overlap.
				for (int i = 0;i < widget.getWidgets().size();i++) {
					Widget children = widget.getWidgets().get(i);

					// Stays null only for types that reach the default branch; such entries are
					// logged as errors and skipped.
					View viewToAdd = null;
					// Switching on a null type throws a NullPointerException, which ends this
					// level through the catch below.
					switch (children.getType()) {
					// A border is an empty TextView whose look comes only from its background.
					// With a URL background, the image request is posted here; the shared
					// background step after the switch then binds a second ViewTagger to the same
					// view and posts a second request for the same URL.
					case BORDER:
						viewToAdd =new TextView(contextPlayer);
						if(children.getBackgroundAsset() instanceof UrlAsset)
						{
							ViewTagger viewTagger = new ViewTagger(contextPlayer);
							viewTagger.bind(viewToAdd, children);
							if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof UrlAsset) {
								String url = ((UrlAsset) children.getBackgroundAsset()).getUrl();
								// A URL counts as absolute when it contains "http" anywhere. For
								// example, "img/a.png" with baseUrl "/skin/" becomes
								// "/skin/img/a.png", while a path such as "/x/http_icons/a.png" is
								// left unchanged because it contains "http".
								if (!url.contains("http") && !url.contains("https")) {
									url = baseUrl.concat(url);
								}
								// The request runs later on the main looper, after this render
								// call has bound the ViewTagger to the view.
								handler.post(new DownloadImage(url, viewTagger));
							}
						}
						break;
					case WIDGET:
						// A widget with children becomes a wrapper holding a nested render of
						// them. The nested root carries MATCH_PARENT params, so it fills the
						// wrapper that this level then sizes.
						if (children.getWidgets().size() > 0) {
							RelativeLayout autoHideLayout = new RelativeLayout(contextPlayer);
							autoHideLayout.addView(render(sessionToken, children,avod, contextPlayer, mediaPlayerService,jsCallback,imageLoaderPlayer,baseUrlPlayer));
							viewToAdd = autoHideLayout;
						}else if(children.getWidgets().size() == 0){
							viewToAdd = new View(contextPlayer);
							
							if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof UrlAsset) {
								viewToAdd.setVisibility(View.GONE);
								ViewTagger viewTagger = new ViewTagger(contextPlayer);
								viewTagger.bind(viewToAdd, children);
								if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof UrlAsset) {
									String url = ((UrlAsset) children.getBackgroundAsset()).getUrl();
									if (!url.contains("http") && !url.contains("https")) {
										url = baseUrl.concat(url);
									}
									handler.post(new DownloadImage(url, viewTagger));
								}
							}else if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof ColorAsset) {
								int backgroundColor = ((ColorAsset) children.getBackgroundAsset()).getColor();
								viewToAdd.setBackground(new ColorDrawable(backgroundColor));
							}
							// The delay string is parsed as a decimal integer. A non-numeric value
							// throws a NumberFormatException, which ends this level after the view
							// has been built but before it is added.
							if(children.getWidgetAutohideDelay() != null && children.getWidgetAutohideDelay() !=null){
								mediaPlayerService.setWidgetAutohideDelay(Integer.parseInt(children.getWidgetAutohideDelay()));
							}
						}
						break;
					// The widget must also be a WidgetFont and a WidgetLabel, or the casts throw.
					// Font settings apply only when a font asset exists. The size is reduced by 2
					// before TextView.setTextSize, which treats its argument as scaled pixels: a
					// font size of 16 is shown at 14. The typeface is always normal serif,
					// whatever the font asset says.
					case LABEL:

						viewToAdd = new TextView(contextPlayer);
						((TextView) viewToAdd).setGravity(((WidgetFont)children).getGravity());
						((TextView) viewToAdd).setText(((WidgetLabel)children).getText());
						if(((WidgetLabel)children).getFontAsset() != null && ((WidgetLabel)children).getFontAsset() instanceof FontAsset){
							((TextView) viewToAdd).setTextColor(((WidgetLabel)children).getFontAsset().getColor());
							((TextView) viewToAdd).setTextSize(((WidgetLabel)children).getFontAsset().getSize()-2);
							((TextView) viewToAdd).setTypeface(Typeface.create(Typeface.SERIF, Typeface.NORMAL));
						}
						break;
						
					// The controller owns this label and updates its text, so only gravity, color
					// and size are applied here. Unlike LABEL, the font size is used as given,
					// with no reduction and no typeface change.
					case DURATION_LABEL:
						viewToAdd = mediaPlayerService.getDurationLabel();
						((TextView) viewToAdd).setGravity(((WidgetFont)children).getGravity());
						if(((WidgetDuration)children).getFontAsset() != null && ((WidgetDuration)children).getFontAsset() instanceof FontAsset){
							((TextView) viewToAdd).setTextColor(((WidgetDuration)children).getFontAsset().getColor());
							((TextView) viewToAdd).setTextSize(((WidgetDuration)children).getFontAsset().getSize());
						}
						break;

					// A new button whose only action is handing the widget's URL to the JavaScript
					// callback. clickedWidget is a final copy so the listener can capture this
					// iteration's child.
					case HYPERLINK_BUTTON:
						viewToAdd = new ImageButton(contextPlayer);
						final Widget clickedWidget=children;
						viewToAdd.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Enter and exit markers wrap the handler for the monitoring
								// callback library. Because exit sits in the finally block, it
								// runs even if loadHyperlinkUrl throws.
								Callback.onClick_enter(v);
								try {
									jsCallback.loadHyperlinkUrl(((WidgetHyperlink) clickedWidget).getUrl());
								} finally {
									Callback.onClick_exit();
								}
							}
						});

						((WidgetHyperlink)children).setImageDrawable((ImageButton) viewToAdd);
						break;
						
					// Same pattern as the duration label: a controller-owned TextView that only
					// receives gravity and, when a font asset exists, its color and size.
					case REMAINING_TIME_LABEL:
						viewToAdd = mediaPlayerService.getRemainingTimeLabel();
						((TextView) viewToAdd).setGravity(((WidgetFont)children).getGravity());
						if(((WidgetRemainingTime)children).getFontAsset() != null && ((WidgetRemainingTime)children).getFontAsset() instanceof FontAsset){
							((TextView) viewToAdd).setTextColor(((WidgetRemainingTime)children).getFontAsset().getColor());
							((TextView) viewToAdd).setTextSize(((WidgetRemainingTime)children).getFontAsset().getSize());
						}

						break;

					// Same handling as the remaining-time label, applied to the controller's
					// current-time label.
					case CURRENT_TIME_LABEL:
						viewToAdd = mediaPlayerService.getCurrentTimeLabel();
						((TextView) viewToAdd).setGravity(((WidgetFont)children).getGravity());
						if(((WidgetCurrentTime)children).getFontAsset() != null && ((WidgetCurrentTime)children).getFontAsset() instanceof FontAsset){
							((TextView) viewToAdd).setTextColor(((WidgetCurrentTime)children).getFontAsset().getColor());
							((TextView) viewToAdd).setTextSize(((WidgetCurrentTime)children).getFontAsset().getSize());
						}
						break;

					// The transport buttons from here to NEXT_BUTTON are all controller-owned
					// ImageButtons. The widget only supplies their drawable, so their click
					// behaviour stays with the controller.
					case PREVIOUS_BUTTON:
						viewToAdd = mediaPlayerService.getPreviousButton();
						((WidgetPreviousButton)children).setImageDrawable((ImageButton) viewToAdd);
						break;

					case PLAYBUTTON:
						viewToAdd = mediaPlayerService.getPlayButton();
						((WidgetPlayButton)children).setImageDrawable((ImageButton) viewToAdd);
						break;

					case PAUSE_BUTTON:
						viewToAdd = mediaPlayerService.getPauseButton();
						((WidgetPauseButton)children).setImageDrawable((ImageButton) viewToAdd);
						break;

					case STOP_BUTTON:
						viewToAdd = mediaPlayerService.getStopButton();
						((WidgetStopButton)children).setImageDrawable((ImageButton) viewToAdd);
						break;

					case NEXT_BUTTON:
						viewToAdd = mediaPlayerService.getNextButton();
						((WidgetNextButton) children).setImageDrawable((ImageButton) viewToAdd);
						break;

					// The thumb is built from the scrubber's disabled asset: a gradient rectangle,
					// a remote image, or a colored shape. Any other asset type leaves the
					// controller's thumb unchanged. The track and progress drawables are handled
					// later in the shared background step.
					case SCRUB_BAR:
						viewToAdd = mediaPlayerService.getScrubBar();
						((SeekBar) viewToAdd).setSplitTrack(false);
						Drawable mThumbDrawable = null;
						Drawable mProgressDrawable = new ShapeDrawable(new RectShape());
						Drawable thumb=null;
						// getScrubber() must return non-null for every scrub bar, or this line
						// throws and ends the level.
						if(((WidgetScrubbable) children).getScrubber().getDisabledAsset() instanceof GradientAsset)
						{
							// Holds at least two colors. With one color the second slot stays 0.
							int[] color = new int[Math.max(2, ((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColors().size())];
							// Copies the colors in list order. Three colors fill indexes 0 to 2,
							// while a single color leaves index 1 at 0, as the comment above
							// notes.
							for (int k=0;k<((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColors().size();k++) 
							{
								color[k] = ((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColors().get(k);
							}
							GradientDrawable gDrawable=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, color);
							// The gradient type and the TOP_BOTTOM orientation both come into
							// play; for a linear type the colors run from top to bottom of the
							// thumb.
							gDrawable.setGradientType(((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getGradientType());
							gDrawable.setShape(GradientDrawable.RECTANGLE);
							// Width and height are strings parsed as integers and passed through
							// Utils.convertSizeToDeviceDependent; a missing or non-numeric value
							// throws here.
							gDrawable.setSize(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getWidth()),contextPlayer), Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getHeight()),contextPlayer));

							// Every radius is converted, but only the first is applied, as one
							// radius for all four corners. An empty list throws an
							// ArrayIndexOutOfBoundsException at index 0.
							if(((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii() != null)
							{
								float[] cornerRadius = new float[((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii().size()];
								for (int k=0;k<((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii().size();k++) 
								{
									cornerRadius[k] = Utils.convertSizeToDeviceDependent(((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii().get(k),contextPlayer);
								}
								gDrawable.setCornerRadius(cornerRadius[0]);
							}
							// The SeekBar receives this gradient directly as its thumb. The layer
							// and state-list drawables built next do not reach the view.
							thumb=gDrawable;
							mThumbDrawable=thumb;
							// Drawable pieces

							Drawable drawable = mProgressDrawable;
							Drawable[] drawables = {  drawable,thumb };
							LayerDrawable layerDrawable = new LayerDrawable(drawables);

							// State list drawable
							final int[] enabledStateSet = new int[] { android.R.attr.state_enabled };
							final int[] focusedStateSet = new int[] { android.R.attr.state_pressed };
							final int[] disabledStateSet = new int[] { -android.R.attr.state_enabled };
							StateListDrawable stateListDrawable = new StateListDrawable();
							stateListDrawable.addState(enabledStateSet, layerDrawable);
							stateListDrawable.addState(focusedStateSet, layerDrawable);
							// Each state maps to the same layer drawable, so the result would look
							// the same in every state.
							stateListDrawable.addState(disabledStateSet, layerDrawable);

							((SeekBar) viewToAdd).setThumb(mThumbDrawable);
							((SeekBar) viewToAdd).setThumbOffset(0);
							
						}
						else if(((WidgetScrubbable) children).getScrubber().getDisabledAsset() instanceof UrlAsset)
						{
							// The ViewTagger is bound to the controller's SeekBar, and the
							// downloaded image is handed to it later on the main looper.
							ViewTagger viewTagger = new ViewTagger(contextPlayer);
							viewTagger.bind(viewToAdd,children);
							if (((WidgetScrubBar)children).getScrubber().getDisabledAsset() != null && ((WidgetScrubBar)children).getScrubber().getDisabledAsset() instanceof UrlAsset) {
								String url = ((UrlAsset) ((WidgetScrubBar)children).getScrubber().getDisabledAsset()).getUrl();
								if (!url.contains("http") && !url.contains("https")) {
									url = baseUrl.concat(url);
								}
								handler.post(new DownloadImage(url, viewTagger));
							}
						}
						else if(((WidgetScrubbable) children).getScrubber().getDisabledAsset() instanceof ColorAsset)
						{
							ShapeDrawable scrub=null;
							if(((ColorAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadius()>0)
							{

								OvalShape scrubbar = new OvalShape();
								scrub = new ShapeDrawable(scrubbar);
							}
							else
							{
								RectShape scrubbar = new RectShape();
								scrub= new ShapeDrawable(scrubbar);
							}
							scrub.getPaint().setColor(((ColorAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColor());
							if(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getWidth())>0){
								scrub.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getWidth()),contextPlayer));
							}
							if(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getHeight())>0){
								scrub.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getHeight()),contextPlayer));
							}
							 ((SeekBar) viewToAdd).setThumb(scrub);
							((SeekBar) viewToAdd).setThumbOffset(0);
						}
						
						break;

					// Mirrors the scrub bar branch on the controller's volume bar, with the same
					// three thumb sources and the same parsing failures.
					case VOLUME_BAR:
						viewToAdd = mediaPlayerService.getVolumeBar();
						
						((SeekBar) viewToAdd).setSplitTrack(false);
						Drawable mThumbDrawable_volume = null;
						Drawable mProgressDrawable_volume = new ShapeDrawable(new RectShape());
						Drawable thumb1=null;

						// Both gradient branches here rely on the scrubber's disabled asset; the
						// enabled look is not read anywhere in this method.
						if (((WidgetScrubbable) children).getScrubber().getDisabledAsset() instanceof GradientAsset) {
							// Same color handling as the scrub bar thumb.
							int[] color = new int[Math.max(2, ((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColors().size())];
							for (int k=0;k<((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColors().size();k++) {
								color[k] = ((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColors().get(k);
							}
							GradientDrawable gDrawable = new GradientDrawable(
									GradientDrawable.Orientation.TOP_BOTTOM, color);
							gDrawable.setGradientType(((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getGradientType());
							gDrawable.setShape(GradientDrawable.RECTANGLE);
							gDrawable.setSize(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getWidth()),contextPlayer),Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getHeight()),contextPlayer));
							if(((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii() != null)
							{
								float[] cornerRadius = new float[((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii().size()];
								for (int k=0;k<((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii().size();k++) 
								{
									cornerRadius[k] = Utils.convertSizeToDeviceDependent(((GradientAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadii().get(k),contextPlayer);
								}
								gDrawable.setCornerRadius(cornerRadius[0]);
							}
							mThumbDrawable_volume = gDrawable;
							thumb1=gDrawable;
							
							Drawable drawable_volume = mProgressDrawable_volume;
							Drawable[] drawables_volume = { drawable_volume, thumb1 };
							LayerDrawable layerDrawable_volume = new LayerDrawable(drawables_volume);

							// State list drawable
							final int[] enabledStateSet = new int[] { android.R.attr.state_enabled };
							final int[] focusedStateSet = new int[] { android.R.attr.state_pressed };
							final int[] disabledStateSet = new int[] { -android.R.attr.state_enabled };
							StateListDrawable stateListDrawable_volume = new StateListDrawable();
							stateListDrawable_volume.addState(enabledStateSet, layerDrawable_volume);
							stateListDrawable_volume.addState(focusedStateSet, layerDrawable_volume);
							stateListDrawable_volume.addState(disabledStateSet, layerDrawable_volume);

							((SeekBar) viewToAdd).setThumb(mThumbDrawable_volume);
							((SeekBar) viewToAdd).setThumbOffset(0);
							
						}
						else if(((WidgetVolumeBar)children).getScrubber().getDisabledAsset() instanceof UrlAsset)
						{

							// The URL branch casts to WidgetVolumeBar, while the other two
							// branches use WidgetScrubbable, so the child must be both for this
							// case to work.
							ViewTagger viewTagger = new ViewTagger(contextPlayer);
							viewTagger.bind(viewToAdd, children);
	
							if (((WidgetVolumeBar)children).getScrubber().getDisabledAsset() != null && ((WidgetVolumeBar)children).getScrubber().getDisabledAsset() instanceof UrlAsset) {
								String url = ((UrlAsset) ((WidgetVolumeBar)children).getScrubber().getDisabledAsset()).getUrl();
								if (!url.contains("http") && !url.contains("https")) {
									url = baseUrl.concat(url);
								}
								handler.post(new DownloadImage(url, viewTagger));
							}
						}
						
						else if(((WidgetScrubbable) children).getScrubber().getDisabledAsset() instanceof ColorAsset)
						{
							ShapeDrawable scrub=null;
							if(((ColorAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getCornerRadius()>0)
							{

								OvalShape scrubbar = new OvalShape();
								scrub = new ShapeDrawable(scrubbar);
								
							}
							else
							{
								RectShape scrubbar = new RectShape();
								scrub= new ShapeDrawable(scrubbar);
							}
							scrub.getPaint().setColor(((ColorAsset)((WidgetScrubbable) children).getScrubber().getDisabledAsset()).getColor());
							if(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getWidth())>0){
								scrub.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getWidth()),contextPlayer));
							}
							if(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getHeight())>0){
								scrub.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getScrubber().getHeight()),contextPlayer));
							}
							 ((SeekBar) viewToAdd).setThumb(scrub);
							((SeekBar) viewToAdd).setThumbOffset(0);
						}
						
					
						
						break;

					// Always yields a hidden RelativeLayout registered with the controller. This
					// happens even with no children, since a null child list is checked here,
					// unlike the WIDGET case.
					case PA_OVERLAY:
						RelativeLayout paOverLay = new RelativeLayout(contextPlayer);
						if (children.getWidgets() != null && children.getWidgets().size() > 0) {
							paOverLay.addView(render(sessionToken, children,avod, contextPlayer, mediaPlayerService,jsCallback,imageLoaderPlayer,baseUrlPlayer));

						}
						// Set to GONE before the controller gets it, so it stays hidden until
						// something outside this method shows it.
						paOverLay.setVisibility(View.GONE);
						mediaPlayerService.setPAOverlayView(paOverLay);
						viewToAdd = paOverLay;

						break;

					// The controller's button is bound to a ViewTagger in every case. With a URL
					// background the image is posted here, and again by the shared background
					// step. Otherwise the widget sets its own drawable, but only when its click
					// states exist and their down asset is a URL.
					case FULLSCREEN_ENTER_BUTTON:
						viewToAdd = mediaPlayerService.getFullscreenEnterButton();
						ViewTagger viewTagger = new ViewTagger(contextPlayer);
						viewTagger.bind(viewToAdd, children);
						if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof UrlAsset) {
							String url = ((UrlAsset) children.getBackgroundAsset()).getUrl();
							if (!url.contains("http") && !url.contains("https")) {
								url = baseUrl.concat(url);
							}
							handler.post(new DownloadImage(url, viewTagger));
						}
						else
						{
							if(((WidgetFullscreenEnterButton) children).getClickStates()!=null &&((WidgetFullscreenEnterButton) children).getClickStates().getDownAsset() instanceof UrlAsset)
							{
								((WidgetFullscreenEnterButton)children).setImageDrawable((ImageButton) viewToAdd);
							}
						}
						break;

					// Same handling as the enter button, applied to the controller's exit button.
					case FULLSCREEN_EXIT_BUTTON:
						viewToAdd = mediaPlayerService.getFullscreenExitButton();
						ViewTagger viewTagger1 = new ViewTagger(contextPlayer);
						viewTagger1.bind(viewToAdd, children);
						if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof UrlAsset) {
							String url = ((UrlAsset) children.getBackgroundAsset()).getUrl();
							if (!url.contains("http") && !url.contains("https")) {
								url = baseUrl.concat(url);
							}
							handler.post(new DownloadImage(url, viewTagger1));
						}
						else
						{
							if(((WidgetFullscreenExitButton) children).getClickStates()!=null &&((WidgetFullscreenExitButton) children).getClickStates().getDownAsset() instanceof UrlAsset)
							{
								((WidgetFullscreenExitButton)children).setImageDrawable((ImageButton) viewToAdd);
							}
						}
						break;

					// The wrapper is created and registered even without children. The delay
					// string is parsed before registration, so a non-numeric delay throws before
					// setAutohideView runs, and the wrapper is neither registered nor added.
					case AUTOHIDE:
						RelativeLayout autoHideLayout = new RelativeLayout(contextPlayer);
						if (children.getWidgets() != null && children.getWidgets().size() > 0) {
							autoHideLayout.addView(render(sessionToken, children,avod, contextPlayer, mediaPlayerService,jsCallback,imageLoaderPlayer,baseUrlPlayer));
						}
						mediaPlayerService.setAutohideDelay(Integer.parseInt(((WidgetAutohide) children).getDelay()));
						mediaPlayerService.setAutohideView(autoHideLayout);
						viewToAdd = autoHideLayout;
					break;

					// Marks the controller as using separate soundtrack and subtitle lists. When a
					// skin holds both this and the combined button, the one processed last decides
					// the flag. The title is applied only when non-empty, but the off label is
					// applied whenever it is non-null, even when empty.
					case SUBTITLE_BUTTON:
						viewToAdd = mediaPlayerService.getSubtitleButton();
						mediaPlayerService.setCombinedSoundtrackSubtitle(false);
						if(((SubtitleButton) children).getSubtitleTrack()!=null)
						{
							Log.v(TAG,"Subtitle: "+((SubtitleButton) children).getSubtitleTrack());
							mediaPlayerService.setSubtitleTrack(((SubtitleButton) children).getSubtitleTrack().getTrackId());
						}
						if(((SubtitleButton) children).getSubtitleTitle()!=null && !(((SubtitleButton) children).getSubtitleTitle()).isEmpty())
						{
							Log.v(TAG,"Subtitle title: "+((SubtitleButton) children).getSubtitleTitle());
							mediaPlayerService.setSubtitleListTitle(((SubtitleButton) children).getSubtitleTitle());
						}
						if(((SubtitleButton) children).getSubtitleOffLabel()!=null)
						{
							Log.v(TAG,"Subtitle offLabel: "+((SubtitleButton) children).getSubtitleOffLabel());
							mediaPlayerService.setSubtitleOffLabel(((SubtitleButton) children).getSubtitleOffLabel());
						}
						((SubtitleButton) children).setImageDrawable((ImageButton) viewToAdd);
						break;
					// Sets the combined flag and feeds one track id to both the soundtrack and the
					// subtitle setters. All four titles and the off label are applied only when
					// the combined title is non-empty. The other three are then passed as they
					// are, possibly null.
					case SOUNDTRACK_SUBTITLE_BUTTON:
						viewToAdd = mediaPlayerService.getSoundtrackSubtitleButton();
						mediaPlayerService.setCombinedSoundtrackSubtitle(true);
						if(((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTrack()!=null)
						{
							Log.v(TAG,"Soundtrack Subtitle: "+((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTrack());
							mediaPlayerService.setSoundtrackTrack(((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTrack().getTrackId());
							mediaPlayerService.setSubtitleTrack(((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTrack().getTrackId());
						}
						if(((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTitle()!=null && !(((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTitle()).isEmpty())
						{
							Log.v(TAG,"Soundtrack title: "+((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTitle());
							mediaPlayerService.setSoundtrackSubtitleListTitle(((SoundtrackSubtitleButton) children).getSoundtrackSubtitleTitle());
							mediaPlayerService.setSoundtrackListTitle(((SoundtrackSubtitleButton) children).getSoundtrackTitle());
							mediaPlayerService.setSubtitleListTitle(((SoundtrackSubtitleButton) children).getSubtitleTitle());
							mediaPlayerService.setSubtitleOffLabel(((SoundtrackSubtitleButton) children).getSubtitleOffLabel());
						}
						((SoundtrackSubtitleButton) children).setImageDrawable((ImageButton) viewToAdd);
						break;
					// Soundtrack-only counterpart of the subtitle button. It also clears the
					// combined flag, so its position in the list relative to a combined button
					// decides the final mode.
					case SOUNDTRACK_BUTTON:
						viewToAdd = mediaPlayerService.getSoundtrackButton();
						mediaPlayerService.setCombinedSoundtrackSubtitle(false);
						if(((SoundtrackButton) children).getSoundtrack()!=null)
						{
							Log.v(TAG,"Soundtrack: "+((SoundtrackButton) children).getSoundtrack());
							mediaPlayerService.setSoundtrackTrack(((SoundtrackButton) children).getSoundtrack().getTrackId());
						}
						if(((SoundtrackButton) children).getSoundtrackTitle()!=null && !(((SoundtrackButton) children).getSoundtrackTitle()).isEmpty())
						{
							Log.v(TAG,"Soundtrack title: "+((SoundtrackButton) children).getSoundtrackTitle());
							mediaPlayerService.setSoundtrackListTitle(((SoundtrackButton) children).getSoundtrackTitle());
						}
						((SoundtrackButton) children).setImageDrawable((ImageButton) viewToAdd);
						break;
					// The play overlay and the buffering overlay both call setOverlayTimeout. When
					// both exist, the timeout of whichever is processed last is the one that
					// stays.
					case PLAY_BUTTON_OVERLAY:
						viewToAdd = mediaPlayerService.createPlayOverlay();
						mediaPlayerService.setOverlayTimeout(Integer.parseInt(((WidgetPlayOverlay) children).getTimeout()));
						((WidgetPlayOverlay)children).setImageDrawable((ImageButton )viewToAdd);
						mediaPlayerService.setPlayOverlayView(viewToAdd);
						break;
					// The controller creates this overlay and gets it back as its buffering view;
					// the widget supplies no drawable, only the timeout.
					case BUFFERING_OVERLAY:
						viewToAdd = mediaPlayerService.createBufferingOverlay();
						mediaPlayerService.setOverlayTimeout(Integer.parseInt(((WidgetOverlay) children).getTimeout()));
						mediaPlayerService.setBufferingOverlayView(viewToAdd);
						break;

					// The indicator view reads its assets from the widget first, so its URL asset
					// is available to check right after setSoundIndicatorWidget. A relative URL is
					// prefixed and queued like the other images.
					case SOUND_INDICATOR:
						viewToAdd=mediaPlayerService.createSoundIndicator();
						ViewTagger viewTagger2 = new ViewTagger(contextPlayer);
						viewTagger2.bind(viewToAdd, children);
						((SoundIndicatorView)viewToAdd).setSoundIndicatorWidget((WidgetSoundIndicator)children,imageLoaderPlayer,viewTagger2,baseUrlPlayer);
						if(((SoundIndicatorView)viewToAdd).getUrlAsset()!=null)
						{
							String url1 = ((SoundIndicatorView)viewToAdd).getUrlAsset().getUrl();
							((SoundIndicatorView)viewToAdd).getUrlAsset().getUrl();
							if (!url1.contains("http") && !url1.contains("https")) {
								url1 = baseUrl.concat(url1);
							}
							handler.post(new DownloadImage(url1, viewTagger2));
						}
						break;

					// Unhandled types leave viewToAdd null, so the block below logs a warning and
					// nothing is added.
					default:
						break;
					}

					if (viewToAdd != null) {
						// Starting size only. A negative value means MATCH_PARENT here, but the
						// percent and width rules further down always overwrite both dimensions.
						int width = (children.getWidth() >= 0)
								? Utils.convertSizeToDeviceDependent(children.getWidth(), contextPlayer)
										: RelativeLayout.LayoutParams.MATCH_PARENT;
								int height = (children.getHeight() >= 0)
										? Utils.convertSizeToDeviceDependent(children.getHeight(), contextPlayer)
												: RelativeLayout.LayoutParams.MATCH_PARENT;

										RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(width, height);

										Log.i(TAG,
												"Widget:" + children.getType() + " Before Setting layout height: " + children.getHeight()
												+ ", width: " + children.getWidth() + ", Top: " + children.getTop() + ", Left: "
												+ children.getLeft() + ", Right: " + children.getRight() + ", Bottom: "
												+ children.getBottom()+", percent width"+children.getPercentWidth()+", percent height: "+children.getPercentHeight()+", paddingTop"
												+children.getPaddingTop()+", paddingLeft: "+children.getPaddingLeft()+", paddingRight: "
												+children.getPaddingRight()+", paddingBottom: "+children.getPaddingBottom()+", Background Asset: "+children.getBackgroundAsset()+" , accessibilityLabel "+children.getAccessibilityLabel()+" horizontal alignment "+
												children.getHorAlignment()+" Vertical alignment "+children.getVerticalAlignment());


										// Only positive offsets become margins, after conversion;
										// zero or negative offsets give 0 on that side.
										layoutParams1.setMargins(
												(children.getLeft() > 0)
												? Utils.convertSizeToDeviceDependent(children.getLeft(), contextPlayer)
														: 0,
														(children.getTop() > 0)
														? Utils.convertSizeToDeviceDependent(children.getTop(), contextPlayer) : 0,
																(children.getRight() > 0)
																? Utils.convertSizeToDeviceDependent(children.getRight(), contextPlayer)
																		: 0,
																		(children.getBottom() > 0)
																		? Utils.convertSizeToDeviceDependent(children.getBottom(), contextPlayer)
																				: 0);
										// Padding follows the same rule as the margins and
										// replaces any padding a controller-owned view already
										// had.
										viewToAdd.setPadding((children.getPaddingLeft() > 0)? Utils.convertSizeToDeviceDependent(children.getPaddingLeft(), contextPlayer): 0, (children.getPaddingTop() > 0)
												? Utils.convertSizeToDeviceDependent(children.getPaddingTop(), contextPlayer) : 0,
														(children.getPaddingRight() > 0)? Utils.convertSizeToDeviceDependent(children.getPaddingRight(), contextPlayer): 0,
																(children.getPaddingBottom() > 0)
																? Utils.convertSizeToDeviceDependent(children.getPaddingBottom(), contextPlayer)
																		: 0);
										// Set unconditionally, so a null label clears any
										// description the controller had given the view.
										viewToAdd.setContentDescription(children.getAccessibilityLabel());

										// A horizontal alignment that is not LEFT, RIGHT or CENTRE
										// adds no rule, so RelativeLayout places the view at its
										// left edge.
										if (children.getHorAlignment() == Widget.HORIZONTAL_ALIGNMENT.LEFT) {
											layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
										} else if (children.getHorAlignment() == Widget.HORIZONTAL_ALIGNMENT.RIGHT) {
											layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
										} else if (children.getHorAlignment() == Widget.HORIZONTAL_ALIGNMENT.CENTRE) {
											layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
										}

										// Vertically, anything other than TOP or BOTTOM, including
										// null, centres the view.
										if (children.getVerticalAlignment() == Widget.VERTICAL_ALIGNMENT.TOP) {
											layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
										} else if (children.getVerticalAlignment() == Widget.VERTICAL_ALIGNMENT.BOTTOM) {
											layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
										} else {
											layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
										}

										// Any positive percent gives full width, so 50 and 100
										// behave the same. Otherwise a positive width is
										// converted. Without one, left and right offsets both
										// above 0 stretch the view: left 10 and right 10 with
										// width 0 give the parent's width minus both margins.
										// Everything else wraps its content.
										if (children.getPercentWidth() > 0){
											layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
										} else {
											if (children.getWidth() > 0) {
												layoutParams1.width = Utils.convertSizeToDeviceDependent(children.getWidth(), contextPlayer);
											} else {
												if (children.getLeft() > 0 && children.getRight() > 0) {
													layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
												} else {
													layoutParams1.width = ViewGroup.LayoutParams.WRAP_CONTENT;
												}
											}
										}



										// Height follows the width rules, with top and bottom
										// offsets in place of left and right.
										if (children.getPercentHeight() > 0){
											layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
										} else {
											if (children.getHeight() > 0) {
												layoutParams1.height = Utils.convertSizeToDeviceDependent(children.getHeight(), contextPlayer);
											} else {
												if (children.getTop() > 0 && children.getBottom() > 0) {
													layoutParams1.height = ViewGroup.LayoutParams.MATCH_PARENT;
												} else {
													layoutParams1.height = ViewGroup.LayoutParams.WRAP_CONTENT;
												}
											}
										}


										// Runs after sizing for every view with a background
										// asset. Note that the scrub and volume track and progress
										// step further down sits inside this block, so it runs
										// only for bars that also have a background asset.
										if(children.getBackgroundAsset()!=null)
										{
											if(children.getBackgroundAsset() instanceof UrlAsset)
											{
												ViewTagger viewTagger = new ViewTagger(contextPlayer);
												viewTagger.bind(viewToAdd, children);
												if (children.getBackgroundAsset() != null && children.getBackgroundAsset() instanceof UrlAsset) {
													String url = ((UrlAsset) children.getBackgroundAsset()).getUrl();
													if (!url.contains("http") && !url.contains("https")) {
														url = baseUrl.concat(url);
													}
													handler.post(new DownloadImage(url, viewTagger));
												}
											}
											else if(children.getBackgroundAsset() instanceof ColorAsset)
											{
												// A color background becomes a rectangle whose
												// corners are softened by a CornerPathEffect when
												// the radius is positive. Its intrinsic size is set
												// only for positive widths and heights.
												RectShape track = new RectShape();
												ShapeDrawable drawableTrack = new ShapeDrawable(
														track);
												drawableTrack.getPaint().setColor(((ColorAsset)children.getBackgroundAsset()).getColor());
												if(((ColorAsset)children.getBackgroundAsset()).getCornerRadius()>0){
													drawableTrack
													.getPaint()
													.setPathEffect(
															new CornerPathEffect(
																	Utils.convertSizeToDeviceDependent(((ColorAsset)children.getBackgroundAsset()).getCornerRadius(),contextPlayer)));
												}
												if(((ColorAsset)children.getBackgroundAsset()).getWidth()>0){
													drawableTrack.setIntrinsicWidth(Utils.convertSizeToDeviceDependent(((ColorAsset)children.getBackgroundAsset()).getWidth(),contextPlayer));
												}
												if(((ColorAsset)children.getBackgroundAsset()).getHeight()>0){
													drawableTrack.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(((ColorAsset)children.getBackgroundAsset()).getHeight(),contextPlayer));
												}

												int WIDTH=Utils.convertSizeToDeviceDependent(((ColorAsset)children.getBackgroundAsset()).getWidth(),contextPlayer);
												int HEIGHT=Utils.convertSizeToDeviceDependent(((ColorAsset)children.getBackgroundAsset()).getHeight(),contextPlayer);	
												viewToAdd.setLayoutParams(new ViewGroup.LayoutParams(WIDTH, HEIGHT));
												viewToAdd.setBackground(drawableTrack);
											}
											else if (children.getBackgroundAsset() instanceof GradientAsset) 
											{
												// Same color handling as the thumbs. This path also
												// logs each index it writes.
												int[] color = new int[Math.max(2, ((GradientAsset) children.getBackgroundAsset()).getColors().size())];
												
												// The background's color count is logged before the
												// copy, so a failure can be matched to this widget
												// type.
												Log.e(TAG," widget: "+children.getType()+", background asset: "+((GradientAsset) children.getBackgroundAsset()).getColors().size());
												
												for (int k=0;k<((GradientAsset) children.getBackgroundAsset()).getColors().size();k++) 
												{
													Log.e(TAG," widget: "+children.getType()+",k: "+k);
													color[k] = ((GradientAsset) children.getBackgroundAsset()).getColors().get(k);
												}

												GradientDrawable gDrawable = new GradientDrawable(
														GradientDrawable.Orientation.TOP_BOTTOM, color);
												// Radii here are used as given, without
												// convertSizeToDeviceDependent, unlike both thumb
												// branches; only the first radius is applied.
												gDrawable.setGradientType(((GradientAsset) children.getBackgroundAsset()).getGradientType());
												if(((GradientAsset) children.getBackgroundAsset()).getCornerRadii() != null)
												{
													float[] cornerRadius = new float[((GradientAsset) children.getBackgroundAsset()).getCornerRadii().size()];
													for (int k=0;k<((GradientAsset) children.getBackgroundAsset()).getCornerRadii().size();k++) 
													{
														cornerRadius[k] =((GradientAsset) children.getBackgroundAsset()).getCornerRadii().get(k);
													}
													gDrawable.setCornerRadius(cornerRadius[0]);
												}

												viewToAdd.setBackground(gDrawable);
											}

										// Builds the track and progress drawables for both seek
										// bar types. A background asset must be present for this
										// step to run at all.
										if (children.getType() == Widget.WIDGET_TYPE.VOLUME_BAR || children.getType() == Widget.WIDGET_TYPE.SCRUB_BAR) {

											Drawable drawableTrack = null;
											ShapeDrawable trackDrawable;
											// A color track is filled with the asset's fill color.
											// Its corner effect uses the raw radius, while its
											// height comes from the parsed track height string.
											if(((WidgetScrubbable) children).getTrackAsset() instanceof ColorAsset)
											{
												RectShape track = new RectShape();
												trackDrawable = new ShapeDrawable(
														track);
												trackDrawable.getPaint().setColor(((ColorAsset)((WidgetScrubbable) children).getTrackAsset()).getFillColor());
												trackDrawable
												.getPaint()
												.setPathEffect(
														new CornerPathEffect(
																((ColorAsset)((WidgetScrubbable) children).getTrackAsset()).getCornerRadius()));
												trackDrawable
												.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getTrackHeight()),contextPlayer));
												drawableTrack=trackDrawable;
											}
											else if(((WidgetScrubbable) children).getTrackAsset() instanceof GradientAsset)
											{
												RectShape track = new RectShape();
												trackDrawable = new ShapeDrawable(
														track);
												// The solid layer takes the first gradient color, so
												// an empty color list throws here before the
												// gradient is built.
												trackDrawable.getPaint().setColor(((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getColors().get(0));
												trackDrawable.setIntrinsicHeight(Utils.convertSizeToDeviceDependent(Integer.parseInt(((WidgetScrubbable) children).getTrackHeight()),contextPlayer));
												int[] color = new int[Math.max(2, ((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getColors().size())];
												for (int k=0;k<((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getColors().size();k++) 
												{
													color[k] = ((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getColors().get(k);
												}

												GradientDrawable gDrawable = new GradientDrawable(
														GradientDrawable.Orientation.TOP_BOTTOM, color);
												gDrawable.setShape(GradientDrawable.RECTANGLE);
												gDrawable.setGradientType(((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getGradientType());
												if(((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getCornerRadii() != null)
												{
													float[] cornerRadius = new float[((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getCornerRadii().size()];
													for (int k=0;k<((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getCornerRadii().size();k++) 
													{
														cornerRadius[k] =((GradientAsset)((WidgetScrubbable) children).getTrackAsset()).getCornerRadii().get(k);
													}
													// The first radius is cut to an int before
													// conversion, so 3.7 is treated as 3.
													gDrawable.setCornerRadius(Utils.convertSizeToDeviceDependent((int)cornerRadius[0],contextPlayer));
												}

												drawableTrack = gDrawable;
												// Layers are drawn in array order: the solid shape
												// first, then the gradient over it.
												Drawable[] drawables = {  trackDrawable, drawableTrack };
												drawableTrack = new LayerDrawable(drawables);

											}


											// Only a color progress asset yields a progress
											// drawable; a gradient or missing one leaves it null,
											// and the bar keeps its existing progress drawable.
											ShapeDrawable topProgressDrawable_volume = null;
											if(((WidgetScrubbable) children).getProgressAsset() instanceof ColorAsset)
											{
												RectShape topProgress_volume = new RectShape();
												topProgressDrawable_volume = new ShapeDrawable(topProgress_volume);
												topProgressDrawable_volume
												.getPaint()
												.setColor(((ColorAsset)((WidgetScrubbable) children).getProgressAsset()).getFillColor());
												topProgressDrawable_volume
												.getPaint()
												.setPathEffect(
														new CornerPathEffect(
																Utils.convertSizeToDeviceDependent(((ColorAsset)((WidgetScrubbable) children).getProgressAsset()).getCornerRadius(),contextPlayer)));
											}

											// Both parts are required; if either is missing, the
											// SeekBar's progress drawable is not replaced.
											if(topProgressDrawable_volume!=null && drawableTrack!=null)
											{
												// The ProgressBar sets its drawable's level from
												// progress, and a LayerDrawable passes that level to
												// every layer. This ClipDrawable then reveals that
												// fraction from the left edge: a progress of 30 out
												// of 100 shows the left 30 percent.
												ClipDrawable ProgressDrawable_volume_top1 = new   ClipDrawable(
														topProgressDrawable_volume, Gravity.LEFT,
														ClipDrawable.HORIZONTAL);

												// Inset of the track around the progress, chosen by screen density
												int margin=0;
												// Read through the static context, which this same
												// call set to contextPlayer earlier.
												int density=DeviceInfo.getDisplayMetrics(context).densityDpi;

												// Bands use the standard density constants: 120 to
												// 239 dpi give 10, and 320 dpi and above give 20.
												// Only densities below 120 reach the branch that
												// gives 1. For example, 200 dpi gives 10 and 480 dpi
												// gives 20.
												if (density >= DisplayMetrics.DENSITY_LOW && density < DisplayMetrics.DENSITY_MEDIUM) {
													Log.v(TAG, "LOW - MEDIUM");
													// ldpi
													margin=10;
												} else if (density >= DisplayMetrics.DENSITY_MEDIUM && density < DisplayMetrics.DENSITY_HIGH) {
													Log.v(TAG, "MEDIUM - HIGH");
													// mdpi
													margin=10;
												} else if (density >= DisplayMetrics.DENSITY_HIGH && density < DisplayMetrics.DENSITY_XHIGH) {
													Log.v(TAG, "HIGH - XHDPI");
													// hdpi
													margin=10;
												} else if (density >= DisplayMetrics.DENSITY_XHIGH && density < DisplayMetrics.DENSITY_XXHIGH) {
													Log.v(TAG, "XHDPI - XXHDPI");
													// xhdpi
													margin=20;
												} else if (density >= DisplayMetrics.DENSITY_XXHIGH && density < DisplayMetrics.DENSITY_XXXHIGH) {
													Log.v(TAG, "XXHDPI - XXXHDPI");
													// xxhdpi
													margin=20;
												} else if (density < DisplayMetrics.DENSITY_XXXHIGH) {
													Log.v(TAG, "default");
													margin=1;
												} else {
													Log.v(TAG, "XXXHDPI and more");
													// xxxhdpi
													margin=20;
												}

												// The chosen value is converted to device size
												// before it is used as the inset.
												int dpToPInt = Utils.convertSizeToDeviceDependent(margin,contextPlayer);


												// The track is inset by the same amount on all four
												// sides. The clipped progress layer is not inset, so
												// it spans the full bounds over the narrower track.
												InsetDrawable inset = new InsetDrawable(drawableTrack, dpToPInt);


												// The track is drawn first and the clipped progress
												// over it.
												Drawable[] drawables = { inset, ProgressDrawable_volume_top1 };
												LayerDrawable layerDrawable_volume1 = new LayerDrawable(drawables);
												((SeekBar) viewToAdd).setProgressDrawable(layerDrawable_volume1);
											}
										}
										}
										// The child count logged is the number of views already
										// added at this level, before this one.
										Log.v(TAG, "Adding to parent... " + children.getType() + ", with children.."
												+ rootView.getChildCount());

										// Controller-owned views can still be attached to the tree
										// from an earlier render. Adding a view that already has a
										// parent throws IllegalStateException, so it is detached
										// first.
										if(viewToAdd.getParent()!=null)
										{
											((ViewGroup)viewToAdd.getParent()).removeView(viewToAdd);
										}
										// Passing layoutParams1 here makes them the view's params,
										// replacing any params set on it earlier in this method.
										rootView.addView(viewToAdd, layoutParams1);
										// Focus is requested for every added view in order, so a
										// later focusable view takes focus from an earlier one.
										viewToAdd.requestFocus();

									} else {
										// Reached for types that fall through to the default
										// branch, and whenever a case produces no view.
										Log.w(TAG, "View to add was null, an error has occured");
									}
								}

						Log.v(TAG, "Rendering returning view... " + rootView + ", with children.."
								+ rootView.getChildCount());
						// Elapsed time covers this level, including every nested render it
						// triggered.
						Log.i(TAG,"Rendering view time... "+(System.currentTimeMillis()-time));
			}
		}catch(Exception e){
			// Only the message is logged; the partially built root is still returned below.
			Log.e(TAG,"Error occurred while rendering. "+e.getMessage());
		}
		// Always non-null, sized MATCH_PARENT, and holding every child that was added before any
		// failure.
		return rootView;
	}

	/**
	 * Sets nothing; all behaviour is in the static render method.
	 */
	public WidgetRenderer() {}

}
