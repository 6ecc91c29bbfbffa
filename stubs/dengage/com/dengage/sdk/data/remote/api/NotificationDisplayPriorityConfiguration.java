/*
 * Stand-in for the Dengage SDK (not served): NotificationDisplayPriorityConfiguration.
 */
package com.dengage.sdk.data.remote.api;

public enum NotificationDisplayPriorityConfiguration {
    SHOW_WITH_DEFAULT_PRIORITY,
    SHOW_WITH_HIGH_PRIORITY
}
