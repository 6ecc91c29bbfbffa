/*
 * Extends ServiceRequestTypeList by passing code, name, description and remark to its constructor,
 * and adds weight, unit, family, dimensions and species fields.
 */
package com.weltatix.mobile.network.responses.model

class PetcAvihServiceRequestTypeList(
    code: String?,
    name: String?,
    description: String?,
    remark: String?,
    var amountWeight: String?,
    var unitWeight: String?,
    var family: String?,
    var dimensions: String?,
    var species: String?
) : ServiceRequestTypeList(code, name, description, remark)
