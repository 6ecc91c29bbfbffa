/*
 * Empty Serializable type with no fields or methods.
 */
package com.weltatix.mobile.ui.reissue.util.model;

import java.io.Serializable;

@SuppressWarnings("unused")
public class MemberFlightResponse implements Serializable {
}
