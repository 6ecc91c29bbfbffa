/*
 * Supplies a zero-argument callback that captures nothing and does nothing. Its shared INSTANCE is
 * the second of four action lambdas passed to MediaPlayerControls.
 */
package com.weltatix.companion.pages.livetv.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComposableSingletons$CompanionLiveTvScreenKt$2$2 extends Lambda implements Function0 {
    public static final ComposableSingletons$CompanionLiveTvScreenKt$2$2 INSTANCE = new ComposableSingletons$CompanionLiveTvScreenKt$2$2();

    @Override
    public Object invoke() {
        // Delegates to onAction, then returns Unit to satisfy Function0.
        onAction();
        return Unit.INSTANCE;
    }

    public ComposableSingletons$CompanionLiveTvScreenKt$2$2() {
        super(0);
    }

    // No-op callback.
    public final void onAction() {
    }
}
