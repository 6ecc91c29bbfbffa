/*
 * Plain enum of three passenger provider kinds: local, server and transient.
 */
package com.weltatix.mobile.ui.common.util.enums;

public enum PassengerProviderType {
	LOCAL,
	SERVER,
	TRANSIENT
}
