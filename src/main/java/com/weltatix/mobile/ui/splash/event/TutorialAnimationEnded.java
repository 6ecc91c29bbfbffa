/*
 * Declares an empty type whose instances hold no data and define no behavior.
 */
package com.weltatix.mobile.ui.splash.event;

public class TutorialAnimationEnded {
}
