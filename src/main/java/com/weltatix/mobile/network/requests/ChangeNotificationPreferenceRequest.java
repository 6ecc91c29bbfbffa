/*
 * Switches one notification group on or off for this app installation. The request object itself
 * is sent through ServiceProvider's changeNotificationPreference call under the
 * CHANGE_NOTIFICATION_PREFERENCE service method.
 */
package com.weltatix.mobile.network.requests;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.ServiceProvider;

import retrofit2.Call;

public class ChangeNotificationPreferenceRequest extends BaseRequest
{
	private String group;

	private boolean activateIt;

	/**
	 * Filled from the THYApp singleton when the request is constructed, so the application
	 * instance must exist by then; setInstallationId can overwrite the value afterwards.
	 */
	private String installationId = THYApp.getInstance().getInstallationId();

	private boolean showPermissionList;

	@Override
	public Call getCall()
	{
		// Passes this request object itself to the provider, so group, activateIt and the other
		// fields must be set before getCall is invoked.
		return ServiceProvider.getProvider().changeNotificationPreference(this);
	}

	@Override
	public ServiceMethod getServiceMethod()
	{
		return ServiceMethod.CHANGE_NOTIFICATION_PREFERENCE;
	}

	public void setGroup(String group)
	{
		this.group = group;
	}

	public void setActivateIt(boolean activateIt)
	{
		this.activateIt = activateIt;
	}

	public void setShowPermissionList(boolean showPermissionList)
	{
		this.showPermissionList = showPermissionList;
	}

	public void setInstallationId(String installationId)
	{
		this.installationId = installationId;
	}
}
