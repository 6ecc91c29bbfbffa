/*
 * Adds no fields; only BaseResponse content is read from the reply.
 */
package com.weltatix.mobile.network.responses;

public class GetUpdateAssistanceResponse extends BaseResponse {
}
