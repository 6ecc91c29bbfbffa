/*
 * Gives typed access to the views of the event_logs_item layout: three TTextView children and a
 * divider View under a ConstraintLayout root. Both inflate overloads build the view tree without
 * letting the inflater attach it, add it to the parent themselves when asked, and pass the root to
 * bind. bind looks up every child by id and either returns a binding holding all of them or throws
 * naming the first id it could not find, so a constructed binding never holds a null view.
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
import com.weltatix.mobile.widget.TTextView;

public final class EventLogsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TTextView eventLogsRecyclerAdapterTvSubtitle;

  @NonNull
  public final TTextView eventLogsRecyclerAdapterTvTime;

  @NonNull
  public final TTextView eventLogsRecyclerAdapterTvTitle;

  @NonNull
  public final View frCreateWalletDivider;

  private EventLogsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TTextView eventLogsRecyclerAdapterTvSubtitle,
      @NonNull TTextView eventLogsRecyclerAdapterTvTime,
      @NonNull TTextView eventLogsRecyclerAdapterTvTitle, @NonNull View frCreateWalletDivider) {
    this.rootView = rootView;
    this.eventLogsRecyclerAdapterTvSubtitle = eventLogsRecyclerAdapterTvSubtitle;
    this.eventLogsRecyclerAdapterTvTime = eventLogsRecyclerAdapterTvTime;
    this.eventLogsRecyclerAdapterTvTitle = eventLogsRecyclerAdapterTvTitle;
    this.frCreateWalletDivider = frCreateWalletDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventLogsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventLogsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root rather than the parent, which bind
    // needs, while a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.event_logs_item, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventLogsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.eventLogsRecyclerAdapter_tvSubtitle;
      TTextView eventLogsRecyclerAdapterTvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsRecyclerAdapterTvSubtitle == null) {
        break missingId;
      }

      id = R.id.eventLogsRecyclerAdapter_tvTime;
      TTextView eventLogsRecyclerAdapterTvTime = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsRecyclerAdapterTvTime == null) {
        break missingId;
      }

      id = R.id.eventLogsRecyclerAdapter_tvTitle;
      TTextView eventLogsRecyclerAdapterTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventLogsRecyclerAdapterTvTitle == null) {
        break missingId;
      }

      id = R.id.frCreateWallet_divider;
      View frCreateWalletDivider = ViewBindings.findChildViewById(rootView, id);
      if (frCreateWalletDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new EventLogsItemBinding((ConstraintLayout) rootView, eventLogsRecyclerAdapterTvSubtitle,
          eventLogsRecyclerAdapterTvTime, eventLogsRecyclerAdapterTvTitle, frCreateWalletDivider);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
