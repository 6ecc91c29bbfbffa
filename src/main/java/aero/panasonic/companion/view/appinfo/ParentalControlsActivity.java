/*
 * Shows a parental-controls screen where the user picks a maximum content rating and turns the
 * controls on or off behind a four-digit passcode. onCreateInternal injects dependencies, builds
 * one header cell per injected FilterOption and lines the rating scrubber up under those cells. It
 * then places the scrubber at the first parental code the manager emits. Each rating change
 * recolours the labels and stores the new code through resetSeekBar, and media checks stop
 * playback when the current track becomes filtered. Passcode entry, confirmation and the crew
 * reset all go through showKeypad, whose dialogs chain by calling each other from listeners.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.StyleUtils;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.MediaPlayerProvider;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class ParentalControlsActivity extends BaseActivity {

  /**
   * Digits per passcode: the keypad ignores further digits at this length, submits automatically
   * on reaching it, and setIndicators fills this many dots.
   */
  private static final int MAX_PASSCODE_LENGTH = 4;

  @Inject
  public FilterManager filterManager;

  @Inject
  public List<FilterOption> options;

  @Inject
  public AnnouncementDelegateFactory announcementDelegateFactory;

  @Inject
  public ChromeDelegateFactory chromeDelegateFactory;

  @Inject
  public NavToolbarDelegateFactory navToolbarDelegateFactory;

  @Inject
  public ConnectivityDelegateFactory connectivityDelegateFactory;

  @Inject
  public MediaPlayerController mediaPlayerController;

  @Inject
  public AppConfiguration appConfiguration;

  @Inject
  public MiniPlayerDelegateFactory miniPlayerDelegateFactory;

  @Inject
  public ZoneNameProvider zoneNameProvider;

  @Inject
  public AudioPlaylistDao audioPlaylistDao;

  @Inject
  public MediaDao mediaDao;

  @Inject
  public AudioManager audioManager;

  @Inject
  public MediaPlayerProviderFactory mediaPlayerProviderFactory;

  @Inject
  public ParentalControlsManager parentalControlsManager;

  private SwitchCompat controlsSwitch;
  private ParentalControlsBar ratingScrubber;
  private LinearLayout ratingHeaderBar;
  private View ratingDetails;
  private View parentalPressed;

  /**
   * Holds the subscription that reads the initial parental code; onStopInternal clears it, so the
   * callback is dropped if the screen stops before a code arrives.
   */
  private CompositeDisposable parentalControlsDisposable = new CompositeDisposable();

  @Override
  public void onCreateInternal(Bundle savedInstanceState) {
    super.onCreateInternal(savedInstanceState);

    // Every @Inject field is null until this runs, so it must come before the factories and
    // managers below are used.
    ContainerManager.getInstance().getComponent().inject(this);

    setTitle(R.string.pacm_parental_controls);

    AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);

    ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
    chromeDelegate.setContentLayoutId(R.layout.pacm_activity_parental_controls);
    chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
    chromeDelegate.setEnableBackNavigationArrow(true);
    chromeDelegate.setAdvertisingZoneName(zoneNameProvider.getZoneName(this));

    setDelegates(chromeDelegate, announcementDelegate, connectivityDelegateFactory.create(this));

    controlsSwitch = findViewById(R.id.controlsSwitch);
    ratingScrubber = findViewById(R.id.ratingScrubber);
    ratingHeaderBar = findViewById(R.id.ratingHeaderBar);
    ratingDetails = findViewById(R.id.ratingDetails);
    parentalPressed = findViewById(R.id.parentalPressed);

    int thumbSize = ratingScrubber.getThumbSize();
    // Centres the scrubber's ends under the first and last header cells: each cell is
    // screenWidth/n wide, its centre is half of that, and half the thumb is subtracted. Example:
    // width 1080, 6 options, thumb 40 gives 1080/6=180, 180/2=90, 90-20=70 px each side. An empty
    // list gives 0 and avoids dividing by zero.
    int margin =
        options.size() == 0
            ? 0
            : (getScreenWidth() / options.size()) / 2 - (thumbSize / 2);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ratingScrubber.getLayoutParams();
    layoutParams.leftMargin = margin;
    layoutParams.rightMargin = margin;
    // Max of n-1 makes every progress step equal an index into options, which onProgressChanged
    // uses directly.
    ratingScrubber.setMax(options.size() - 1);

    // The weight sum equals the number of cells, matching the equal-width split the margin above
    // assumes.
    ratingHeaderBar.setWeightSum(options.size());
    for (int i = 0; i < options.size(); i++) {

      final FilterOption option = options.get(i);
      View headerView = getLayoutInflater().inflate(
          R.layout.pacm_activity_parental_controls_cell,
          ratingHeaderBar,
          false
      );
      TextView textView = headerView.findViewById(R.id.text);
      textView.setText(option.getName());

      // The loop index is copied into a final local so the anonymous click listener can capture
      // it.
      final int index = i;
      headerView.setOnClickListener(new OnClickListener() {
        @Override public void onClick(View v) {
          // A tap on a label moves the scrubber to that option and checks the media at once,
          // because no touch-release callback follows a tap.
          ratingScrubber.setProgress(index);
          checkForValidMedia();
        }
      });

      ratingHeaderBar.addView(headerView);
    }

    ratingScrubber.setSeekBarChangeListener(new OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress value is used directly as an index into options, which relies on the max
        // set above.
        FilterOption currentOption = options.get(progress);
        resetSeekBar(currentOption);
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {}

      // The media check runs once when the drag ends rather than on every intermediate step.
      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        checkForValidMedia();
      }
    });

    // firstElement means only the first emitted code positions the scrubber; later emissions are
    // ignored. An unknown code falls back to FilterOption.None(), and if no option shares its
    // code, findPositionByCode puts the scrubber at the last position.
    parentalControlsDisposable.add(
        parentalControlsManager.parentalCode()
            .firstElement()
            .subscribe(
                new Consumer<ParentalControlsManager.ParentalCode>() {
                  @Override public void accept(ParentalControlsManager.ParentalCode code) {
                    FilterOption option = findFilterByCode(code.getCode());
                    ratingScrubber.setProgress(findPositionByCode(option));
                    resetSeekBar(option);
                  }
                }
            )
    );

    // The initial state is applied before the listener is attached, so it triggers no media check.
    // resetSwitch is therefore called by hand to sync the details panel.
    controlsSwitch.setChecked(parentalControlsManager.isEnabled());
    resetSwitch(parentalControlsManager.isEnabled());
    controlsSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        resetSwitch(enabled);
        checkForValidMedia();
      }
    });

    // The branch depends on the switch state and the stored passcode: turn off (verify if a
    // passcode exists), turn back on (verify the existing passcode), or set a new passcode and
    // confirm it.
    parentalPressed.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(final View v) {
        final Context context = v.getContext();
        String passcode = parentalControlsManager.getPasscode();
        if (controlsSwitch.isChecked()) {
          // With no stored passcode there is nothing to verify, so the controls turn off directly.
          if (passcode.isEmpty()) {
            parentalControlsManager.setPasscode("");
            controlsSwitch.setChecked(false);
          } else {
            showPasscodeKeyboard(
                context,
                parentalControlsManager,
                appConfiguration,
                new OnPasscodeDialogListener() {
                  // Turning off also clears the stored passcode, so the next enable goes through
                  // the set-and-confirm flow again.
                  @Override public void onSuccess() {
                    parentalControlsManager.setPasscode("");
                    controlsSwitch.setChecked(false);
                  }

                  // A wrong entry leaves the switch on; the keypad itself handles the lockout and
                  // retry.
                  @Override public void onError() {}

                  @Override public void onReset() {
                    parentalControlsManager.setPasscode("");
                    controlsSwitch.setChecked(false);
                  }
                }
            );
          }
        } else if (!passcode.isEmpty()) {
          showPasscodeKeyboard(
              context,
              parentalControlsManager,
              appConfiguration,
              new OnPasscodeDialogListener() {
                @Override public void onSuccess() {
                  controlsSwitch.setChecked(true);
                }

                @Override public void onError() {}

                // A confirmed crew reset discards the forgotten passcode and leaves the controls
                // off.
                @Override public void onReset() {
                  parentalControlsManager.setPasscode("");
                  controlsSwitch.setChecked(false);
                }
              }
          );

        } else {
          showKeypad(
              context,
              appConfiguration,
              getString(R.string.pacm_set_parental_controls_passcode),
              new OnDialogClickListener() {
                // The first entry always returns true, so this dialog closes and a second one
                // opens with the first value captured as passcode.
                @Override public boolean onPositiveClick(final String passcode) {
                  showKeypad(
                      context,
                      appConfiguration,
                      getString(R.string.pacm_re_enter_parental_controls_passcode),
                      new OnDialogClickListener() {
                        @Override public boolean onPositiveClick(String confirmPasscode) {
                          // A mismatch returns false, so the keypad locks and clears, and the
                          // retry is compared against the same first entry. Example: 1234 then
                          // 1243 fails, and 1234 then 1234 stores it and turns the switch on.
                          boolean match = confirmPasscode.equals(passcode);
                          if (match) {
                            parentalControlsManager.setPasscode(confirmPasscode);
                            controlsSwitch.setChecked(true);
                          }
                          return match;
                        }

                        @Override public void onResetConfirmed() {}
                      },
                      getString(R.string.pacm_passcodes_do_not_match),
                      false
                  );
                  return true;
                }

                // The null error text and false flag below mean the first entry dialog shows no
                // error and no forgot-password link.
                @Override public void onResetConfirmed() {}
              }, null, false
          );
        }
      }
    });
  }

  @Override
  public void onStopInternal() {
    super.onStopInternal();
    // Clearing the disposable drops the pending initial-code subscription when the screen stops.
    parentalControlsDisposable.clear();
  }

  /**
   * Refreshes the audio playlist, then resolves the playing track's details; nothing happens when
   * no media URI is current.
   */
  private void checkForValidMedia() {
    audioPlaylistDao.forceRefresh();
    if (audioManager.currentMediaUri() != null) {
      Media media = mediaDao.getMediaDetail(audioManager.currentMediaUri());
      checkForValidMedia(media);
    }
  }

  private void checkForValidMedia(final Media media) {
    // Playback stops when the track is now filtered by the current rating, or when a current URI
    // resolves to no media details.
    if ((media != null && filterManager.shouldFilter(media)) ||
        (media == null && audioManager.currentMediaUri() != null)) {
      // In LOCAL_ONLY mode the player is obtained through a provider built with this activity and
      // ratingHeaderBar, then stopped; failures are only printed. Other modes stop through the
      // shared controller.
      if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
        MediaPlayerProvider mediaPlayerProvider = mediaPlayerProviderFactory.create(
            this,
            ratingHeaderBar
        );
        mediaPlayerProvider.provideMediaPlayer(
            new MediaPlayerProvider.OnMediaPlayerInitializedCallback() {
              @Override
              public void onMediaPlayerInitialized(MediaPlayerV1 mediaPlayer) {
                try {
                  mediaPlayer.stop();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }

              @Override
              public void onError(Exception e) {
                e.printStackTrace();
              }
            }
        );

      } else {
        mediaPlayerController.stop();
      }
    }
  }

  /**
   * Returns the default display's width in pixels, which is the basis for the scrubber margin.
   */
  private int getScreenWidth() {
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    return size.x;
  }

  /**
   * Maps a style resource id to its resolved text colour and is shared by all instances. Because a
   * missing key reads as 0, a style whose colour is 0 is resolved again on each call.
   */
  private static final SparseIntArray STYLE_COLOR_CACHE = new SparseIntArray();

  /**
   * Reports the result of checking an entry against the stored passcode: a match, a wrong entry,
   * or a crew reset confirmed through the forgot-password path.
   */
  public interface OnPasscodeDialogListener {
    void onSuccess();

    void onError();

    void onReset();
  }

  /**
   * onPositiveClick gets the full four-digit entry; returning true dismisses the dialog, and false
   * triggers the lockout and retry. onResetConfirmed fires when a crew passcode is accepted.
   */
  public interface OnDialogClickListener {
    boolean onPositiveClick(String passcode);

    void onResetConfirmed();
  }

  /**
   * Compares the entry with the passcode read at submit time and maps the outcome onto the
   * listener. It enables the forgot-password link, so the crew reset can reach listener.onReset.
   */
  public static void showPasscodeKeyboard(
      final Context context,
      final ParentalControlsManager parentalControlsManager,
      final AppConfiguration appConfiguration,
      final OnPasscodeDialogListener listener) {
    showKeypad(
        context,
        appConfiguration,
        context.getString(R.string.pacm_enter_parental_controls_passcode),
        new OnDialogClickListener() {
          @Override public boolean onPositiveClick(String passcode) {
            boolean match = passcode.equals(parentalControlsManager.getPasscode());
            if (match) {
              listener.onSuccess();
            } else {
              listener.onError();
            }
            return match;
          }

          @Override public void onResetConfirmed() {
            listener.onReset();
          }
        },
        context.getString(R.string.pacm_incorrect_passcode),
        true
    );
  }

  /**
   * Builds and shows one keypad dialog. Its only state is the buffer local to this call, which the
   * digit, backspace and lockout callbacks share.
   */
  private static void showKeypad(
      final Context context,
      final AppConfiguration appConfiguration,
      String title,
      final OnDialogClickListener onClickListener,
      final String errorText,
      boolean showForgotPassword) {
    final Dialog dialog;
    dialog = new Dialog(context);
    // Inflates against a throwaway FrameLayout so the root gets layout params without being
    // attached; those params are then passed to setContentView.
    View layout = LayoutInflater.from(context).inflate(
        R.layout.pacm_activity_parental_controls_dialog,
        new FrameLayout(
            context
        ),
        false
    );
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(
        layout,
        layout.getLayoutParams()
    );
    dialog.show();
    View forgotPassword = dialog.findViewById(R.id.forgotPassword);
    // Forgot-password replaces this dialog with a crew keypad. A crew code from the configuration
    // list calls this dialog's onResetConfirmed, and a null list never matches. The crew dialog
    // has its own error text and no further forgot link.
    forgotPassword.setOnClickListener(new OnClickListener() {
      @Override public void onClick(View v) {
        dialog.dismiss();
        showKeypad(
            context,
            appConfiguration,
            context.getString(R.string.pacm_please_contact_cabin_crew_to_reset_passcode),
            new OnDialogClickListener() {
              @Override public boolean onPositiveClick(String passcode) {
                List<String> crewPasscodes = appConfiguration.getCrewPasscodes();
                boolean match = crewPasscodes != null && crewPasscodes.contains(passcode);
                if (match) {
                  onClickListener.onResetConfirmed();
                }

                return match;
              }

              @Override public void onResetConfirmed() {}
            },
            context.getString(R.string.pacm_incorrect_master_passcode),
            false
        );
      }
    });

    if (showForgotPassword) {
      forgotPassword.setVisibility(View.VISIBLE);
    } else {
      forgotPassword.setVisibility(View.GONE);
    }

    TextView titleTextView = dialog.findViewById(R.id.title);
    titleTextView.setText(title);

    final TextView errorTextView = dialog.findViewById(R.id.errorText);
    errorTextView.setText(errorText);

    // The blocker is shown over the keys during the lockout after a rejected entry.
    final View keypadBlocker = dialog.findViewById(R.id.keypadBlocker);

    final StringBuilder buffer = new StringBuilder();

    // Numbers
    for (int i = 0; i < 10; i++) {
      // Digit keys are found by the names number0 to number9; a name missing from the layout
      // resolves to 0 and is skipped.
      int viewId = context.getResources()
          .getIdentifier("number" + i, "id", context.getPackageName());
      if (viewId != 0) {
        final int index = i;
        dialog.findViewById(viewId).setOnClickListener(new OnClickListener() {
          @Override public void onClick(final View view) {
            // Taps beyond the fourth digit are ignored until the buffer is cleared or shortened.
            if (buffer.length() < MAX_PASSCODE_LENGTH) {
              buffer.append(index);
              setIndicators(context, dialog, buffer);
              if (buffer.length() == MAX_PASSCODE_LENGTH) {
                // Posting delays the check until after this tap is handled, so the fourth dot is
                // drawn before the dialog closes or locks.
                view.post(new Runnable() {
                  @Override public void run() {
                    if (onClickListener.onPositiveClick(buffer.toString())) {
                      dialog.dismiss();
                    } else {
                      keypadBlocker.setVisibility(View.VISIBLE);
                      dialog.setCancelable(false);
                      // A rejected entry locks the keypad and blocks cancel for 5000 ms.
                      // Afterwards, if the dialog is still open, it unlocks, shows the error when
                      // there is one, and clears the digits and dots. Example: four wrong digits
                      // mean a five-second wait, then a fresh empty entry.
                      keypadBlocker.postDelayed(new Runnable() {
                        @Override public void run() {
                          if (dialog.isShowing()) {
                            keypadBlocker.setVisibility(View.GONE);
                            if (errorText != null) {
                              errorTextView.setVisibility(View.VISIBLE);
                            }
                            buffer.delete(0, buffer.length());
                            setIndicators(context, dialog, buffer);
                            dialog.setCancelable(true);
                          }
                        }
                      }, 5000);
                    }
                  }
                });
              } else {
                // Typing digits one to three hides the error left over from the previous attempt.
                errorTextView.setVisibility(View.GONE);
              }
            }
          }
        });
      }
    }

    // Backspace
    dialog.findViewById(R.id.backspace).setOnClickListener(new OnClickListener() {
      // Removes the last digit and updates the dots; it does nothing when the buffer is empty.
      @Override public void onClick(View v) {
        if (buffer.length() > 0) {
          buffer.deleteCharAt(buffer.length() - 1);
          setIndicators(context, dialog, buffer);
        }
      }
    });

    // Draws the initial state, with all dots empty.
    setIndicators(context, dialog, buffer);
  }

  /**
   * Fills the dots found by the names indicator1 to indicator4: dot k is filled once the buffer
   * holds at least k digits. Example: the buffer "12" fills dots 1 and 2 and leaves 3 and 4 empty.
   */
  static void setIndicators(Context context, Dialog dialog, StringBuilder buffer) {
    for (int i = 0; i < MAX_PASSCODE_LENGTH; i++) {
      int index = i + 1;
      int viewId = context.getResources()
          .getIdentifier("indicator" + index, "id", context.getPackageName());
      if (viewId != 0) {
        View indicator = dialog.findViewById(viewId);
        if (buffer.length() >= index) {
          indicator.setBackgroundResource(R.drawable.pacm_parental_circle_primary);
        } else {
          indicator.setBackgroundResource(R.drawable.pacm_parental_circle_white);
        }
      }
    }
  }

  /**
   * Builds the explicit intent that starts this screen.
   */
  public static Intent newIntent(Context context) {
    return new Intent(context, ParentalControlsActivity.class);
  }

  /**
   * Returns the list index of the option with the same code. A null or unmatched option gives the
   * last index, and an empty list gives -1.
   */
  private int findPositionByCode(FilterOption option) {
    if (option != null) {
      for (int i = 0; i < options.size(); i++) {
        if (option.getCode() == options.get(i).getCode()) {
          return i;
        }
      }
    }
    return options.size() - 1;
  }

  /**
   * A linear search by code; an unknown code returns FilterOption.None() instead of null.
   */
  private FilterOption findFilterByCode(int code) {
    for (FilterOption filterOption : options) {
      if (filterOption.getCode() == code) {
        return filterOption;
      }
    }

    return FilterOption.None();
  }

  /**
   * Labels whose code is at or below the chosen code get the selected style and the rest get the
   * disabled style, and then the code is stored. Example: codes 1 to 5 with 3 chosen colours 1, 2
   * and 3 as selected and 4 and 5 as disabled. An empty option changes neither the colours nor the
   * stored code.
   */
  private void resetSeekBar(FilterOption option) {
    if (!option.isEmpty()) {
      for (int i = 0; i < options.size(); i++) {
        FilterOption realTimeOption = options.get(i);
        TextView optionReallyMapUI = ratingHeaderBar.getChildAt(i).findViewById(R.id.text);

        if (realTimeOption.getCode() <= option.getCode()) {
          optionReallyMapUI.setTextColor(
              getTextColor(
                  this,
                  R.style.pacm_ratings_selected
              )
          );
        } else {
          optionReallyMapUI.setTextColor(
              getTextColor(
                  this,
                  R.style.pacm_ratings_disabled
              )
          );
        }
      }

      parentalControlsManager.setCode(option.getCode());
    }
  }

  /**
   * Resolves the style's textColor attribute once and then serves it from the shared cache.
   */
  private static int getTextColor(Context context, int styleResId) {
    if (STYLE_COLOR_CACHE.get(styleResId) != 0) {
      return STYLE_COLOR_CACHE.get(styleResId);
    }

    int color = StyleUtils.getColor(context, styleResId, android.R.attr.textColor);

    STYLE_COLOR_CACHE.put(styleResId, color);

    return color;
  }

  /**
   * The rating details are visible only while the controls are enabled.
   */
  private void resetSwitch(boolean checked) {
    if (checked) {
      ratingDetails.setVisibility(View.VISIBLE);

    } else {
      ratingDetails.setVisibility(View.GONE);
    }
  }
}
