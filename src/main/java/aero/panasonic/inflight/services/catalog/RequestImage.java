/*
 * Builds a catalog image request and passes the resulting bitmap to the caller's listener. The
 * constructor picks the request type from the catalog and the category-image kind, pairs it with a
 * new FilterImage, and hands both to RequestBase. executeAsync, executeAsyc and cancel just
 * delegate to RequestBase. When a response bundle arrives, onResponse reads the bitmap and the
 * filter's image URL, then schedules the listener call through post rather than calling it
 * directly.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.utils.Log;

import android.graphics.Bitmap;
import android.os.Bundle;

/********************************************************************************************
 * 'RequestImage' class creates a request for image, sends it to the server, receives the
 * response and calls callback listener.
 *
 *********************************************************************************************/
public class RequestImage extends RequestBase<FilterImage, CatalogDataV1.ImageResponseListener> {
	/* ***************************************************************************************
	 * CONSTANTS
	 * **************************************************************************************/
	private static final String TAG = RequestImage.class.getSimpleName();

	/* ***************************************************************************************
	 * CONSTRUCTOR
	 * **************************************************************************************/
	public RequestImage(final CatalogDataV1.CatalogType catalog, final CatalogDataController catalogController, final CatalogDataV1.ImageResponseListener callback) {
		// Each request owns its own FilterImage, and onResponse reads the image URL back from it,
		// so that URL has to be set on the filter before executing or no result is delivered.
		super(getRequestType(catalog, RequestBase.CatalogRequestType.REQUEST_CATEGORY_IMAGE), catalogController, new FilterImage(), callback);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	@Deprecated
	public void executeAsyc(){
		super.executeAsyc();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void executeAsync(){
		super.executeAsync();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void cancel(){
		super.cancel();
	}

	/* ***************************************************************************************
	 * METHODS
	 * **************************************************************************************/
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onResponse(final Bundle response) {
		// A missing key gives null, which the check below filters out.
		final Bitmap responseData = (Bitmap) response.getParcelable("data_response");
		final String imageUrl = getFilter().getImageUrl();
		// The listener is not called at all when the bitmap is null or the URL is null or empty,
		// so there is no failure callback on this path.
		if (responseData != null && imageUrl != null && !imageUrl.equals("")) {
			Log.v(TAG, responseData.getWidth() + " X " + responseData.getHeight() + ", " + imageUrl);
			
			post(new Runnable() {
				@Override
				public void run() {
					// The listener is fetched when the runnable runs, not when it is posted, so a
					// listener that is null by then means the result is dropped.
					final CatalogDataV1.ImageResponseListener listener = getListener();
					if (listener != null){
						listener.onCatalogDataImageReceived(imageUrl, responseData);
					}
				}
			});
		}
	}
}
