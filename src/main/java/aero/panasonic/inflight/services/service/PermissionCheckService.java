/*
 * Bound service exposing an IPermissionCheck binder that reports whether a package holds a
 * permission, by asking a PrivilegeChecker. The checker is created in onCreate only when
 * ServiceUtil.isOnSeatback() is true; otherwise every query answers false.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.ifedataservice.aidl.IPermissionCheck;
import aero.panasonic.inflight.services.security.PrivilegeChecker;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

/**
 * This service is created for checking the privilege of the
 * caller application. 
 * 
 */
public class PermissionCheckService extends Service {
	private PrivilegeChecker mPrivilegeChecker;
	/**
	 * Binder calls can arrive on binder threads; they read the checker field that onCreate set
	 * earlier.
	 */
	private IPermissionCheck.Stub permissionStub = new IPermissionCheck.Stub() {

		@Override
		public boolean checkPermission(String pkg, String permission) throws RemoteException {
			PrivilegeChecker checker = getPrivilegeChecker();
			// A null checker means onCreate found no seatback, so the permission is refused.
			if (checker == null)
				return false;
			return checker.checkPermission(pkg, permission);
		}
	};

	private PrivilegeChecker getPrivilegeChecker() {
		return mPrivilegeChecker;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if(ServiceUtil.isOnSeatback())
			mPrivilegeChecker = new PrivilegeChecker(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return permissionStub;
	}
}
