/*
 * Hosts a feedback web page in a WebView, shown either full screen under a toolbar or inside a
 * bottom sheet dialog, depending on the view mode passed in the intent extras. onCreate reads the
 * extras and SDK singletons, builds the base URL with node_id, configures the WebView, then load()
 * appends the trigger, language and response parameters and loads the page. Messages posted inside
 * the page reach native code through the injected "Android" interface. File inputs in the page go
 * through onShowFileChooser, file_permission, actionChooser and onActivityResult, which share
 * mFilePathCallback and mCameraPhotoPath. Closing by touching outside the WebView, from the menu,
 * or any other way is reported to the SDK listener in onDestroy.
 */
package co.lanralia.feedback.presentation.activities

import android.Manifest.permission.CAMERA
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.Window
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import co.lanralia.feedback.R
import co.lanralia.feedback.data.helper.ActivityName
import co.lanralia.feedback.data.helper.LocaleHelper
import co.lanralia.feedback.data.helper.LoggerHelper
import co.lanralia.feedback.data.helper.LanraliaActions
import co.lanralia.feedback.data.helper.LanraliaSharedPrefHelper
import co.lanralia.feedback.data.helper.ViewMode
import co.lanralia.feedback.data.model.MobileSdk
import co.lanralia.feedback.data.model.Trigger
import co.lanralia.feedback.managers.LanraliaSDK

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Each instance shows one feedback session, and finishing it reports a close action to
 * LanraliaSDK.manager's listener.
 */
class LanraliaActivity : AppCompatActivity() {

    private var bottomSheetView: RelativeLayout? = null
    private var mWebView: WebView? = null

    /**
     * Set in onCreate to the feedback URL with node_id, then extended with more query parameters
     * in load().
     */
    private var url: String? = null

    private var base64String: String? = null
    private var lang: String? = null

    /**
     * Chooses the layout branch in onCreate: DEFAULT gives the full-screen toolbar layout, and any
     * other mode gives the bottom sheet.
     */
    private var defaultViewMode: ViewMode = ViewMode.DEFAULT


    /**
     * Holds the content URI string of the last planned camera photo, used by onActivityResult when
     * the chooser returns no data string.
     */
    private var mCameraPhotoPath: String? = null


    private var titleText: String? = null

    private var titleFontStyle: String? = null
    private var titleTextSize: Float? = null
    private var titleTextStyle: Int? = null
    private var titleTextColor: Int? = null
    private var titleBackgroundColor: Int? = null
    private var font: Typeface? = null
    private var radius: Int = 0

    private var trigger: Trigger? = null

    /**
     * Pending WebView file chooser callback. It is answered once, with URIs or null, and then
     * cleared, so the next file input can open a chooser.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("AddJavascriptInterface")
    public override fun onCreate(savedInstanceState: Bundle?) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        } catch (e: Exception) {
            LoggerHelper.log(TAG, e.message.toString())
        }
        // Read before load(), which appends its customerId and flowId to the URL.
        trigger = Trigger.instance


        if (LanraliaSDK.manager == null) {
            this.finish()
        }
        val extras = intent.extras
        if (extras != null) {
            if (extras.getString("lang") != null)
                lang = extras.getString("lang")
            if (extras.getString("base64String") != null)
                base64String =
                    extras.getString("base64String")

            // getInt returns 0 when the key is absent, and if ViewMode.parse yields null the mode
            // falls back to DEFAULT.
            defaultViewMode =
                ViewMode.parse(extras.getInt("defaultViewMode")) ?: ViewMode.DEFAULT

            if (extras.getString("titleText") != null)
                titleText = extras.getString("titleText")
            // Defaults to 22f when absent. Text style and background color below default to 0 when
            // their keys are missing.
            titleTextSize = extras.getFloat("titleTextSize", 22f)

            titleTextStyle = extras.getInt("titleTextStyle")
            titleTextColor = extras.getInt("titleTextColor", Color.BLACK)
            titleBackgroundColor = extras.getInt("titleBackgroundColor")
            if (extras.getString("titleFontStyle") != null)
                titleFontStyle = extras.getString("titleFontStyle")


        }
        // Example with nodeId 7: feedbackUrl "a/f" becomes "a/f?node_id=7", and "a/f?x=1" becomes
        // "a/f?x=1&node_id=7". An empty feedbackUrl uses FEEDBACK_URL, and a null manager or
        // feedbackUrl leaves url null.
        MobileSdk.instance?.let { mobileSdk ->

            mobileSdk.radius?.let { radius = it.toInt() }

            //node_id param is appended to the feedback url here; an empty one falls back to FEEDBACK_URL
            url = LanraliaSDK.manager?.feedbackUrl?.ifEmpty { FEEDBACK_URL }?.toUrl(mobileSdk.nodeId!!, "node_id")

        }

        // Both branches must call setUpWebViewDefaults before initWebView, because the defaults
        // install a plain WebViewClient. initWebView then replaces it with the client that injects
        // the message listener, and swapping the order would lose that listener.
        if (defaultViewMode == ViewMode.DEFAULT) {
            setTheme(R.style.Lanralia_Theme_Action_Bar_Transparent)
            setContentView(R.layout.activity_lanralia)

            mWebView = findViewById(R.id.full_screen_web_view)


            setUpWebViewDefaults(mWebView!!)
            val toolbar = findViewById<Toolbar>(R.id.toolbar_default)
            val toolBarTitle = toolbar.findViewById<TextView>(R.id.toolbar_title_default)
            setSupportActionBar(toolbar)
            toolBarTitle.text = titleText
            // These non-null assertions need the intent to carry extras, since only the extras
            // block assigns the title fields.
            toolBarTitle.textSize = titleTextSize!!
            titleFontStyle?.let {
                // titleFontStyle is used as an asset path for the typeface.
                font = Typeface.createFromAsset(
                    assets,
                    it
                )
            }


            supportActionBar?.setBackgroundDrawable(ColorDrawable(titleBackgroundColor!!))
            toolBarTitle.setTypeface(font, titleTextStyle!!)
            toolBarTitle.setTextColor(titleTextColor!!)



            supportActionBar?.setDisplayShowTitleEnabled(false)
            // A blank title hides the whole toolbar. The user agent prefix in setUpWebViewDefaults
            // keys on the same test.
            if (titleText.isNullOrBlank())
                supportActionBar?.hide()
            BottomSheetWebView.ActivityInstanceClass.handler = Handler(Looper.getMainLooper())
            initWebView()
            load()
        } else {

            bottomSheetView = findViewById(R.id.container)

            // Bottom sheet branch: the WebView comes from the BottomSheetWebView's own view, and
            // the title styling is handed to it after the page starts loading.
            val bottomSheetWebView = BottomSheetWebView(this, this, titleText)
            bottomSheetWebView.mContext = this
            mWebView = bottomSheetWebView.findViewById(R.id.webView)

            setUpWebViewDefaults(mWebView!!)
            initWebView()
            load()
            titleFontStyle?.let {
                font = Typeface.createFromAsset(
                    assets,
                    it
                )
            }
            bottomSheetWebView.bottomSheetTitle(
                titleText,
                titleTextSize,
                titleTextStyle,
                titleTextColor,
                titleBackgroundColor,
                font
            )


            // Shows the dialog that holds the WebView.
            bottomSheetWebView.mBottomSheetDialog.show()

        }


        super.onCreate(savedInstanceState)
        // Reports OPENED only after the view and page load have been set up.
        LanraliaSDK.manager?.closeStatusActionListener?.action(LanraliaActions.OPENED)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }

    /**
     * The close item finishes the activity. Every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.closeButtonItem -> finish()
        }
        return true
    }

    @SuppressLint("AddJavascriptInterface")
    private fun initWebView() {
        // Page scripts can call WebAppInterface methods through the global object named "Android".
        mWebView?.addJavascriptInterface(WebAppInterface(this, mWebView!!), "Android")
        mWebView?.webViewClient = object : WebViewClient() {
            // Runs after every page load, including in-page navigations. Each time, it injects a
            // listener that serializes each window message event's data to JSON and passes it to
            // Android.receiveMessage.
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                mWebView!!.loadUrl(
                    "javascript:(function() {" +
                            "window.addEventListener ('message', function(event) { " +
                            "Android.receiveMessage(JSON.stringify(event.data));" +

                            "});" +

                            "})()"
                )

            }
        }
        mWebView?.webChromeClient = object : WebChromeClient() {

            override fun onConsoleMessage(cm: ConsoleMessage): Boolean {
                return super.onConsoleMessage(cm)
            }

            @SuppressLint("QueryPermissionsNeeded")
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                // A chooser still pending from an earlier input is cancelled with null, because
                // the WebView expects every callback to be answered.
                if (mFilePathCallback != null) {
                    mFilePathCallback?.onReceiveValue(null)
                }
                // When permissions are missing, file_permission only requests them, and
                // onRequestPermissionsResult opens the chooser later. Returning true tells the
                // WebView that this activity answers the callback.
                mFilePathCallback = filePathCallback
                //call permission
                if (file_permission()) {
                    this@LanraliaActivity.actionChooser()
                }
                return true
            }
        }
    }

    /**
     * Builds a system chooser whose main option is a content picker limited to PDFs and images,
     * with a camera capture intent as an extra option when one can be prepared. The result comes
     * back to onActivityResult.
     */
    fun actionChooser(
    ) { //run choose action after permission check
        var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val authority: String = applicationContext.packageName + ".provider"
        // The camera option is offered only when some app can handle ACTION_IMAGE_CAPTURE.
        if (takePictureIntent?.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            var photoUri: Uri? = null
            try {
                // The FileProvider authority is the package name plus ".provider". The camera app
                // writes the photo to the returned URI.
                photoFile = createImageFile()
                photoUri = FileProvider.getUriForFile(
                    this@LanraliaActivity,
                    authority, photoFile
                )
                takePictureIntent?.putExtra("PhotoPath", mCameraPhotoPath)
            } catch (ex: IOException) {
                LoggerHelper.log(TAG, "Something get wrong when get file")
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                mCameraPhotoPath = photoUri.toString()
                takePictureIntent?.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            } else {
                // Without a target file the camera option is dropped, and only the content picker
                // remains.
                takePictureIntent = null
            }
        }
        val MIME_TYPES = arrayOf("application/pdf", "image/*")
        val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
        contentIntent.addCategory(Intent.CATEGORY_OPENABLE)
        contentIntent.type = "*/*"
        contentIntent.putExtra(Intent.EXTRA_MIME_TYPES, MIME_TYPES)

        val intentArray: Array<Intent?> = if (takePictureIntent != null) {
            arrayOf(takePictureIntent)
        } else {
            arrayOf()
        }
        val chooserIntent = Intent(Intent.ACTION_CHOOSER)
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentIntent)
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)
        // The result returns to onActivityResult under INPUT_FILE_REQUEST_CODE (1).
        startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE)
    }

    // Overriding activity results, resultCode == -1 means OK
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only chooser results with a pending callback are handled here. Everything else goes to
        // the superclass.
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            var results: Array<Uri>? = null

            // Check that the response is a good one
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    // If there is not data, then we may have taken a photo
                    if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                } else {
                    val dataString = data.dataString
                    if (dataString != null) {
                        results = arrayOf(Uri.parse(dataString))
                    } else if (mCameraPhotoPath != null) {
                        results = arrayOf(Uri.parse(mCameraPhotoPath))
                    }
                }
            }

            // Answering and clearing the callback re-enables the page's file input.
            mFilePathCallback?.onReceiveValue(results)
            mFilePathCallback = null
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Returns true only when the needed permissions are already held. Otherwise it requests both
     * permissions, records the request in shared prefs and returns false, leaving the chooser to
     * onRequestPermissionsResult.
     */
    fun file_permission(): Boolean {
        var hasStoragePermission = false //read and write
        // Storage permission is needed below Android 13; camera permission is skipped when the build
        // fingerprint contains "emu64".
        val isRequirePermission =
            ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    &&
                    (Build.FINGERPRINT.contains("emu64") ||
                            (!Build.FINGERPRINT.contains(
                                "emu64"
                            ) && ContextCompat.checkSelfPermission(
                        this,
                        CAMERA
                    ) == PackageManager.PERMISSION_GRANTED)))
        if (isRequirePermission) {
            hasStoragePermission = true
        } else { //ask for permissions
            // Index 0 is storage and index 1 is camera. onRequestPermissionsResult reads
            // grantResults in this order.
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    WRITE_EXTERNAL_STORAGE,
                    CAMERA
                ), 1
            )

            LanraliaSharedPrefHelper.writeFilePermission()
        }
        return hasStoragePermission
    }

    //got the permission result and again tried file chooser
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On Android 13 and later the storage result is treated as granted, matching
        // file_permission, which does not require storage there.
        val grantResults = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && grantResults.isNotEmpty())
            grantResults.copyOf().also { it[0] = PackageManager.PERMISSION_GRANTED } else grantResults
        // Example: [GRANTED, GRANTED] opens the chooser, and [GRANTED, DENIED] cancels the
        // callback and shows the camera message.
        if (!grantResults.contains(PackageManager.PERMISSION_DENIED)) {
            actionChooser()
        } else {
            // The page's pending file input gets null so it is released. The message picks the
            // most specific localized string available and ends at a fixed English default.
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
            //request is denied for all
            val explanation = if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                grantResults[1] == PackageManager.PERMISSION_DENIED
            ) {
                LocaleHelper.getStringByName(this, "lanralia_file_permission")
                    ?: "File (Camera/Storage) access has been denied"
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                LocaleHelper.getStringByName(this, "lanralia_storage_permission")
                    ?: LocaleHelper.getStringByName(this, "lanralia_file_permission")
                    ?: "Storage access has been denied"
            } else if (grantResults[1] == PackageManager.PERMISSION_DENIED) {
                LocaleHelper.getStringByName(this, "lanralia_camera_permission")
                    ?: LocaleHelper.getStringByName(this, "lanralia_file_permission")
                    ?: "Camera access has been denied"
            } else {
                "Access has been denied"
            }
            Toast.makeText(this, explanation, Toast.LENGTH_LONG).show()
        }
    }


    @SuppressLint("SimpleDateFormat")
    private fun createImageFile(): File {
        // Produces a name of the form JPEG_yyyyMMdd_HHmmss, so two calls within the same second
        // give the same path.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_$timeStamp"
        // Only builds a path under cacheDir. Nothing is created on disk here.
        val storageDir = File(applicationContext.cacheDir.toString() + File.separator + imageFileName + ".jpg")
        return storageDir
    }


    /**
     * Appends each parameter with "&", which relies on toUrl having already added the "?". Values
     * are appended as they are, with no URL encoding.
     */
    private fun load() {
        trigger?.let {
            if (!it.customerId.isNullOrBlank()) {
                url += "&creator_id=" + trigger?.customerId
            }
            if (!it.flowId.isNullOrBlank()) {
                url += "&flow_id=" + trigger?.flowId
            }

        }





        //create lang param if lang is not null (nullable)

        lang?.let {
            // Example: a url ending in "?node_id=7" with lang "en" becomes
            // "...?node_id=7&lang=en".
            url += "&lang=$lang"
        }

        // create user response param
        base64String?.let {
            url += "&responses=$base64String"
        }

        //load url request
        url?.let {
            mWebView!!.loadUrl(it)
        }

        // Marks the feedback as displayed once the load has been requested.
        LanraliaSharedPrefHelper.writeDisplayOnce(true)
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebViewDefaults(webView: WebView) {
        // Logs the title, which decides the user agent prefix below.
        Log.d(TAG, "setUpWebViewDefaults: A $titleText")

        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true
        // The "LanraliaSDK; " prefix is added only when no title is given.
        settings.userAgentString =
            if (titleText.isNullOrBlank()) "LanraliaSDK; " + settings.userAgentString else settings.userAgentString
        // Enable zooming
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        // Remote debugging of web contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // Stop local links and redirects from opening in browser instead of WebView
        webView.webViewClient = WebViewClient()
    }


    /**
     * Removes any pending runnable from this class's static holder so it does not run while the
     * activity is paused.
     */
    override fun onPause() {
        super.onPause()

        if (ActivityInstanceClass.handler != null && ActivityInstanceClass.runnable != null)
            ActivityInstanceClass.handler?.removeCallbacks(ActivityInstanceClass.runnable!!)

    }

    // the desicion if LanraliaActvity should stay or not
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // If mWebView is null, the rect stays empty, so every touch down counts as outside and
        // closes the activity.
        val rect = Rect()

        mWebView?.getGlobalVisibleRect(rect)
        Log.d(TAG, "dispatchTouchEvent: $mWebView $rect ")
        try {
            // A touch down outside the WebView's visible rect marks the close as OUTSIDE and
            // finishes. A null event lands in the catch, and the event is still dispatched.
            if (ev!!.action == MotionEvent.ACTION_DOWN
                &&

                !rect.contains(
                    ev.x.toInt(),
                    ev.y.toInt()
                )
            ) {
                LoggerHelper.log(
                    TAG,
                    "Outside touch listener worked and close the Lanralia"
                )
                // onDestroy reads this value to report why the activity closed.
                ActivityName.action = LanraliaActions.OUTSIDE
                bottomSheetView?.removeAllViews()
                finish()
            }


        } catch (e: Exception) {
            LoggerHelper.log(
                TAG,
                "Outside touch listener has a problem"
            )

        }

        return super.dispatchTouchEvent(ev)

    }

    override fun onDestroy() {
        super.onDestroy()

        // Reports the stored close reason, or OUTSIDE when none was set.
        LanraliaSDK.manager?.closeStatusActionListener?.action(ActivityName.action ?: LanraliaActions.OUTSIDE)

        bottomSheetView = null


        // The holders are static, so clearing them keeps this activity's handler and runnable from
        // being reused by a later instance.
        if (ActivityInstanceClass.handler != null && ActivityInstanceClass.runnable != null)
            ActivityInstanceClass.handler?.removeCallbacks(ActivityInstanceClass.runnable!!)
        ActivityInstanceClass.handler = null
        ActivityInstanceClass.runnable = null

    }

    /**
     * Adds a query parameter with "?" or "&", depending on whether the string already has a query,
     * for example "a" becomes "a?k=v".
     */
    private fun String.toUrl(param: String, paramKey: String) =
        this + if (this.contains('?')) "&$paramKey=$param" else "?$paramKey=$param"


    companion object {
        private const val TAG = "LanraliaActivity"
        private const val INPUT_FILE_REQUEST_CODE = 1
        /**
         * Fallback base URL used when the manager's feedbackUrl is empty. It can be changed at
         * runtime.
         */
        var FEEDBACK_URL = ""
    }


    /**
     * Static handler and runnable slots shared by all instances and cleared in onDestroy.
     */
    class ActivityInstanceClass {
        companion object {
            var handler: Handler? = null
            var runnable: Runnable? = null
        }
    }


}
