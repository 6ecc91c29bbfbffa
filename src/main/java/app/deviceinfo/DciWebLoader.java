package app.deviceinfo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cyberfend.cyfsecurity.CYFMonitor;

public class DciWebLoader{
    public static final int DCI_NOT_INITIALIZED = 0;
    public static final int DCI_PHASE_TWO_SUCCESS = 1;
    public static final int DCI_PARAMS_FAILED = 2;
    public static final int DCI_PARAMS_FAILED_WITH_NO_INTERNET = 3;
    public static final int DCI_SERVER_SIDE_SIGNAL_NOT_FOUND = 4;
    public static final int DCI_JS_LOAD_WITH_PARAMS_FAILED = 5;
    public static final int DCI_JS_LOAD_FAILED_WITH_NO_INTERNET = 6;
    public static final int DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED = 7;
    public static final int DCI_JS_LOAD_FAILED = 8;
    public static final int DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL = 9;
    public static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED = 10;
    public static final int DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET = 11;
    public static final int DCI_SS_HASH_MISMATCH = 12;
    public static final int DCI_GET_PARAM_STARTED = 13;
    public static final int DCI_JS_LOAD_STARTED = 14;

    private static final String LOG_TAG = DciWebLoader.class.toString();

    private WebView webView;
    private DciJsBridge jsBridge;

    private Application application = null;
    private String baseUrl;
    private String signalSource;
    private String serverSideSignal;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private String htmlTemplate = StringDecoder.decode("");
    private static final String EMPTY_VALUE = "";

    public DciWebLoader(Application app, String bUrl, String sSource) {
        try {
            application = app;
            baseUrl = bUrl;
            signalSource = sSource;
            serverSideSignal = null;
            initWebView();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public void configure(Application app, String bUrl, String sSource) {
        try {
            application = app;
            baseUrl = bUrl;
            signalSource = sSource;
            initWebView();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private void initWebView() {
        try {
            webView = new WebView(application);

            if(jsBridge == null) {
                jsBridge = new DciJsBridge(application, new DciJsBridge.DCIJSInterfaceCallBack() {
                    @Override
                    public void finishLoading() {
                        updateDciStatus();
                    }
                });
            }
            if ((application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
            loadUrl();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }


    private void updateDciStatus() {
        storeSignalHash();
        clearWebView();

        if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED_WITH_NO_INTERNET) {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED_WITH_NO_INTERNET);
        }
        else if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED) {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_PARAMS_FAILED);
        }
        else if (signalSource != null) {
            CYFMonitor.getManager().setDciStatus(DCI_PHASE_TWO_SUCCESS);
        }
        else {
            CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_SUCCESS_WITH_OUT_SERVER_SIDE_SIGNAL);
        }
    }

    private void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    private void reportLoadError() {
        storeSignalHash();
        clearWebView();
        jsBridge.clearValues();
        if (NetworkUtils2.isConnectedToInternet() == true) {
            if (CYFMonitor.getManager().getDciStatus() == DCI_PARAMS_FAILED) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_WITH_PARAMS_FAILED);
            } else if(CYFMonitor.getManager().getDciStatus() == DCI_SERVER_SIDE_SIGNAL_NOT_FOUND)
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_WITH_OUT_SERVER_SIDE_SIGNAL_FAILED);
            else CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_FAILED);
        }
        else CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_FAILED_WITH_NO_INTERNET);
    }

    private void clearWebView() {
        try {
            mainHandler.post(new Runnable() {
                private final String jsInterfaceName = StringDecoder.decode("");
                private final String blankUrl = StringDecoder.decode("");
                private final String databaseNameOne = StringDecoder.decode("");
                private final String databaseNameTwo = StringDecoder.decode("");
                @Override
                public void run() {
                    if (webView != null) {
                        webView.stopLoading();
                        webView.removeJavascriptInterface(jsInterfaceName);
                        webView.loadUrl(blankUrl);
                        WebView.setWebContentsDebuggingEnabled(false);
                        webView.getSettings().setJavaScriptEnabled(false);
                        application.deleteDatabase(databaseNameOne);
                        application.deleteDatabase(databaseNameTwo);
                        webView.clearHistory();
                        webView.clearCache(true);
                        webView.setWebViewClient(null);
                        webView.setWebChromeClient(null);
                        webView.loadUrl(blankUrl);
                        webView.clearFormData();
                        webView.clearSslPreferences();
                        webView.clearFocus();
                        webView.clearView();
                        webView.removeAllViewsInLayout();
                        webView.removeAllViews();
                        webView.clearAnimation();
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                destroyWebView();
                            }
                        }, 50);
                    }
                }
            });
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    private void storeSignalHash() {
        serverSideSignal = signalSource;
        if(signalSource != null) {
            String serverSideSignalHash = FieldEncoder.hashStringSHA256(signalSource);
            SignalStore.getInstance().saveSSHash(serverSideSignalHash);
        }
    }

    public void loadUrl() {
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            webView.addJavascriptInterface(jsBridge, StringDecoder.decode(""));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    return true;
                }

            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    reportLoadError();
                    super.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
                    reportLoadError();
                    super.onReceivedHttpError(view, request, error);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    reportLoadError();
                    super.onReceivedSslError(view, handler, error);
                }
            });

            Uri.Builder url = Uri.parse(baseUrl).buildUpon();
            url.appendPath(StringDecoder.decode("")).appendPath(StringDecoder.decode(""))
                    .appendQueryParameter(StringDecoder.decode(""), StringDecoder.decode(""))
                    .appendQueryParameter(StringDecoder.decode(""), jsBridge.startTime())
                    .appendQueryParameter(StringDecoder.decode(""), jsBridge.systemVersion())
                    .appendQueryParameter(StringDecoder.decode(""), jsBridge.model())
                    .appendQueryParameter(StringDecoder.decode(""), jsBridge.hardWareType())
                    .appendQueryParameter(StringDecoder.decode(""), jsBridge.appIdentifier())
                    .appendQueryParameter(StringDecoder.decode(""), jsBridge.androidId());
            if(signalSource != null) {
                url.appendQueryParameter(StringDecoder.decode(""), signalSource);
            }

            String data = htmlTemplate.replace(StringDecoder.decode(""), url.toString());
            webView.loadData(data, StringDecoder.decode(""), null);
            if(signalSource != null) {
                CYFMonitor.getManager().setDciStatus(DCI_JS_LOAD_STARTED);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e);
        }
    }

    public Boolean isDCIEnabled() {
        return jsBridge.getDCIEnabled();
    }

    public Boolean isDCISignalAvailable() {
        return serverSideSignal != null && getJsSignals() != null;
    }

    public String getServerSideSignal() {
        return serverSideSignal;
    }

    public String getJsSignals() {
        return (jsBridge != null && jsBridge.getDCIEnabled()) ? jsBridge.getJsSignals() : null;
    }

    public String[] getOrder() {
        return ((jsBridge != null) ? jsBridge.getOrder() : null);
    }

    public Integer getRefreshInterval() {
        return jsBridge.getRefreshInterval();
    }
}
