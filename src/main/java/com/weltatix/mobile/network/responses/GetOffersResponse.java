/*
 * Adds no members; all offer fields come from BaseOffersResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetOffersResponse extends BaseOffersResponse {

}
