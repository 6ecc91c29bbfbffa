/*
 * Serializable event carrying a selected breed and its list position.
 */
package com.weltatix.mobile.ui.petc.model

import java.io.Serializable

data class PetcAvihBreedItemSelectEvent(
    val selectedItem: PetcAvihBreedModel,
    val position: Int,
    ): Serializable
