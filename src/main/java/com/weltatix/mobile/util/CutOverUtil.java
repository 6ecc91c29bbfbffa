/*
 * Gates an action behind a cutover flag stored in Preferences. If the flag is set, a warning
 * dialog is shown and false is returned, so callers should stop. Otherwise true is returned. The
 * OK button posts CutOverEvent to the bus only when the caller asked for it, then dismisses the
 * dialog.
 */
package com.weltatix.mobile.util;

import android.content.Context;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.util.busevent.BusEvent;

public class CutOverUtil {

    public static boolean showCutOverMessage(Context context){
        return showCutOverMessage(context, false);
    }

    public static boolean showCutOverMessage(Context context, final boolean isCutOverEvent){
        if(Preferences.getBoolean(Preferences.Keys.IS_CUTOVER, false)){
            final DGWarning dgCutOver = new DGWarning(context);
            dgCutOver.setTitle(Strings.getString(R.string.Warning));
            dgCutOver.setPositiveButtonText(Strings.getString(R.string.Ok));
            dgCutOver.setContentText(Strings.getStringHtmlPure(R.string.CutoverInfoMessageAnd, true));
            dgCutOver.setOnDialogListener(new DGBase.OnDialogListener() {
                @Override
                public void onPositiveClicked() {
                    // The event is posted before dismissing, and only for the two-argument call
                    // with true. The one-argument overload never posts.
                    if(isCutOverEvent)
                        BusProvider.post(BusEvent.CutOverEvent.getBusEventObject());
                    dgCutOver.dismiss();
                }
            });
            dgCutOver.show();
            // Returns at once, while the dialog is still showing. The click handling happens later
            // on user input.
            return false;
        } else
            return true;
    }
}
