/*
 * Checks that calling prepare twice while the first prepare is still running still prepares the
 * movie once. The media info registered for the URL gives the shadow player a 90000 ms length and
 * a 50 ms preparation delay. Advancing the main looper by 200 ms lets that delay pass, so the only
 * listener that does any work, onPrepared, has a chance to run. The player is released in finally.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The seat-back's playback engine over android.media.MediaPlayer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidMediaPlayerTest {

    /**
     * A loopback URL; the shadow player uses the registered media info and does not fetch it.
     */
    private static final String MOVIE = "http://127.0.0.1/media/movie.mp4";

    @Test
    public void aSecondPrepareWhilePreparingStillPlaysTheMovie() {
        // MediaInfo(90000, 50): the movie lasts 90000 ms and preparation completes 50 ms after it
        // starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(MOVIE), new ShadowMediaPlayer.MediaInfo(90000, 50));
        AndroidMediaPlayer player = new AndroidMediaPlayer(RuntimeEnvironment.getApplication());
        // A one-element array lets the anonymous listener count onPrepared calls.
        final int[] prepared = {0};
        player.addListener(new IMediaPlayBackEventListener() {
            @Override
            public void onPrepared(MediaPlayerBase p) {
                prepared[0]++;
            }

            @Override
            public void onInfo(MediaPlayerBase p, int what, int extra) {
            }

            @Override
            public void onError(MediaPlayerBase p, int what, String message) {
            }

            @Override
            public void onTimeUpdate(MediaPlayerBase p, int seconds) {
            }

            @Override
            public void onBufferingUpdate(MediaPlayerBase p, int percent) {
            }

            @Override
            public void onSeekComplete(MediaPlayerBase p) {
            }

            @Override
            public void onCompletion(MediaPlayerBase p) {
            }

            @Override
            public void onMetadataUpdate(MediaPlayerBase p) {
            }

            @Override
            public void onSoundTrackChange(MediaPlayerBase p) {
            }

            @Override
            public void onSubtitleChange(MediaPlayerBase p) {
            }
        });
        player.setMediaUri(MOVIE);
        player.prepare();
        // The second prepare comes while the first one's 50 ms delay has not passed yet.
        player.prepare();
        // 200 ms is more than the 50 ms delay, so the preparation completes during this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        try {
            assertEquals(1, prepared[0]);
            // 90000 ms comes back as 90, so getDuration reports whole seconds.
            assertEquals(90, player.getDuration());
        } finally {
            player.release();
        }
    }
}
