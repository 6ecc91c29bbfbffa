/*
 * Builds a dimmed dialog that lists subtitle and soundtrack choices as tappable text cells, marks
 * one of each as chosen, and reports choices through per-tap listeners or through one submit
 * callback when OK is pressed. Every public overload funnels into one private builder, which
 * resets the pending picks, stores the media URI and registers for pair-state updates. While the
 * dialog is open, each update requests seat info and, when it is for the same media, re-marks the
 * cells from the seat's current tracks and closes the dialog once playback has stopped. Each cell
 * carries its Subtitle or Soundtrack as a view tag, which the refresh methods read back.
 * Dismissing the dialog unregisters the listener.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.connectivity.PairStateManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import java.util.ArrayList;
import java.util.List;

public class AudioSelectorDelegate implements PairStateManager.OnStateUpdatedListener {
    /**
     * Code given to the synthetic "None" subtitle while paired; see getNoSubtitleCode.
     */
    private static final String NO_SUBTITLE_REMOTE = "";
    /**
     * Code given to the "None" subtitle while not paired.
     */
    private static final String TAG_NO_SUBTITLE = "no_subtitle";

    private final Activity activity;
    private final PairingManager pairingManager;
    /**
     * Assigned only when the soundtrack list is non-empty; refreshSoundtracks does nothing while
     * it is null.
     */
    private ViewGroup audioWrapper;
    /**
     * Assigned only when the subtitle list is non-empty; refreshSubtitles does nothing while it is
     * null.
     */
    private ViewGroup subtitlesWrapper;
    /**
     * Replaced on every show; the OK handler, onDestroy and the seat-info callback act on
     * whichever dialog it holds.
     */
    private Dialog dialog;
    /**
     * Pending picks handed to the submit listener on OK; cleared at the start of each show and
     * null when nothing could be chosen.
     */
    private Soundtrack selectedSoundtrack = null;
    private Subtitle selectedSubtitle = null;

    /**
     * Seat info whose media URI differs from this one is ignored.
     */
    private String currentMediaUri;

    public AudioSelectorDelegate(Activity activity, PairingManager pairingManager) {
        this.activity = activity;
        this.pairingManager = pairingManager;
    }

    /**
     * Both current codes are null here, so the None subtitle ends up marked when it exists, and
     * the first soundtrack unless a soundtrack's code is null.
     */
    public void showAudioSelector(String currentMediaUri, @NonNull List<Subtitle> subtitles, @NonNull List<Soundtrack> soundtracks,
                                  @Nullable SubmitListener submitListener,
                                  boolean useIso) {
        // No per-tap listeners: taps only change the pending picks until OK is pressed.
        showAudioSelector(currentMediaUri, subtitles, soundtracks, null, null, null, null, submitListener, useIso);
    }

    public void showAudioSelector(String currentMediaUri, @NonNull List<Subtitle> subtitles, @NonNull List<Soundtrack> soundtracks,
                                  @Nullable String currentSubtitleIso, @Nullable String currentSoundtrackIso,
                                  @Nullable SubmitListener submitListener,
                                  boolean useIso) {
        showAudioSelector(currentMediaUri, subtitles, soundtracks, currentSubtitleIso, currentSoundtrackIso, null, null, submitListener, useIso);
    }

    /**
     * No submit listener, so the OK button is hidden and every tap is reported at once; when
     * already paired, the seat's state is also synced right after showing.
     */
    public void showAudioSelector(String currentMediaUri, @NonNull List<Subtitle> subtitles, @NonNull List<Soundtrack> soundtracks,
                                  @Nullable String currentSubtitleIso, @Nullable String currentSoundtrackIso,
                                  @Nullable SubtitleSelectionListener subtitleSelectionListener,
                                  @Nullable SoundtrackSelectionListener soundtrackSelectionListener,
                                  boolean useIso) {
        showAudioSelector(currentMediaUri, subtitles, soundtracks, currentSubtitleIso, currentSoundtrackIso, subtitleSelectionListener, soundtrackSelectionListener, null, useIso);
    }

    private void showAudioSelector(String currentMediaUri, @NonNull List<Subtitle> subtitles, @NonNull List<Soundtrack> soundtracks,
                                   @Nullable String currentSubtitleIso, @Nullable String currentSoundtrackIso,
                                   @Nullable SubtitleSelectionListener subtitleSelectionListener,
                                   @Nullable SoundtrackSelectionListener soundtrackSelectionListener,
                                   @Nullable SubmitListener submitListener,
                                   boolean useIso) {
        // Picks from an earlier showing must not leak into this one.
        this.currentMediaUri = currentMediaUri;
        selectedSubtitle = null;
        selectedSoundtrack = null;
        // Lets onStateUpdated run while the dialog is open; the dismiss listener undoes this.
        pairingManager.registerListener(this);

        View view = activity.getLayoutInflater().inflate(R.layout.pacm_media_player_dialog_base, null);
        TextView titleView = view.findViewById(R.id.videoDialogTitle);

        // If both lists are empty, the title keeps the layout's own text.
        if (!subtitles.isEmpty() && !soundtracks.isEmpty()) {
            titleView.setText(R.string.pacm_audio_and_subtitles);
        } else if (!subtitles.isEmpty()) {
            titleView.setText(R.string.pacm_subtitles);
        } else if (!soundtracks.isEmpty()) {
            titleView.setText(R.string.pacm_audio);
        }

        if (!subtitles.isEmpty()) {
            View subtitlesHeader = view.findViewById(R.id.subtitlesHeader);
            subtitlesWrapper = view.findViewById(R.id.subtitlesWrapper);

            subtitlesHeader.setVisibility(View.VISIBLE);
            subtitlesWrapper.setVisibility(View.VISIBLE);

            boolean someSelectable = false;

            // A copy lets the None entry be inserted without touching the caller's list, and keeps
            // indexes in subs equal to child indexes in subtitlesWrapper, which the click handler
            // and the fallback below rely on.
            List<Subtitle> subs = new ArrayList<>(subtitles);

            for (Subtitle subtitle : subs) {
                if (subtitle.isSelectable()) {
                    someSelectable = true;
                    break;
                }
            }

            // None is prepended only when at least one real subtitle is selectable; its code is
            // null and its ISO value depends on the pairing state at build time.
            if (someSelectable) {
                Subtitle noSubtitles = new Subtitle();
                noSubtitles.setCode(null);
                noSubtitles.setLanguage(activity.getString(R.string.pacm_none));
                noSubtitles.setSelectable(true);
                noSubtitles.setIso(getNoSubtitleCode());
                subs.add(0, noSubtitles);
            }
            boolean selectionIsSet = false;

            for (Subtitle subtitle : subs) {
                TextView cell = (TextView) activity.getLayoutInflater().inflate(R.layout.pacm_media_player_dialog_cell, subtitlesWrapper, false);
                cell.setText(subtitle.getLanguage());
                cell.setTag(subtitle);
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps on non-selectable subtitles do nothing.
                        if (subtitle.isSelectable()) {
                            TextView child;

                            for (int i = 0; i < subtitlesWrapper.getChildCount(); i++) {
                                child = (TextView) subtitlesWrapper.getChildAt(i);

                                // Non-selectable cells are skipped so they keep their greyed look
                                // instead of being reset to the normal style.
                                if (child != cell && subs.get(i).isSelectable()) {
                                    setCellSelection(child, false);
                                }
                            }
                            // The listener is told before selectedSubtitle changes.
                            if (subtitleSelectionListener != null) {
                                subtitleSelectionListener.onSelected(subtitle);
                            }
                            selectedSubtitle = subtitle;
                            setCellSelection(cell, true);
                        }
                    }
                });

                if (!subtitle.isSelectable()) {
                    setNotSelectable(cell);
                } else {
                    // Paired or useIso compares ISO values, otherwise codes; unpaired with useIso
                    // false, the None entry's null code matches a null current value, so None is
                    // marked.
                    setCellSelection(cell, TextUtils.equals(getCode(subtitle, useIso), currentSubtitleIso));
                    if (TextUtils.equals(getCode(subtitle, useIso), currentSubtitleIso)) {
                        selectedSubtitle = subtitle;
                        selectionIsSet = true;
                    }
                }
                subtitlesWrapper.addView(cell);
            }

            // None sits at index 0 and is selectable whenever this runs, so the fallback always
            // picks it.
            if (someSelectable && !selectionIsSet) {
                Subtitle subtitle;

                for (int i = 0; i < subs.size(); i++) {
                    subtitle = subs.get(i);
                    if (subtitle.isSelectable()) {
                        setCellSelection((TextView) subtitlesWrapper.getChildAt(i), true);
                        selectedSubtitle = subtitle;
                        break;
                    }
                }
            }
        }

        // Soundtracks get no None entry and no selectability check; every cell is clickable.
        if (!soundtracks.isEmpty()) {
            View audioHeader = view.findViewById(R.id.audioHeader);
            audioWrapper = view.findViewById(R.id.audioWrapper);

            audioHeader.setVisibility(View.VISIBLE);
            audioWrapper.setVisibility(View.VISIBLE);

            boolean selectionIsSet = false;

            for (Soundtrack soundtrack : soundtracks) {
                TextView cell = (TextView) activity.getLayoutInflater().inflate(R.layout.pacm_media_player_dialog_cell, audioWrapper, false);
                cell.setTag(soundtrack);
                cell.setText(soundtrack.getLanguage());

                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView child;
                        // All other cells are cleared, then the tapped one is marked.
                        for (int i = 0; i < audioWrapper.getChildCount(); i++) {
                            child = (TextView) audioWrapper.getChildAt(i);

                            if (child != cell) {
                                setCellSelection(child, false);
                            }
                        }
                        if (soundtrackSelectionListener != null) {
                            soundtrackSelectionListener.onSelected(soundtrack);
                        }
                        selectedSoundtrack = soundtrack;
                        setCellSelection(cell, true);
                    }
                });
                setCellSelection(cell, TextUtils.equals(getCode(soundtrack, useIso), currentSoundtrackIso));
                // If several soundtracks match, all are marked and the last one becomes the
                // pending pick.
                if (TextUtils.equals(getCode(soundtrack, useIso), currentSoundtrackIso)) {
                    selectedSoundtrack = soundtrack;
                    selectionIsSet = true;
                }
                audioWrapper.addView(cell);
            }

            // Cells were added in list order, so child 0 is soundtracks.get(0).
            if (!selectionIsSet && audioWrapper.getChildCount() > 0 && audioWrapper.getChildAt(0) instanceof TextView) {
                setCellSelection((TextView) audioWrapper.getChildAt(0), true);
                selectedSoundtrack = soundtracks.get(0);
            }

        }

        View buttons = view.findViewById(R.id.buttons);
        // OK passes both pending picks, either of which may be null, then dismisses, which in turn
        // unregisters the listener.
        if (submitListener != null) {
            buttons.setVisibility(View.VISIBLE);
            buttons.findViewById(R.id.okay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitListener.onSubmit(selectedSubtitle, selectedSoundtrack);
                    dialog.dismiss();
                }
            });
        } else {
            buttons.setVisibility(View.GONE);
        }

        dialog = new Dialog(activity);
        // Title bar is hidden because the layout supplies its own title view.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.show();
        // The window dims what is behind it at half strength while the dialog is up.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setDimAmount(0.5f);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Stops seat updates for this closed dialog, then removes the dim flag from the
                // window held in the field.
                pairingManager.unregisterListener(AudioSelectorDelegate.this);
                AudioSelectorDelegate.this.dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });

        // Live-listener mode shows the seat's actual tracks right away instead of waiting for the
        // next state change.
        if (pairingManager.isPaired() && submitListener == null) {
            onStateUpdated();
        }
    }

    /**
     * Dismissing here also triggers the dismiss listener, so the pairing listener is removed when
     * the host goes away.
     */
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Greys the text and adds a greyed check icon at the end of the cell.
     */
    private void setNotSelectable(TextView cell) {
        cell.setTextColor(activity.getResources().getColor(R.color.pacm_black_26));
        cell.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, VectorDrawableUtils.createVectorDrawable(activity, R.drawable.pacm_ic_menu_done, R.color.pacm_black_26), null);
    }

    /**
     * @param selected if true, you'll see {@link R.drawable#pacm_ic_menu_done}
     */
    private void setCellSelection(TextView cell, boolean selected) {
        // Selected cells use the secondary text style and a primary-coloured check; unselected
        // ones revert to the base style with no icon.
        if (selected) {
            TextViewCompat.setTextAppearance(cell, R.style.pacm_alert_copy_secondary);
            cell.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, VectorDrawableUtils.createVectorDrawable(activity,R.drawable.pacm_ic_menu_done, R.color.pacm_primary), null);
        } else {
            TextViewCompat.setTextAppearance(cell, R.style.pacm_alert_copy);
            cell.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }
    }

    @Override
    public void onStateUpdated() {
        // Asynchronous; the result is applied only in the callback.
        pairingManager.requestSeatInfo(new PairingManager.SeatInfoCallback() {
            @Override
            public void onComplete(PairingManager.SeatInfoResponse info) {
                if (info.getMediaUri().equals(currentMediaUri)) {
                    // Only cell marks are repainted here; selectedSubtitle and selectedSoundtrack
                    // keep their values.
                    refreshSubtitles(info.getSubtitle(), false);
                    refreshSoundtracks(info.getSoundtrack(), false);
                    // A stopped seat closes the still-open dialog.
                    if (info.getMediaPlaybackState().equals(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED) &&
                            dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Unlike the initial build there is no fallback, so if no code matches, no subtitle cell is
     * marked.
     */
    private void refreshSubtitles(String subtitle, boolean useIso) {
        if (subtitlesWrapper != null) {
            TextView cell;
            Subtitle sub;
            for (int i = 0; i < subtitlesWrapper.getChildCount(); i++) {
                cell = (TextView) subtitlesWrapper.getChildAt(i);
                sub = (Subtitle) cell.getTag();

                if (sub.isSelectable()) {
                    setCellSelection(cell, TextUtils.equals(getCode(sub, useIso), subtitle));
                } else {
                    setNotSelectable(cell);
                }
            }
        }
    }

    /**
     * Marks every matching cell and falls back to marking the first one when none match.
     */
    private void refreshSoundtracks(String audio, boolean useIso) {
        if (audioWrapper != null) {
            TextView cell;
            boolean isSelected = false;
            for (int i = 0; i < audioWrapper.getChildCount(); i++) {
                cell = (TextView) audioWrapper.getChildAt(i);
                boolean sel = TextUtils.equals(getCode((Soundtrack) cell.getTag(), useIso), audio);
                isSelected = isSelected || sel;
                setCellSelection(cell, sel);
            }

            if (!isSelected && audioWrapper.getChildCount() > 0 && audioWrapper.getChildAt(0) instanceof TextView) {
                setCellSelection((TextView) audioWrapper.getChildAt(0), true);
            }
        }
    }

    private String getCode(Soundtrack soundtrack, boolean useIso) {
        // Example: paired with useIso false still yields the ISO value, since pairing alone is
        // enough.
        return pairingManager.isPaired() || useIso ? soundtrack.getIso() : soundtrack.getCode();
    }

    private String getCode(Subtitle subtitle, boolean useIso) {
        return pairingManager.isPaired() || useIso ? subtitle.getIso() : subtitle.getCode();
    }

    private String getNoSubtitleCode() {
        // Read when the None entry is built, so its ISO value reflects pairing at that moment.
        return pairingManager.isPaired() ? NO_SUBTITLE_REMOTE : TAG_NO_SUBTITLE;
    }

    public interface SubmitListener {
        /**
         * Called on OK; either argument may be null when its list was empty or nothing was chosen.
         */
        void onSubmit(Subtitle subtitle, Soundtrack audioTitle);
    }

    public interface SubtitleSelectionListener{
        /**
         * Called on each tap of a selectable subtitle, before the pending pick changes.
         */
        void onSelected(Subtitle subtitle);
    }

    public interface SoundtrackSelectionListener{
        /**
         * Called on each soundtrack tap, before the pending pick changes.
         */
        void onSelected(Soundtrack soundtrack);
    }
}
