/*
 * Declares a reissue view model that adds nothing to BaseReissueViewModel.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

class DGMiniRulesReissueInternationalViewModel : BaseReissueViewModel()
