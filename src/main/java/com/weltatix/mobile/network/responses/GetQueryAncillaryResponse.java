/*
 * Declares nothing; all ancillary query fields come from BaseQueryAncillaryResponse.
 */
package com.weltatix.mobile.network.responses;

public class GetQueryAncillaryResponse extends BaseQueryAncillaryResponse {
}
