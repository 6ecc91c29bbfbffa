package com.weltatix.mobile.widget.calendarview.container

import androidx.databinding.ViewDataBinding
import com.weltatix.mobile.widget.calendarview.calendar.view.ViewContainer

/**
 * Container of a calendar cell whose view is a data binding layout.
 */
open class BindingViewContainer<T : ViewDataBinding>(open val binding: T) : ViewContainer(binding.root)
