/*
 * Serializable event carrying the breed chosen to apply, with no position.
 */
package com.weltatix.mobile.ui.petc.model

import java.io.Serializable

data class PetcAvihBreedItemApplyEvent(
    val selectedItem: PetcAvihBreedModel,
    ): Serializable
