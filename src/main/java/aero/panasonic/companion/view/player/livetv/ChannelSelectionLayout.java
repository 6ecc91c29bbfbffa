/*
 * Shows a list of live TV channels as a row of entry views inside the inflated channelHolder
 * container. Each setChannels overload builds one ChannelEntryView per channel and marks the entry
 * whose media URI equals the selected channel's. It wires a click on that entry back to the
 * caller's listener with that channel. Each call appends after any views already in the holder, so
 * callers wanting a fresh list must start from an empty layout.
 */
package aero.panasonic.companion.view.player.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerPresenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class ChannelSelectionLayout extends LinearLayout {
  private LinearLayout channelHolder;

  public ChannelSelectionLayout(Context context) {
    super(context);
    // Inflating with attachToRoot true puts the layout's children inside this LinearLayout, so
    // channelHolder can be looked up on this view.
    LayoutInflater.from(context).inflate(R.layout.pacm_channel_selection_layout, this, true);
    channelHolder = (LinearLayout) findViewById(R.id.channelHolder);
  }

  public void setChannels(List<? extends LiveTVChannel> channels,
                          LiveTVChannel selectedChannel,
                          LiveTVMediaPlayerSkin.ChannelClickListener clickListener) {
    for (LiveTVChannel channel : channels) {
      ChannelEntryView channelView = new ChannelEntryView(getContext());
      // Selection is decided by media URI equality, not object identity, so selectedChannel and
      // every channel must have a non-null media URI.
      channelView.setChannel(channel, channel.getMediaUri().equals(selectedChannel.getMediaUri()));
      channelView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          clickListener.onChannelClicked(channel);
        }
      });
      channelHolder.addView(channelView);
    }
  }

  /**
   * Same behaviour as the overload above, taking the mini player presenter's listener type instead
   * of the skin's.
   */
  public void setChannels(List<? extends LiveTVChannel> channels,
                          LiveTVChannel selectedChannel,
                          ExpandedMiniPlayerPresenter.ChannelClickListener clickListener) {
    for (LiveTVChannel channel : channels) {
      ChannelEntryView channelView = new ChannelEntryView(getContext());
      channelView.setChannel(channel, channel.getMediaUri().equals(selectedChannel.getMediaUri()));
      channelView.setOnClickListener(v -> {

        clickListener.onChannelClicked(channel);

      });
      channelHolder.addView(channelView);
    }
  }
}
