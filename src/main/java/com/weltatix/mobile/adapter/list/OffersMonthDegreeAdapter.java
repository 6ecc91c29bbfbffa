/*
 * Shows one row per month of weather data, with a short month name and the average minimum and
 * maximum temperatures. Each bind reads the app-wide temperature unit from THYApp, so a change of
 * unit shows in a row only when that row is bound again.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.cityguidemodel.WeatherMonthList;
import com.weltatix.mobile.ui.common.util.enums.WeatherType;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class OffersMonthDegreeAdapter extends RecyclerView.Adapter<OffersMonthDegreeAdapter.MonthDegreeViewHolder> {

    public Context context;

    public List<WeatherMonthList> list;

    public LayoutInflater inflater;

    public OffersMonthDegreeAdapter(Context context, List<WeatherMonthList> list) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
    }

    @Override
    public MonthDegreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_offers_offers_month_degree, null);
        return new MonthDegreeViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MonthDegreeViewHolder holder, int position) {
        holder.bindItem(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return list==null?0:list.size();
    }


    public class MonthDegreeViewHolder extends RecyclerView.ViewHolder {
        public TTextView tvTitle;
        public TTextView tvminDegree;
        public TTextView tvmaxDegree;

        public MonthDegreeViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TTextView) itemView.findViewById(R.id.month_title);
            tvminDegree = (TTextView) itemView.findViewById(R.id.month_mindegree);
            tvmaxDegree = (TTextView) itemView.findViewById(R.id.month_maxdegree);
        }

        public void bindItem(WeatherMonthList item) {
            // Keeps the first three characters, e.g. "January" becomes "Jan"; a name shorter than
            // three characters throws StringIndexOutOfBoundsException.
            tvTitle.setText(item.getName().substring(0,3));
            // FAHRENHEIT picks the _F getters with a °F suffix. Every other unit uses the plain
            // getters with °C, so an average maximum of 28 shows as "28°C".
            if (THYApp.getInstance().getWeatherType() == WeatherType.FAHRENHEIT) {
                tvmaxDegree.setText(item.getAvgMaxTemp_F() + "\u00B0F");
                tvminDegree.setText(item.getAvgMinTemp_F() + "\u00B0F");
            } else {
                tvmaxDegree.setText(item.getAvgMaxTemp() + "\u00B0" + "C");
                tvminDegree.setText(item.getAvgMinTemp() + "\u00B0" + "C");
            }

        }
    }
}
