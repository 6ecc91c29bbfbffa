/*
 * Loads news summaries through FetchNews and exposes them as one read-only state stream for the
 * UI. fetchNewsSummary sets the loading flag first. On success it stores only the sections that
 * have abstracts, lists every section name as a category and selects the first name. On error it
 * only clears the loading flag and keeps earlier data. selectCategory can be called at any time
 * and changes only the selection.
 */
package com.weltatix.companion.pages.news.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.news.domain.FetchNews
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionNewsDashboardViewModel(
    private val fetchNews: FetchNews
) : ViewModel() {

    private val _state = MutableStateFlow(
        CompanionNewsDashboardState()
    )

    val state: StateFlow<CompanionNewsDashboardState> = _state.asStateFlow()

    fun fetchNewsSummary() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            when (val result = fetchNews.invoke()) {
                is BaseResult.Success -> {
                    _state.update {
                        // Only sections that actually contain abstracts are shown as news
                        val newsSectionsResponse = result.data.filter { it.abstractList.isNotEmpty() }
                        it.copy(
                            isLoading = false,
                            newsList = newsSectionsResponse,
                            categories = result.data.map { summary -> summary.name },
                            selectedCategory = result.data.map { summary -> summary.name }.firstOrNull()
                        )
                    }
                }

                is BaseResult.Error -> {
                    _state.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun selectCategory(name: String?) {
        _state.update { it.copy(selectedCategory = name) }
    }
}
