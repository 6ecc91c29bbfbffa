package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

/**
 * The geographic position of an airport as the server sends it. Nothing in the app reads it.
 */
public class THYCoordinate implements Serializable {
}
