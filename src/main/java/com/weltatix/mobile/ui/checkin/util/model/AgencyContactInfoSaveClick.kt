/*
 * Event payload whose one flag says whether saving should update contacts.
 */
package com.weltatix.mobile.ui.checkin.util.model

data class AgencyContactInfoSaveClick(val updateContacts: Boolean)
