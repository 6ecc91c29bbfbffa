/*
 * An empty Serializable type whose instances carry no data beyond their class.
 */
package com.weltatix.mobile.ui.settings.util.model;

import java.io.Serializable;

public class PromotionEvent implements Serializable {
}
