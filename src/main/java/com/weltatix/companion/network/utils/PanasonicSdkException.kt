/*
 * Exception whose message is also kept readable as errorMessage.
 */
package com.weltatix.companion.network.utils

class PanasonicSdkException(val errorMessage: String) : Exception(errorMessage)
