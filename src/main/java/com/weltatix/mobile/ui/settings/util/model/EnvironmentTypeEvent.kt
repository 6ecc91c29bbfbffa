/*
 * An empty Serializable class with no fields or methods, so its instances carry no data.
 */
package com.weltatix.mobile.ui.settings.util.model

import java.io.Serializable

class EnvironmentTypeEvent : Serializable
