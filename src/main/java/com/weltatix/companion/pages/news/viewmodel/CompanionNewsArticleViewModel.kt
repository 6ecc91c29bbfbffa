/*
 * Loads one article's details through FetchArticle and publishes them as a read-only
 * CompanionNewsArticleState flow. Each fetch sets isLoading first and waits for the result. It
 * then clears isLoading and, if the fetch succeeded, stores the details.
 */
package com.weltatix.companion.pages.news.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.news.domain.FetchArticle

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionNewsArticleViewModel(private val fetchArticle: FetchArticle) : ViewModel() {
    private val _state = MutableStateFlow(CompanionNewsArticleState())
    val state: StateFlow<CompanionNewsArticleState>
        get() = _state

    /**
     * Runs in viewModelScope, so it stops when the ViewModel is cleared. The returned Job lets
     * callers cancel or wait for the fetch.
     */
    fun fetchArticleDetails(articleId: String): Job = viewModelScope.launch {
        _state.update {
            it.copy(isLoading = true)
        }
        when (val result = fetchArticle(articleId)) {
            is BaseResult.Error -> {
                // On failure only the flag is cleared, so details from an earlier successful fetch
                // stay in state.
                _state.update {
                    it.copy(isLoading = false)
                }
            }
            is BaseResult.Success -> {
                _state.update {
                    it.copy(isLoading = false, details = result.data)
                }
            }
        }

    }
}
