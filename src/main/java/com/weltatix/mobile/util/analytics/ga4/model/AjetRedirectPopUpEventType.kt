package com.weltatix.mobile.util.analytics.ga4.model

/**
 * Gives each redirect pop-up interaction its event name and an optional button name.
 */
enum class AjetRedirectPopUpEventType(val eventType: String, val buttonName: String?) {
    /**
     * Viewing has no button, so buttonName is null, while both selections share one event name and
     * differ only by buttonName.
     */
    VIEW("aj_redirection_popup_view", null),
    CONTINUE("aj_redirection_popup_selected", "Continue"),
    DISMISS("aj_redirection_popup_selected", "Cancel");
}
