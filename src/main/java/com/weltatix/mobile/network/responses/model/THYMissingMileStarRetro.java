/*
 * Empty serializable type with no fields or methods, so instances carry no data.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYMissingMileStarRetro implements Serializable{
}
