/*
 * An empty class with no members, so only its type carries meaning.
 */
package com.weltatix.mobile.ui.reissue.util.event

class EventCloseActivity
