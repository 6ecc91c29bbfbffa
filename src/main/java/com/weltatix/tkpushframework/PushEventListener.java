package com.weltatix.tkpushframework;

/**
 * Outcome of FCMManager.addEvent; override what is needed.
 */
public class PushEventListener {

    public void onEventSubscriptionSuccess() {}

    public void onEventSubscriptionFailure(String requestName, String errorMessage) {}

}
