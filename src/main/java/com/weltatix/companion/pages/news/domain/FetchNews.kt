/*
 * Loads the categorised news summary and gives every abstract in every category a poster fetcher
 * built from its imageUrl, all inside safeRequest, which yields a BaseResult holding the list or a
 * Throwable.
 */
package com.weltatix.companion.pages.news.domain

import com.weltatix.companion.model.NewsSummaryData
import com.weltatix.companion.network.data.news.NewsRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster

class FetchNews(
    private val repository: NewsRepository,
    private val fetchPoster: IFetchPoster,
) {

    suspend operator fun invoke(): BaseResult<List<NewsSummaryData>, Throwable> = safeRequest {
        // Copies keep the category and abstract order and all other fields; an empty summary
        // yields an empty list without calling fetchPoster.
        repository.getNewsSummary().map { articleCategory ->
            articleCategory.copy(
                abstractList = articleCategory.abstractList.map { abstract ->
                    abstract.copy(
                        customFetcher = fetchPoster(abstract.imageUrl, false),
                    )
                }
            )
        }
    }
}
