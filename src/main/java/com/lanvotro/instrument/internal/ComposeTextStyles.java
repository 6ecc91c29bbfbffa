/*
 * Copies Compose text style values into a TextAttributes object and converts Compose color
 * producers to ARGB integers.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Color;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

public final class ComposeTextStyles {

    /**
     * Returns null for anything ComposeSupport does not accept as a ColorProducer. Otherwise it
     * invokes the producer and packs the result as ARGB.
     */
    public static final Integer toArgbOrNull(Object composeColor) {
        return ComposeSupport.isColorProducer(composeColor) ? ColorKt.toArgb_8_81llA(((ColorProducer) composeColor).invoke_0d7_KjU()) : null;
    }

    public static final void applyTextStyle(TextAttributes bcw, TextStyle cts) {
        //text style attributes
        bcw.textColor = ColorKt.toArgb_8_81llA(cts.getColor_0d7_KjU());
        // An ARGB value of 0 is replaced with opaque black.
        if (bcw.textColor == 0) bcw.textColor = Color.BLACK;
        FontWeight fw = cts.getFontWeight();
        // A style without a font weight is recorded as the normal weight.
        bcw.fontWeight = (fw != null ? fw : FontWeight.Companion.getNormal()).getWeight();
        bcw.fontFamily = cts.getFontFamily();
        bcw.setFontSize(TextUnit.getValue_impl(cts.getFontSize_XSAIIZE()));
        //paragraphStyle
        TextAlign textAlign = cts.getTextAlign_buA522U();
        // Alignment is stored in its string form and left unchanged when the style has none.
        if (textAlign != null) bcw.setTextAlign(TextAlign.toString_impl(textAlign.unbox_impl()));
    }
}
