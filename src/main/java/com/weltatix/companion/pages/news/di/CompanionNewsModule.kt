/*
 * Registers the news dashboard and article view models with Koin, and one shared FetchNews and one
 * shared FetchArticle built from the container's NewsRepository and IFetchPoster.
 */
package com.weltatix.companion.pages.news.di

import com.weltatix.companion.network.data.news.NewsRepository
import com.weltatix.companion.pages.base.poster.domain.IFetchPoster
import com.weltatix.companion.pages.news.domain.FetchArticle
import com.weltatix.companion.pages.news.domain.FetchNews
import com.weltatix.companion.pages.news.viewmodel.CompanionNewsArticleViewModel
import com.weltatix.companion.pages.news.viewmodel.CompanionNewsDashboardViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

val newsModule = module {
    viewModelOf(::CompanionNewsDashboardViewModel)
    viewModelOf(::CompanionNewsArticleViewModel)

    // single builds the instance on first request and then reuses it; get throws at resolution if
    // either dependency is not declared in a loaded module.
    single { FetchNews(get<NewsRepository>(), get<IFetchPoster>()) }
    single { FetchArticle(get<NewsRepository>(), get<IFetchPoster>()) }
}
