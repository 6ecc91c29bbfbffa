/*
 * Shows the user's notification list: an enqueued request fetches the server list, which arrives
 * in onResponse through the Otto event bus. When the Dengage SDK has a token, its inbox messages
 * are fetched as well and appended before rendering. Each render merges read and deleted flags
 * from the copy saved in Preferences, saves the list again, and shows only non-deleted items,
 * newest first. The `notifications` field is the single shared state: row events, selection,
 * delete and mark-read all change it, then persist it and redraw. Edit mode shows checkboxes and
 * the share/delete bar, and row clicks are ignored while it is on.
 */
package com.weltatix.mobile.ui.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dengage.sdk.Dengage;
import com.dengage.sdk.callback.DengageCallback;
import com.dengage.sdk.callback.DengageError;
import com.dengage.sdk.domain.inboxmessage.model.InboxMessage;
import com.dynatrace.android.callback.Callback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.huawei.secure.android.common.util.UrlUtil;
import com.squareup.otto.Subscribe;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableBaseFragment;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.databinding.FrNotificationBinding;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.requests.GetNotificationListRequest;
import com.weltatix.mobile.network.responses.Notification;
import com.weltatix.mobile.network.responses.NotificationListResponse;
import com.weltatix.mobile.ui.booking.ACBooking;
import com.weltatix.mobile.ui.checkin.ACCheckin;
import com.weltatix.mobile.ui.common.FRWebPage;
import com.weltatix.mobile.ui.common.util.enums.PushNotificationActionType;
import com.weltatix.mobile.ui.main.MainActivity;
import com.weltatix.mobile.ui.notification.events.NotificationClickEvent;
import com.weltatix.mobile.ui.notification.events.NotificationSelectedEvent;
import com.weltatix.mobile.ui.notification.events.NotificationUnselectedEvent;
import com.weltatix.mobile.ui.reissue.ACReissue;
import com.weltatix.mobile.ui.reissue.util.enums.FlowType;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.IntentUtil;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.fragment.ToolbarProperties;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.util.notification.NotificationUtil;
import com.weltatix.mobile.widget.SwipeHelper;
import com.weltatix.mobile.widget.TTextView;

import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Notifications List page.
 */
public class FRNotifications extends BindableBaseFragment<FrNotificationBinding> implements View.OnClickListener, DengageCallback<List<InboxMessage>> {
    /**
     * Edit/OK toggle looked up from the custom toolbar in onViewCreated, so it is null before
     * that; an empty render hides it.
     */
    public TTextView tvToolbarEdit;
    /**
     * True while checkboxes and the button bar are shown; it is also returned by isBackEnable and
     * blocks navigation in onNotificationClick.
     */
    private boolean isEditMode = false;
    /**
     * Recreated on every non-empty render in setRvNotifications; the swipe buttons and updateList
     * read it, so they rely on such a render having happened.
     */
    public NotificationListAdapter adapter;
    /**
     * Master list, deleted items included; onResponse replaces it with the server list, onResult
     * appends inbox messages to it, and saveCurrentList writes exactly this list.
     */
    public ArrayList<Notification> notifications = new ArrayList<>();
    /**
     * Deduplicated stored copy, reloaded at the start of every setNotifications and used only for
     * the read and deleted lookups.
     */
    public List<Notification> localNotifications;
    /**
     * Filled by handleNotification with the params that pass their checks, or empty strings
     * otherwise.
     */
    private String pnr = "", surname = "";

    public static FRNotifications newInstance() {
        return new FRNotifications();
    }

    @Override
    public ToolbarProperties getToolbarProperties() {
        // Starts from the base properties and swaps in the layout that holds the Edit toggle; no
        // toolbar action is shown.
        ToolbarProperties toolbarProperties = super.getToolbarProperties();
        toolbarProperties.setActionType(ToolbarProperties.ActionType.NONE);
        toolbarProperties.setColor(ToolbarProperties.ToolbarColor.WHITE);
        toolbarProperties.setToolbarLayoutId(R.layout.toolbar_notifications);
        return toolbarProperties;
    }

    @Override
    public boolean isBackEnable() {
        // The value flips each time the Edit toggle is pressed, so the base class sees edit mode
        // as the back-enable flag.
        return isEditMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fr_notification;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarEdit = (TTextView) findInToolbar(R.id.toolbarNotifications_tvEdit);
        // Entering edit mode shows the button bar and re-renders with checkboxes; leaving hides
        // both. The toggle text switches between OK and Edit.
        tvToolbarEdit.setOnClickListener(clickedView -> {
            // Dynatrace enter/exit pair around the handler; the finally block keeps exit paired
            // even on the early return below.
            Callback.onClick_enter(clickedView);
            try {
                // Uses the filtered list, so a list holding only deleted items counts as empty:
                // the dialog shows and edit mode stays unchanged.
                if (CollectionUtil.isNullOrEmpty(getFinalList(notifications))) {
                    showNoNotificationDialog();
                    return;
                }
                if (!isEditMode) {
                    getBinding().frNotificationsLlButtons.setVisibility(View.VISIBLE);
                    // The adapter is rebuilt rather than switched, so the checkbox mode reaches it
                    // through setNotifications, which also reloads the stored flags and saves.
                    setNotifications(notifications, true);
                    tvToolbarEdit.setText(Strings.getString(R.string.bxsdk_dialog_ok));
                } else {
                    getBinding().frNotificationsLlButtons.setVisibility(View.GONE);
                    setNotifications(notifications, false);
                    tvToolbarEdit.setText(Strings.getString(R.string.Edit));
                }
                // Flipped after the UI changes; checkShareAndDeleteStatus then sets the buttons
                // from whatever items are already checked.
                isEditMode = !isEditMode;
                checkShareAndDeleteStatus();
            } finally {
                Callback.onClick_exit();
            }
        });

        // Swiping a row reveals two underlay buttons: a red Delete text button and a gray share
        // icon.
        SwipeHelper swipeHelper = new SwipeHelper(requireContext(), getBinding().frNotificationsRvNotifications) {
            @Override
            public void instantiateUnderlayButton(RecyclerView.ViewHolder viewHolder, List<UnderlayButton> buffer) {
                // pos indexes the adapter's filtered list, and the matching master item is found
                // with equals. Every other item is unchecked, so deleteNotification removes only
                // the swiped row. Example: in edit mode with items A and C checked, swiping B
                // leaves only B checked, and only B is deleted.
                buffer.add(new UnderlayButton(
                        getStrings(R.string.Delete),
                        null,
                        ContextCompat.getColor(requireContext(), R.color.red),
                        requireContext(),
                        pos -> {
                            for (Notification notification : notifications) {
                                notification.setChecked(notification.equals(adapter.getItems().get(pos)));
                            }
                            deleteNotification();
                        }));

                // The share button is drawn from a bitmap with empty text, so the vector icon is
                // rendered white into a Bitmap first.
                Bitmap share = getBitmapFromVectorDrawable(requireContext(), R.drawable.ic_notification_share);
                buffer.add(new UnderlayButton(
                        "",
                        share,
                        ContextCompat.getColor(requireContext(), R.color.gray),
                        requireContext(),
                        pos -> {
                            // Shares only the swiped row and ignores the checked flags.
                            Notification notification = (Notification) adapter.getItems().get(pos);
                            shareNotification(notification);
                        }
                ));
            }
        };
        // Runs on every view creation, so each visit refetches and re-merges with the stored copy.
        getNotificationList();
        setListeners();
    }

    private void setListeners() {
        // All three bar buttons go to the single onClick dispatcher.
        getBinding().frNotificationsBtnShare.setOnClickListener(this);
        getBinding().frNotificationsBtnDelete.setOnClickListener(this);
        getBinding().frNotificationsBtnDeleteAll.setOnClickListener(this);
    }

    private void getNotificationList() {
        // No callback is passed; the response comes back as a NotificationListResponse event
        // handled by onResponse.
        enqueue(new GetNotificationListRequest());
    }

    /**
     * Matches by id against the stored copy; a notification counts as read if either copy is read.
     * With no stored copy the notification's own flag is used.
     */
    private boolean isReadNotification(Notification n) {
        if (!CollectionUtil.isNullOrEmpty(localNotifications)) {
            for (Notification localNotification : localNotifications) {
                if (TextUtils.equals(n.getId(), localNotification.getId())) {
                    if (localNotification.isRead() || n.isRead()) {
                        return true;
                    }
                }
            }
        }
        return n.isRead();
    }

    /**
     * Unlike the read check, a notification with no stored counterpart comes out not deleted, even
     * if its own flag is set. Deletions therefore survive only through the saved copy, which is
     * why both delete paths call saveCurrentList before setNotifications.
     */
    private boolean isDeleteNotification(Notification n) {
        if (!CollectionUtil.isNullOrEmpty(localNotifications)) {
            for (Notification localNotification : localNotifications) {
                if (TextUtils.equals(n.getId(), localNotification.getId())) {
                    if (localNotification.isDeleted() || n.isDeleted()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shown when Edit is pressed with nothing visible; OK only dismisses it.
     */
    public void showNoNotificationDialog() {
        final DGWarning warningDialog = DialogUtils.getMessageDialog(getBaseActivity(), Strings.getString(R.string.NoNotificationWarning));
        warningDialog.setPositiveButtonText(Strings.getString(R.string.bxsdk_dialog_ok));
        warningDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }

    /**
     * Ids are compared ignoring case, and the first match returns.
     */
    private boolean isAlreadySaved(ArrayList<Notification> localNotifications, Notification newItem) {
        if (localNotifications.isEmpty()) {
            return false;
        }
        for (Notification localNotification : localNotifications) {
            if (localNotification.getId().equalsIgnoreCase(newItem.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps the first item per id in input order; each item scans the kept list, so the cost grows
     * quadratically.
     */
    private ArrayList<Notification> clearDuplicates(ArrayList<Notification> newNotificationList) {
        ArrayList<Notification> finalList = new ArrayList<>();
        for (Notification newNotification : newNotificationList) {
            if (!isAlreadySaved(finalList, newNotification)) {
                finalList.add(newNotification);
            }
        }
        return finalList;
    }

    private void setNotifications(ArrayList<Notification> newNotificationList, boolean changeEditMode) {
        // Reading storage on every render means flags saved by an earlier delete or read are
        // applied to freshly fetched items. The cast expects the stored list to be an ArrayList.
        localNotifications = NotificationUtil.clearDuplicates((ArrayList<Notification>) NotificationUtil.getLocalNotifications());
        // Only the local parameter is reassigned; the flag merge below runs on the deduplicated
        // list.
        newNotificationList = NotificationUtil.clearDuplicates(newNotificationList);
        for (Notification notification : newNotificationList) {
            // Merge rule: read if either copy is read, deleted if a stored copy with the same id
            // or the item itself is deleted.
            notification.setRead(isReadNotification(notification));
            notification.setDeleted(isDeleteNotification(notification));
        }
        // Saves the `notifications` field, not the parameter; every caller passes that field.
        saveCurrentList();
        // Only the filtered, newest-first list reaches the adapter.
        setRvNotifications(getFinalList(newNotificationList), changeEditMode);
    }

    /**
     * Drops deleted items and orders the rest by date, newest first. The result is a new list, so
     * the caller's list keeps its order.
     */
    public ArrayList<Notification> getFinalList(ArrayList<Notification> newNotificationList) {
        ArrayList<Notification> featuredItems = new ArrayList<>();
        for (Notification notification : newNotificationList) {
            if (!notification.isDeleted()) {
                featuredItems.add(notification);
            }
        }
        // Sort by date ascending, then reverse so the newest comes first
        featuredItems.sort(new Comparator<Notification>() {
            @Override
            public int compare(Notification n1, Notification n2) {
                // A null date on either side counts as a tie.
                if (n1.getDateTime() != null && n2.getDateTime() != null) {
                    return n1.getDateTime().compareTo(n2.getDateTime());
                } else {
                    return 0;
                }
            }
        });
        // Example: dates 1, 3, 2 sort to 1, 2, 3 and reverse to 3, 2, 1.
        Collections.reverse(featuredItems);
        return featuredItems;
    }

    @Override
    public void onError(DengageError dengageError) {
        setNotifications(notifications, false);
    }

    @Override
    public void onResult(List<InboxMessage> inboxMessageList) {
        List<Notification> notificationList = new ArrayList<Notification>();
        for (InboxMessage item : inboxMessageList) {
            Notification notification = new Notification();
            notification.setRead(item.isClicked());
            notification.setTitle(item.getData().getTitle());
            notification.setMessage(item.getData().getMessage());
            notification.setCreatedAt(item.getData().getReceiveDate());
            notification.setId(item.getId());
            notification.setDengage(true);
            notificationList.add(notification);
        }
        // Inbox items come after the server items, then the list is deduplicated by id before
        // rendering.
        notifications.addAll(notificationList);
        notifications = NotificationUtil.clearDuplicates(notifications);
        setNotifications(notifications, false);
    }

    private void setRvNotifications(List<Notification> notifications, boolean changeEditMode) {
        // The fetch can finish after the fragment is detached, and the binding is not touched
        // then.
        if (!isAdded()) return;
        // A non-empty list gets a fresh adapter and layout manager. An empty one hides the list
        // and the Edit toggle and shows the empty text and bell.
        if (!CollectionUtil.isNullOrEmpty(notifications)) {
            getBinding().frNotificationsRvNotifications.setVisibility(View.VISIBLE);
            getBinding().frNotificationsTvNotifications.setVisibility(View.GONE);
            adapter = new NotificationListAdapter(notifications, changeEditMode);
            getBinding().frNotificationsRvNotifications.setLayoutManager(RecyclerViewUtil.getLayoutManager(getContext()));
            getBinding().frNotificationsRvNotifications.setAdapter(adapter);
        } else {
            getBinding().frNotificationsRvNotifications.setVisibility(View.GONE);
            tvToolbarEdit.setVisibility(View.INVISIBLE);
            getBinding().frNotificationsTvNotifications.setVisibility(View.VISIBLE);
            getBinding().frNotificationsIvBell.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills the existing adapter in place, keeping its current checkbox mode; it relies on
     * adapter being set by an earlier non-empty render.
     */
    private void updateList(List<Notification> notifications) {
        adapter.getItems().clear();
        adapter.getItems().addAll(notifications);
        adapter.notifyDataSetChanged();
    }

    /**
     * Plain-text ACTION_SEND carrying only the message body; the title is not included.
     */
    private void shareNotification(Notification n) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, n.getMessage());
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    private boolean isAnyChecked() {
        for (Notification notification : notifications) {
            if (notification.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only for two or more checked items. Example: counts of 0 or 1 give false, and 2 gives
     * true. Deleted items still count if they stay checked.
     */
    private boolean isMultipleChecked() {
        int i = 0;
        for (Notification notification : notifications) {
            if (notification.isChecked()) {
                i++;
            }
        }
        return i != 1 && i != 0;
    }

    /**
     * Three button states: none checked, both disabled and gray; exactly one, share shown and both
     * enabled in blue; several, share hidden and only delete enabled.
     */
    private void checkShareAndDeleteStatus() {
        if (!isAnyChecked() && !isMultipleChecked()) {
            getBinding().frNotificationsBtnShare.setEnabled(false);
            getBinding().frNotificationsBtnDelete.setEnabled(false);
            getBinding().frNotificationsBtnShare.setTextColor(Utils.getColor(requireContext(), R.color.gray));
            getBinding().frNotificationsBtnDelete.setTextColor(Utils.getColor(requireContext(), R.color.gray));
        } else if (isAnyChecked() && !isMultipleChecked()) {
            getBinding().frNotificationsBtnShare.setVisibility(View.VISIBLE);
            getBinding().frNotificationsBtnShare.setEnabled(true);
            getBinding().frNotificationsBtnDelete.setEnabled(true);
            getBinding().frNotificationsBtnShare.setTextColor(Utils.getColor(requireContext(), R.color.blue));
            getBinding().frNotificationsBtnDelete.setTextColor(Utils.getColor(requireContext(), R.color.blue));
        } else if (isAnyChecked() && isMultipleChecked()) {
            getBinding().frNotificationsBtnShare.setVisibility(View.GONE);
            getBinding().frNotificationsBtnDelete.setEnabled(true);
            getBinding().frNotificationsBtnShare.setTextColor(Utils.getColor(requireContext(), R.color.gray));
            getBinding().frNotificationsBtnDelete.setTextColor(Utils.getColor(requireContext(), R.color.blue));
        }
    }

    private void saveCurrentList() {
        // The whole master list, deleted items included, is serialized with Gson into one
        // preference string, replacing the previous value; isDeleteNotification later reads these
        // flags back.
        Preferences.setString(Preferences.Keys.KEY_NOTIFICATION, THYApp.getInstance().getGson().toJson(notifications));
    }

    /**
     * Only a non-null campaign id is stored app-wide; otherwise the earlier value stays.
     */
    private void setCampaignId(Notification notification) {
        if (notification != null && notification.getCampaignId() != null) {
            THYApp.getInstance().setCampaignId(notification.getCampaignId());
        }
    }

    @Subscribe
    public void onNotificationClick(NotificationClickEvent clickEvent) {
        // In edit mode a row tap is a checkbox action, so navigation and read tracking are
        // skipped.
        if (isEditMode) {
            return;
        }

        Notification notification = clickEvent.getNotification();
        setLabel(notification);
        // Must run before markNotificationAsRead: the event is logged only for unread items, so it
        // fires on the first open only.
        sendDataToFirebaseAnalytics(notification);
        markNotificationAsRead(notification);
        // Saves the read flag, then redraws the adapter in place so the row's read state updates
        // without rebuilding the adapter.
        saveCurrentList();
        updateList(getFinalList(notifications));
        setCampaignId(notification);

        // A param1 containing the storyly path wins over any action type; otherwise
        // handleNotification runs only when an action type is set.
        if (notification != null && notification.getParam1() != null && !notification.getParam1().isEmpty() && (notification.getParam1().contains("air.tk/storyly") || notification.getParam1().contains("air.tk/storyly/"))) {
            getBaseActivity().startActivity(MainActivity.newStorylyIntent(requireContext(), notification.getParam1()));
        } else if (notification != null && notification.getActionType() != null) {
            handleNotification(notification);
        }
    }

    /**
     * Marks every entry with the same id, duplicates included, and reports inbox items to the SDK
     * as clicked.
     */
    private void markNotificationAsRead(Notification notification) {
        if (notification != null && notification.getId() != null) {
            for (Notification item : notifications) {
                if (item.getId() != null && item.getId().equals(notification.getId())) {
                    item.setRead(true);
                    if (item.isDengage()) {
                        Dengage.INSTANCE.setInboxMessageAsClicked(item.getId());
                    }
                }
            }
        }
    }

    private void sendDataToFirebaseAnalytics(Notification notification) {
        if (getContext() != null) {
            if (notification != null && !notification.isRead()) {
                Bundle bundle = new Bundle();
                // A missing label is logged as "-".
                bundle.putString("notification_push_label", notification.getLabel() != null ? notification.getLabel() : "-");
                FirebaseAnalytics.getInstance(getContext()).logEvent("open_notification_from_list_android", bundle);
            }

        }
    }

    /**
     * The pnr and surname fields are cleared when the new params fail their checks. Action types
     * without a case here do nothing.
     */
    private void handleNotification(Notification notification) {
        // The caller has already checked that the action type is non-null, so the switch never
        // sees null.
        PushNotificationActionType pushNotificationActionType = notification.getActionType();
        // Stored in fields before dispatch. The PNR-based pages get these cleaned values, while
        // BOOKER, STORYLY, WEBVIEW and BROWSER read the notification directly.
        this.pnr = Utils.checkParam1(notification.getParam1()) ? notification.getParam1() : "";
        this.surname = Utils.checkParam2(notification.getParam2()) ? notification.getParam2() : "";
        switch (pushNotificationActionType) {
            case BUP:
                getBupPage(pnr, surname);
                break;
            case SEAT:
                getSeatPage(pnr, surname);
                break;
            case XBAG:
                getXbagPage(pnr, surname);
                break;
            case CHECKIN:
                getCheckinPage(pnr, surname);
                break;
            case MY_TRIPS:
                getMyTripsPage(pnr, surname);
                break;
            case BOOKER:
                getBookerPage(notification);
                break;
            case STORYLY:
                getStorylyPage(notification);
                break;
            case WEBVIEW:
                getWebViewPage(notification);
                break;
            case BROWSER:
                getBrowserPage(notification);
                break;

        }
    }

    private void setLabel(Notification notification) {
        // Null or empty labels leave the previously stored label in place.
        if (notification != null && !TextUtils.isEmpty(notification.getLabel())) {
            THYApp.getInstance().setPushLabel(notification.getLabel());
        }
    }

    private void startRedirectedActivity(Intent intent) {
        // Every redirect starts from the host activity.
        getBaseActivity().startActivity(intent);
    }

    private void getBupPage(String pnr, String surname) {
        // Pattern shared by the PNR pages below: when both params pass the combined check, the
        // flow opens with the PNR and surname; otherwise it opens the PNR entry form.
        if (Utils.checkParam1AndParam2(pnr, surname)) {
            startRedirectedActivity(ACReissue.Companion.newIntentForBusinessUpgradeFromNotificationPage(getBaseActivity(), pnr, surname));
        } else {
            startRedirectedActivity(ACReissue.Companion.newIntentForBusinessUpgradePnrForm(getBaseActivity(), FlowType.BUSINESS_UPGRADE, true));
        }
    }

    private void getSeatPage(String pnr, String surname) {
        if (Utils.checkParam1AndParam2(pnr, surname)) {
            startRedirectedActivity(ACReissue.Companion.newIntentForSeat(getBaseActivity(), pnr, surname, FlowType.SELECT_ONLY_SEAT, true));
        } else {
            startRedirectedActivity(ACReissue.Companion.newIntentForSeat(getBaseActivity(), true));
        }
    }

    private void getXbagPage(String pnr, String surname) {
        if (Utils.checkParam1AndParam2(pnr, surname)) {
            startRedirectedActivity(ACReissue.Companion.newIntentForExtraBaggage(getBaseActivity(), pnr, surname, FlowType.EXTRA_BAGGAGE, true));
        } else {
            startRedirectedActivity(ACReissue.Companion.newIntentForExtraBaggage(getBaseActivity()));
        }
    }

    private void getCheckinPage(String pnr, String surname) {
        if (Utils.checkParam1AndParam2(pnr, surname)) {
            startRedirectedActivity(ACCheckin.Companion.newIntent(getBaseActivity(), pnr, surname));
        } else {
            startRedirectedActivity(ACCheckin.Companion.newIntentPnrForm(getBaseActivity()));
        }
    }

    private void getMyTripsPage(String pnr, String surname) {
        if (Utils.checkParam1AndParam2(pnr, surname)) {
            startRedirectedActivity(ACReissue.Companion.newNotificationIntentPnrForm(getBaseActivity(), pnr, surname));
        } else {
            startRedirectedActivity(ACReissue.Companion.newIntentPnrForm(getBaseActivity()));
        }
    }

    private void getBookerPage(Notification notification) {
        // Re-validates the raw params instead of the cleaned fields; when they fail, it opens the
        // intent from newClearBackStackIntent.
        if (Utils.checkParam1AndParam2(notification.getParam1(), notification.getParam2())) {
            String pnr = notification.getParam1();
            String surname = notification.getParam2();
            startRedirectedActivity(ACBooking.newIntentForDashboard(getBaseActivity(), pnr, surname));
        } else {
            startRedirectedActivity(ACBooking.newClearBackStackIntent(getContext()));
        }
    }

    private void getWebViewPage(Notification notification) {
        // Opens the URL as a page inside the host activity, titled with the notification title; an
        // invalid param does nothing.
        if (Utils.checkParam1(notification.getParam1())) {
            getBaseActivity().showFragment(FRWebPage.newInstance(notification.getTitle(), notification.getParam1(), true, null, null, false, false));
        }
    }

    private void getBrowserPage(Notification notification) {
        // A valid URL opens through a view intent; an invalid one opens nothing and is only
        // logged, with its value, as a MalformedURLException.
        if (UrlUtil.isValidUrl(notification.getParam1())) {
            IntentUtil.startActionViewIntent(getContext(), notification.getParam1());
        } else {
            RemoteLogger.logExceptionToCrashlytics(new MalformedURLException("URL: " + notification.getParam1()));
        }
    }

    private void getStorylyPage(Notification notification) {
        // Same storyly check as in onNotificationClick; without a match nothing opens.
        if (notification.getParam1() != null && !notification.getParam1().isEmpty() && (notification.getParam1().contains("air.tk/storyly") || notification.getParam1().contains("air.tk/storyly/"))) {
            getBaseActivity().startActivity(MainActivity.newStorylyIntent(requireContext(), notification.getParam1()));
        }
    }

    @Subscribe
    public void onNotificationSelectedEvent(NotificationSelectedEvent clickEvent) {
        Notification notification = clickEvent.getNotification();
        // Checks every master item with the matching id, duplicates included, then updates the
        // button bar.
        for (Notification item : notifications) {
            if (item.getId().equals(notification.getId())) {
                item.setChecked(true);
            }
        }
        checkShareAndDeleteStatus();
    }

    @Subscribe
    public void onNotificationUnselectedEvent(NotificationUnselectedEvent clickEvent) {
        Notification notification = clickEvent.getNotification();
        // Mirror of the select handler; after unchecking, the button bar may fall back to its
        // disabled state.
        for (Notification item : notifications) {
            if (item.getId().equals(notification.getId())) {
                item.setChecked(false);
            }
        }
        checkShareAndDeleteStatus();
    }

    public void DeleteAllNotifications() {
        // Marks every item deleted and read. The list is saved before setNotifications because the
        // deleted flag survives a render only through a stored match.
        for (Notification notification : notifications) {
            notification.setDeleted(true);
            notification.setRead(true);
        }
        saveCurrentList();
        checkShareAndDeleteStatus();
        getBinding().frNotificationsLlButtons.setVisibility(View.GONE);
        tvToolbarEdit.setText(Strings.getString(R.string.Edit));
        setNotifications(notifications, false);
    }

    public void showDeleteAllDialog() {
        // Confirmation before deleting everything; only the positive button deletes, and the close
        // button or a negative click dismisses.
        final DGWarning warningDialog = DialogUtils.getMessageDialog(getBaseActivity(), Strings.getString(R.string.DeleteAllNotificationsText));
        warningDialog.setPositiveButtonText(Strings.getString(R.string.DeleteAllNotifications));
        warningDialog.showCloseButton();
        warningDialog.setOnDialogListener(new DGBase.OnDialogListener() {
            @Override
            public void onPositiveClicked() {
                DeleteAllNotifications();
            }

            @Override
            public void onNegativeClicked() {
                warningDialog.dismiss();
            }
        });
        warningDialog.show();
    }

    @Subscribe
    public void onResponse(NotificationListResponse response) {
        // The server list replaces the whole in-memory list, dropping any inbox items added
        // earlier. With an inbox token, rendering happens in onResult or onError; without one,
        // the list is rendered here.
        if (response == null || response.getResultInfo() == null || response.getResultInfo().getNotificationList() == null) {
            return;
        }
        // The server list replaces the master list outright.
        notifications = response.getResultInfo().getNotificationList();

        Dengage dengage = Dengage.INSTANCE;
        if (!TextUtils.isEmpty(dengage.getToken())) {
            // Fetches up to 20 inbox messages from offset 0; the result arrives in onResult or
            // onError on this fragment.
            dengage.getInboxMessages(20, 0, this);
        } else {
            setNotifications(notifications, false);
        }
    }

    public void onShareNotificationClick() {
        // Sends one share intent per checked item. The share button is hidden when several items
        // are checked, so it normally sends one.
        for (Notification notification : notifications) {
            if (notification.isChecked()) {
                shareNotification(notification);
            }
        }
    }

    public void deleteNotification() {
        // Checked items are marked deleted and read and then unchecked, so they no longer count
        // toward the button states. Inbox items are also deleted in the SDK.
        for (Notification notification : notifications) {
            if (notification.isChecked()) {
                notification.setDeleted(true);
                notification.setRead(true);
                notification.setChecked(false);
                if (notification.isDengage())
                    Dengage.INSTANCE.deleteInboxMessage(notification.getId());
            }
        }
        // Saved before re-rendering so the stored copy carries the deleted flags; afterwards
        // nothing is checked and the buttons go gray.
        saveCurrentList();
        checkShareAndDeleteStatus();
        // The list is redrawn in the current mode.
        setNotifications(notifications, isEditMode);
    }

    public void deleteAllNotification() {
        // Nothing is deleted until the dialog's positive button is pressed.
        showDeleteAllDialog();
    }

    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        // The vector is tinted white and drawn at its intrinsic size into an ARGB_8888 bitmap of
        // the same size.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        drawable.setTint(Utils.getColor(requireContext(), R.color.white));
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onClick(View v) {
        Callback.onClick_enter(v);
        try {
            if (v != null) {
                if (v == getBinding().frNotificationsBtnShare) {
                    onShareNotificationClick();
                } else if (v == getBinding().frNotificationsBtnDelete) {
                    deleteNotification();
                } else if (v == getBinding().frNotificationsBtnDeleteAll) {
                    deleteAllNotification();
                }
            }
        } finally {
            Callback.onClick_exit();
        }
    }
}
