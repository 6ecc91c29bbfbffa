/*
 * Routes taps on media items and categories to the right screen. A live TV channel is passed to
 * the media launcher, whose callback answers by doing nothing on success, offering a
 * seatback-or-device choice, showing pairing or connection dialogs, or toasting an error. Any
 * other media opens its detail screen from an intent, and a category opens a nested media screen
 * built from its id and title. Both screen launches go through one helper that scales the new
 * activity up from the tapped view.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Default media click delegate opens media detail activity
 */
public class DefaultMediaClickDelegate implements MediaClickDelegate {

    /**
     * Passed into the detail intent for media that is not a live channel.
     */
    private final MediaDetailPresenter.Type type;
    private final MediaLauncher mediaLauncher;

    public DefaultMediaClickDelegate(MediaDetailPresenter.Type type,
                                     MediaLauncher mediaLauncher) {

        this.type = type;
        this.mediaLauncher = mediaLauncher;
    }

    @Override
    public void onClick(final Context context, Media media, final String source, View transitionSharedObject) {
        // Channels never open the detail screen; the launcher decides how to play them and calls
        // back.
        if (media instanceof LiveTVChannel) {
            mediaLauncher.launchTvChannel((LiveTVChannel) media, source, new MediaLauncher.LaunchMediaCallback() {
                // Nothing to do once the launcher reports success.
                @Override
                public void onSuccess() {
                }


                @Override
                public void launchDeviceChooser(final MediaLauncher.DeviceChooserCallback deviceChooserCallback) {
                    // Bottom sheet asking where to play; each option calls the matching callback
                    // method, then closes the sheet.
                    final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                    View bottomSheetView = View.inflate(context, R.layout.pacm_bottom_sheet_playback_location, null);
                    View seatback = bottomSheetView.findViewById(R.id.seatback);
                    View device = bottomSheetView.findViewById(R.id.device);

                    // Forces the sheet fully expanded on show so both options are visible without
                    // dragging.
                    bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                        @Override
                        public void onShow(DialogInterface dialogInterface) {
                            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                            // The sheet container is found by the Material library's own view id.
                            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                        }
                    });

                    seatback.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deviceChooserCallback.launchOnSeatback();
                            bottomSheetDialog.dismiss();
                        }
                    });
                    device.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            deviceChooserCallback.launchOnDevice();
                            bottomSheetDialog.dismiss();
                        }
                    });
                    bottomSheetDialog.setContentView(bottomSheetView);
                    bottomSheetDialog.show();
                }

                @Override
                public void showSeatbackPairingRequiredDialog() {
                    mediaLauncher.showSeatbackPairingRequiredDialog(context, false);
                }

                @Override
                public void showConnectionToPlaneRequiredDialog() {
                    // The connection dialog needs an AppCompatActivity; any other context falls
                    // back to the error toast.
                    if (context instanceof AppCompatActivity) {
                        mediaLauncher.showConnectionToPlaneRequiredDialog((AppCompatActivity) context);
                    } else {
                        launchError();
                    }
                }

                @Override
                public void launchError() {
                    Toast.makeText(context, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Intent intent = MediaDetailActivity.newIntent(context, media, source, type);

            // A null intent means this media has no detail screen, so a toast is shown instead.
            if(intent == null) {
                Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show();
            }else {
                startActivity(context, intent, transitionSharedObject);
            }
        }
    }

    @Override
    public void onClick(Context context, GenericCategory category, View transitionSharedObject) {
        // An IllegalArgumentException while building the intent or its definition becomes a
        // generic error toast rather than a crash.
        try {
            startActivity(
                    context,
                    MediaActivity.createIntent(
                            context,
                            new MediaScreenIntentDefinition.Builder()
                                    .categoryIdentifier(new CategoryIdentifier.UriCategoryIdentifier(category.getId()))
                                    .title(category.getTitle())
                                    .isTopLevel(false)
                                    .showFeaturedSlot(false)
                                    .build()
                    ),
                    transitionSharedObject
            );
        }catch (IllegalArgumentException e){
            Toast.makeText(context, R.string.pacm_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The view's width and height are read, so transitionSharedObject must not be null; the new
     * screen scales up from the view's bounds, starting at its own top-left corner.
     */
    private void startActivity(Context context, Intent intent, View transitionSharedObject) {
        context
                .startActivity(
                        intent,
                        ActivityOptions
                                .makeScaleUpAnimation(transitionSharedObject, 0, 0, transitionSharedObject.getWidth(), transitionSharedObject.getHeight())
                                .toBundle()
                );
    }
}
