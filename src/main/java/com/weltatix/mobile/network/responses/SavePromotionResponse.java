/*
 * Promotion save reply that adds nothing to BaseResponse's members.
 */
package com.weltatix.mobile.network.responses;

public class SavePromotionResponse extends BaseResponse {
}
