package com.weltatix.mobile.adapter.recycler.viewholder.additionalservices.listener;

/**
 * Listener for selection events of additional service items.
 */
public interface AdditionalServicesSelectListener
{

	/**
	 * Called when checkBox checked in VH
	 *
	 * @param type    the type
	 * @param checked Determines CheckBox checked or not.
	 */
	void onAdditionalItemChecked(AdditionalServicesSelectType type, boolean checked);

	/**
	 * Called when item selected in Vh
	 *
	 * @param type the type
	 */
	void onAdditionalItemSelected(AdditionalServicesSelectType type);


}
