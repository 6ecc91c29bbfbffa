/*
 * THYFare subtype with no members of its own; Fare declares its fields as THYFare, not as this
 * type.
 */
package com.weltatix.mobile.network.responses.model;

public class BaseFare extends THYFare {
}
