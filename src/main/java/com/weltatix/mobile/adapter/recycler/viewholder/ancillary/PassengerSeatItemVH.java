/*
 * Binds one passenger's seat row and builds part of the layout in code. bind sets the view model,
 * fills the package-items list when the seat has package views, and then rebuilds the properties
 * container with the seat number in red followed by one gray text view per seat property. It
 * finishes by choosing the total-price label and amount from the package price and the seat price.
 * The helper methods read the inherited model field, not the bind parameter.
 */
package com.weltatix.mobile.adapter.recycler.viewholder.ancillary;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.weltatix.mobile.R;
import com.weltatix.mobile.adapter.recycler.adapter.PackageOffersDetailAdapter;
import com.weltatix.mobile.databinding.ItemAncillaryPassengerSeatBinding;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.RecyclerViewUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.seat.SeatViewUtil;
import com.weltatix.mobile.util.seat.viewmodel.PassengerSeatItemViewModel;
import com.weltatix.mobile.widget.TTextView;

public class PassengerSeatItemVH extends BaseAncillaryVH<PassengerSeatItemViewModel>
{
	private final Context context;
	private final ItemAncillaryPassengerSeatBinding binding;

	public PassengerSeatItemVH(ViewDataBinding vdbItem)
	{
        super(vdbItem);
		this.binding = (ItemAncillaryPassengerSeatBinding) vdbItem;
		// The context is taken once from the root view and serves the layout manager, the
		// dimension lookups and the text views built in code.
		this.context = vdbItem.getRoot().getContext();
	}

	@Override
	public void bind(PassengerSeatItemViewModel model, int position)
    {
        super.bind(model, position);
        binding.setPassengerSeatViewModel(model);



		if (!CollectionUtil.isNullOrEmpty(model.getSeatPackageViewList()))
		{
            // Each bind with package views sets a new layout manager and adapter, so no list state
            // is carried over from the seat this holder showed before.
            binding.seatItemContentRvPackageItems.setLayoutManager(RecyclerViewUtil.getLayoutManager(context));
            binding.seatItemContentRvPackageItems.setVisibility(View.VISIBLE);
            binding.seatItemContentRvPackageItems.setAdapter(new PackageOffersDetailAdapter(model.getSeatPackageViewList(), false));
		}



		// The container is cleared because the holder is reused. Without this, views from the
		// previous seat would stay and the new ones would be added after them.
		binding.seatItemContentLlPropertiesContainer.removeAllViews();
        // This sets only the first visibility. setTotalPrices may hide the section again when both
        // prices are sold out or the seat is randomly selected.
        binding.seatItemClSeatPackageTotalPrice.setVisibility(!model.isShowTotalPrice() ? View.GONE : View.VISIBLE);
        // The seat number always comes first and uses its own fixed view id. The property views
        // follow it in setSeatProperties.
        addSeatPropTextView(model.getSeatNumber(), R.style.TextSmall_ExtraBold_Red, R.id.seatInfo_seatNumber);
		setSeatProperties();
		setTotalPrices();
	}
	private void setTotalPrices()
	{
		// Returns early when the section is hidden, leaving the label and amount texts from an
		// earlier bind unchanged.
		if (!model.isShowTotalPrice())
		{
			return;
		}
		String seatPackagePriceText = model.getSeatPackagePrice().toString();
		String seatPriceText = model.getSeatPrice().toString();
		// Cases run in order. If both prices equal the sold-out string, the section is hidden.
		// Otherwise the package fee is shown if that price is non-empty and not sold out, or else
		// the seat fee under the same test. Example: the package price is sold out and the seat
		// price is a normal amount, so the first two tests fail and the SeatFee label is shown
		// with the seat price. If neither test passes, the texts are left untouched.
		if (seatPackagePriceText.equals(Strings.getString(R.string.SoldOutChar)) && seatPriceText.equals(
				Strings.getString(R.string.SoldOutChar)))
		{
            binding.seatItemClSeatPackageTotalPrice.setVisibility(View.GONE);
		}
		else if (!TextUtils.isEmpty(model.getSeatPackagePrice()) && !seatPackagePriceText.equals(
				Strings.getString(R.string.SoldOutChar)))
		{
            binding.seatItemTvTotalPriceLabel.setText(Strings.getString(R.string.SeatPackageFee));
            binding.seatItemTvTotalPrice.setText(model.getSeatPackagePrice());
		}
		else if (!TextUtils.isEmpty(model.getSeatPrice()) && !seatPriceText.equals(
				Strings.getString(R.string.SoldOutChar)))
		{
            binding.seatItemTvTotalPriceLabel.setText(Strings.getString(R.string.SeatFee));
			// For a random seat selection the label is still set, but the whole price section is
			// hidden.
			if (model.isRandomSeatSelection())
			{
                binding.seatItemClSeatPackageTotalPrice.setVisibility(View.GONE);
			}
			else
			{
                binding.seatItemTvTotalPrice.setText(model.getSeatPrice());
			}
		}
	}

	private LinearLayout.LayoutParams setTextViewMargins()
	{
		// A new params object is built for each view, because one LayoutParams instance should not
		// be shared between views. The margins are unit20 on the left and unit14 on top, with the
		// dimensions cut to int by the cast.
		LinearLayout.LayoutParams alertDialogLayoutMargin = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		alertDialogLayoutMargin
				.setMargins((int) context.getResources().getDimension(R.dimen.unit20),
						(int) context.getResources().getDimension(R.dimen.unit14), 0, 0);

		return alertDialogLayoutMargin;
	}

	private void addSeatPropTextView(String labelText, int style, int layoutId)
	{
		// Creates one text view with the given id, style and bold font. The caller adds views in
		// order, so they appear in the order they are added.
		TTextView seatPropTextView = new TTextView(context);
        seatPropTextView.setId(layoutId);
        seatPropTextView.setTextAppearance(style, FontType.BOLD);
        seatPropTextView.setText(labelText);
        seatPropTextView.setLayoutParams(setTextViewMargins());

        binding.seatItemContentLlPropertiesContainer.addView(seatPropTextView);
	}

	private void setSeatProperties()
	{
		// When the seat has no properties, only the seat number stays in the container.
		if (CollectionUtil.isNullOrEmpty(model.getSeatProperties()))
		{
            // bind has just shown the package items of a seat that has them.
            if (CollectionUtil.isNullOrEmpty(model.getSeatPackageViewList()))
                binding.seatItemContentRvPackageItems.setVisibility(View.GONE);
			return;
		}
		for (String seatProp : model.getSeatProperties())
		{
			// Adds one view per property in list order, each with the id SeatViewUtil derives from
			// the property text.
			addSeatPropTextView(seatProp, R.style.TextSmall_Bold_Gray, SeatViewUtil.getSeatIdByType(seatProp));
		}
	}
}
