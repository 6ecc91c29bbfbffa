/*
 * Declares an empty class, so an instance carries no data beyond its type.
 */
package com.weltatix.mobile.ui.terminalmaps.events;

public class DialogCancel {
}
