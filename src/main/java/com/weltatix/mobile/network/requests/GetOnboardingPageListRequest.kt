/*
 * Asks the provider for onboarding pages, passing this object, whose required seenPageKeyList, set
 * at construction, holds the keys of pages already seen.
 */
package com.weltatix.mobile.network.requests

import com.weltatix.mobile.network.ServiceMethod
import com.weltatix.mobile.network.ServiceProvider

import retrofit2.Call

class GetOnboardingPageListRequest(
    var seenPageKeyList: List<String>
) : BaseRequest() {

    override fun getCall(): Call<*> {
        return ServiceProvider.getProvider().getOnboardingPageList(this)
    }

    override fun getServiceMethod(): ServiceMethod {
        return ServiceMethod.GET_ONBOARDING_PAGE_LIST
    }
}
