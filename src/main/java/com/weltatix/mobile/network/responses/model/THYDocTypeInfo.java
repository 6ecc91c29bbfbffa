/*
 * Carries a list of document-type items and a flag for whether the purpose-of-visit field is
 * shown.
 */
package com.weltatix.mobile.network.responses.model;

import java.io.Serializable;
import java.util.List;

public class THYDocTypeInfo implements Serializable
{
	private List<THYDocTypeItem> apisSegmentDocList;
	private boolean showPurposeOfVisit;
	
	public List<THYDocTypeItem> getApisSegmentDocList()
	{
		return apisSegmentDocList;
	}
	
	public boolean isShowPurposeOfVisit()
	{
		return showPurposeOfVisit;
	}
}
