/*
 * Adds no fields, so the reply carries only what BaseResponse defines.
 */
package com.weltatix.mobile.network.responses;

public class GetClearTokenResponse extends BaseResponse
{

    public GetClearTokenResponse()
    {
        super();
    }
}
