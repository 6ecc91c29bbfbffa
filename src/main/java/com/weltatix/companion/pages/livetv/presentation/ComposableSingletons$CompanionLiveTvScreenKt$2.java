/*
 * Renders MediaPlayerControls with a plain Modifier and four shared callbacks, as a composable
 * lambda with no parameters of its own. Its INSTANCE backs
 * ComposableSingletons$CompanionLiveTvScreenKt.lambda_2, which is registered under the same key
 * that the trace call uses here.
 */
package com.weltatix.companion.pages.livetv.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Media player controls with no-op callbacks.
public final class ComposableSingletons$CompanionLiveTvScreenKt$2 extends Lambda implements Function2 {
    public static final ComposableSingletons$CompanionLiveTvScreenKt$2 INSTANCE = new ComposableSingletons$CompanionLiveTvScreenKt$2();

    @Override
    public Object invoke(Object composer, Object changed) {
        // Unboxes the flags from a Number and passes the call on to the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the masked flags equal 2 and the composer may skip, the body is skipped and the
        // earlier controls stay as they were.
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(603497423, changed, -1,
                        "com.weltatix.companion.pages.livetv.presentation.ComposableSingletons$CompanionLiveTvScreenKt.lambda-2.<anonymous> (CompanionLiveTvScreen.kt:606)");
            }
            // Each callback is a static singleton, so the arguments are the same objects on every
            // recomposition; the two trailing integers go to MediaPlayerControls as they stand.
            CompanionLiveTvScreenKt.MediaPlayerControls(Modifier.Companion,
                    ComposableSingletons$CompanionLiveTvScreenKt$2$1.INSTANCE,
                    ComposableSingletons$CompanionLiveTvScreenKt$2$2.INSTANCE,
                    ComposableSingletons$CompanionLiveTvScreenKt$2$3.INSTANCE,
                    ComposableSingletons$CompanionLiveTvScreenKt$2$4.INSTANCE, composer, 28086, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ComposableSingletons$CompanionLiveTvScreenKt$2() {
        // Arity 2 matches the composer and flags parameters.
        super(2);
    }
}
