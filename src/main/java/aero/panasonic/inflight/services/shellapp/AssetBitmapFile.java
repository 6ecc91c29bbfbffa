/*
 * Holds an image asset's URL together with its width, height, clip and quality values. Two
 * instances are compared and hashed on all five values, so equal assets always produce the same
 * hash.
 */
package aero.panasonic.inflight.services.shellapp;

/**
 * class allows storing bitMapUrl
 * 
 */
final class AssetBitmapFile extends BaseAsset {
	private String url;
	private int width, height;
	private int clip, quality;
	
	public AssetBitmapFile() {
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final int getWidth() {
		return width;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final int getHeight() {
		return height;
	}

	public final void setHeight(int height) {
		this.height = height;
	}

	public final int getClip() {
		return clip;
	}

	public final void setClip(int clip) {
		this.clip = clip;
	}

	public final int getQuality() {
		return quality;
	}

	public final void setQuality(int quality) {
		this.quality = quality;
	} 

	@Override
	public final String toString() {
		// The quality, width and height values follow the clip without labels, in that order.
		return "AssetBitmapFile:" + " Url: " + url + ", " + "clip: " + clip + ", " +
				quality + ", " + width + ", " + height;
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof AssetBitmapFile)) {
			return false;
		}
		
		if(o == this) {
			return true;
		}

		// Two assets are equal only when the URL and all four int settings match. The URL is
		// compared with equals, so it must be non-null on this object.
		final AssetBitmapFile p = (AssetBitmapFile) o;
		return this.url.equals(p.url)
				&& (this.width == p.width)
				&& (this.height == p.height)
				&& (this.clip == p.clip)
				&& (this.quality == p.quality);
	}

	@Override
	public final int hashCode() {
		int result = 0;

		// Each field is folded in as 37 times the running total plus the field. With width 2,
		// height 3, clip 0 and quality 0 the total goes 2, 77, 2849, 105413, and then 37*105413
		// plus the URL's hash.
		result = 37 * result + this.width;
		result = 37 * result + this.height;
		result = 37 * result + this.clip;
		result = 37 * result + this.quality;
		result = 37 * result + this.url.hashCode();

		return result;
	}
}
