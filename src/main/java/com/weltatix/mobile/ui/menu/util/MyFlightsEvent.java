/*
 * Empty marker type with no fields, so only its class carries meaning.
 */
package com.weltatix.mobile.ui.menu.util;

public class MyFlightsEvent {
}
