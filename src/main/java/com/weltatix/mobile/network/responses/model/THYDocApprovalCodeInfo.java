/*
 * Carries the status of an approval-code request: status and module codes, whether the SMS was
 * sent, a success flag and a combined message. Unlike its neighbours, it does not implement
 * Serializable.
 */
package com.weltatix.mobile.network.responses.model;

public class THYDocApprovalCodeInfo
{
    private String statusCode;
    private String moduleCode;
    private boolean smsSended;
    private boolean success;
    private String combinedMessage;

    public String getStatusCode()
	{
		return statusCode;
	}
	
	public String getModuleCode()
	{
		return moduleCode;
	}
	
	public boolean isSmsSended()
	{
		return smsSended;
	}
	
	public boolean isSuccess()
	{
		return success;
	}

	public String getCombinedMessage()
    {
        return combinedMessage;
    }
}
