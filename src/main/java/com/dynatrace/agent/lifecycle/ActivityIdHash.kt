package com.dynatrace.agent.lifecycle

import android.app.Activity

/**
 * Key of an activity instance for the lifecycle managers: the same instance always gives the
 * same key.
 */
fun Activity.toIdHash(): Int = System.identityHashCode(this)
