/*
 * Turns an event name into a channel name beginning with INFLIGHT_SDK_CHANNEL_, adding the prefix
 * only when absent, with equality and hashing by that name.
 */
package aero.panasonic.inflight.services.data.jeromq;

import android.text.TextUtils;

public class Channel {

    private String channelName;

    public Channel(String eventName) {
        if (isChannel(eventName)) {
            this.channelName = eventName;
        } else {
            this.channelName = "INFLIGHT_SDK_CHANNEL_" + eventName;
        }
    }

    public String getChannelName() {
        return channelName;
    }

    public static boolean isChannel(String eventName) {
        // The prefix is 21 characters long, so a suffix is required; the bare prefix fails this
        // check and gets prefixed again by the constructor.
        return eventName.startsWith("INFLIGHT_SDK_CHANNEL_") && eventName.length() > 21;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Channel && sameName((Channel) obj);
    }

    private boolean sameName(Channel channel) {
        return TextUtils.equals(channel.channelName, channelName);
    }

    @Override
    public int hashCode() {
        return channelName.hashCode();
    }
}
