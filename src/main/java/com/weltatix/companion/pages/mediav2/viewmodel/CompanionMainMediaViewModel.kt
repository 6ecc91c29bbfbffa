/*
 * Loads a root category by id and publishes it as the media stack state, moving from Loading to
 * Success or Failure. initDataByRootCategory stops a category that already loaded successfully
 * from being fetched again. loadData runs in viewModelScope.
 */
package com.weltatix.companion.pages.mediav2.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weltatix.companion.network.utils.getOrNull
import com.weltatix.companion.pages.mediav2.domain.FetchRootCategoryByIdOrName
import com.weltatix.companion.pages.mediav2.state.CompanionMainMediaState
import com.weltatix.companion.pages.mediav2.state.MainMediaState

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CompanionMainMediaViewModel(
    private val fetchRootCategory: FetchRootCategoryByIdOrName
) : ViewModel() {

    private val _state = MutableStateFlow(CompanionMainMediaState())
    val state: StateFlow<CompanionMainMediaState> get() = _state


    fun initDataByRootCategory(rootCategoryId: String) {
        // Only Success skips the load, so after Loading or Failure another load is launched.
        if (state.value.mediaStackState !is MainMediaState.Success) {
            loadData(rootCategoryId)
        }
    }

    private fun loadData(rootCategoryId: String): Job = viewModelScope.launch {
        _state.update { it.copy(mediaStackState = MainMediaState.Loading) }
        // The elvis branch runs only when the chain before it is null, because update returns
        // Unit. So a null from getOrNull or a null subcategories list gives Failure, and the !!
        // below is reached only after takeIf has checked for null.
        fetchRootCategory(rootCategoryId)
            .getOrNull()
            ?.takeIf { it.subcategories != null }
            ?.let {
                _state.update { state ->
                    state.copy(
                        mediaStackState = MainMediaState.Success(
                            homeCategoryId = rootCategoryId,
                            homeCategory = it,
                            subCategories = it.subcategories!!
                        )
                    )
                }
            } ?: _state.update { state ->
            state.copy(
                mediaStackState = MainMediaState.Failure
            )
        }
    }

}
