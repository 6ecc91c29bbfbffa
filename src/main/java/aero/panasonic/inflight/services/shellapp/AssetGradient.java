/*
 * Keeps a gradient's color strings, direction name, angle, ratios and stops. It turns them into
 * values Android drawing code can use: parsed ARGB ints and a numeric direction type. Equality and
 * hashing use colors, direction, degrees and ratios; stops take part in neither.
 */
package aero.panasonic.inflight.services.shellapp;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

final class AssetGradient extends BaseAsset {
	private int degrees;
	private List<String> colors;
	private String direction;
	private List<Integer> ratios;
	private List<Integer> stops;

	public AssetGradient() {
	}

	public void setRatios(List<Integer> ratios) {
		this.ratios = ratios;
	}

	public int getDirectionType() {
		// Matching ignores case. Only "oval" yields 1; "linear", "rectangle" and any other name
		// all yield 0. The direction must be set before this is called.
		if (this.direction.equalsIgnoreCase("linear")) {
			return 0;
		}
		if (this.direction.equalsIgnoreCase("oval")) {
			return 1;
		}
		if (this.direction.equalsIgnoreCase("rectangle")) {
			return 0;
		}

		return 0;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setDegrees(int degrees) {
		this.degrees = degrees;
	}

	public List<Integer> getParsedColors() {
		// Colors are parsed in list order into a new list, so the result lines up index by index
		// with the stored strings. Color.parseColor throws on a malformed string, and nothing here
		// catches it.
		List<Integer> color = new ArrayList<Integer>();
		for (String colorString : this.colors) {
			color.add(Integer.valueOf(Color.parseColor(colorString)));
		}
		return color;
	}

	public void setColors(List<String> colors) {
		this.colors = colors;
	}

	public List<Integer> getStops() {
		return this.stops;
	}

	public void setStops(List<Integer> stops) {
		this.stops = stops;
	}
	
	/**
	 * Returns a String that represents the value of this object with public access level.
	 *
	 * @return String object that contains colors, direction, degrees and ratios
	 */
	@Override
	public String toString() {
		return "AssetGradient:" + " Colors: " + this.colors + ", "
				+ "direction" + ": " + this.direction + ", degrees" + "="
				+ this.degrees + ", ratios= " + this.ratios;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof AssetGradient)) {
			return false;
		}
		
		if (o==this) {
			return true;
		}
		
		final AssetGradient b = (AssetGradient) o;
		// When this object's ratios are null it equals only another gradient whose ratios are also
		// null. Otherwise the two lists are compared element by element with List.equals.
		if (this.ratios != null) {
			return (this.colors.equals(b.colors)
					&& this.direction.equals(b.direction)
					&& this.degrees == b.degrees 
					&& this.ratios.equals(b.ratios));
		} else {
			return (this.colors.equals(b.colors) 
					&& this.direction.equals(b.direction)
					&& this.degrees == b.degrees
					&& b.ratios == null);
		}
	}
	
	@Override
	public int hashCode() {
		int result = 0;
		
		result = 37 * result + this.degrees;
		result = 37 * result + this.direction.hashCode();
		// Skipped when ratios is null, matching the null branch in equals so that equal gradients
		// still share a hash.
		if (this.ratios != null) {
			result = 37 * result + this.ratios.hashCode();
		}
		result = 37 * result + this.colors.hashCode();
		
		return result;
	}
}
