/*
 * Empty Serializable type with no fields or methods.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;

public class THYMemberCard implements Serializable {
}
