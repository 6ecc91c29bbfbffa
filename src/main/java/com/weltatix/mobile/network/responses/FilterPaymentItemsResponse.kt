/*
 * Response whose payload, the filtered payment items, sits in a nullable resultInfo field.
 */
package com.weltatix.mobile.network.responses

import com.weltatix.mobile.network.responses.model.FilterPaymentItems

class FilterPaymentItemsResponse: BaseResponse() {
    var resultInfo: FilterPaymentItems? = null
}
