/*
 * Butter Knife binding for the profile base fragment: fills its view fields from the layout and
 * routes checked changes of the terms and GDPR boxes to onCheckedChanged. unbind undoes both and
 * may run only once.
 */
package com.weltatix.mobile.ui.profile;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TCheckBox;
import com.weltatix.mobile.widget.TTextView;

public class FRBaseProfileFragment_ViewBinding implements Unbinder {
  private FRBaseProfileFragment target;

  /**
   * The two checkboxes are kept so that unbind can remove their listeners.
   */
  private View view7f09070b;

  private View view7f09070a;

  public FRBaseProfileFragment_ViewBinding(final FRBaseProfileFragment target, View source) {
    this.target = target;

    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.frProfile_tvTerms, "field 'tvTerms'", TTextView.class);
    target.cbTerms = Utils.findRequiredViewAsType(source, R.id.frProfile_cbTerms, "field 'cbTerms'", TCheckBox.class);
    target.tvGdprAndKvkk = Utils.findRequiredViewAsType(source, R.id.frProfile_tvGdprAndKvkk, "field 'tvGdprAndKvkk'", TTextView.class);
    target.cbGdprAndKvkk = Utils.findRequiredViewAsType(source, R.id.frProfile_cbGdprAndKvkk, "field 'cbGdprAndKvkk'", TCheckBox.class);
    target.cbConfirm = Utils.findRequiredViewAsType(source, R.id.frProfile_cbConfirm, "field 'cbConfirm'", TCheckBox.class);
    target.llTerms = Utils.findRequiredViewAsType(source, R.id.frProfile_llTerms, "field 'llTerms'", LinearLayout.class);
    target.llConfirm = Utils.findRequiredViewAsType(source, R.id.frProfile_llConfirm, "field 'llConfirm'", LinearLayout.class);
    // Optional lookup: when the layout has no llConfirmation, the field is set to null instead of
    // throwing.
    target.llConfirmation = Utils.findOptionalViewAsType(source, R.id.frProfile_llConfirmation, "field 'llConfirmation'", LinearLayout.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.frProfile_btnContinue, "field 'btnContinue'", TButton.class);
    target.tvConfirmCheck = Utils.findRequiredViewAsType(source, R.id.frProfile_tvConfirmCheck, "field 'tvConfirmCheck'", TTextView.class);
    // The view is stored as a plain View, hence the cast below; the listener drops the checked
    // flag because the fragment method takes no arguments.
    view7f09070b = Utils.findRequiredView(source, R.id.frProfile_cbTerms, "method 'onCheckedChanged'");
    ((CompoundButton) view7f09070b).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged();
      }
    });
    // The GDPR box gets its own listener calling the same fragment method, so a change in either
    // box re-evaluates the button.
    view7f09070a = Utils.findRequiredView(source, R.id.frProfile_cbGdprAndKvkk, "method 'onCheckedChanged'");
    ((CompoundButton) view7f09070a).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onCheckedChanged();
      }
    });
  }

  @Override
  public void unbind() {
    FRBaseProfileFragment target = this.target;
    // A repeated unbind fails here, and clearing target on the next line keeps the guard in force
    // for later calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields, then removing the listeners, which capture the fragment, lets the
    // fragment drop its views and stops the checkboxes calling back into it.
    target.tvTerms = null;
    target.cbTerms = null;
    target.tvGdprAndKvkk = null;
    target.cbGdprAndKvkk = null;
    target.cbConfirm = null;
    target.llTerms = null;
    target.llConfirm = null;
    target.llConfirmation = null;
    target.btnContinue = null;
    target.tvConfirmCheck = null;

    ((CompoundButton) view7f09070b).setOnCheckedChangeListener(null);
    view7f09070b = null;
    ((CompoundButton) view7f09070a).setOnCheckedChangeListener(null);
    view7f09070a = null;
  }
}
