/*
 * Drives the parental control password flow by keeping one state snapshot that the screen observes
 * through state, and each public method moves it between the Create, Validate, Selection and
 * ForgotPassword steps. syncParentalControlData loads the stored option and password and picks the
 * first step from them. The later calls react to user actions. Saving or clearing an option goes
 * through the save and remove use cases, and a matching crew code clears the option and asks for a
 * new password. Every change copies the current snapshot, so fields a method does not set keep
 * their values.
 */
package com.weltatix.companion.pages.parentalcontrol.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.parentalcontrol.CompanionParentalControlConst
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControl
import com.weltatix.companion.pages.parentalcontrol.domain.GetParentalControlPassword
import com.weltatix.companion.pages.parentalcontrol.domain.RemoveParentalControl
import com.weltatix.companion.pages.parentalcontrol.domain.SaveParentalControl
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class CompanionParentalControlViewModel(
    private val removeParentalControl: RemoveParentalControl,
    private val saveParentalControl: SaveParentalControl,
    private val getParentalControl: GetParentalControl,
    private val getParentalControlPassword: GetParentalControlPassword
) : ViewModel() {

    /**
     * The mutable snapshot stays private so only this class changes it, and update swaps in each
     * new copy atomically.
     */
    private val _state = MutableStateFlow(CompanionParentalControlState())
    val state: StateFlow<CompanionParentalControlState>
        get() = _state

    companion object {
        // Crew code that clears the parental control lock when the password is forgotten
        private const val FORGOT_PASSWORD_RESET_CODE = "0849"
    }

    /**
     * Initialize is set first so the screen can show that loading is underway while both reads
     * run; all loaded values then land together in one update.
     */
    fun syncParentalControlData() = viewModelScope.launch {
        _state.update {
            it.copy(passwordFlowState = CompanionParentalControlPasswordState.Initialize)
        }
        val parentalControlResult = getParentalControl()
        val parentalControlPassword = getParentalControlPassword()

        // A failed read is treated like no saved option, so the flow falls to Selection or Create
        // instead of Validate.
        val parentalControl =
            if (parentalControlResult is BaseResult.Success) parentalControlResult.data else null
        val parentalControlState = determineInitialState(
            parentalControl,
            parentalControlPassword
        )

        // This is true only when no password is stored, which makes the password screen appear so
        // one can be created.
        val isUnlocked = parentalControlPassword == null

        _state.update {
            it.copy(
                passwordFlowState = parentalControlState,
                parentalControl = parentalControl,
                password = parentalControlPassword,
                isPasswordScreenNeeded = isUnlocked,
                parentalControlOptions = CompanionParentalControlConst.parentalControlOptions
            )
        }
    }

    /**
     * A missing password overrides the option: no password gives Create even when an option
     * exists, a stored password with an option gives Validate, and a stored password with no
     * option gives Selection.
     */
    private fun determineInitialState(
        option: ParentalControlOption?,
        password: String?
    ): CompanionParentalControlPasswordState {
        return if (password == null) {
            CompanionParentalControlPasswordState.Create
        } else if (option != null) {
            CompanionParentalControlPasswordState.Validate
        } else {
            CompanionParentalControlPasswordState.Selection
        }
    }

    fun changeParentalControl(
        option: ParentalControlOption?,
        password: String? = null
    ) = viewModelScope.launch {
        // A missing option and a missing password both mean clearing, so a call with an option but
        // no password still removes the control; both branches return to Selection.
        if (option == null || password == null) {
            removeParentalControl()
            _state.update {
                it.copy(
                    passwordFlowState = CompanionParentalControlPasswordState.Selection,
                    parentalControl = null
                )
            }
        } else {
            saveParentalControl(option, password)
            _state.update {
                it.copy(
                    passwordFlowState = CompanionParentalControlPasswordState.Selection,
                    parentalControl = option
                )
            }
        }
    }

    /**
     * Only the state changes here, and no use case is called with the password.
     */
    fun saveParentalControlPassword(password: String) = viewModelScope.launch {
        _state.update {
            it.copy(
                passwordFlowState = CompanionParentalControlPasswordState.Selection,
                password = password,
                isPasswordScreenNeeded = false
            )
        }
    }

    /**
     * Leaving help always returns to Validate, whichever step was showing before help.
     */
    fun onHelpRequested(helpRequested: Boolean) = viewModelScope.launch {
        _state.update {
            it.copy(
                passwordFlowState = if (helpRequested) CompanionParentalControlPasswordState.ForgotPassword else CompanionParentalControlPasswordState.Validate,
                isHelpRequested = helpRequested
            )
        }
    }

    /**
     * An exact string match is needed. A mismatch updates state at once, without a coroutine, and
     * stays on ForgotPassword. A match clears the option and sets isPasswordScreenNeeded so that a
     * new password is created.
     */
    fun checkCrewCode(code: String) {
        if (code == FORGOT_PASSWORD_RESET_CODE) {
            viewModelScope.launch {
                removeParentalControl()
                _state.update {
                    it.copy(
                        passwordFlowState = CompanionParentalControlPasswordState.Selection,
                        parentalControl = null,
                        isPasswordScreenNeeded = true
                    )
                }
            }
        } else {
            _state.update {
                it.copy(
                    passwordFlowState = CompanionParentalControlPasswordState.ForgotPassword
                )
            }
        }
    }

    /**
     * A failed check stays on Validate so the user can try again, and a successful one opens
     * Selection.
     */
    fun onValidatePassword(validationStatus: Boolean) = viewModelScope.launch {
        _state.update {
            it.copy(
                passwordFlowState = if (validationStatus) CompanionParentalControlPasswordState.Selection else CompanionParentalControlPasswordState.Validate
            )
        }
    }
}
