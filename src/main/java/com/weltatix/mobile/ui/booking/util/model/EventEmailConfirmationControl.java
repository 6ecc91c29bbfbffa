/*
 * Has no fields or methods; an instance signals only through its type.
 */
package com.weltatix.mobile.ui.booking.util.model;

public class EventEmailConfirmationControl {
}
