/*
 * Stand-in for the Dengage SDK (not served): NotificationType.
 */
package com.dengage.sdk.domain.push.model;

public enum NotificationType {
    RICH,
    CAROUSEL,
    REGULAR
}
