/*
 * Binds R.layout.bs_track_baggage. The root ConstraintLayout is exposed both by getRoot() and as
 * bsTrackBaggageClBox, together with a header layout, a close image view, a ViewPager and a
 * CirclePageIndicator found beneath it. inflate creates the tree unattached, adds it to parent
 * when asked, and hands the root to bind. bind resolves the children in declaration order and
 * throws NullPointerException naming the first id it cannot find. No view is wired to another
 * here; the fields are plain references.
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
import androidx.viewpager.widget.ViewPager;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.ExpandedTouchAreaImageView;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

public final class BsTrackBaggageBinding implements ViewBinding {
  /**
   * Same instance as bsTrackBaggageClBox; bind casts the root once for each of them.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bsTrackBaggageClBox;

  @NonNull
  public final ConstraintLayout bsTrackBaggageClHeader;

  @NonNull
  public final ExpandedTouchAreaImageView bsTrackBaggageIvClose;

  @NonNull
  public final ViewPager bsTrackBaggageVpFlightBaggagePager;

  /**
   * Its id uses the itemTrackBaggageViewPagerLayout prefix instead of bsTrackBaggage, and the
   * field name follows that id. bind still requires the view to be a descendant of this root.
   */
  @NonNull
  public final CirclePageIndicator itemTrackBaggageViewPagerLayoutCpiFlight;

  private BsTrackBaggageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bsTrackBaggageClBox,
      @NonNull ConstraintLayout bsTrackBaggageClHeader,
      @NonNull ExpandedTouchAreaImageView bsTrackBaggageIvClose,
      @NonNull ViewPager bsTrackBaggageVpFlightBaggagePager,
      @NonNull CirclePageIndicator itemTrackBaggageViewPagerLayoutCpiFlight) {
    this.rootView = rootView;
    this.bsTrackBaggageClBox = bsTrackBaggageClBox;
    this.bsTrackBaggageClHeader = bsTrackBaggageClHeader;
    this.bsTrackBaggageIvClose = bsTrackBaggageIvClose;
    this.bsTrackBaggageVpFlightBaggagePager = bsTrackBaggageVpFlightBaggagePager;
    this.itemTrackBaggageViewPagerLayoutCpiFlight = itemTrackBaggageViewPagerLayoutCpiFlight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsTrackBaggageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsTrackBaggageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Adding the view separately keeps the value
    // returned by inflate equal to the new root, which is what bind expects.
    View root = inflater.inflate(R.layout.bs_track_baggage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsTrackBaggageBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup so that, after a break, it names the missing view.
    missingId: {
      // The root cast comes first and does not break to the label. A root of another type throws
      // ClassCastException here rather than the missing-view exception.
      ConstraintLayout bsTrackBaggageClBox = (ConstraintLayout) rootView;

      id = R.id.bsTrackBaggage_clHeader;
      // findChildViewById searches the subtrees under rootView's children. The header may
      // therefore be nested at any depth, but rootView itself is never returned.
      ConstraintLayout bsTrackBaggageClHeader = ViewBindings.findChildViewById(rootView, id);
      if (bsTrackBaggageClHeader == null) {
        break missingId;
      }

      id = R.id.bsTrackBaggage_ivClose;
      ExpandedTouchAreaImageView bsTrackBaggageIvClose = ViewBindings.findChildViewById(rootView, id);
      if (bsTrackBaggageIvClose == null) {
        break missingId;
      }

      id = R.id.bsTrackBaggage_vpFlightBaggagePager;
      ViewPager bsTrackBaggageVpFlightBaggagePager = ViewBindings.findChildViewById(rootView, id);
      if (bsTrackBaggageVpFlightBaggagePager == null) {
        break missingId;
      }

      id = R.id.itemTrackBaggageViewPagerLayout_cpiFlight;
      // If the indicator is the only absent view, the first three lookups succeed and the
      // exception names itemTrackBaggageViewPagerLayout_cpiFlight.
      CirclePageIndicator itemTrackBaggageViewPagerLayoutCpiFlight = ViewBindings.findChildViewById(rootView, id);
      if (itemTrackBaggageViewPagerLayoutCpiFlight == null) {
        break missingId;
      }

      return new BsTrackBaggageBinding((ConstraintLayout) rootView, bsTrackBaggageClBox,
          bsTrackBaggageClHeader, bsTrackBaggageIvClose, bsTrackBaggageVpFlightBaggagePager,
          itemTrackBaggageViewPagerLayoutCpiFlight);
    }
    // getResourceName gives the package:type/name form of the last id tried, which makes the
    // message point at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
