/*
 * Callback that receives the toolbar action type the user clicked.
 */
package com.weltatix.mobile.util;

import com.weltatix.mobile.util.fragment.ToolbarProperties;

public interface OnActionClickListener {
    void onClickedActionType(ToolbarProperties.ActionType actionType);
}
