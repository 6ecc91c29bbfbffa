/*
 * Resolves drawable resource ids through ContextCompat for a Context, Activity, Fragment or View,
 * and sets a view background from an id.
 */
package com.weltatix.mobile.util.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Int.asDrawable(context: Context): Drawable? = ContextCompat.getDrawable(context, this)

fun Activity.getDrawableRes(id: Int) = ContextCompat.getDrawable(this, id)

fun Context.getDrawableRes(id: Int) = ContextCompat.getDrawable(this, id)

/**
 * requireContext throws if the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.getDrawableRes(id: Int) = ContextCompat.getDrawable(requireContext(), id)

fun View.setDrawableBackground(id: Int) {
    // This uses the view's own context, so theme-dependent drawables follow that context's theme.
    background = context.getDrawableRes(id)
}
