/*
 * Inflates the media tile through a custom view factory, switches the video playlist on and backs
 * the playlist manager with a seat that is not set up. It then opens the tile's overflow menu for
 * one movie and checks the "Add to playlist" entry in the popup. The path runs from inflation,
 * through setting the view's fields, to the overflow click and an idle of the main looper that
 * shows the popup. It ends by comparing the entry's laid-out width with the width its text asks
 * for, so a cut-off label fails the test.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.companion.view.widget.ScrollingMediaLayout;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

import static org.junit.Assert.assertTrue;

import kotlin.Unit;

/** A tile's overflow menu, with the video playlist on (no inline playback, no favorites). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaItemView1Test {

    @Test
    public void theOverflowMenuShowsTheWholePlaylistEntry() {
        // setup() takes the activity through create, start and resume, so the tile set as its
        // content is attached to a window and can anchor a popup.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The popup menu style is applied as the theme, so the menu and its rows take their sizes
        // from the module's style and not from the platform default.
        activity.setTheme(R.style.pacm_PopupMenuStyle);
        // the module's views as its layout factory makes them, without an image loader; the layout's
        // scrolling list, which the tile does not use, as a plain view
        LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(activity);
        // A factory that returns null hands that tag back to the inflater's normal creation, so
        // only the two named classes are built here.
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // The parent-aware call goes to the three-argument one, so both inflation paths
                // build the same views.
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                if (RemoteImageView.class.getName().equals(name)) {
                    return new RemoteImageView(context, attrs, null, null);
                }
                // The layout's scrolling list becomes a bare View, so it never has to be set up
                // for this test.
                return ScrollingMediaLayout.class.getName().equals(name) ? new View(context, attrs) : null;
            }
        });
        // A null root means the tile keeps no layout params from a parent; setContentView right
        // after gives it the activity's default params.
        MediaItemView1 view = (MediaItemView1) inflater.inflate(R.layout.pacm_media_item_1, null);
        activity.setContentView(view);
        // The configuration and managers are set before the overflow listener is installed and
        // clicked, so the menu is built with the playlist switched on.
        view.appConfiguration = new AppConfiguration.Builder().supportsVideoPlaylist(true).build();
        view.favoritesConfiguration = new FavoritesConfiguration(null);
        // a seat that is not set up: no pairing service, nothing stored
        PairingManager pairingManager = new PairingManager(activity, null, null, null, view.appConfiguration, null,
                new InFlight() {
                    @Override
                    public boolean checkCompatibility(Context context, String key, String version, IInFlightCallback callback) {
                        // Answering false makes the seat count as not compatible, so the pairing
                        // manager has no service to reach.
                        return false;
                    }
                }, null, null, null, null, null);
        // The runnable argument drops every task it is given, so no work the playlist manager
        // hands off ever runs during the test.
        view.videoPlaylistManager = new VideoPlaylistManager(null, null, runnable -> { }, null, pairingManager,
                view.appConfiguration, null, null);
        Movie movie = new Movie();
        movie.setTitle("Harbour Lights");
        movie.setMediaUri("movie-1002");

        // The last argument is a Kotlin function type returning Unit, so the Java lambda has to
        // return Unit.INSTANCE.
        view.setOverflowClickListener(movie, "movies", false, () -> Unit.INSTANCE);
        view.overflow.performClick();
        // Idling the main looper runs the posted work that shows the popup before its list is
        // read.
        ShadowLooper.idleMainLooper();

        ListView list = ShadowPopupMenu.getLatestPopupMenu().getMenuListView();
        TextView entry = null;
        // Every row of the popup is checked, and the last row titled "Add to playlist" wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && "Add to playlist".contentEquals(title.getText())) {
                entry = title;
            }
        }
        assertTrue("no playlist entry shown", entry != null);
        // An UNSPECIFIED measure gives the width the text wants with no limit; a laid-out width
        // below that would clip the label.
        entry.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue("entry " + entry.getWidth() + " of " + entry.getMeasuredWidth(), entry.getWidth() >= entry.getMeasuredWidth());
    }
}
