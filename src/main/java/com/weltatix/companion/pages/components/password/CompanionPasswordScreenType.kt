/*
 * Lists three password screen modes, each titled with its own constant name.
 */
package com.weltatix.companion.pages.components.password

enum class CompanionPasswordScreenType(val title : String){
    PASSWORD_CREATE("PASSWORD_CREATE"),
    PASSWORD_VALIDATE("PASSWORD_VALIDATE"),
    PASSWORD_FORGOT("PASSWORD_FORGOT")
}
