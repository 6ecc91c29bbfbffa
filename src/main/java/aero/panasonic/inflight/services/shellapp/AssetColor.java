/*
 * Turns a stored color string into an Android ARGB int, either as given or with its alpha replaced
 * by a stored fraction. Parse failures are caught and printed, and the method returns 0, which is
 * fully transparent black, instead of throwing.
 */
package aero.panasonic.inflight.services.shellapp;

import android.graphics.Color;

final class AssetColor extends BaseAsset {
	
	private String colorString;
	/**
	 * Defaults to 0, so getColorWithAlpha gives a fully transparent color until setAlpha is
	 * called.
	 */
	private float alpha = 0f;
	private int x, y, radius, spread;
	private int height, width;
	
	public AssetColor() {
	}
	
	public int getColorWithAlpha(){
		// The fraction is scaled to 0..255, truncated, and padded to two hex digits. Alpha 0.5
		// gives 127, which becomes "7f", and alpha 0.02 gives 5, which becomes "05".
		String alphaHex = Integer.toHexString((int)(alpha*255));
		if(alphaHex.length() == 1) alphaHex = '0' + alphaHex;
		int argb=0;
		try {
			// Any "#" in the stored string is stripped so only the new prefix carries one:
			// "#FF0000" with alpha 0.5 becomes "#7fFF0000". A null string turns into the text
			// "null", which fails to parse and yields 0.
			argb = Color.parseColor("#"+alphaHex + String.valueOf(colorString).replace("#", ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
        return argb;
	}
	
	public void setColorString(String colorString) {
		this.colorString = colorString;
	}
	
	public int getColor() {
		int argb=0;
		try {
	        // Unlike getColorWithAlpha, the string is parsed as given, so it needs its own leading
	        // "#".
	        argb = Color.parseColor(String.valueOf(colorString));
		} catch (Exception e) {
			e.printStackTrace();
		}
        return argb;
	}

	public int getX() {
		return this.x;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public void setRadius(int radius) {
		this.radius = radius;
	}
	
	public void setSpread(int spread) {
		this.spread = spread;
	}
	
	public void setAlpha(float alpha) {
		this.alpha = alpha;
	}
	
	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
	
	/**
	 * Returns a String that represents the value of this object with public access level.
	 *
	 * @return String object that contains the color and alpha
	 */
	@Override
	public String toString() {
		return "AssetColor:" + " Color: " + colorString + ", alpha: " + alpha;
	}
	
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AssetColor)) {
			return false;
		}
		
		if (o==this) {
			return true;
		}
		
		final AssetColor b = (AssetColor) o;
		// Width and height take no part in equality, and the color string must be non-null on this
		// object.
		return (this.colorString.equals(b.colorString)
				&& this.x==b.x
				&& this.y==b.y
				&& this.radius==b.radius
				&& this.spread==b.spread
				&& this.alpha==b.alpha);		
	}
	
	@Override
	public int hashCode() {
		int result = 0;

		result = 37 * result + this.x;
		result = 37 * result + this.y;
		result = 37 * result + this.radius;
		result = 37 * result + this.spread;
		result = (int) (37 * result + this.alpha);
		result = 37 * result + this.colorString.hashCode();
		
		return result;
	}
	
}
