/*
 * Attaches FRReplacementCard's two text views to their fields and gives the edit and send buttons
 * click listeners built from this binder and the target. The fragment pairs those ids with
 * onClickedEdit and onClickedSend. unbind clears the two fields, and the listeners stay on their
 * views.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TTextView;

import app.mobile.core.ui.miles.EditAddressClickListener;
import app.mobile.core.ui.miles.SendCardClickListener;

public class FRReplacementCard$$ViewBinder<T extends FRReplacementCard>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Only the text views are stored. The buttons are looked up just to attach listeners, so unbind
   * has nothing of theirs to clear.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.tvReplacement = ((TTextView)finder.castView((View)finder.findRequiredView(source, R.id.frMilesReplacemenetCard_tvReplacement, "field 'tvReplacement'"), R.id.frMilesReplacemenetCard_tvReplacement, "field 'tvReplacement'"));
    target.tvAddress = ((TTextView)finder.castView((View)finder.findRequiredView(source, R.id.frMilesReplacemenetCard_tvAddress, "field 'tvAddress'"), R.id.frMilesReplacemenetCard_tvAddress, "field 'tvAddress'"));
    ((View)finder.findRequiredView(source, R.id.frMilesReplacemenetCard_btnEdit, "method 'onClickedEdit'")).setOnClickListener(new EditAddressClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.frMilesReplacemenetCard_btnSend, "method 'onClickedSend'")).setOnClickListener(new SendCardClickListener(this, target));
  }
  
  @Override
  public void unbind(T target)
  {
    target.tvReplacement = null;
    target.tvAddress = null;
  }
}
