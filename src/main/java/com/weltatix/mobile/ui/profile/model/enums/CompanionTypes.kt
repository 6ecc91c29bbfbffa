/*
 * Declares four companion types, with constants named in lower camel case.
 */
package com.weltatix.mobile.ui.profile.model.enums

enum class CompanionTypes {
    owner, memberRelation, travelCompanion, connectedFriend
}
