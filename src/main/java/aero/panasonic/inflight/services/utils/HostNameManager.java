/*
 * Supplies the air and ground server host names. Each getter first looks in the app's default
 * shared preferences, using the context held by HttpAuthConnection, and a stored value always
 * wins. Otherwise the air name comes from prepare(Context), which on a seatback takes a non-empty
 * name from IICoreConfigDataSource; off the seatback a built-in name is computed and cached on
 * first use. On a seatback, prepare must run before getAirServerHostName, or that getter throws.
 */
package aero.panasonic.inflight.services.utils;

import aero.panasonic.inflight.services.appauth.HttpAuthConnection;
import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import decoder.shared.state.DecoderState;

public class HostNameManager {
  /**
   * Settings (in the app's default shared preferences) that point the SDK at other servers, each as host[:port]; while
   * unset, the built-in host names are used.
   */
  public static final String AIR_SERVER_SETTING = "inflight_air_server";
  public static final String GROUND_SERVER_SETTING = "inflight_ground_server";

  private static String airServerHostName;
  
  /**
   * Set by initKey and subtracted from every decoded char; the static block calls initKey first so
   * decryptString never runs with a zero key.
   */
  private static int key;
  
  /**
   * These two counters are advanced modulo 128 on most calls, and their parity chooses between
   * branches below.
   */
  private static int nextSlot = 1;
  
  private static final String TAG;
  
  private static boolean prepared;
  
  private static int currentSlot;
  
  static {
    initKey();
    decryptString("",
        30 - ImageFormat.getBitsPerPixel(0), false, 164 - Color.blue(0), 29 - TextUtils.lastIndexOf("", '0', 0))
        .intern();
    TAG = HostNameManager.class.getSimpleName();
    prepared = false;
    int slot = nextSlot + 85;
    currentSlot = slot % 128;
    if (slot % 2 != 0) {
      try {
        throw null;
      } catch (Throwable e) {
        throw e;
      }
    }
  }
  
  /**
   * Installs the built-in name first, then on a seatback replaces it only with a non-null,
   * non-empty name from the IICore config.
   */
  private static void resolveAirServerHostName(Context context) {
    int length = 31 - (android.os.Process.myTid() >> 22);
    int offset = 164 - (KeyEvent.getMaxKeyCode() >> 16);
    float maxVolume = AudioTrack.getMaxVolume();
    int rotation = 31 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    airServerHostName = decryptString("", length, false, offset, rotation).intern();
    if (ServiceUtil.isOnSeatback()) {
      int slot = nextSlot + 125;
      currentSlot = slot % 128;
      String str = IICoreConfigDataSource.getInstance(context).getIfeAppServerHostName();
      Log.v(TAG, "IICoreConfigDataSource=" + str);
      if (str != null) {
        int checkSlot = currentSlot + 69;
        nextSlot = checkSlot % 128;
        if (checkSlot % 2 == 0) {
          str.isEmpty();
          try {
            throw null;
          } catch (Throwable e) {
            throw e;
          }
        }
        if (!str.isEmpty()) {
          int assignSlot = currentSlot + 73;
          nextSlot = assignSlot % 128;
          if (assignSlot % 2 == 0) {
            airServerHostName = str;
            try {
              throw null;
            } catch (Throwable e) {
              throw e;
            }
          }
          airServerHostName = str;
        }
      }
    }
    Log.v(TAG, "mAirServerHostName=" + airServerHostName);
  }
  
  /**
   * Synchronized so that only one caller resolves the name; once prepared is true, later calls
   * return before resolving again.
   */
  public static synchronized void prepare(Context context) {
    int slot = currentSlot;
    int checkSlot = slot + 45;
    nextSlot = checkSlot % 128;
    if (checkSlot % 2 != 0) {
      if (prepared)
        return;
    } else {
      boolean wasPrepared = prepared;
      try {
        int quotient = 28 / 0;
      } catch (Throwable e) {
        throw e;
      }
      if (wasPrepared)
        return;
    }
    slot += 55;
    nextSlot = slot % 128;
    if (slot % 2 != 0) {
      resolveAirServerHostName(context);
    } else {
      resolveAirServerHostName(context);
    }
    prepared = true;
  }
  
  /**
   * Lookup order: stored preference, then the name from prepare or an earlier call, then an error
   * on a seatback, then a built-in name computed here and cached in airServerHostName. The method
   * is not synchronized, so it may race with prepare.
   */
  public static String getAirServerHostName() {
    String setting = setting(AIR_SERVER_SETTING);
    if (setting != null) {
      return setting;
    }
    String hostName = airServerHostName;
    if (hostName != null) {
      int slot = nextSlot + 63;
      currentSlot = slot % 128;
      return hostName;
    }
    if (ServiceUtil.isOnSeatback()) {
      throw new RuntimeException("HostNameManager.prepare(Context) need to be called on seat");
    }
    int slot = currentSlot + 87;
    nextSlot = slot % 128;
    return airServerHostName = (slot % 2 == 0
        ? decryptString("",
            TextUtils.getOffsetAfter("", 1) + 51, true, 2166 >> View.MeasureSpec.makeMeasureSpec(0, 0),
            99 / ExpandableListView.getPackedPositionGroup(1L))
        : decryptString("",
            TextUtils.getOffsetAfter("", 0) + 31, false, 164 - View.MeasureSpec.makeMeasureSpec(0, 0),
            30 - ExpandableListView.getPackedPositionGroup(0L))).intern();
  }
  
  /**
   * Without a stored preference, the only value returned is the fixed "ground-server.example".
   */
  public static String getGrndServerHostName() {
    String setting = setting(GROUND_SERVER_SETTING);
    if (setting != null) {
      return setting;
    }
    int slot = nextSlot + 45;
    int current = currentSlot = slot % 128;
    int checkSlot = current + 63;
    nextSlot = checkSlot % 128;
    if (checkSlot % 2 != 0) {
      return "ground-server.example";
    }
    try {
      throw null;
    } catch (Throwable e) {
      throw e;
    }
  }
  
  private static String setting(String key) {
    // Gives null when HttpAuthConnection has no context yet or the key was never stored.
    Context context = HttpAuthConnection.getInstance().getContext();
    return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
  }

  // Decodes an obfuscated string: shifts each char by (offset - key), then optionally rotates and reverses it.
  private static String decryptString(String source, int length, boolean reverse, int offset, int rotation) {
    // Shifts each of the first length chars by offset minus key, rotates the result left by
    // rotation, then reverses it if asked; all work on the shared DecoderState fields happens
    // under its lock. With key 62, offset 62, length 3 and rotation 1, "abc" becomes "bca", and
    // with reverse set "acb". Rotation must not exceed length or arraycopy throws.
    char[] sourceChars = source != null ? source.toCharArray() : null;
    // the hidden literals are not in this tree: their values stay empty
    if (sourceChars == null || sourceChars.length < length) {
      return "";
    }
    synchronized (DecoderState.lock) {
      char[] result = new char[length];
      DecoderState.index = 0;
      while (DecoderState.index < length) {
        DecoderState.currentChar = sourceChars[DecoderState.index];
        result[DecoderState.index] = (char) (DecoderState.currentChar + offset);
        result[DecoderState.index] -= key;
        DecoderState.index++;
      }
      if (rotation > 0) {
        DecoderState.rotation = rotation;
        char[] copy = new char[length];
        System.arraycopy(result, 0, copy, 0, length);
        System.arraycopy(copy, 0, result, length - DecoderState.rotation, DecoderState.rotation);
        System.arraycopy(copy, DecoderState.rotation, result, 0, length - DecoderState.rotation);
      }
      if (reverse) {
        char[] reversed = new char[length];
        DecoderState.index = 0;
        while (DecoderState.index < length) {
          reversed[DecoderState.index] = result[length - DecoderState.index - 1];
          DecoderState.index++;
        }
        result = reversed;
      }
      return new String(result);
    }
  }
  
  public static void initKey() {
    key = 62;
  }
}
