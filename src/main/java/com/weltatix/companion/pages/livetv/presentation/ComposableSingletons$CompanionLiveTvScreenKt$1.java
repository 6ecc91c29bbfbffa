/*
 * Draws a spacer whose height is the bottom grid padding from CompanionConstants, as the content
 * of a lazy-grid item. Its single INSTANCE is wrapped by
 * ComposableSingletons$CompanionLiveTvScreenKt.lambda_1 under the same key that the trace call
 * uses here.
 */
package com.weltatix.companion.pages.livetv.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import com.weltatix.companion.constants.CompanionConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

// Bottom spacer item of the channel grid.
public final class ComposableSingletons$CompanionLiveTvScreenKt$1 extends Lambda implements Function3 {
    /**
     * The lambda captures nothing, so this one shared object serves every use.
     */
    public static final ComposableSingletons$CompanionLiveTvScreenKt$1 INSTANCE = new ComposableSingletons$CompanionLiveTvScreenKt$1();

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        // Passes the untyped Function3 call on to the typed overload, unboxing the flags from a
        // Number.
        invoke((LazyGridItemScope) itemScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyGridItemScope itemScope, Composer composer, int changed) {
        // When the masked change flags equal 16 and the composer reports it may skip, the body is
        // skipped and the earlier spacer stays as it was.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are checked under the same condition, so trace events stay
            // paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-843891185, changed, -1,
                        "com.weltatix.companion.pages.livetv.presentation.ComposableSingletons$CompanionLiveTvScreenKt.lambda-1.<anonymous> (CompanionLiveTvScreen.kt:264)");
            }
            // The item scope goes unused; the spacer takes only a height.
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion,
                    CompanionConstants.INSTANCE.getCOMPANION_BOTTOM_GRID_PADDING_DP_D9Ej5fM()), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    public ComposableSingletons$CompanionLiveTvScreenKt$1() {
        // Arity 3 matches the scope, composer and flags parameters.
        super(3);
    }
}
