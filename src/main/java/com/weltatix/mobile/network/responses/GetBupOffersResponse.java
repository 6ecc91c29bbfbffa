/*
 * Adds nothing to BaseOffersResponse and exists only as a distinct type for this reply.
 */
package com.weltatix.mobile.network.responses;

public class GetBupOffersResponse extends BaseOffersResponse
{
}
