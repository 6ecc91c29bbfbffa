/*
 * Defines how a playlist item is shown and updated. present fills a PlaylistItemView from a
 * PlaylistItem and wires in the play and remove listeners, and refreshState updates a view for an
 * item again. The nested enums and listener interfaces are the terms the view and presenter share.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.playlist.PlaylistItem;

import java.util.List;

public interface PlaylistItemPresenter
{
  void present(PlaylistItemView view, PlaylistItem item, PlaylistPresenter.ItemPlayListener playListener,
      PlaylistPresenter.ItemRemoveListener removeListener);

  void refreshState(PlaylistItemView itemView, PlaylistItem playlistItem);

  enum Mode
  {
    AUDIO,
    VIDEO
  }

  enum State
  {
    PLAYING,
    PAUSED,
    INACTIVE
  }

  interface PlaylistItemView
  {
    void setItemClickListener(ItemClickListener clickListener);

    void setOverflowClickListener(OverflowClickListener overflowClickListener);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setSubtitle(String subtitle, int contentTypeCount, String countLabelString,
        List<FilterOption> contentTypeList);

    /**
     * Playback state always comes paired with a Mode, so one view interface serves both audio and
     * video items.
     */
    void setState(State state, Mode mode);

    void setImage(Media media);
  }

  interface ItemClickListener
  {
    void onItemClicked();
  }

  interface OverflowClickListener
  {
    void onPlayNowClicked();

    void onRemoveClicked();
  }
}
