/*
 * Empty marker type; an instance carries no data, only its type.
 */
package com.weltatix.mobile.ui.offers.util.model;

public class PromotionListFragmentEvent {
}
