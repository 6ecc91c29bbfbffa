/*
 * Inherits every field of GetBoardingPassResponse unchanged, giving the refresh call its own
 * response type.
 */
package com.weltatix.mobile.network.responses

class GetBoardingPassRefreshResponse: GetBoardingPassResponse()
