/*
 * Lists notification groups from a NotificationResponse passed in the arguments and lets the user
 * switch each group through a server request. A switch change in the adapter reaches
 * checkListener, which records the switch, flips it, and then sends the change. If notifications
 * are off at the system level, it offers the settings screen instead, and on return the stored
 * group is sent if notifications are now enabled. The reply arrives on the event bus in
 * onResponse, which flips the switch again on success and updates the cached permission list.
 * svNotification and notificationGroup carry state between these steps, so only the most recently
 * tapped switch and group are tracked.
 */
package com.weltatix.mobile.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dengage.sdk.Dengage;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.list.NotificationGroupsAdapter;
import com.weltatix.mobile.application.BaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.ServiceMethod;
import com.weltatix.mobile.network.requests.ChangeNotificationPreferenceRequest;
import com.weltatix.mobile.network.responses.NotificationResponse;
import com.weltatix.mobile.network.responses.model.NotificationGroup;
import com.weltatix.mobile.util.PermissionHelper;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.notification.NotificationUtil;

public class FRNotificationPreferences extends BaseFragment {

    @BindView(R.id.frNotificationPreferences_rvNotifications)
    public RecyclerView rvNotificationList;

    private static final String BUNDLE_TAG_NOTIFICATION_LIST = "notification_list";

    private static final int OPEN_NOTIFICATION_SETTINGS_REQUEST_CODE = 100;

    /**
     * The switch from the most recent tap. It is null until the adapter's listener first fires,
     * which areNotificationsEnabled and onResponse both check.
     */
    private Switch svNotification;
    /**
     * The group from the most recent tap, kept so onActivityResult can send it after the settings
     * screen closes.
     */
    private NotificationGroup notificationGroup;

    public static FRNotificationPreferences newInstance(NotificationResponse notificationResponse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_TAG_NOTIFICATION_LIST, notificationResponse);
        FRNotificationPreferences fragment = new FRNotificationPreferences();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frnotification_preferences;
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        ToolbarProperties mToolbarProperties = super.getToolbarProperties();
        mToolbarProperties.setTitle(getStrings(R.string.Notifications));
        mToolbarProperties.setActionType(ToolbarProperties.ActionType.DONE);
        mToolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        return mToolbarProperties;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            final NotificationResponse notificationResponse = (NotificationResponse) getArguments().getSerializable(BUNDLE_TAG_NOTIFICATION_LIST);

            // The permission check result is handed to the adapter as is; this fragment never
            // requests the permission itself.
            boolean isCheckNotificationPermissions = PermissionHelper.INSTANCE.checkSelfPermission(getContext(), "android.permission.POST_NOTIFICATIONS");

            final NotificationGroupsAdapter adapter = new NotificationGroupsAdapter(notificationResponse.getResultInfo().getPermissionList(), checkListener, isCheckNotificationPermissions);
            rvNotificationList.setAdapter(adapter);
        }
    }

    private void checkNotificationPermission(NotificationGroup notificationGroup) {
        this.notificationGroup = notificationGroup;
        if (areNotificationsEnabled()) {
            changeNotificationPreference(notificationGroup);
        } else {
            DGWarning dialog = new DGWarning(getContext());
            dialog.setContentText(Strings.getString(R.string.NotificationLocationAlertMessage));
            dialog.setPositiveButtonText(Strings.getString(R.string.Settings));
            dialog.setNegativeButtonText(Strings.getString(R.string.Cancel));
            dialog.setTitle(Strings.getString(R.string.WeltaTix));
            dialog.setOnDialogListener(new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    openNotificationSettings();
                }
            });
            dialog.show();
        }
    }

    private boolean areNotificationsEnabled() {
        // Returns true if the last tapped switch is checked or system notifications are enabled.
        // The switch is tested first, so when it is checked the system is not queried.
        return (svNotification != null && svNotification.isChecked()) || NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
    }

    private void openNotificationSettings() {
        startActivityForResult(NotificationUtil.getNotificationSettingsIntent(), OPEN_NOTIFICATION_SETTINGS_REQUEST_CODE);
    }

    private void changeNotificationPreference(NotificationGroup notificationGroup) {
        ChangeNotificationPreferenceRequest request = new ChangeNotificationPreferenceRequest();
        // activateIt is the inverse of the switch as it stands after checkListener flipped it,
        // e.g. a switch now unchecked sends true. This reads svNotification directly, so
        // checkListener must have run first.
        request.setActivateIt(!svNotification.isChecked());
        request.setGroup(notificationGroup.getGroup());
        // The Dengage user permission is true only for the GENERAL group being switched on;
        // every other group sends false.
        Dengage.INSTANCE.setUserPermission(notificationGroup.getGroup().equals("GENERAL") && !svNotification.isChecked());
        request.setShowPermissionList(true);
        request.setInstallationId(THYApp.getInstance().getInstallationId());
        enqueue(request);
    }


    @Subscribe
    public void onResponse(NotificationResponse notificationResponse) {
        // A failed or empty response leaves both the switch and the cache unchanged.
        if (notificationResponse != null && notificationResponse.getResultInfo() != null && notificationResponse.getResultInfo().isSuccess()) {
            if (svNotification != null) {
                toggleSwitch(svNotification);
                // Merging the new list into the cached response keeps its other fields. If there
                // is no cached entry, or the reply has no list, the entry is refreshed by method
                // name instead.
                NotificationResponse notificationResponseFromCache = (NotificationResponse) THYAppData.getInstance().getServiceCache(ServiceMethod.GET_NOTIFICATION_PERMISSION_LIST);
                if (notificationResponseFromCache != null && notificationResponse.getResultInfo().getPermissionList() != null) {
                    notificationResponseFromCache.getResultInfo().setPermissionList(notificationResponse.getResultInfo().getPermissionList());
                    THYAppData.getInstance().putServiceCache(ServiceMethod.GET_NOTIFICATION_PERMISSION_LIST, notificationResponseFromCache);
                } else {
                    THYAppData.getInstance().refreshServiceCacheByMethodName(ServiceMethod.GET_NOTIFICATION_PERMISSION_LIST);
                }
            }
        }
    }

    private void toggleSwitch(Switch sw) {
        sw.setChecked(!sw.isChecked());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the settings request code is handled. The change is sent only if notifications are
        // now enabled; otherwise nothing is sent and the switch stays as checkListener left it.
        if (requestCode == OPEN_NOTIFICATION_SETTINGS_REQUEST_CODE) {
            if (areNotificationsEnabled()) {
                changeNotificationPreference(notificationGroup);
            }
        }
    }

    /**
     * The adapter calls this with a group and its switch. The switch is stored before it is
     * flipped, so later steps all read the same instance.
     */
    private NotificationGroupsAdapter.NotificationCheckListener checkListener = (group, sw) -> {
        this.svNotification = sw;
        toggleSwitch(sw);
        checkNotificationPermission(group);
    };
}
