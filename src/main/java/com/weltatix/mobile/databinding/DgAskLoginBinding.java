/*
 * Binds the dg_ask_login layout without the data binding machinery. inflate reads the layout and
 * passes its root to bind, which finds the two buttons and the text view under it and keeps them
 * together with the root. bind checks the views one at a time and stops at the first one it cannot
 * find, turning that id into a resource name for the error.
 */
package com.weltatix.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

public final class DgAskLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TButton dgAskLoginBtnCancel;

  @NonNull
  public final TButton dgAskLoginBtnLogin;

  @NonNull
  public final TTextView dgAskLoginTvDesc;

  private DgAskLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TButton dgAskLoginBtnCancel, @NonNull TButton dgAskLoginBtnLogin,
      @NonNull TTextView dgAskLoginTvDesc) {
    this.rootView = rootView;
    this.dgAskLoginBtnCancel = dgAskLoginBtnCancel;
    this.dgAskLoginBtnLogin = dgAskLoginBtnLogin;
    this.dgAskLoginTvDesc = dgAskLoginTvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DgAskLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DgAskLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches by hand below; with attachToParent true, parent must
    // be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dg_ask_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DgAskLoginBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dgAskLogin_btnCancel;
      // findChildViewById searches under rootView and returns null when no view there has this id.
      TButton dgAskLoginBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dgAskLoginBtnCancel == null) {
        break missingId;
      }

      id = R.id.dgAskLogin_btnLogin;
      TButton dgAskLoginBtnLogin = ViewBindings.findChildViewById(rootView, id);
      if (dgAskLoginBtnLogin == null) {
        break missingId;
      }

      id = R.id.dgAskLogin_tvDesc;
      TTextView dgAskLoginTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (dgAskLoginTvDesc == null) {
        break missingId;
      }

      // Even when all three views exist, a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new DgAskLoginBinding((ConstraintLayout) rootView, dgAskLoginBtnCancel,
          dgAskLoginBtnLogin, dgAskLoginTvDesc);
    }
    // For example, if the login button is missing, id holds R.id.dgAskLogin_btnLogin and the
    // message ends in its full package:type/entry name,
    // com.weltatix.mobile:id/dgAskLogin_btnLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
