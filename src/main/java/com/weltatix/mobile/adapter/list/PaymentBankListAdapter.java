/*
 * Fills a list of banks for payment; each row shows the bank's name, a radio button, and the
 * bank's logo when a URL exists. Checking a row's button reports its position to the optional
 * listener and tints the row, and unchecking turns the row back to white. getView reuses
 * convertView when one is passed in and wires the views again on every call.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.network.responses.model.THYIdealBankList;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;

public class PaymentBankListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<THYIdealBankList> list;
    private OnBankSelectedListener listener;

    public PaymentBankListAdapter(Context context, ArrayList<THYIdealBankList> list, OnBankSelectedListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        // Comes from the constructor's context, which is also the context used later for row
        // colors and image loading.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public interface OnBankSelectedListener {
        void onBankSelected(int position);
    }

    @Override
    public int getCount() {
        if (list == null)
            return 0;
        return list.size();
    }

    @Override
    public THYIdealBankList getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        if (convertView == null) {
            // A new row is inflated only when no recycled view was passed in; in either case the
            // lookups below run on every call.
            convertView = inflater.inflate(R.layout.list_adapter_bank_list, null);
        }

        final RelativeLayout root = (RelativeLayout) convertView.findViewById(R.id.itemBankList_root);
        CompoundButton cbBank = (RadioButton) convertView.findViewById(R.id.itemBankList_cbBank);
        TextView tvBankName = (TTextView) convertView.findViewById(R.id.itemBankList_tvBankName);
        ImageView ivBankLogo = (ImageView) convertView.findViewById(R.id.itemBankList_imBankLogo);

        THYIdealBankList item = getItem(position);
        tvBankName.setText(item.getBankName());

        // Tags the row with its position; nothing in this class reads the tag back.
        root.setTag(position);

        // A fresh listener replaces any earlier one on each call, so a reused row reports its
        // current position, not the one it showed before.
        cbBank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (listener != null)
                        listener.onBankSelected(position);
                    root.setBackgroundColor(context.getResources().getColor(R.color.blue_soft));
                } else
                    root.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        });

        if (!TextUtils.isEmpty(item.getImageUrl()))
            Glide.with(context).load(item.getImageUrl()).into(ivBankLogo);

        return convertView;
    }
}
