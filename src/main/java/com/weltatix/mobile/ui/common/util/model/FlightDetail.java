/*
 * Serializable read-only contract for one flight direction: its direction wrapper, its segments
 * and a check-in flag.
 */
package com.weltatix.mobile.ui.common.util.model;

import com.weltatix.mobile.util.interfaces.FlightWrapper;

import java.io.Serializable;
import java.util.ArrayList;

public interface FlightDetail extends Serializable{
	FlightWrapper getDirection();

	ArrayList<? extends FlightDetailSegment> getSegments();

	boolean isCheckInEnable();
}
