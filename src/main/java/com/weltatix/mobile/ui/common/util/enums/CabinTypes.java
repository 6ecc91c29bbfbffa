/*
 * Plain enum of three cabin kinds whose constant names use mixed case, unlike the other enums
 * here.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum CabinTypes{
	Economy,
	Business,
	AJet
}
