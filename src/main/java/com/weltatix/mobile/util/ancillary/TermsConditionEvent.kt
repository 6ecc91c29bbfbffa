package com.weltatix.mobile.util.ancillary

/**
 * Event with an optional url and title, each null when not given.
 */
data class TermsConditionEvent(val url: String? = null, val title: String? = null)
