/*
 * Base for themed story dialogs; subclasses must build their views and attach listeners.
 */
package com.fentavio.storyly.core

import android.app.Dialog
import android.content.Context

internal abstract class BaseStoryDialog(context: Context, themeResId: Int) : Dialog(context, themeResId){
    abstract fun initViews()
    abstract fun setListeners()
}
