/*
 * Shows notifications in a RecyclerView, one data-bound row per item, and turns taps into event
 * bus posts. Each bind styles the row by read state and by whether the notification has a
 * link-like target, hides deleted items and the last divider, and shows a selection check box in
 * edit mode.
 */
package com.weltatix.mobile.ui.notification;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BindableViewHolder;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.databinding.ListAdapterNotificationItemBinding;
import com.weltatix.mobile.network.responses.Notification;
import com.weltatix.mobile.ui.notification.events.NotificationClickEvent;
import com.weltatix.mobile.ui.notification.events.NotificationSelectedEvent;
import com.weltatix.mobile.ui.notification.events.NotificationUnselectedEvent;
import com.weltatix.mobile.util.extensions.ColorExtKt;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private List<Notification> notifications;
    /**
     * Two prefixes, plain and secure, whose presence in param1 makes a title look like a link even
     * without an action type.
     */
    private static String storylyPath1 = "http://www.airline.example/storyly/";
    private static String storylyPath2 = "https://www.airline.example/storyly/";
    private boolean EditMode;

    /**
     * Stores the caller's list itself, not a copy, so later changes to it appear on the next bind
     * once the adapter is notified.
     */
    public NotificationListAdapter(List<Notification> notifications, boolean EditMode){
        this.notifications = notifications;
        this.EditMode = EditMode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ListAdapterNotificationItemBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                        R.layout.list_adapter_notification_item, viewGroup, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.bind(notifications.get(i),i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return null == notifications ? 0 : notifications.size();
    }

    public List<Notification> getItems(){
        return notifications;
    }

    public boolean getEditMode(){return EditMode;}

    public class ViewHolder extends BindableViewHolder<ListAdapterNotificationItemBinding, Notification> {
        private Notification notification;

        public ViewHolder(ListAdapterNotificationItemBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Notification item, int position) {
            super.bind(item, position);

            setContext(getBinding().frNotificationListItemTvTitle.getContext());
            this.notification = item;
            // Deleted items stay in the list and keep their position; only the row is hidden.
            if (item.isDeleted()){
                getBinding().frNotificationListItemLlRoot.setVisibility(View.GONE);
            } else {
                getBinding().frNotificationListItemLlRoot.setVisibility(View.VISIBLE);
            }
            if (item.isRead()){
                // Since && binds tighter than ||, the title looks like a link when action type and
                // param1 are both set, or param1 contains either prefix; a null action type with a
                // param1 starting with the secure prefix still turns blue and underlined.
                if(item.getActionType() != null && item.getParam1() != null || (notification.getParam1() != null && (notification.getParam1().contains(storylyPath1) || notification.getParam1().contains(storylyPath2)))) {
                    getBinding().frNotificationListItemTvTitle.setTextColor(ColorExtKt.asColor(R.color.blue, context));
                    getBinding().frNotificationListItemTvTitle.setPaintFlags(getBinding().frNotificationListItemTvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                else{
                    getBinding().frNotificationListItemTvTitle.setTextColor(ColorExtKt.asColor(R.color.black_soft, context));
                    // Clearing all paint flags removes an underline left by a recycled holder that
                    // last showed a linked item.
                    getBinding().frNotificationListItemTvTitle.setPaintFlags(0);
                }
                // Read rows get white, unread rows light blue, so a recycled holder always gets
                // the right shade.
                getBinding().frNotificationListItemLlRoot.setBackgroundColor(ColorExtKt.asColor(R.color.white, context));
            }
            else{
                if(item.getActionType() != null && item.getParam1() != null || (notification.getParam1() != null && (notification.getParam1().contains(storylyPath1) || notification.getParam1().contains(storylyPath2)))) {
                    getBinding().frNotificationListItemTvTitle.setTextColor(ColorExtKt.asColor(R.color.blue, context));
                    getBinding().frNotificationListItemTvTitle.setPaintFlags(getBinding().frNotificationListItemTvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                }
                else{
                    // Unread titles stay blue even without a link; only the underline tells the
                    // two cases apart.
                    getBinding().frNotificationListItemTvTitle.setTextColor(ColorExtKt.asColor(R.color.blue, context));
                    getBinding().frNotificationListItemTvTitle.setPaintFlags(0);
                }
                getBinding().frNotificationListItemLlRoot.setBackgroundColor(ColorExtKt.asColor(R.color.blue_light_soft, context));
            }
            getBinding().frNotificationListItemTvTitle.setText(item.getTitle());
            getBinding().frNotificationListItemTvDescription.setText(item.getMessage());


            // Compares with the full list size, deleted items included; when the last item is
            // deleted, the visible row above it keeps its divider.
            if (position == notifications.size()-1){
                getBinding().frNotificationListItemVLine.setVisibility(View.GONE);
            } else {
                getBinding().frNotificationListItemVLine.setVisibility(View.VISIBLE);
            }

            // Edit mode only reveals the check box root; the checked state below is restored from
            // item.isChecked on every bind, visible or not.
            if (EditMode) {
                getBinding().rNotificationListItemLlcbRoot.setVisibility(View.VISIBLE);
            }
            getBinding().frNotificationListItemCbSelected.setChecked(item.isChecked());


            // Set on each bind so the lambdas post the notification this holder now shows.
            handleClickListeners();
        }

        /**
         * The box has already toggled when its click arrives, so isChecked gives the new state;
         * the adapter never writes item.isChecked, leaving that to event handlers.
         */
        private void handleClickListeners() {
            getBinding().frNotificationListItemLlRoot.setOnClickListener(view -> BusProvider.post(new NotificationClickEvent(notification)));
            getBinding().frNotificationListItemCbSelected.setOnClickListener(view -> {
                if (getBinding().frNotificationListItemCbSelected.isChecked()){
                    BusProvider.post(new NotificationSelectedEvent(notification));
                } else {
                    BusProvider.post(new NotificationUnselectedEvent(notification));
                }
            });
        }
    }
}
