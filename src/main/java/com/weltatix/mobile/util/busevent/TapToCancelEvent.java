/*
 * Serializable event with no fields; BusEvent.TapToCancel holds its shared instance.
 */
package com.weltatix.mobile.util.busevent;

import java.io.Serializable;

public class TapToCancelEvent implements Serializable {
}
