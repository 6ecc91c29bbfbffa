/*
 * Field-free marker event; only its type carries meaning.
 */
package com.weltatix.mobile.ui.common.util.model;

public class LeftMenuOpenedEvent{
	public LeftMenuOpenedEvent(){
	}
}
