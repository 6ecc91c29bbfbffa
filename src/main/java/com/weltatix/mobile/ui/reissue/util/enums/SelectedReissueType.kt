/*
 * Three bare choice constants with no attached code or data.
 */
package com.weltatix.mobile.ui.reissue.util.enums

enum class SelectedReissueType { CONFIRM, CANCEL, CHANGE }
