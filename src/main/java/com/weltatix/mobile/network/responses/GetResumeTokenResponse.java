/*
 * Adds no fields, so only what BaseResponse defines is read from the reply.
 */
package com.weltatix.mobile.network.responses;

public class GetResumeTokenResponse extends BaseResponse {
}
