/*
 * Gson type token that captures the generic type of a nullable list of nullable strings, so JSON
 * arrays can be read into it.
 */
package com.weltatix.mobile.ui.main

import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class MainActivityAkamaiListType : TypeToken<ArrayList<String?>?>() {}
