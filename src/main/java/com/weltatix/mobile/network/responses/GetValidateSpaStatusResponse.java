/*
 * Declares nothing; only what BaseResponse defines is read from the reply.
 */
package com.weltatix.mobile.network.responses;

public class GetValidateSpaStatusResponse extends BaseResponse {
}
