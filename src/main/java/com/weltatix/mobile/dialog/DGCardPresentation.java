/*
 * Dialog about card presentation whose title and accept and cancel labels come from string
 * resources and whose body comes from its own layout; button handling is left to DGBase.
 */
package com.weltatix.mobile.dialog;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.util.Strings;

public class DGCardPresentation extends DGBase
{
    public DGCardPresentation(Context context)
    {
        super(context);
        setTitle(Strings.getString(R.string.CardPresentationTitle));
        setPositiveButtonText(Strings.getString(R.string.CardPresentationAccept));
        setNegativeButtonText(Strings.getString(R.string.CardPresentationCancel));
    }

    @Override public int getContentLayoutId()
    {
        return R.layout.dg_booking_card_presentation;
    }
}
