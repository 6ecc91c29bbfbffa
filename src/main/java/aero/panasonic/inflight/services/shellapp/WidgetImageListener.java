/*
 * Volley image listener that turns one fetched bitmap, from which rectangular asset regions are
 * cut, into the look of a widget's view. setWidget must be called before the load completes,
 * because both callbacks read the stored view and widget. On success each needed region is cropped
 * by clipBitmap, usually scaled to device size, and applied by widget kind. Clickable widgets get
 * a pressed, enabled and disabled StateListDrawable as the ImageButton image, a sound indicator
 * gets a single bitmap, scrubbable widgets get the state drawable as the SeekBar thumb, and plain
 * widgets, labels and borders get a background. On error the view is hidden.
 */
package aero.panasonic.inflight.services.shellapp;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;

class WidgetImageListener implements ImageLoader.ImageListener {
	/**
	 * Supplies resources for the drawables and the device for size conversion.
	 */
	private  Context context;
	private static String TAG ="getCurrentTag";
	public WidgetImageListener(Context context) {
		this.context = context;
	}

	private View view;
	
	/**
	 * Each bitmap field holds the most recent result for its state and is overwritten on every
	 * successful response.
	 */
	private Bitmap backgroundBitmap;
	private Bitmap disabledBitmap, enabledBitmap,pressedBitmap, soundIndicatorBitmap;
	private Bitmap fetchedBitmap;
	private Widget widget;
	
	// Crops the bitmap to the asset's region; the original bitmap is returned when no region is set or it exceeds the bitmap.
	private static Bitmap clipBitmap(Bitmap bitmap,WidgetAsset widgetAsset)
	{
		Bitmap clippedBitmap = null;
		Log.v(TAG,"Clipping the Bitmap " + widgetAsset.getName()+
												" bitmaptop " + widgetAsset.getTop()+
												" left " + widgetAsset.getLeft()+
												" width " + widgetAsset.getWidth()+
												" height "+ widgetAsset.getHeight());
		
		// Width and height must both be positive to crop. For example, left 10 with width 50 on a
		// 40-pixel-wide bitmap gives 60 > 40, so the whole bitmap is returned uncropped.
		if( (widgetAsset.getWidth() > 0) && (widgetAsset.getHeight()>0))
		{
			if((widgetAsset.getWidth()+widgetAsset.getLeft()) > bitmap.getWidth()) return bitmap;
			else if((widgetAsset.getHeight()+widgetAsset.getTop()) > bitmap.getHeight()) return bitmap; 
			else clippedBitmap = Bitmap.createBitmap(bitmap, widgetAsset.getLeft(), widgetAsset.getTop(), widgetAsset.getWidth(), widgetAsset.getHeight());
			
		}
		else return bitmap;
		
		
		return clippedBitmap;
	}

	/**
	 * The view's class must match the widget kind, because onResponse casts it. That means an
	 * ImageButton for clickable widgets, a WidgetImageView for the sound indicator and a SeekBar
	 * for scrubbable widgets.
	 */
	public final void setWidget(View view,Widget widget)
	{
		Log.v(TAG,"view: " + view);
		Log.i(TAG, "Widget type: " + widget.getType());
		this.view = view;
		this.widget = widget;
	}
	
	@Override
	public void onErrorResponse(VolleyError response) {
		Log.e(TAG,"onErrorResponse: " + response.getMessage());
		// Hiding the view keeps a failed image from showing an empty control. A later successful
		// response makes it visible again.
		view.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onResponse(ImageLoader.ImageContainer imageContainer, boolean arg1) {
		Log.v(TAG,"imageContainer: " + imageContainer);
		Log.v(TAG,"imageContainer requesturl: " + imageContainer.getRequestUrl());
		fetchedBitmap = imageContainer.getBitmap();
		Log.v(TAG,"mBitmap: " + fetchedBitmap);
		if(fetchedBitmap!=null)
		{
			view.setVisibility(View.VISIBLE);
			// The branches are tested in order and only the first match applies.
			if(widget.getBaseType() == Widget.WIDGET_BASE_TYPE.WIDGET_CLICKABLE) {
				// A StateListDrawable uses the first state set that matches, so the pressed entry
				// is added before the enabled one. Otherwise a pressed but enabled button would
				// always show the enabled image.
				StateListDrawable drawable = new StateListDrawable();

				WidgetAsset widgetAsset = (WidgetAsset)((WidgetClickable)widget).getClickStates().getDownAsset();
				pressedBitmap = clipBitmap(fetchedBitmap,widgetAsset);
				Log.v(TAG,"URL: "+widgetAsset.getUrl() + ",PressedBitmap: " + pressedBitmap);
				
				if(pressedBitmap!=null) {
					// The cropped region is rescaled to device-dependent pixels with filtering, so
					// asset coordinates stay in source-image pixels.
					pressedBitmap = Bitmap.createScaledBitmap(pressedBitmap,
							Utils.convertSizeToDeviceDependent(pressedBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent(pressedBitmap.getHeight(),context),true);
					drawable.addState(new int[]{android.R.attr.state_pressed},
							new BitmapDrawable(context.getResources(),pressedBitmap));
				}
							
				widgetAsset = (WidgetAsset)((WidgetClickable)widget).getClickStates().getUpAsset();
				enabledBitmap = clipBitmap(fetchedBitmap,widgetAsset);
				Log.v(TAG,"URL: "+widgetAsset.getUrl() + ",EnabledBitmap: " + enabledBitmap);
				
				if(enabledBitmap!=null) {
					enabledBitmap = Bitmap.createScaledBitmap(enabledBitmap,
							Utils.convertSizeToDeviceDependent(enabledBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent(enabledBitmap.getHeight(),context),true);
					drawable.addState(new int[]{android.R.attr.state_enabled},
							new BitmapDrawable(context.getResources(), enabledBitmap));
				}
				
				widgetAsset = (WidgetAsset)((WidgetClickable)widget).getClickStates().getDisabledAsset();
				disabledBitmap = clipBitmap(fetchedBitmap,widgetAsset);
				Log.v(TAG,"URL: "+widgetAsset.getUrl() + ",mDisabledBitmap: "+disabledBitmap);
				
				if(disabledBitmap!=null) {
					disabledBitmap = Bitmap.createScaledBitmap(disabledBitmap,
							Utils.convertSizeToDeviceDependent(disabledBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent(disabledBitmap.getHeight(),context),true);
					// The negated state_enabled attribute matches only when the view is disabled.
					drawable.addState(new int[]{-android.R.attr.state_enabled},
							new BitmapDrawable(context.getResources(),disabledBitmap));
				}
				
				((ImageButton)view).setBackground(null);
				((ImageButton)view).setImageDrawable(drawable);
			} else if (widget.getType() == Widget.WIDGET_TYPE.SOUND_INDICATOR) {
				// Here the asset comes from the view, not the widget. Its target size uses the
				// widget's width and height when positive, else the cropped size. For example, a
				// widget width of 0 and a crop 32 wide converts 32.
				WidgetAsset soundIndicatorAsset = ((WidgetImageView) view).getAsset();
				soundIndicatorBitmap = clipBitmap(fetchedBitmap,
		 			soundIndicatorAsset);
				soundIndicatorBitmap = Bitmap.createScaledBitmap(soundIndicatorBitmap,
							Utils.convertSizeToDeviceDependent((widget.getWidth()>0)?widget.getWidth():soundIndicatorBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent((widget.getHeight()>0)?widget.getHeight():soundIndicatorBitmap.getHeight(),context),true);
				((WidgetImageView) view).setImageBitmap(soundIndicatorBitmap);
			} else if(widget.getBaseType() == Widget.WIDGET_BASE_TYPE.WIDGET_SCRUBBABLE) {
				// The same pressed, enabled, disabled order applies here, so the thumb shows its
				// pressed image while being dragged.
				StateListDrawable drawable = new StateListDrawable();
				
				WidgetAsset widgetAsset = (WidgetAsset)((WidgetScrubbable)widget).getScrubber().getDownAsset();
				Log.v(TAG,"URL: "+widgetAsset.getUrl());
				pressedBitmap = clipBitmap(fetchedBitmap,widgetAsset);
				if(pressedBitmap!=null)
				{
					pressedBitmap = Bitmap.createScaledBitmap(pressedBitmap,
							Utils.convertSizeToDeviceDependent(pressedBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent(pressedBitmap.getHeight(),context),true);
					drawable.addState(new int[] {
						android.R.attr.state_pressed },
							new BitmapDrawable(context.getResources(),pressedBitmap));
				}
				
				widgetAsset = (WidgetAsset)((WidgetScrubbable)widget).getScrubber().getUpAsset();
				enabledBitmap = clipBitmap(fetchedBitmap,widgetAsset);
				if(enabledBitmap!=null)
				{
					enabledBitmap = Bitmap.createScaledBitmap(enabledBitmap,
							Utils.convertSizeToDeviceDependent(enabledBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent(enabledBitmap.getHeight(),context),true);
					drawable.addState(new int[] {
							android.R.attr.state_enabled }, 
						new BitmapDrawable(context.getResources(), enabledBitmap));
				}

				widgetAsset = (WidgetAsset)((WidgetScrubbable)widget).getScrubber().getDisabledAsset();

				disabledBitmap = clipBitmap(fetchedBitmap,widgetAsset);
				if(disabledBitmap!=null)
				{
					disabledBitmap = Bitmap.createScaledBitmap(disabledBitmap,
							Utils.convertSizeToDeviceDependent(disabledBitmap.getWidth(),context),
							Utils.convertSizeToDeviceDependent(disabledBitmap.getHeight(),context),true);
					drawable.addState( new int[] {
							-android.R.attr.state_enabled },
							new BitmapDrawable(context.getResources(), disabledBitmap));
				}

				((SeekBar)view).setThumb(drawable);
			} else if(widget.getType() == Widget.WIDGET_TYPE.WIDGET 
					|| widget.getType() == Widget.WIDGET_TYPE.LABEL
					|| widget.getType() == Widget.WIDGET_TYPE.BORDER) 
			{
				// The background is cropped but, unlike the other branches, not rescaled to device
				// size.
				WidgetAsset asset = (WidgetAsset) widget.getBackgroundAsset();
				backgroundBitmap = clipBitmap(fetchedBitmap,asset);
				BitmapDrawable bitmapDrawable = new BitmapDrawable(context.getResources(),backgroundBitmap);
				
				view.setBackground(bitmapDrawable);
				view.setVisibility(View.VISIBLE);
			}
		}
	}
}
