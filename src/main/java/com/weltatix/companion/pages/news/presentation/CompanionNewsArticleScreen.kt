/*
 * Shows one news article: the screen collects the view model's state, launches the top bar with
 * the loaded details as its key, and requests the article for the given id.
 * CompanionNewsArticleContent leaves loading and empty states to a wrapper, and once details exist
 * NewsArticleContent shows the article body in a single remembered WebView. processHtmlContent
 * cleans up the body's tables and places the result inside a full HTML page with inline styles.
 */
package com.weltatix.companion.pages.news.presentation

import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.weltatix.companion.assets.theme_primary
import com.weltatix.companion.assets.transparent
import com.weltatix.companion.model.NewsArticleDetails
import com.weltatix.companion.pages.components.content.wrapper.CompanionContentWrapper
import com.weltatix.companion.pages.components.shimmer.ShimmerType
import com.weltatix.companion.pages.components.topbar.CompanionLaunchedTopBar
import com.weltatix.companion.pages.components.topbar.TopBarState
import com.weltatix.companion.pages.news.viewmodel.CompanionNewsArticleState
import com.weltatix.companion.pages.news.viewmodel.CompanionNewsArticleViewModel
import org.koin.androidx.compose.getViewModel
import kotlin.text.replace
import kotlin.text.trimIndent

@Composable
fun CompanionNewsArticleScreen(
    vm: CompanionNewsArticleViewModel = getViewModel(),
    articleId: String,
    title: String?,
    onTopBarLaunched: (TopBarState) -> Unit,
) {
    val state by vm.state.collectAsState()

    CompanionLaunchedTopBar(
        key = state.details,
        onTopBarLaunched = onTopBarLaunched,
        title = title,
    )

    // Keyed on articleId, so the fetch runs on first composition and again only when the id
    // changes, not on every recomposition.
    LaunchedEffect(articleId) {
        vm.fetchArticleDetails(articleId)
    }

    // The trailing lambda becomes refreshAction, so a refresh repeats the same fetch for the same
    // article id.
    CompanionNewsArticleContent(state) {
        vm.fetchArticleDetails(articleId)
    }
}

@Composable
fun NewsArticleContent(
    article: NewsArticleDetails,
) {
    val context = LocalContext.current

    // remember has no keys, so this WebView is built once and kept for as long as this content
    // stays composed; later articles reach it only through the update block below. The debugging
    // switch is a static, process-wide setting.
    val customWebView = remember {
        WebView.setWebContentsDebuggingEnabled(false)
        WebView(context).apply {
            // Uses full width and content height, so the page grows with its content inside the
            // vertically scrolling Column.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            settings.apply {
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = false
                allowContentAccess = false
            }

            webViewClient = object : WebViewClient() {
                // Refuse to load pages with certificate errors
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    handler?.cancel()
                }
            }
            // A transparent background lets the Column's theme_primary colour show behind the
            // page.
            setBackgroundColor(transparent.toArgb())
        }
    }

    // factory hands back the remembered instance, while update loads the HTML again each time it
    // runs with a new article. With a null base URL, relative links and images have no origin to
    // resolve against.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        factory = { customWebView },
        update = { webView ->
            webView.loadDataWithBaseURL(
                null,
                processHtmlContent(article.body),
                "text/html",
                "UTF-8",
                null
            )
        }
    )
}

fun processHtmlContent(content: String): String {
    // Only bare tags match, so a table with attributes is not wrapped. For example, "<table><tr>
    // </tr><tr><td></td><td>A</td></tr></table>" becomes "<div
    // class='table-wrapper'><table><tr><td>A</td></tr></table></div>". Empty rows are removed
    // before empty cells, so a row that is emptied by the cell step stays in place.
    val processedContent = content
        .replace("<table>", "<div class='table-wrapper'><table>")
        .replace("</table>", "</table></div>")
        .replace("<tr>\\s*</tr>".toRegex(), "")
        .replace("<t[hd]>\\s*</t[hd]>".toRegex(), "")

    // The processed body is added as raw markup without escaping, and trimIndent removes the
    // template's shared indentation.
    return """
        <html>
            <head>
                <meta name="viewport" content="width=device-width, initial-scale=1" />
                <style>
                    body {
                        color: black;
                        font-size: 16px;
                        padding: 10px;
                    }
                    img {
                        max-width: 100%;
                        height: auto;
                    }
                    .table-wrapper {
                        width: 100%;
                        overflow-x: auto;
                        -webkit-overflow-scrolling: touch;
                    }
                    table {
                        width: 100%;
                        border-collapse: collapse;
                    }
                    td {
                        padding: 8px;
                        border: 1px solid #000;
                    }
                </style>
            </head>
            <body>
                $processedContent
            </body>
        </html>
    """.trimIndent()
}


@Composable
fun CompanionNewsArticleContent(state: CompanionNewsArticleState, refreshAction: (() -> Unit)? = null) {
    val scroll = rememberScrollState()
    
    // Content counts as empty only while details is null.
    CompanionContentWrapper(
        isLoading = state.isLoading,
        isContentEmpty = state.details == null,
        shimmerType = ShimmerType.DETAIL,
        refreshAction = refreshAction
    ) {
        Column(
            modifier = Modifier
                .background(theme_primary)
                .fillMaxSize()
                .verticalScroll(scroll),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // NewsArticleContent is composed only once details exist, so the WebView is never
            // created with an empty article.
            state.details?.let { NewsArticleContent(it) }
        }
    }
}
