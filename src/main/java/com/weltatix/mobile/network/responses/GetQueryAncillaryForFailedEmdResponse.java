/*
 * Empty subclass of BaseQueryAncillaryResponse; only its type marks the failed EMD query.
 */
package com.weltatix.mobile.network.responses;

public class GetQueryAncillaryForFailedEmdResponse extends BaseQueryAncillaryResponse {
}
