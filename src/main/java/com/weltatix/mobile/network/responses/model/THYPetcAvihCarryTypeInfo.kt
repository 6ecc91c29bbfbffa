/*
 * Serializable description of one carry type, giving its maximum length, width and height in
 * measureUnit plus Petc messages. Unset sizes stay zero, and only seatMessageForPetc may be null.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.responses.enums.PetcAvihCarryType
import java.io.Serializable

class THYPetcAvihCarryTypeInfo : Serializable {
    var petcAvihCarryType: PetcAvihCarryType? = null

    var petcAvihCarryTypeDescription: String? = null

    var maxLength = 0

    var maxWidth = 0

    var maxHeight = 0

    var measureUnit = ""

    var seatMessageForPetc: String? = null

    var preventionMessageForPetc = ""
}
