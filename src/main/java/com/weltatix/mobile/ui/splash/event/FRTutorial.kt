/*
 * Runs a full-screen tutorial dialog in three stages: an intro logo animation, five swipeable
 * pages, and a closing animation that moves the logo to a screen point held by the hosting
 * MainActivity. onCreateView converts dp sizes to pixels and puts every animated element
 * off-screen or at zero scale or alpha. startTutorial then plays the intro and attaches a
 * GestureDetector to the page container. Vertical flings move mCurrentIndex between 0 and 4
 * through showPage, which animates the page out, swaps its image and text after a delay, animates
 * it back in and updates the indicator dots. Swiping up past the last page leads to showLastPage,
 * whose logo animation ends by posting TutorialAnimationEnded on the Otto bus;
 * onLogoAnimationEnded turns that into TutorialFinished.
 */
package com.weltatix.mobile.ui.splash.event

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator

import com.squareup.otto.Subscribe
import com.weltatix.mobile.R
import com.weltatix.mobile.application.BindableBaseDialogFragment
import com.weltatix.mobile.application.BusProvider
import com.weltatix.mobile.databinding.FrTutorialBinding
import com.weltatix.mobile.network.requests.InitRequest
import com.weltatix.mobile.ui.main.MainActivity
import com.weltatix.mobile.ui.main.util.model.IVLogoCoordinates
import com.weltatix.mobile.util.DeviceUtil
import com.weltatix.mobile.util.LocationUtil
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.Strings
import com.weltatix.mobile.util.TAnimatiorListener

/**
 * All methods reach their views through binding, and onCreateView is the first place this class
 * reads it, right after super.onCreateView.
 */
class FRTutorial : BindableBaseDialogFragment<FrTutorialBinding>() {

    private var initRequest: InitRequest? = null

    /**
     * Built in onCreateView and dereferenced with !! in the touch listener installed by
     * startTutorial, so startTutorial has to run after onCreateView.
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Each WIDTH_* field holds the pixel value for the dp amount in its name and stays 0 until
     * onCreateView fills it. For example, if dp2px(context, 450f) returns 900, WIDTH_450 is 900
     * px. These values serve as off-screen offsets and travel distances.
     */
    private var WIDTH_100 = 0
    private var WIDTH_250 = 0
    private var WIDTH_280 = 0
    private var WIDTH_300 = 0
    private var WIDTH_320 = 0
    private var WIDTH_400 = 0
    private var WIDTH_450 = 0
    private var WIDTH_500 = 0
    private var WIDTH_550 = 0

    /**
     * Set on the first showLastPage call, so a later call runs the closing sequence instead of
     * clicking the permission button again.
     */
    private var permissionClicked = false

    /**
     * Index of the visible page, kept within 0..4 by onSwipeTop and onSwipeBottom. At 4, a further
     * upward swipe calls showLastPage instead of advancing.
     */
    private var mCurrentIndex: Int = 0

    var coordinates: IVLogoCoordinates? = null

    /**
     * Base timings in milliseconds that most intro delays and durations are offsets of. For
     * example, frTutorialIm12 runs for MAX_DURATION - 200 = 300 ms after RECTANGLE_DELAY + 100 =
     * 500 ms.
     */
    private val RECTANGLE_DELAY = 400

    private val MAX_DURATION = 500

    private var translatedNameX = 0


    private var locationUtil: LocationUtil? = null


    /**
     * Attached to the logo's scale-up in showLastPage. After a further 1300 ms it either slides
     * the logo to MainActivity.coordinates or hides it, and both branches post
     * TutorialAnimationEnded. The casts require the fragment to be attached to a MainActivity when
     * the delayed block runs.
     */
    private val endListener = object : TAnimatiorListener() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            binding.frTutorialImLogo.postDelayed({
                if ((activity as MainActivity).coordinates != null) {
                    val out = IntArray(2)
                    binding.frTutorialImLogo.getLocationOnScreen(out)

                    // The translation is the target minus the current screen position, so a logo
                    // at (200, 600) with coordinates (50, 80) gets translationX -150 and
                    // translationY -520. getLocationOnScreen includes any translation already
                    // applied, and this class sets none on the logo before this point.
                    val translatedX = ((activity as MainActivity).coordinates!!.x - out[0]).toFloat()
                    val translatedY = ((activity as MainActivity).coordinates!!.y - out[1]).toFloat()
                    binding.frTutorialImLogo.animate().setInterpolator(FastOutSlowInInterpolator())
                            .translationX(translatedX)
                            .translationY(translatedY)
                            .setDuration(700)
                            .setListener(object : TAnimatiorListener() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // Fires only when the slide finishes, so TutorialFinished,
                                    // posted by onLogoAnimationEnded, waits until the logo has
                                    // reached its target.
                                    BusProvider.post(TutorialAnimationEnded())
                                }
                            })
                            .start()
                } else {
                    // With no target point the logo is hidden and the end event is posted at once,
                    // so the tutorial still reaches TutorialFinished.
                    binding.frTutorialImLogo.visibility = View.GONE

                    BusProvider.post(TutorialAnimationEnded())

                }
            }, 1300)

        }
    }


    /**
     * Sets every animated element to its starting state before startTutorial plays anything. Intro
     * pieces start at zero alpha or scale. The page picture, clouds and skip button sit WIDTH_450
     * above their layout place, and the title and content sit WIDTH_450 below it and transparent.
     * openPageWithAnimation and closePageWithAnimation move them between these offsets and 0.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The detector passes touch events to GestureListener, whose onFling turns vertical swipes
        // into page changes.
        gestureDetector = GestureDetector(context, GestureListener())


        WIDTH_100 = DeviceUtil.dp2px(context, 100f).toInt()
        WIDTH_250 = DeviceUtil.dp2px(context, 250f).toInt()
        WIDTH_280 = DeviceUtil.dp2px(context, 280f).toInt()
        WIDTH_300 = DeviceUtil.dp2px(context, 300f).toInt()
        WIDTH_320 = DeviceUtil.dp2px(context, 320f).toInt()
        WIDTH_400 = DeviceUtil.dp2px(context, 400f).toInt()
        WIDTH_450 = DeviceUtil.dp2px(context, 450f).toInt()
        WIDTH_500 = DeviceUtil.dp2px(context, 500f).toInt()
        WIDTH_550 = DeviceUtil.dp2px(context, 550f).toInt()

        binding.frTutorialImName.alpha = 0f
        binding.frTutorialImLogo.scaleX = 0f
        binding.frTutorialImLogo.scaleY = 0f
        binding.frTutorialViLine.scaleY = 0f
        binding.frTutorialImStar.alpha = 0f
        binding.frTutorialLlCircle.scaleX = 0f
        binding.frTutorialLlCircle.scaleY = 0f

        binding.includedLayoutTutorial.frTutorialImPicture.translationY = -WIDTH_450.toFloat()

        binding.includedLayoutTutorial.frTutorialImCloud1.translationY = -WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialImCloud0.translationY = -WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialImCloud2.translationY = -WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialImCloud3.translationY = -WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialImCloud4.translationY = -WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialImCloud5.translationY = -WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialBtnSkip.translationY = -WIDTH_450.toFloat()

        // The title and content start below their place and invisible, so opening a page slides
        // them up while fading them in.
        binding.includedLayoutTutorial.frTutorialTvTitle.translationY = WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialTvTitle.alpha = 0f
        binding.includedLayoutTutorial.frTutorialTvContent.translationY = WIDTH_450.toFloat()
        binding.includedLayoutTutorial.frTutorialTvContent.alpha = 0f

        val height = DeviceUtil.getScreenSize(context)[1]
        // The permission button is moved up by the value dp2px returns for the screen height in
        // pixels, and made transparent. closePageWithAnimation uses the same value downward, and
        // openPageWithAnimation brings it back to 0 only while it is VISIBLE.
        binding.includedLayoutTutorial.frTutorialBtnPermission.translationY = -DeviceUtil.dp2px(context, height.toFloat()).toFloat()
        binding.includedLayoutTutorial.frTutorialBtnPermission.alpha = 0f
        // Click listeners are installed once here, and every later page reuses them.
        setOnClickListeners()
        return binding.root
    }

    /**
     * Plays the intro, then routes touches on the page container to the detector. The listener
     * returns the detector's result, which is true for every ACTION_DOWN because onDown returns
     * true, so the container keeps receiving the rest of each gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun startTutorial() {
        startFirstScreen()
        binding.includedLayoutTutorial.frTutorialRlSecond.setOnTouchListener { view, motionEvent ->
            gestureDetector!!.onTouchEvent(motionEvent)
        }
    }

    private fun setOnClickListeners() {
        // Skip behaves like an upward swipe: it advances one page, or on page 4 enters
        // showLastPage. The permission button only dismisses the dialog.
        binding.includedLayoutTutorial.frTutorialBtnSkip.setOnClickListener { onSwipeTop() }
        binding.includedLayoutTutorial.frTutorialBtnPermission.setOnClickListener { dismiss() }
    }

    private fun startFirstScreen() {
        // ViewPropertyAnimator starts these on the next frame even without start(). Each rectangle
        // piece rises with its own delay and speed; for example, frTutorialIm11 waits 400 + 100 =
        // 500 ms, then rises WIDTH_250 over 500 ms.
        binding.frTutorialIm11.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration(MAX_DURATION.toLong())
            .translationY(-WIDTH_250.toFloat())
            .setStartDelay((RECTANGLE_DELAY + 100).toLong())

        binding.frTutorialIm13.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration((MAX_DURATION - 100).toLong())
            .translationY(-WIDTH_250.toFloat())
            .setStartDelay((RECTANGLE_DELAY + 200).toLong())

        binding.frTutorialIm12.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration((MAX_DURATION - 200).toLong())
            .translationY(-WIDTH_400.toFloat())
            .setStartDelay((RECTANGLE_DELAY + 100).toLong())

        binding.frTutorialIm14.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .setDuration((MAX_DURATION - 200).toLong())
            .translationY(-WIDTH_300.toFloat())
            .setStartDelay((RECTANGLE_DELAY + 200).toLong())

        // After RECTANGLE_DELAY (400 ms), the rectangle's top margin shrinks from WIDTH_320 to
        // WIDTH_320 - WIDTH_280. Where pixels equal dp, that is 320 down to 40.
        binding.frTutorialImRectangle.postDelayed({
            val animator2 = ValueAnimator.ofInt(0, WIDTH_280)
            animator2.duration = MAX_DURATION.toLong()
            animator2.addUpdateListener { valueAnimator ->
                val value = valueAnimator.animatedValue as Int
                val params = binding.frTutorialImRectangle.layoutParams as RelativeLayout.LayoutParams
                params.setMargins(0, WIDTH_320 - value, 0, 0)
                // Reassigning layoutParams is what applies the new margin and requests a layout.
                // Mutating the params object alone would leave the view where it was.
                binding.frTutorialImRectangle.layoutParams = params
            }
            animator2.start()

            // This runs 300 ms later, 700 ms after start, when the name, logo and line grow in
            // over 400 ms. The star waits 300 ms and runs 400 ms, so it ends about 1400 ms after
            // start, and its listener switches to the page screen.
            binding.frTutorialImName.postDelayed({
                binding.frTutorialImName.animate()
                    .alpha(1f)
                    .setDuration((MAX_DURATION - 100).toLong())
                    .start()
                binding.frTutorialImLogo.animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .setDuration((MAX_DURATION - 100).toLong())
                    .start()
                binding.frTutorialViLine.animate()
                    .scaleY(1f)
                    .setDuration((MAX_DURATION - 100).toLong())
                    .start()
                // view.animate() returns the same animator each time for a given view, so this
                // listener stays attached to the star until showLastPage sets another one.
                binding.frTutorialImStar.animate()
                    .alpha(1f)
                    .setDuration((MAX_DURATION - 100).toLong())
                    .setStartDelay((RECTANGLE_DELAY - 100).toLong())
                    .setListener(object : TAnimatiorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Hides the intro and shows the swipe container. The intro pieces are
                            // reset to their starting alpha and scale so showLastPage can animate
                            // them in again.
                            binding.frTutorialRlStartPage.visibility = View.GONE
                            binding.includedLayoutTutorial.frTutorialRlSecond.visibility = View.VISIBLE

                            binding.frTutorialImName.alpha = 0f
                            binding.frTutorialImLogo.scaleX = 0f
                            binding.frTutorialImLogo.scaleY = 0f
                            binding.frTutorialViLine.scaleY = 0f
                            binding.frTutorialImStar.alpha = 0f

                            // The start delay is RECTANGLE_DELAY - 400 = 0 ms, so the dots pop in
                            // over 200 ms while the first page content waits 1100 ms.
                            binding.frTutorialLlCircle.animate()
                                    .scaleY(1f)
                                    .scaleX(1f)
                                    .setDuration((MAX_DURATION - 300).toLong())
                                    .setStartDelay((RECTANGLE_DELAY - 400).toLong())

                            openPageWithAnimation(1100)
                        }
                    })

            }, 300)
        }, RECTANGLE_DELAY.toLong())

    }

    /**
     * Brings the current page in. The picture, clouds and skip button slide from their offsets to
     * 0 after delay ms, each at its own speed. The title and content start at once, because no
     * start delay is ever set on their animators.
     */
    internal fun openPageWithAnimation(delay: Int) {
        binding.includedLayoutTutorial.frTutorialImPicture.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(600)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud1.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(700)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud0.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(900)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud2.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(1000)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud3.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(600)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud4.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(900)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud5.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(600)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialTvTitle.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .alpha(1f)
            .setDuration(800).start()
        binding.includedLayoutTutorial.frTutorialTvContent.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .alpha(1f)
            .setDuration(1000).start()

        binding.includedLayoutTutorial.frTutorialBtnSkip.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(0f)
            .setDuration(1000)
            .setStartDelay(delay.toLong())

        // The permission button is animated in only while VISIBLE, which showPage sets for page 4
        // alone. On other pages it stays where closePageWithAnimation left it.
        if (binding.includedLayoutTutorial.frTutorialBtnPermission.visibility == View.VISIBLE) {
            binding.includedLayoutTutorial.frTutorialBtnPermission.animate()
                .setInterpolator(LinearOutSlowInInterpolator())
                .translationY(0f)
                .alpha(1f)
                .setDuration(1200)
                .start()

        }


    }

    /**
     * Mirror of openPageWithAnimation that moves each element back to the offsets set in
     * onCreateView. showPage calls it with a 100 ms delay and swaps the content at 900 ms, so the
     * picture (100 + 600 = 700 ms) is already gone when its image changes. frTutorialImCloud2 (100
     * + 1000 = 1100 ms) is still moving at that point.
     */
    private fun closePageWithAnimation(delay: Int) {
        binding.includedLayoutTutorial.frTutorialImPicture.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(600)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud1.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(700)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud0.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(900)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud2.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(1000)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud3.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(600)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud4.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(900)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialImCloud5.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(600)
            .setStartDelay(delay.toLong())
        binding.includedLayoutTutorial.frTutorialTvTitle.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(WIDTH_450.toFloat())
            .alpha(0f)
            .setDuration(900).start()
        binding.includedLayoutTutorial.frTutorialTvContent.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(WIDTH_450.toFloat())
            .alpha(0f)
            .setDuration(700).start()

        binding.includedLayoutTutorial.frTutorialBtnSkip.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_450.toFloat())
            .setDuration(400)
            .setStartDelay(delay.toLong())

        // Uses the same distance as onCreateView but downward, so the button leaves through the
        // bottom, and openPageWithAnimation later slides it up from there to 0.
        val height = DeviceUtil.getScreenSize(context)[1]

        binding.includedLayoutTutorial.frTutorialBtnPermission.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(DeviceUtil.dp2px(context, height.toFloat()).toFloat())
            .alpha(0f)
            .setDuration(500).start()

    }

    /**
     * Pages 0 to 4 differ only in the picture, title, content, skip label and permission button.
     * Any other value leaves the content unchanged but still replays the close and open
     * animations.
     */
    private fun showPage(page: Int) {
        closePageWithAnimation(100)
        // Content is swapped 900 ms after the close starts and reopened with a 200 ms delay, so
        // the slowest element settles about 900 + 200 + 1000 = 2100 ms after the call.
        binding.includedLayoutTutorial.frTutorialRlSecond.postDelayed({
            when (page) {
                0 -> {
                    binding.includedLayoutTutorial.frTutorialImPicture.setImageResource(R.drawable.im_tutorial_page1)
                    binding.includedLayoutTutorial.frTutorialBtnPermission.visibility = View.GONE
                    binding.includedLayoutTutorial.frTutorialTvTitle.text = Strings.getString(R.string.TutorialNotificationTitle)
                    binding.includedLayoutTutorial.frTutorialTvContent.text = Strings.getString(R.string.TutorialNotificationMessage)
                    binding.includedLayoutTutorial.frTutorialBtnSkip.text = Strings.getString(R.string.TutorialNext)
                }

                1 -> {
                    binding.includedLayoutTutorial.frTutorialImPicture.setImageResource(R.drawable.im_tutorial_page2)
                    binding.includedLayoutTutorial.frTutorialBtnPermission.visibility = View.GONE
                    binding.includedLayoutTutorial.frTutorialTvTitle.text = Strings.getString(R.string.TutorialExperienceTitle)
                    binding.includedLayoutTutorial.frTutorialTvContent.text = Strings.getString(R.string.TutorialExperienceMessage)
                    binding.includedLayoutTutorial.frTutorialBtnSkip.text = Strings.getString(R.string.TutorialNext)
                }

                2 -> {
                    binding.includedLayoutTutorial.frTutorialImPicture.setImageResource(R.drawable.im_tutorial_page3)
                    binding.includedLayoutTutorial.frTutorialBtnPermission.visibility = View.GONE
                    binding.includedLayoutTutorial.frTutorialBtnSkip.text = Strings.getString(R.string.TutorialNext)
                    binding.includedLayoutTutorial.frTutorialTvTitle.text = Strings.getString(R.string.TutorialPaymentTitle)
                    binding.includedLayoutTutorial.frTutorialTvContent.text = Strings.getString(R.string.TutorialPaymentMessage)
                }

                3 -> {
                    binding.includedLayoutTutorial.frTutorialImPicture.setImageResource(R.drawable.im_tutorial_page4)
                    binding.includedLayoutTutorial.frTutorialBtnPermission.visibility = View.GONE
                    binding.includedLayoutTutorial.frTutorialBtnSkip.text = Strings.getString(R.string.TutorialNext)
                    binding.includedLayoutTutorial.frTutorialTvTitle.text = Strings.getString(R.string.TutorialMSTitle)
                    binding.includedLayoutTutorial.frTutorialTvContent.text = Strings.getString(R.string.TutorialMSMessage)
                }

                4 -> {
                    binding.includedLayoutTutorial.frTutorialImPicture.setImageResource(R.drawable.im_tutorial_page5)
                    // Only page 4 shows the permission button, and its skip button reads
                    // TutorialSkip instead of TutorialNext.
                    binding.includedLayoutTutorial.frTutorialBtnPermission.visibility = View.VISIBLE
                    binding.includedLayoutTutorial.frTutorialBtnPermission.text = Strings.getString(R.string.TutorialLocationButton)
                    binding.includedLayoutTutorial.frTutorialBtnSkip.text = Strings.getString(R.string.TutorialSkip)
                    binding.includedLayoutTutorial.frTutorialTvTitle.text = Strings.getString(R.string.TutorialLocationTitle)
                    binding.includedLayoutTutorial.frTutorialTvContent.text = Strings.getString(R.string.TutorialLocationMessage)
                }
            }
            openPageWithAnimation(200)
        }, 900)

        // Updates the indicator dots immediately, before the content swap. Child i marks page i:
        // black when it equals page, gray otherwise.
        val count = binding.frTutorialLlCircle.childCount
        for (i in 0 until count) {
            val child = binding.frTutorialLlCircle.getChildAt(i)
            if (i == page)
                child.setBackgroundResource(R.drawable.circle_black)
            else
                child.setBackgroundResource(R.drawable.circle_gray_soft)
        }
    }

    private fun showLastPage() {

        // The first call only triggers the permission button; the closing animation runs on the next one.
        if (!permissionClicked) {
            permissionClicked = true
            // performClick runs the listener from setOnClickListeners, which calls dismiss().
            binding.includedLayoutTutorial.frTutorialBtnPermission.performClick()
            return
        }

        // The first-open flag is cleared before any closing animation runs, so the tutorial counts
        // as done even if the animations never finish.
        Preferences.setBoolean(Preferences.Keys.APP_FIRST_OPEN, false)

        // Removing the touch listener stops further swipes from calling showPage while the closing
        // sequence plays.
        binding.includedLayoutTutorial.frTutorialRlSecond.setOnTouchListener(null)
        // After a 1000 ms delay, the clouds and skip button rise only to -WIDTH_250, a shorter
        // distance than the -WIDTH_450 used for page changes.
        binding.includedLayoutTutorial.frTutorialImCloud1.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(700)
            .setStartDelay(1000)

        binding.includedLayoutTutorial.frTutorialImCloud0.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(900)
            .setStartDelay(1000)

        binding.includedLayoutTutorial.frTutorialImCloud2.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(1000)
            .setStartDelay(1000)

        binding.includedLayoutTutorial.frTutorialImCloud3.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(600)
            .setStartDelay(1000)

        binding.includedLayoutTutorial.frTutorialImCloud4.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(900)
            .setStartDelay(1000)

        binding.includedLayoutTutorial.frTutorialImCloud5.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(600)
            .setStartDelay(1000)

        binding.includedLayoutTutorial.frTutorialBtnSkip.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(-WIDTH_250.toFloat())
            .setDuration(400)
            .setStartDelay(1000)

        // Both containers fade out over 200 ms starting at 2700 ms, well after the logo group
        // below has begun at 800 ms.
        binding.includedLayoutTutorial.frTutorialRlSecond.animate().alpha(0f).setDuration(200).startDelay = 2700
        binding.frTutorialRlStartPage.animate().alpha(0f).setDuration(200).startDelay = 2700

        binding.includedLayoutTutorial.frTutorialLlContent.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(WIDTH_450.toFloat())
            .alpha(0f)
            .setDuration(900).start()
        binding.includedLayoutTutorial.frTutorialTvTitle.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(WIDTH_450.toFloat())
            .alpha(0f)
            .setDuration(900).start()
        binding.includedLayoutTutorial.frTutorialTvContent.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(WIDTH_450.toFloat())
            .alpha(0f)
            .setDuration(700).start()

        // The dots shrink away. No delay is set here, so the animator keeps the 0 ms start delay
        // from startFirstScreen.
        binding.frTutorialLlCircle.animate()
            .scaleX(0f)
            .scaleY(0f)
            .setDuration(300)

        val height = DeviceUtil.getScreenSize(context)[1]

        binding.includedLayoutTutorial.frTutorialBtnPermission.animate()
            .setInterpolator(LinearOutSlowInInterpolator())
            .translationY(DeviceUtil.dp2px(context, height.toFloat()).toFloat())
            .alpha(0f)
            .setDuration(500).start()


        // At 800 ms, the intro pieces reset in startFirstScreen grow back, and the logo's
        // endListener continues the sequence. The star (800 ms delay, 900 ms run) ends about 2500
        // ms after the call, when its listener hides the name, star and line again.
        binding.frTutorialImRectangle.postDelayed({
            binding.frTutorialImRectangle.animate()
                .alpha(1f)
                .setDuration(200).start()

            binding.frTutorialImName.animate()
                .alpha(1f)
                .setDuration(900).start()

            binding.frTutorialImLogo.animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(900)
                .setListener(endListener)
                .start()
            binding.frTutorialViLine.animate()
                .scaleY(1f)
                .setDuration(900).start()

            binding.frTutorialImStar.animate()
                .alpha(1f)
                .setDuration(900)
                .setStartDelay(800)
                .setListener(object : TAnimatiorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        binding.frTutorialImName.alpha = 0f
                        binding.frTutorialImStar.alpha = 0f
                        binding.frTutorialViLine.alpha = 0f
                    }
                })
        }, 800)

        binding.includedLayoutTutorial.frTutorialRlSecond.animate().alpha(0f).setDuration(200).startDelay = 2700
        binding.frTutorialRlStartPage.animate().alpha(0f).setDuration(200).startDelay = 2700

    }

    /**
     * Goes back one page; at index 0 it does nothing.
     */
    private fun onSwipeBottom() {
        if (mCurrentIndex > 0) {
            mCurrentIndex--
            showPage(mCurrentIndex)
        }
    }

    /**
     * Advances while the index is below 4. On page 4, each further call goes to showLastPage, and
     * the first such call dismisses the dialog through the permission button.
     */
    private fun onSwipeTop() {
        if (mCurrentIndex < 4) {
            mCurrentIndex++
            showPage(mCurrentIndex)
        } else {
            showLastPage()
        }
    }

    /**
     * Handles the TutorialAnimationEnded that endListener posts, when the Otto bus delivers it to
     * this fragment. It answers with TutorialFinished and fades out the logo.
     */
    @Subscribe
    fun onLogoAnimationEnded(ended: TutorialAnimationEnded?) {
        BusProvider.post(TutorialFinished())
        // Clearing the listener matters. The logo's animator still holds endListener or the slide
        // listener, and either would fire again when this fade ends and post
        // TutorialAnimationEnded once more, re-entering this handler.
        binding.frTutorialImLogo.animate().alpha(0f).setDuration(100).setListener(null)
    }

    override fun onPause() {
        locationUtil?.onPause()
        super.onPause()
    }

    override fun onStop() {
        locationUtil?.onStop()
        super.onStop()
    }

    /**
     * Classifies flings on the page container as up or down swipes and ignores horizontal
     * movement.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * Both thresholds are raw pixels, not dp: a fling must travel more than 100 px vertically
         * and move faster than 100 px/s.
         */
        private val SWIPE_THRESHOLD = 100
        private val SWIPE_VELOCITY_THRESHOLD = 100

        /**
         * Returning true claims the down event, so the detector keeps receiving the gesture and
         * can report onFling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
                             velocityY: Float): Boolean {
            val diffY: Float
            val diffX: Float
            try {
                // e1 can be null. The !! then throws, the catch logs it, and the fling is ignored
                // by returning false.
                diffY = e2.y - e1!!.y
                diffX = e2.x - e1.x
                if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // A positive diffY means the finger moved down. For example, a start y of 800
                    // and an end y of 600 give -200, an upward swipe that opens the next page.
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    return true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return false
        }
    }

    override fun getCustomLayoutId(): Int {
        return R.layout.fr_tutorial
    }

    override fun onDialogViewCreated() {

    }

    override fun getDialogStyle(): Int {
        // Style resource handed back to the base dialog class.
        return R.style.Dialog_Fragment_Transparent
    }

    companion object {

        /**
         * Takes no arguments, so every field starts at its default and onCreateView sets up the
         * rest.
         */
        @JvmStatic
        fun newInstance(): FRTutorial {
            return FRTutorial()
        }
    }

}
