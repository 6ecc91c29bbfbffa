/*
 * Empty class with no members; an instance carries nothing beyond its type.
 */
package com.weltatix.mobile.ui.onboarding.event

class OnboardingFinished
