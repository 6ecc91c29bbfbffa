/*
 * One row of the passenger picker, showing the name, the age range, a count with minus and plus
 * icons, and an info button when the passenger type carries info text. The row keeps its own
 * count, but plus and minus clicks only notify BookingPassengerController. The
 * PassengerRowViewInfo methods implemented here are what change the count and the icon colours.
 * init picks the starting count, registers the row with the controller through onItemCreated, and
 * then styles the count text according to that count.
 */
package com.weltatix.mobile.ui.booking.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.weltatix.mobile.R;
import com.weltatix.mobile.dialog.DGWarning;
import com.weltatix.mobile.network.responses.model.THYPassengerType;
import com.weltatix.mobile.ui.booking.util.BookingPassengerController;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.enums.PassengerTypeCode;
import com.weltatix.mobile.widget.TTextView;

/**
 * It is UI part for Booking CVPassengerRowViews.
 * Contains creation rows by passenger items in the list.
 */

public class CVPassengerRowView extends LinearLayout implements BookingPassengerController.PassengerRowViewInfo
{
    public ImageView imMinus;
    public ImageView imPlus;
    public TTextView tvCount;
    public TextView tvName;
    public TextView tvInfoText;
    public AppCompatImageButton imInfoButton;
    private THYPassengerType passengerType;
    private BookingPassengerController controller;
    /**
     * When true, and autoincrement is allowed, a new adult row with no preset quantity starts at 1
     * instead of 0. The copying constructor never sets it, but that path takes its count from the
     * given row anyway.
     */
    private boolean showCountPassengerDefaultCount;
    /**
     * The current count; every setter here updates tvCount at the same time.
     */
    private int count;

    /**
     * Same as the five-argument constructor with the adult autoincrement turned on.
     */
    public CVPassengerRowView(Context context, THYPassengerType passengerType,
                              BookingPassengerController controller, boolean showCountPassengerDefaultCount)
    {
        super(context);

        this.passengerType = passengerType;
        this.controller = controller;
        this.showCountPassengerDefaultCount = showCountPassengerDefaultCount;

        init(context, null, true);
    }

    /**
     * Lets the caller switch off the default count of 1 for adults.
     */
    public CVPassengerRowView(Context context, THYPassengerType passengerType,
                              BookingPassengerController controller, boolean showCountPassengerDefaultCount, boolean autoincrementAdt)
    {
        super(context);

        this.passengerType = passengerType;
        this.controller = controller;
        this.showCountPassengerDefaultCount = showCountPassengerDefaultCount;

        init(context, null, autoincrementAdt);
    }

    /**
     * Copies the passenger type and count from another row info, so the default-count rules are
     * skipped.
     */
    public CVPassengerRowView(Context context, BookingPassengerController.PassengerRowViewInfo count, BookingPassengerController controller)
    {
        super(context);
        this.passengerType = count.getPassengerType();
        this.controller = controller;

        init(context, count, true);
    }

    /**
     * @see #count
     */
    @Override
    public void decreaseCount()
    {
        // Pre-decrement, so the shown text is the new value; no bound is checked here.
        tvCount.setText(String.valueOf(--count));
    }

    /**
     * @see #count
     */
    @Override
    public int getCount()
    {
        return count;
    }

    @Override
    public void setCount(int count)
    {
        this.count = count;
        tvCount.setText(String.valueOf(count));
    }

    @Override
    public int getMaxCount()
    {
        return passengerType.getMaxCount();
    }

    @Override
    public THYPassengerType getPassengerType()
    {
        return passengerType;
    }

    @Override
    public void increaseCount()
    {
        // Pre-increment, so the shown text is the new value; the max count is not checked here.
        tvCount.setText(String.valueOf(++count));
    }

    @Override
    public void setMinusVisibility(int visibility)
    {
        // The visibility value is never applied to the icon. GONE turns the minus icon and the
        // count gray, and any other value makes them black and blue; nothing here hides or
        // disables the button.
        if (visibility == GONE)
        {
            tvCount.setTextAppearance(R.style.TextXXLarge_Gray, FontType.EXTRA_BOLD);
            Utils.setColorFilterForDrawable(getResources().getColor(R.color.gray_dark), imMinus);
        }
        else
        {
            tvCount.setTextAppearance(R.style.TextXXLarge_Blue, FontType.EXTRA_BOLD);
            Utils.setColorFilterForDrawable(getResources().getColor(R.color.black_dark), imMinus);
        }
    }

    @Override
    public void setPlusVisibility(int visibility)
    {
        // Like setMinusVisibility, GONE only grays the plus icon and leaves the count style alone.
        if (visibility == GONE)
        {
            Utils.setColorFilterForDrawable(getResources().getColor(R.color.gray_dark), imPlus);
        }
        else
        {
            Utils.setColorFilterForDrawable(getResources().getColor(R.color.black_dark), imPlus);
        }
    }

    private void init(final Context context, BookingPassengerController.PassengerRowViewInfo countInfo, boolean autoIncrementAdt)
    {
        View.inflate(context, R.layout.cv_booking_passenger_item, this);

        imMinus = findViewById(R.id.cvPassengerItem_imMinus);
        tvCount = findViewById(R.id.cvPassengerItem_tvCount);
        tvName = findViewById(R.id.cvPassengerItem_tvName);
        tvInfoText = findViewById(R.id.cvPassengerItem_tvInfoText);
        imPlus = findViewById(R.id.cvPassengerItem_imPlus);
        imInfoButton = findViewById(R.id.cvPassengerItem_imInfoButton);
        // The content descriptions put the passenger name before the increase or decrease wording,
        // for screen readers.
        imInfoButton.setContentDescription(Strings.getString(R.string.Information));
        imMinus.setContentDescription(passengerType.getName() + " " + Strings.getString(R.string.DecreaseCD));
        imPlus.setContentDescription(passengerType.getName() + " " + Strings.getString(R.string.IncreaseCD));

        // With no info text the button becomes INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(passengerType.getInfo()))
        {
            imInfoButton.setVisibility(View.VISIBLE);
            imInfoButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    DGWarning dgWarning = new DGWarning(context);
                    dgWarning.setTitle(Strings.getString(R.string.Information));
                    dgWarning.setPositiveButtonText(Strings.getString(R.string.Ok));
                    dgWarning.setContentText(passengerType.getInfo());
                    dgWarning.show();
                }
            });
        }
        else
        {
            imInfoButton.setVisibility(View.INVISIBLE);
        }

        // The count is chosen in this order: a copied count, then the type's quantity when it is
        // nonzero, then 1 for an adult when both flags allow it; otherwise it stays 0. For
        // example, an adult with quantity 0 and both flags true gets 1, and any type with quantity
        // 2 gets 2.
        if (countInfo != null)
        {
            count = countInfo.getCount();
        }
        else
        {
            if (passengerType.getQuantity() != 0)
            {
                count = passengerType.getQuantity();
            }
            else if(passengerType.getType() == PassengerTypeCode.ADT && count == 0 && showCountPassengerDefaultCount && autoIncrementAdt)
            {
                count = 1;
            }
        }
        tvName.setText(passengerType.getName());

        // In right-to-left layouts an age text such as "2-11" is shown as "(11-2)"; only the parts
        // before and after the first dash are used.
        if (Utils.isRTL() && passengerType.getAgeDescription().contains("-"))
        {
            String start = passengerType.getAgeDescription().split("-")[0];
            String finish = passengerType.getAgeDescription().split("-")[1];
            String text = "(" + finish + "-" + start + ")";
            tvInfoText.setText(text);
        }
        else
        {
            tvInfoText.setText(String.format("(%s)", passengerType.getAgeDescription()));
        }

        imPlus.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                controller.onItemAdded(CVPassengerRowView.this);
            }
        });

        imMinus.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                controller.onItemRemoved(CVPassengerRowView.this);
            }
        });

        // Runs after the count is settled, so the controller sees the starting value.
        controller.onItemCreated(this);

        // A positive starting count is shown blue and zero is shown gray, matching the styles
        // setMinusVisibility uses.
        if (count > 0)
        {
            tvCount.setTextAppearance(R.style.TextXXLarge_Blue, FontType.EXTRA_BOLD);
        }
        else
        {
            tvCount.setTextAppearance(R.style.TextXXLarge_Gray, FontType.EXTRA_BOLD);
        }
    }
}
