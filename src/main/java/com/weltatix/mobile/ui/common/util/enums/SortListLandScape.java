/*
 * Plain enum of five landscape categories; the constants hold no data.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum SortListLandScape{
	SEASIDE,
	MOUNTAIN,
	DESERT,
	FOREST,
	URBAN
}
