/*
 * Lays out a price matrix of departure dates against return dates as a flat list of cells, each
 * row being arrivalDates.size()+1 cells wide. Position 0 is an empty corner cell and the rest of
 * the first row holds return dates. Each later row starts with a departure date, and its remaining
 * cells are prices taken from matrixList in row order. getItemViewType picks the cell kind from
 * the position alone, and onCreateViewHolder inflates the matching layout. The holder keeps that
 * kind to choose how to bind, and clicking an available price cell hands its THYMatrix to the
 * listener.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYMatrix;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.PriceUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.TTextView;
import com.weltatix.mobile.widget.flightdate.TFlightDateView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class MatrixRecyclerAdapter extends RecyclerView.Adapter<MatrixRecyclerAdapter.ViewHolder> {
    private List<THYMatrix> matrixList;
    private List<Date> departureDates;
    private List<Date> arrivalDates;
    public OnItemClickListener listener;
    public LayoutInflater inflater;
    public Context context;

    /**
     * Compared by value in view creation, view type lookup and holder binding, so these three must
     * agree.
     */
    private int viewTypeSPACE = 0;
    private int viewTypeDATE = 1;
    private int viewTypePRICE = 2;

    public MatrixRecyclerAdapter(Context mContext, List<Date> departureDates, List<Date> arrivalDates,
                                 List<THYMatrix> matrixList , OnItemClickListener listener) {
        this.inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.departureDates = departureDates;
        this.arrivalDates = arrivalDates;
        this.matrixList = matrixList;
        this.context = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v;
        if(viewType == viewTypeSPACE)
            v =  inflater.inflate(R.layout.item_matrix_space,null);
        else if(viewType == viewTypeDATE )
            v =  inflater.inflate(R.layout.item_matrix_date,null);
        else
            v =  inflater.inflate(R.layout.item_matrix_price,null);

        return new ViewHolder(v ,viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(position);
    }


    @Override
    public int getItemViewType(int position) {
        // With 3 return dates the row width is 4. Position 0 is space, 1 to 3 are return dates, 4
        // is a departure date, 5 to 7 are prices, 8 is a departure date and 9 to 11 are prices.
        if (position == 0)
            return viewTypeSPACE;
        else if ((position >= arrivalDates.size()+1) && (position % (arrivalDates.size()+1) != 0))
            return viewTypePRICE;
        else
            return viewTypeDATE;
    }


    @Override
    public int getItemCount() {
        // One corner cell, one cell per date and one per price. E.g. 3 return dates, 2 departure
        // dates and 6 prices give 12 cells, so matrixList must hold return count times departure
        // count entries to fill every row.
        return matrixList.size() + arrivalDates.size() + departureDates.size() + 1;
    }

    //---------------------- VIEW HOLDERS -----------------------
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        private int viewType;
        //DATEVIEW
        public TTextView tvTripTitle;
        public TFlightDateView tvDate;
        //PRICEVIEW
        public LinearLayout llRoot;
        public TTextView tvNotAvailable;
        public TTextView tvPriceCurrency;
        public TTextView tvPrice;
        public ImageView imBestPrice;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);
            this.itemView = itemView;
            this.viewType = viewType;
            if(viewType == viewTypeDATE) {
                tvTripTitle = itemView.findViewById(R.id.itemMatrix_tvTripTitle);
                tvDate = itemView.findViewById(R.id.itemMatrix_tvDate);
            }
            else if (viewType == viewTypePRICE){
                llRoot = itemView.findViewById(R.id.itemMatrix_llRoot);
                tvNotAvailable = itemView.findViewById(R.id.itemMatrix_tvNotAvailable);
                tvPriceCurrency = itemView.findViewById(R.id.itemMatrix_tvPriceCurrency);
                tvPrice = itemView.findViewById(R.id.itemMatrix_tvPrice);
                imBestPrice = itemView.findViewById(R.id.itemMatrix_imBestPrice);
            }
        }


        public void bindItem(Integer position) {
            // Drops any listener left from a previous binding, so date cells and unavailable price
            // cells are not clickable after recycling.
            itemView.setOnClickListener(null);
            if(viewType == viewTypeDATE)
                bindDateView(position);
            else if (viewType == viewTypePRICE)
                bindPriceView(position);

        }

        private void bindPriceView(Integer position) {
            // Subtracts the corner, the first row of return dates and one departure cell per row
            // so far. With 3 return dates, position 5 gives 5-(1+1+3)=0 and position 9 gives
            // 9-(1+2+3)=3, the first price of the second departure row.
            int matrixPosition = position - (1 + (position / (arrivalDates.size()+1)) + arrivalDates.size());

            THYMatrix currentItem = matrixList.get(matrixPosition);

            // A zero or negative price is treated as not available.
            if(currentItem.getPrice() > 0) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPriceCurrency.setVisibility(View.VISIBLE);
                setPriceText(currentItem.getPrice(), currentItem.getCurrency());
                tvNotAvailable.setVisibility(View.GONE);
                tvPriceCurrency.setText(currentItem.getCurrency());

                // The value passed to dp2px is (row+1)*3, so with width 4, position 5 is row 1 and
                // gets 6, and position 9 is row 2 and gets 9.
                int currentLine = (position / (arrivalDates.size() + 1));
                llRoot.setElevation(DeviceUtil.dp2px(context , (currentLine+1) * 3));

                if(currentItem.isCheapestDay()) {
                    imBestPrice.setVisibility(View.VISIBLE);
                    llRoot.setBackgroundResource(R.drawable.bg_green_selector);
                }
                else {
                    imBestPrice.setVisibility(View.GONE);
                    llRoot.setBackgroundResource(R.drawable.bg_white_selector);
                }
                // The item is stored as the view tag and read back in the click handler, so a
                // click reports the item from the latest bind.
                itemView.setTag(currentItem);
                itemView.setOnClickListener(view -> listener.onItemClicked((THYMatrix)view.getTag()));
            }
            else {
                tvPrice.setVisibility(View.GONE);
                tvPriceCurrency.setVisibility(View.GONE);
                imBestPrice.setVisibility(View.GONE);
                llRoot.setBackgroundResource(R.drawable.bg_white_selector);
                tvNotAvailable.setVisibility(View.VISIBLE);
                // Set after the white selector, so the grey shape is the background unavailable
                // cells end up with.
                llRoot.setBackgroundResource(R.drawable.bg_shape_grey_content);
            }
        }

        private void bindDateView(Integer position) {
            int dividerItemLine = 1;
            // Treats positions 1 to arrivalDates.size() as the returning-date row.
            if(position > 0 && position < arrivalDates.size() + 1) {
                tvTripTitle.setText(Strings.getString(R.string.Returning));
                tvDate.setCalendar(DateUtil.getCalendarFromDate(arrivalDates.get(position-1)));
            }
            else {
                tvTripTitle.setText(Strings.getString(R.string.Departing));
                // Departure cells find their row by dividing by the row width and use row-1 as the
                // date index. E.g. with width 4, position 8 is row 2 and shows
                // departureDates.get(1).
                dividerItemLine = arrivalDates.size()+1;
                tvDate.setCalendar(DateUtil.getCalendarFromDate(departureDates.get((position/dividerItemLine)-1)));
            }

            // Return-date cells use divisor 1, so positions 1, 2 and 3 get black_soft, black and
            // black_soft. Departure cells alternate by row, with row 1 getting black_soft and row
            // 2 getting black.
            int colorRes = ((position / dividerItemLine) % 2 == 0) ? R.color.black : R.color.black_soft;
            itemView.setBackgroundResource(colorRes);
        }


        private void setPriceText(double price , String currencyString) {
            // For IRR, a price whose double text uses exponent form, such as 1.5E7, is expanded by
            // BigDecimal to "15000000" before being passed to Utils.getDotedString with ",".
            if(TextUtils.equals(currencyString , "IRR") && String.valueOf(price).contains("E")) {
                String formatedPrice = Utils.getDotedString(BigDecimal.valueOf(price).toPlainString(), ",");
                tvPrice.setText(formatedPrice);
            }
            else {
                if(currencyString != null) {
                    CharSequence fare = PriceUtil.getSpannableAmount(PriceUtil.getFareForValues(price, currencyString));
                    // For MILE, only the text before the first space is kept, so a fare text of
                    // "1200 X" shows as "1200".
                    if(TextUtils.equals(currencyString , "MILE") && fare.toString().contains(" "))
                        tvPrice.setText(fare.toString().substring( 0 ,  fare.toString().indexOf(' ') ));
                    else
                        tvPrice.setText(fare.toString());
                }
                else
                    tvPrice.setText(String.valueOf(price));
            }
        }
    }


    public interface OnItemClickListener {
        void onItemClicked(THYMatrix matrixData);
    }
}
