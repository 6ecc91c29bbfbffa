/*
 * Enumerates three animal kinds, DOG, CAT and BIRD, with no attached data.
 */
package com.weltatix.mobile.network.responses.enums

enum class PetcAvihAnimalKind {
    DOG,
    CAT,
    BIRD
}
