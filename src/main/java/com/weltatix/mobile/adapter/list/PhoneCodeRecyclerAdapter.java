/*
 * Shows country phone codes with a flag, a name and a dialing prefix, and lets the user narrow
 * them with a text filter. The visible list is the caller's own list object. filter empties that
 * list and refills it from originalList, the value Utils.deepClone returned for the starting list,
 * so every search starts from the full starting set. Tapping a row passes its item to the
 * listener.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYAppData;
import com.weltatix.mobile.network.responses.model.THYCountryPhone;
import com.weltatix.mobile.network.responses.model.THYWebInfo;
import com.weltatix.mobile.ui.common.util.model.PhoneCodeItem;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class PhoneCodeRecyclerAdapter extends RecyclerView.Adapter<PhoneCodeRecyclerAdapter.ViewHolderItem> {

    private LayoutInflater inflater;
    public Context context;
    /**
     * Shared with the caller: the clear and add calls below change the same list object the caller
     * passed in.
     */
    public List<PhoneCodeItem> list;
    /**
     * Scratch buffer reused by every filter call and cleared at the start of each one.
     */
    private List<PhoneCodeItem> temporaryList;
    private List<PhoneCodeItem> originalList;
    public PhoneCodeListener phoneCodeListener;

    public PhoneCodeRecyclerAdapter(Context context, List<PhoneCodeItem> list, PhoneCodeListener phoneCodeListener) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.phoneCodeListener = phoneCodeListener;
        this.list = list;
        this.temporaryList = new ArrayList<>();
        this.originalList = Utils.deepClone(list);
    }

    @Override
    public ViewHolderItem onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_adapter_phone_code_item, null);
        return new ViewHolderItem(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderItem holder, int position) {
        PhoneCodeItem item = getItem(position);
        holder.bind(item, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    private PhoneCodeItem getItem(int position) {
        return list.get(position);
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {
        public LinearLayout llRoot;
        public com.weltatix.mobile.widget.CircleImageView ivFlag;
        public TextView tvName;
        public TextView tvPhone;

        private ViewHolderItem(View itemView) {
            super(itemView);
            llRoot = (LinearLayout) itemView.findViewById(R.id.itemPhoneCode_llRoot);
            ivFlag = (CircleImageView) itemView.findViewById(R.id.itemPhoneCode_ivFlag);
            tvName = (TextView) itemView.findViewById(R.id.itemPhoneCode_tvName);
            tvPhone = (TextView) itemView.findViewById(R.id.itemPhoneCode_tvPhone);
        }

        public void bind(final PhoneCodeItem phoneCodeItem, final int position) {
            if (!TextUtils.isEmpty(phoneCodeItem.getFlagUrl())) {
                Glide.with(context)
                        .load(phoneCodeItem.getFlagUrl().toLowerCase())
                        .into(ivFlag);
            }
            tvName.setText(phoneCodeItem.getThyCountryPhone().getName());
            tvPhone.setText("+" + phoneCodeItem.getThyCountryPhone().getPhone());

            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    phoneCodeListener.onClickPhone(phoneCodeItem);
                }
            });
        }
    }


    /**
     * Matching ignores case on both the country name and the phone value. For example, typing ab
     * keeps rows whose name contains ab in any case, and typing 49 keeps rows whose phone contains
     * 49. An empty query brings back every original row.
     */
    public void filter(String charText) {
        temporaryList.clear();
        if (charText.isEmpty()) {
            temporaryList.addAll(originalList);
        } else {
            charText = charText.toLowerCase();
            for (PhoneCodeItem row : originalList) {

                if ((row.getThyCountryPhone() != null && row.getThyCountryPhone().getName().toLowerCase().contains(charText)) || row.getThyCountryPhone().getPhone().toLowerCase().contains(charText)) {
                    temporaryList.add(row);
                }
            }
        }

        // When nothing matches, the list is simply emptied; otherwise refreshList rebuilds it from
        // the matches, and notifyDataSetChanged then redraws in both cases.
        if (!temporaryList.isEmpty()) {
            refreshList(temporaryList);
        } else {
            list.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * Each match is rebuilt rather than reused, with false as the first constructor argument and a
     * flag URL made from the CDNDomain web URL, the flags/ path, the lowercased country code and
     * .gif. When no CDNDomain entry exists the flag URL is empty, so bind skips loading the image.
     */
    private void refreshList(List<PhoneCodeItem> temporaryList) {
        list.clear();
        THYWebInfo webUrl = THYAppData.getInstance().getWebUrl("CDNDomain");

        THYCountryPhone thyCountryPhone;

        for (int i = 0; i < temporaryList.size(); i++) {
            thyCountryPhone = temporaryList.get(i).getThyCountryPhone();

            PhoneCodeItem item = new PhoneCodeItem(false, thyCountryPhone, webUrl != null ? webUrl.getUrl() + "flags/" + (thyCountryPhone.getCode().toLowerCase()) + ".gif" : "");
            list.add(item);
        }
    }

    public interface PhoneCodeListener {
        void onClickPhone(PhoneCodeItem phoneCodeItem);
    }
}
