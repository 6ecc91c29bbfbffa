/*
 * Renders notification groups as rows, each with a name, a description and an on/off switch, and
 * reports switch taps to a listener. Each row's text comes from string resources chosen by the
 * group code: FLIGHT, PROMOTION or GENERAL. A switch shows as on only when its group is active and
 * the permission flag given at construction is true. A tap looks up the group by the holder's
 * current adapter position and hands both the group and the switch to the listener, which decides
 * what to do with the new state.
 */
package com.weltatix.mobile.adapter.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.dengage.sdk.Dengage;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.NotificationGroup;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class NotificationGroupsAdapter extends RecyclerView.Adapter<NotificationGroupsAdapter.ViewHolder> {

	/**
	 * The listener is called with the tapped row's group and its switch. A Switch toggles before
	 * its click listener runs, so isChecked already gives the new state.
	 */
	public interface NotificationCheckListener{
		void onCheckChanged(NotificationGroup notificationGroup, Switch sw);
	}

	private List<NotificationGroup> groups;
	private NotificationCheckListener listener;
	/**
	 * This flag is fixed at construction. It must be true for any switch to show as on, so rows
	 * reflect the group's active state only when permission was granted.
	 */
	private boolean isNotificationPermission = false;


	public NotificationGroupsAdapter(List<NotificationGroup> groups, NotificationCheckListener listener, boolean isNotificationPermission) {
		this.groups = groups;
		this.isNotificationPermission = isNotificationPermission;
		this.listener = listener;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fr_notification_preferences__rv_group_row, viewGroup, false));
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, int i) {
		viewHolder.bind(groups.get(i));
	}

	@Override
	public int getItemCount() {
		return groups.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		public Switch swNotification;
		public TTextView tvGroupName;
		public TTextView tvGroupDesc;

		public ViewHolder(View itemView) {
			super(itemView);

			swNotification  = itemView.findViewById(R.id.itemNotificationGroup_svNotification);
			tvGroupName = itemView.findViewById(R.id.itemNotificationGroup_tvGroupName);
			tvGroupDesc = itemView.findViewById(R.id.itemNotificationGroup_tvNotificationDesc);

			// The click listener is set once per holder, not in bind, so getAdapterPosition is
			// read at tap time to find the group the holder currently shows.
			swNotification.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					listener.onCheckChanged(groups.get(getAdapterPosition()), (Switch) view);
				}
			});
		}

		public void bind(NotificationGroup notificationGroup){
			// getGroup() must not be null, because a switch on a null String throws. Codes other
			// than the three cases change nothing, so a reused row keeps the previous group's text
			// and switch state.
			switch (notificationGroup.getGroup()) {
                case "FLIGHT":

                    tvGroupName.setText(Strings.getString(R.string.FlightTitleNotService));
                    tvGroupDesc.setText(Strings.getString(R.string.FlightDescNotService));
                    swNotification.setChecked((notificationGroup.isActive() && isNotificationPermission));
                    break;

                case "PROMOTION":

                    tvGroupName.setText(Strings.getString(R.string.PromotionTitleNotService));
                    tvGroupDesc.setText(Strings.getString(R.string.PromotionDescNotService));
                    swNotification.setChecked((notificationGroup.isActive() && isNotificationPermission));
                    break;

                case "GENERAL":

                    tvGroupName.setText(Strings.getString(R.string.GeneralTitleNotService));
                    tvGroupDesc.setText(Strings.getString(R.string.GeneralDescNotService));
                    swNotification.setChecked(((notificationGroup.isActive() && isNotificationPermission)));

                    // Only the GENERAL group, when it is active and permission was granted, also
                    // sets the SDK user permission to true. This adapter makes no call that sets
                    // it to false.
                    if (notificationGroup.isActive() && isNotificationPermission){
                        Dengage.INSTANCE.setUserPermission(true);
                    }
                    break;
            }
		}
	}
}
