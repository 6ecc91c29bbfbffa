/*
 * Loads one news article's details from the repository and gives each of its images a poster
 * fetcher, all inside safeRequest, so the caller gets a BaseResult holding either the details or a
 * Throwable.
 */
package com.weltatix.companion.pages.news.domain

import com.weltatix.companion.model.NewsArticleDetails
import com.weltatix.companion.model.NewsArticleImage
import com.weltatix.companion.network.data.news.NewsRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster

class FetchArticle(
    private val repository: NewsRepository,
    private val fetchPoster: IFetchPoster,
) {

    suspend operator fun invoke(articleId: String): BaseResult<NewsArticleDetails?, Throwable> = safeRequest {
        // A null answer from the repository skips the let block, so the result is null and no
        // poster is fetched; otherwise only the images' customFetcher changes.
        repository.getArticleDetails(articleId)?.let { articleData ->

            articleData.copy(
                images = articleData.images.map { image ->
                    image.copy(
                        customFetcher = fetchPoster(image.url, false)
                    )
                }
            )
        }
    }
}
