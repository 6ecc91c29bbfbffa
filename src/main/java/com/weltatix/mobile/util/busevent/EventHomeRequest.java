/*
 * Serializable event with no fields; BusEvent keeps one shared instance of it.
 */
package com.weltatix.mobile.util.busevent;

import java.io.Serializable;

public class EventHomeRequest implements Serializable {

}
