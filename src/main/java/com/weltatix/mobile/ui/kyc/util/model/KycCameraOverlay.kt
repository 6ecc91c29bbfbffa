/*
 * Draws a dimmed camera overlay with a rounded transparent window, a border image around that
 * window and an example document image inside it. onSizeChanged makes an offscreen bitmap the size
 * of the view and computes the three rectangles from its width and height. onDraw fills that
 * bitmap with the tint colour, cuts the window out with a CLEAR paint and strokes its edge. It
 * then copies the result onto the view canvas and draws the images on top. The overlay type and
 * one of the example-image setters must be applied before the first draw, because both bitmaps are
 * dereferenced with !!.
 */
package com.weltatix.mobile.ui.kyc.util.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.weltatix.mobile.R
import com.weltatix.mobile.util.extensions.asColor

class KycCameraOverlay : View {
    /**
     * Each constructor requires a non-null context, starts the tint from R.color.black_transparent
     * and then creates the paints.
     */
    constructor(c: Context?) : super(c) {
        colorCode = ContextCompat.getColor(
            c!!, R.color.black_transparent
        )
        init()
    }

    constructor(c: Context?, attrs: AttributeSet?) : super(c, attrs) {
        colorCode = ContextCompat.getColor(
            c!!, R.color.black_transparent
        )
        init()
    }

    constructor(c: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        c, attrs, defStyleAttr
    ) {
        colorCode = ContextCompat.getColor(
            c!!, R.color.black_transparent
        )
        init()
    }

    private var cameraOverlayType = CameraOverlayType.Unknown

    private var cameraOverlayImage: Bitmap? = null
    private var cameraExampleImage: Bitmap? = null

    private var eraser: Paint? = null

    private var whiteRectPaint: Paint? = null
    private var whiteLinePaint: Paint? = null
    
    /**
     * transparentFilledRect and overlayRect get identical bounds. whiteEmptyRect is the same box
     * grown by 30 pixels on every side.
     */
    private var transparentFilledRect = RectF()
    private var whiteEmptyRect = RectF()
    private var overlayRect = RectF()

    @ColorInt
    private var colorCode = 0

    private var porterDuffXfermode =
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    /**
     * The offscreen layer is recreated on each size change, and onDraw needs it to exist.
     */
    var bm: Bitmap? = null
    var cv: Canvas? = null


    fun setCameraOverlayType(cameraOverlayType: CameraOverlayType) {
        this.cameraOverlayType = cameraOverlayType
    }

    /**
     * Switches the border image and the window outline colour to green. onSizeChanged replaces the
     * image again for Front or Back, and onDraw discards it for Unknown.
     */
    fun setGreenCameraOverlayImage() {
        cameraOverlayImage = getBitmapFromVectorDrawable(context, R.drawable.ic_rectangle_camera_green_border)
        whiteLinePaint?.color = R.color.success_green.asColor(context)
    }

    fun setWhiteCameraOverlayImage() {
        cameraOverlayImage = getBitmapFromVectorDrawable(context, R.drawable.ic_rectangle_camera_border)
        whiteLinePaint?.color = R.color.white.asColor(context)
    }

    fun setPassportOverlayImage() {
        cameraExampleImage = getBitmapFromVectorDrawable(context, R.drawable.kyc_passport_overlay)
    }

    fun setNationalCardOverlayImage() {
        cameraExampleImage = getBitmapFromVectorDrawable(context, R.drawable.kyc_national_overlay)
    }

    fun setNationalCardBackOverlayImage() {
        cameraExampleImage = getBitmapFromVectorDrawable(context, R.drawable.kyc_national_back_overlay)
    }

    /**
     * The new tint takes effect on the next draw; no redraw is requested here.
     */
    fun setColor(colorCode: Int) {
        this.colorCode = colorCode
    }
    private fun init() {
        eraser = Paint().apply {
            xfermode = porterDuffXfermode
        }

        eraser?.isAntiAlias = true

        whiteRectPaint = Paint().apply {
            style = Paint.Style.STROKE
        }

        whiteRectPaint?.strokeWidth = 1f
        whiteRectPaint?.color = R.color.white.asColor(context)

        whiteLinePaint = Paint().apply {
            style = Paint.Style.STROKE
        }

        whiteLinePaint?.color = R.color.white.asColor(context)
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // A new bitmap is allocated only when the size really changed.
        if (w != oldw || h != oldh) {
            bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            cv = Canvas(bm!!)
        }
        super.onSizeChanged(w, h, oldw, oldh)

        val cvw = w.toFloat()
        val cvh = h.toFloat()
        var fitWidth = cvw;
        var fitHeight = cvh;
        val viewRatio = cvw / cvh
        // 0.6306075 equals 53.98/85.6 and 1.5857725 is its reciprocal. So fit is the card-ratio
        // portrait box that fills one side of the view: wider views keep the full height, narrower
        // ones the full width.
        if(viewRatio > 0.6306075f){
            fitWidth = cvh * 0.6306075f
            fitHeight = cvh
        }else if (viewRatio < 0.6306075f){
            fitWidth = cvw
            fitHeight = cvw * 1.5857725f
        }else {
            fitWidth = cvw
            fitHeight = cvh
        }
        /*
        Card aspect ratio is 85.60x53.98
        */
        var wOffSet = 0f
        var hOffSet = 0f
        // For a 1080x1920 view, fit is 1080 by about 1712.6. h > w gives aspectW 250 and aspectH
        // about 237.9, so wOffSet is 250 and hOffSet about 445.2, and the window becomes (125,
        // 222.6, 955, 1697.4).
        if(w > h){
            val aspectH = 250f
            val aspectW = aspectH*85.6f / 53.98f
            wOffSet = cvw - (fitWidth - aspectW)
            hOffSet = cvh - (fitHeight - 150f)
        }else if (w == h){
            val aspectW = 250f
            val aspectH = 150f
            wOffSet = cvw - (fitWidth - aspectW)
            hOffSet = cvh - (fitHeight - aspectH)
        }else if (h > w){
            val aspectW = 250f
            val aspectH = 150f*85.6f / 53.98f
            wOffSet = cvw - (fitWidth - aspectW)
            hOffSet = cvh - (fitHeight - aspectH)
        }
        // Each offset is split evenly between opposite edges, which centres the window.
        val sidePadding = wOffSet /2f
        val heightPadding = hOffSet /2f
        val sidePaddingOut = sidePadding - 30
        val heightPaddingOut = heightPadding - 30
        whiteEmptyRect = RectF(sidePaddingOut, heightPaddingOut, cvw - sidePaddingOut, cvh - heightPaddingOut)

        overlayRect = RectF(sidePadding, heightPadding, cvw - sidePadding, cvh - heightPadding)

        
        transparentFilledRect = RectF(sidePadding, heightPadding, cvw - sidePadding, cvh - heightPadding)

        // Front and Back both use the white border image; Unknown gets none.
        cameraOverlayImage = when (cameraOverlayType) {
            CameraOverlayType.Front -> {
                getBitmapFromVectorDrawable(context, R.drawable.ic_rectangle_camera_border)
            }
            CameraOverlayType.Back -> {
                getBitmapFromVectorDrawable(context, R.drawable.ic_rectangle_camera_border)
            }
            CameraOverlayType.Unknown -> null
        }
    }

    override fun onDraw(canvas: Canvas) {
        // CLEAR with FILL makes the pixels under the shape transparent instead of painting over
        // them.
        eraser?.apply {
            xfermode = porterDuffXfermode
            style = Paint.Style.FILL
        }

        // Without this wipe, a tint with alpha would stack on the previous frame's pixels and grow
        // darker on each redraw.
        bm?.eraseColor(Color.TRANSPARENT)

        cv?.apply {
            drawColor(colorCode)
            // The hole is cut only in the offscreen layer, so only the tint is removed. The same
            // rounded rectangle is then stroked in the current line colour.
            drawRoundRect(transparentFilledRect, 50f, 50f, eraser!!)
            drawRoundRect(transparentFilledRect, 50f, 50f, whiteLinePaint!!)
        }

        canvas.drawBitmap(bm!!, 0f, 0f, null)


        when (cameraOverlayType) {
            CameraOverlayType.Front -> {
                canvas.drawBitmap(cameraOverlayImage!!, null, whiteEmptyRect, whiteRectPaint)
            }
            CameraOverlayType.Back -> {
                canvas.drawBitmap(cameraOverlayImage!!, null, whiteEmptyRect, whiteRectPaint)
            }
            // For Unknown the border image is discarded, so a green or white image set earlier
            // does not survive a draw.
            CameraOverlayType.Unknown -> cameraOverlayImage = null
        }

        // The example image is scaled to fill the window bounds.
        canvas.drawBitmap(cameraExampleImage!!, null, overlayRect, null)

        super.onDraw(canvas)
    }

    enum class CameraOverlayType {
        Front, Back, Unknown
    }

    companion object {
        /**
         * Rasterises a drawable at its intrinsic size. The context and the drawable must be
         * non-null, and createBitmap rejects a zero or negative size.
         */
        fun getBitmapFromVectorDrawable(context: Context?, drawableId: Int): Bitmap {
            val drawable = ContextCompat.getDrawable(context!!, drawableId)!!
            val bitmap = Bitmap.createBitmap(
                drawable.intrinsicWidth,
                drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            return bitmap
        }
    }
}
