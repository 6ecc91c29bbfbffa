/*
 * Wraps an Images value as an EPG filter. toParcelable sends only its URL, while equals and
 * hashCode use the whole Images object, so two filters match exactly when their Images are equal.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;

final class ImageFilter extends FilterBase {

	private Images images;

	public ImageFilter(Images images) {
		this.images = images;
	}

	@Override
	public EPGFilterParcelable toParcelable() {
		return new EPGFilterParcelable(images.getUrl());
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ImageFilter)) {
			return false;
		}
		if (o == this) {
			return true;
		}
		ImageFilter imageFilter = (ImageFilter) o;
		return images.equals(imageFilter.images);
	}

	@Override
	public int hashCode() {
		int result = 0;
		result = 31 * result + images.hashCode();
		return result;
	}

}
