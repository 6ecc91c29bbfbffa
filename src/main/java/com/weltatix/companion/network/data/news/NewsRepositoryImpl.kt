/*
 * Turns the callback-based news service from CompanionSdkManagerV2 into suspend functions by
 * suspending in suspendCancellableCoroutine and resuming from the listener callbacks. A summary
 * takes two chained requests: providers first, then categories for the chosen provider, with each
 * result mapped into app models. Errors reported through the listeners resume with an empty list
 * or null, not an exception.
 */
package com.weltatix.companion.network.data.news

import aero.panasonic.inflight.services.news.ArticleV1
import aero.panasonic.inflight.services.news.NewsV1
import aero.panasonic.inflight.services.news.ProviderV1
import aero.panasonic.inflight.services.news.CategoryV1
import com.weltatix.companion.CompanionModule
import com.weltatix.companion.model.NewsArticleDetails
import com.weltatix.companion.model.NewsArticleImage
import com.weltatix.companion.model.NewsSummaryArticle
import com.weltatix.companion.model.NewsSummaryData
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class NewsRepositoryImpl(
    private val sdkManager: CompanionSdkManagerV2
) : NewsRepository {

    override suspend fun getNewsSummary(): List<NewsSummaryData> {
        val service = sdkManager.newsService.getService()

        return suspendCancellableCoroutine { continuation ->
            service.getProvider(object : NewsV1.ProviderRequestListener {
                override fun onProviderReceived(provider: MutableList<ProviderV1>?) {
                    // Pick the provider matching the app language, if any
                    val mostLikelyProviderId = provider?.firstOrNull { it.lang == CompanionModule.appLocale.language }?.id
                    // If no provider's lang matches, or the list is null, a null id is still
                    // passed on here rather than stopping early.
                    service.getCategoryByProviderId(mostLikelyProviderId, object : NewsV1.CategoriesRequestListener {
                        override fun onCategoriesReceived(categories: MutableList<CategoryV1>?) {
                            // A null category list becomes empty through orEmpty, and each
                            // category's article abstracts map one-to-one into NewsSummaryArticle.
                            val categoryDetails = categories?.map {
                                NewsSummaryData(it.id, it.name, it.feedType, it.articleAbstracts.map { article ->
                                    NewsSummaryArticle(article.id, article.url, article.headline, article.imageUrl, article.sourceUrl, article.timestamp)  // Already a String
                                })
                            }.orEmpty()
                            // Resuming inside this nested callback completes the outer suspension,
                            // because the provider callback itself never resumes on success.
                            continuation.resume(value = categoryDetails)
                        }

                        override fun onLiveTextNewsError(error: NewsV1.Error?) {
                            // An error on either request resumes with an empty list, so a failure
                            // looks the same to callers as having no news.
                            continuation.resume(value = emptyList())
                        }
                    })
                }
                override fun onLiveTextNewsError(error: NewsV1.Error?) {
                    continuation.resume(value = emptyList())
                }

            })
        }
    }

    override suspend fun getArticleDetails(articleId: String): NewsArticleDetails? {
        val service = sdkManager.newsService.getService()

        return suspendCancellableCoroutine { continuation ->
            service.getArticleById(articleId, object : NewsV1.ArticleRequestListener {
                override fun onArticleReceived(article: ArticleV1?) {
                    // A null article resumes with null, the same as an error, and its images map
                    // one-to-one into NewsArticleImage.
                    val details = if (article == null) null else NewsArticleDetails(article.id, article.body, article.headline, article.timestamp, article.byline, article.images.map { it -> NewsArticleImage(it.url, it.caption) })
                    continuation.resume(value = details)
                }

                override fun onLiveTextNewsError(error: NewsV1.Error?) {
                    continuation.resume(null)

                }
            })
        }
    }
}
