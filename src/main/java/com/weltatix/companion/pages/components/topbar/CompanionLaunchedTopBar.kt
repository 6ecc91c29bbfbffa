/*
 * Sends a TopBarState built from its parameters to onTopBarLaunched when the hosting lifecycle
 * reports ON_CREATE, and passes statusBarColor to StatusBarColor on each composition.
 */
package com.weltatix.companion.pages.components.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.weltatix.companion.assets.red_theme
import com.weltatix.companion.pages.components.statusbar.StatusBarColor

@Composable
fun CompanionLaunchedTopBar(
    key: Any? = null,
    onTopBarLaunched: (TopBarState) -> Unit,
    title: String? = null,
    color: Color = red_theme,
    statusBarColor: Color = red_theme,
    annotatedString: AnnotatedString? = null,
    navigationIcon: (@Composable () -> Unit)? = null,
    baseNavigationIcon: (@Composable () -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    StatusBarColor(statusBarColor)

    // Keyed on key, or on the lifecycle owner when key is null; changing it disposes the old
    // observer and registers a new one, so the callback fires again with that composition's
    // values.
    DisposableEffect(key ?: lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE){
                onTopBarLaunched(
                    TopBarState(
                        actions = actions,
                        title = title,
                        color = color,
                        annotatedString = annotatedString,
                        navigationIcon = navigationIcon,
                        baseNavigationIcon = baseNavigationIcon
                    )
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer stops a replaced or departed composable from reporting state
        // later.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
