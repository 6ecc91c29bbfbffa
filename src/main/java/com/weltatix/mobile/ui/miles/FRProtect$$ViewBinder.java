/*
 * Wires the views of the protection screen into FRProtect and releases them again. bind looks up
 * each required view in source by its id, casts it to the field's type and stores it. For the
 * convert area, protect button, card root and card info icon it also attaches a click listener
 * built from this binder and the target. unbind clears every field that bind set, so the two calls
 * work as a pair.
 */
package com.weltatix.mobile.ui.miles;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.ButterKnife;

import com.weltatix.mobile.R;
import com.weltatix.mobile.widget.AutofitTextView;
import com.weltatix.mobile.widget.CVInfoItem;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.TViewPager;
import com.weltatix.mobile.widget.indicator.CirclePageIndicator;

import app.mobile.core.ui.miles.CardInfoClickListener;
import app.mobile.core.ui.miles.CardInfoIconClickListener;
import app.mobile.core.ui.miles.ConvertClickListener;
import app.mobile.core.ui.miles.ProtectClickListener;

public class FRProtect$$ViewBinder<T extends FRProtect>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Each lookup passes a description naming the field or method. If a required view is absent or
   * has another type, the Finder fails with that text. Binding then stops at that view and leaves
   * later fields unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.ivBackground = ((AppCompatImageView)finder.castView((View)finder.findRequiredView(source, R.id.itemMsCard_ivBackground, "field 'ivBackground'"), R.id.itemMsCard_ivBackground, "field 'ivBackground'"));
    target.tvMemberName = ((AutofitTextView)finder.castView((View)finder.findRequiredView(source, R.id.itemMsCard_tvMsMemberName, "field 'tvMemberName'"), R.id.itemMsCard_tvMsMemberName, "field 'tvMemberName'"));
    target.tvMemberNumber = ((AutofitTextView)finder.castView((View)finder.findRequiredView(source, R.id.itemMsCard_tvMsNumber, "field 'tvMemberNumber'"), R.id.itemMsCard_tvMsNumber, "field 'tvMemberNumber'"));
    target.tvProgressDesc = ((TTextView)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_tvProgressDesc, "field 'tvProgressDesc'"), R.id.frMilesProtect_tvProgressDesc, "field 'tvProgressDesc'"));
    target.progressBar = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_progressBar, "field 'progressBar'"), R.id.frMilesProtect_progressBar, "field 'progressBar'"));
    target.llMileInfo = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_llMileInfo, "field 'llMileInfo'"), R.id.frMilesProtect_llMileInfo, "field 'llMileInfo'"));
    target.cvValidDate = ((CVInfoItem)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_cvValidDate, "field 'cvValidDate'"), R.id.frMilesProtect_cvValidDate, "field 'cvValidDate'"));
    target.cvStatusMiles = ((CVInfoItem)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_cvStatusMiles, "field 'cvStatusMiles'"), R.id.frMilesProtect_cvStatusMiles, "field 'cvStatusMiles'"));
    // The convert view is fetched once and used twice, as clConvert and as the click source, so
    // the field and the listener always refer to the same view object.
    View convertView = (View)finder.findRequiredView(source, R.id.frMilesProtect_clConvert, "field 'clConvert' and method 'onConvertClicked'");
    target.clConvert = ((ConstraintLayout)finder.castView(convertView, R.id.frMilesProtect_clConvert, "field 'clConvert'"));
    // The listener receives both this binder and the target; the fragment marks onConvertClicked
    // with @OnClick on this same id.
    convertView.setOnClickListener(new ConvertClickListener(this, target));
    // This follows the convert pattern: one lookup serves both btnProtect and its listener, which
    // the fragment pairs with onProtectClicked.
    View protectView = (View)finder.findRequiredView(source, R.id.frMilesProtect_btnProtect, "field 'btnProtect' and method 'onProtectClicked'");
    target.btnProtect = ((TButton)finder.castView(protectView, R.id.frMilesProtect_btnProtect, "field 'btnProtect'"));
    protectView.setOnClickListener(new ProtectClickListener(this, target));
    target.clProtectStatus = ((ConstraintLayout)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_clProtectStatus, "field 'clProtectStatus'"), R.id.frMilesProtect_clProtectStatus, "field 'clProtectStatus'"));
    target.vpProtectStatus = ((TViewPager)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_vpProtectStatus, "field 'vpProtectStatus'"), R.id.frMilesProtect_vpProtectStatus, "field 'vpProtectStatus'"));
    target.cpiProtectStatus = ((CirclePageIndicator)finder.castView((View)finder.findRequiredView(source, R.id.frMileProtect_cpiProtectStatus, "field 'cpiProtectStatus'"), R.id.frMileProtect_cpiProtectStatus, "field 'cpiProtectStatus'"));
    target.groupIndicator = ((Group)finder.castView((View)finder.findRequiredView(source, R.id.frMilesProtect_groupIndicator, "field 'groupIndicator'"), R.id.frMilesProtect_groupIndicator, "field 'groupIndicator'"));
    ((View)finder.findRequiredView(source, R.id.iteMsCard_clRoot, "method 'onClickCardInfo'")).setOnClickListener(new CardInfoClickListener(this, target));
    ((View)finder.findRequiredView(source, R.id.frMilesProtect_ivCardInfo, "method 'onClickCardInfo'")).setOnClickListener(new CardInfoIconClickListener(this, target));
  }
  
  /**
   * Nulls the same fourteen fields that bind assigned, in the same order. The card root and info
   * icon got only listeners and have no field, so there is nothing to clear for them. Listeners
   * stay attached to their views.
   */
  @Override
  public void unbind(T target)
  {
    target.ivBackground = null;
    target.tvMemberName = null;
    target.tvMemberNumber = null;
    target.tvProgressDesc = null;
    target.progressBar = null;
    target.llMileInfo = null;
    target.cvValidDate = null;
    target.cvStatusMiles = null;
    target.clConvert = null;
    target.btnProtect = null;
    target.clProtectStatus = null;
    target.vpProtectStatus = null;
    target.cpiProtectStatus = null;
    target.groupIndicator = null;
  }
}
