/*
 * Checks which image a skin's play button shows for its click states. Each test builds an image
 * loader whose cache hands back the same 48 by 48 bitmap for any URL, so each request is answered
 * from the cache at once, with no network use. The widget is given the button, the assets are set
 * on its click states, and idling the main looper runs anything posted. Each test then reads the
 * drawable for the button's present state and checks that it is that exact bitmap, compared by
 * identity.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageButton;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NoCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A skin's button and the images of its click states. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetClickableTest {

    @Test
    public void theLoadedImageOfTheUpStateIsShownOnTheButton() {
        Application app = RuntimeEnvironment.getApplication();
        // The single bitmap every cache lookup returns; the assertion compares by reference.
        final Bitmap image = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        // the image is in the loader's cache, so it is answered at once
        ImageLoader loader = new ImageLoader(new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())),
                new ImageLoader.ImageCache() {
                    @Override
                    public Bitmap getBitmap(String url) {
                        // The same bitmap for every URL, so the loader never queues a network
                        // request.
                        return image;
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                    }
                });
        PlayButtonWidget widget = new PlayButtonWidget(app, loader);
        ImageButton button = new ImageButton(app);
        // The button is handed to the widget before any asset is set, so the assets set later are
        // the ones read off this button.
        widget.setViewProperties(button);
        AssetBitmapFile up = new AssetBitmapFile();
        up.setUrl("http://127.0.0.1/skin/play.png");
        widget.getClickStates().setUpAsset(up);
        // Runs anything the widget or loader posted to the main looper before the button is read.
        shadowOf(Looper.getMainLooper()).idle();

        // getCurrent gives the drawable for the button's present state if the widget set a
        // state-based drawable, and the drawable itself otherwise.
        Drawable shown = button.getDrawable().getCurrent();
        // Identity comparison: a copy or a scaled bitmap would fail, and the message prints
        // whatever was shown.
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == image);
    }

    @Test
    public void thePressedImageIsShownWhileTheButtonIsPressedAfterAColourUpState() {
        Application app = RuntimeEnvironment.getApplication();
        final Bitmap image = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        ImageLoader loader = new ImageLoader(new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack())),
                new ImageLoader.ImageCache() {
                    @Override
                    public Bitmap getBitmap(String url) {
                        return image;
                    }

                    @Override
                    public void putBitmap(String url, Bitmap bitmap) {
                    }
                });
        PlayButtonWidget widget = new PlayButtonWidget(app, loader);
        ImageButton button = new ImageButton(app);
        widget.setViewProperties(button);
        // as the skin parser sets them: the down image (loaded later), then the up colour (at once)
        AssetBitmapFile down = new AssetBitmapFile();
        down.setUrl("http://127.0.0.1/skin/play_down.png");
        widget.getClickStates().setDownAsset(down);
        AssetColor up = new AssetColor();
        up.setColor("#FF0000");
        // The up colour is set after the down image, which is the order under test.
        widget.getClickStates().setUpAsset(up);
        shadowOf(Looper.getMainLooper()).idle();

        // Pressing changes the button's drawable state, so getCurrent now picks the pressed image.
        button.setPressed(true);
        Drawable shown = button.getDrawable().getCurrent();
        assertTrue(String.valueOf(shown), shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap() == image);
    }
}
