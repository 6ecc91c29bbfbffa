/*
 * Plain enum of four icon markers; the constants hold no data.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum InternationalPackageContentIcon{
	PLUS,
	CHECKED,
	CROSS,
	EXCLAMATION
}
