/*
 * Shows a dialog that names where playback happens and offers to stop it. The label depends on the
 * configured playback mode: REMOTE_ONLY shows the seatback text, and any other mode shows this
 * device. Stopping also depends on the mode. In LOCAL_ONLY the fragment gets a local media player
 * from the injected factory and stops it; in other modes it calls the caller's StopClickListener.
 * Both paths then close the dialog. Dependencies are injected in onCreate, and the window is sized
 * in onResume, once the dialog window exists.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.player.MediaPlayerProvider
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import javax.inject.Inject

class PlaybackLocationDialogFragment : DialogFragment() {

    private val containerManager = ContainerManager.getInstance()

    @Inject
    lateinit var appConfiguration: AppConfiguration

    @Inject
    lateinit var mediaPlayerProviderFactory: MediaPlayerProviderFactory

    private var stopClickListener: StopClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the injected fields are set before any later
        // lifecycle step, such as onCreateView, reads appConfiguration.
        containerManager.component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        val displayMetrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val layoutParams = dialog!!.window!!.attributes
        // The width comes from a dimension resource rather than from the display, and the height
        // wraps the content; the attributes are assigned back so the window applies them.
        layoutParams.width = resources.getDimensionPixelSize(R.dimen.pacm_dialog_max_width)
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // The title has to be removed before content is added to the dialog, and the dialog
        // already exists by the time onCreateView runs.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With FLAG_DIM_BEHIND set, an amount of 0.5 darkens the activity behind the dialog
        // halfway.
        dialog?.window?.setDimAmount(0.5f)

        val view = inflater.inflate(R.layout.pacm_dialog_playback_location, container, false)
        val playbackLocation = view.findViewById<TextView>(R.id.playbackLocation)
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY) {
            playbackLocation.setText(R.string.pacm_seatback)
        } else {
            playbackLocation.setText(R.string.pacm_this_device)
        }

        // Clear the dim and dismiss the fragment once the dialog is dismissed
        dialog?.setOnDismissListener(object: DialogInterface.OnDismissListener {
            override fun onDismiss(dialog: DialogInterface) {
                this@PlaybackLocationDialogFragment.dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                this@PlaybackLocationDialogFragment.dismiss()
            }
        })

        val stopPlaybackTextView  = view.findViewById<View>(R.id.stopPlayback)
        // Every mode other than LOCAL_ONLY, including REMOTE_ONLY, takes the listener path, and
        // the dialog closes even if no listener was set.
        stopPlaybackTextView.setOnClickListener {
            if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
                // The provider is built with the button's parent view and hands back the player
                // asynchronously; the dialog closes only after stop succeeds.
                val mediaPlayerProvider = mediaPlayerProviderFactory.create(activity, view.findViewById(R.id.stopPlaybackParent))
                mediaPlayerProvider.provideMediaPlayer(object: MediaPlayerProvider.OnMediaPlayerInitializedCallback {
                    override fun onMediaPlayerInitialized(mediaPlayer: MediaPlayerV1) {
                        try {
                            mediaPlayer.stop()
                            dialog?.dismiss()
                        } catch (e: Exception) {
                            // Log if we can't stop the local player; the dialog stays open
                            Log.w("PlaybackLocationDialog", "Failed to stop local player", e)
                        }
                    }

                    override fun onError(error: Exception) {
                        // Log the error; the dialog stays open
                        Log.w("PlaybackLocationDialog", "Failed to initialize local player", error)
                    }
                })
            } else {
                stopClickListener?.onStopClicked()
                dialog?.dismiss()
            }
        }
        return view
    }

    fun setStopClickListener(stopClickListener: StopClickListener) {
        this.stopClickListener = stopClickListener
    }

    /**
     * Lets the host stop playback in the non-local modes, where the fragment does not create a
     * player itself.
     */
    interface StopClickListener {
        fun onStopClicked()
    }

}
