package com.weltatix.mobile.util.busevent;

import java.io.Serializable;

/**
 * Bus event signalling that a boarding pass has been printed.
 */
public class BoardingPassPrintedEvent implements Serializable {

}
