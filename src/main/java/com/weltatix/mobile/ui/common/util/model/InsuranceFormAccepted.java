/*
 * Field-free marker class; only its type carries meaning.
 */
package com.weltatix.mobile.ui.common.util.model;

public class InsuranceFormAccepted{
	public InsuranceFormAccepted(){
	}
}
