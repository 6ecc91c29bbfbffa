/*
 * Immutable state for the TV programs screen: a loading flag plus an optional program.
 */
package com.weltatix.companion.pages.tvprograms.viewmodel

import com.weltatix.companion.model.MovieDetailsUIModel

data class CompanionTvProgramsState(
    val isLoading: Boolean = false,
    val tvProgram: MovieDetailsUIModel? = null
)
