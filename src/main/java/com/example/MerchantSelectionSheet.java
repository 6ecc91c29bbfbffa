/*
 * Shows merchants from an STKMerchantsResponse in a bottom sheet with a RecyclerView and a search
 * field. Each text change rebuilds the adapter's list with filterMerchants and toggles a
 * no-results text. A merchant picked in MerchantAdapter comes back through onMerchantSelected,
 * which tells the listener, sets merchantSelected and dismisses the sheet. onDismiss reports that
 * flag on every dismissal, so closing without a choice reports false.
 */
package com.example;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.MerchantSTKInfo;
import com.lantefen.bexandroidsdk.n.bexresponses.STKMerchantsResponse;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MerchantSelectionSheet extends BottomSheetDialogFragment implements    MerchantAdapter.MerchantSelectListener {

    public STKMerchantsResponse merchantsResponse;
    public MerchantSelectListener listener;
    /**
     * Starts false and is set only in onMerchantSelected, before dismiss, so onDismiss can tell a
     * choice from any other dismissal.
     */
    public boolean merchantSelected = false;

    /**
     * Both dependencies go into plain fields; the merchants also go into the fragment's arguments,
     * so a sheet the system recreates (rotation, process restore) gets them back in onAttach, with
     * the activity that hosts it, which opened it, as its listener.
     */
    public static MerchantSelectionSheet newInstance(MerchantSelectListener mListener,
                                                     STKMerchantsResponse mMerchantNames) {
        MerchantSelectionSheet fragment = new MerchantSelectionSheet();
        fragment.listener = mListener;
        fragment.merchantsResponse = mMerchantNames;
        Bundle arguments = new Bundle();
        arguments.putSerializable("merchantsResponse", mMerchantNames);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A sheet made by newInstance already has both fields and skips this. A restored one reads
        // the merchants back and casts its host, which throws ClassCastException if the host does
        // not implement MerchantSelectListener.
        if (merchantsResponse == null) {
            merchantsResponse = (STKMerchantsResponse) requireArguments().getSerializable("merchantsResponse");
            listener = (MerchantSelectListener) context;
        }
    }

    /**
     * Reads the system display metrics rather than this fragment's context, giving the full screen
     * height in pixels.
     */
    public final int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getTheme() {
        return R.style.bxsdk_CustomBottomSheetDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), getTheme());
        // The peek height is set before the collapsed state, so the collapsed sheet already shows
        // 95 percent of the screen.
        bottomSheetDialog.getBehavior().setPeekHeight(getPeekHeight());
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        return bottomSheetDialog;
    }

    public final int getPeekHeight() {
        // Multiplies before dividing in integer arithmetic: a 2001-pixel screen gives 2001 * 95 =
        // 190095, and 190095 / 100 truncates to 1900.
        return (getScreenHeight() * 95 / 100);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs for every dismissal, including the one onMerchantSelected starts, and needs a
        // non-null listener.
        listener.onSheetDismissed(merchantSelected);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bxsdk_fragment_roundup_bottom, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MerchantAdapter adapter;
        adapter = new MerchantAdapter(getContext(),
                merchantsResponse.getMerchantInfoList(), this);
        RecyclerView stkList = view.findViewById(R.id.stk_list);
        stkList.setLayoutManager(new LinearLayoutManager(getContext()));
        stkList.setAdapter(adapter);

        AppCompatEditText searchText = view.findViewById(R.id.stk_search);
        AppCompatTextView noStkText = view.findViewById(R.id.no_stk_found_text);

        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Filters the full response list each time rather than the list shown, so deleting
                // characters widens the results again.
                List<MerchantSTKInfo> filteredList = filterMerchants(charSequence.toString());
                noStkText.setVisibility(filteredList.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.merchants = filteredList;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * A merchant matches when its name, lowercased in the default locale, contains the lowercased
     * query: "cafe" matches "Big CAFE", an empty query matches every named merchant, a null name
     * never matches, and a null list gives an empty result.
     */
    public final List<MerchantSTKInfo> filterMerchants(String string) {
        List<MerchantSTKInfo> newMerchants = new ArrayList<>();
        if (merchantsResponse.getMerchantInfoList() != null) {
            for (MerchantSTKInfo merchantInfo : merchantsResponse.getMerchantInfoList()) {
                if (merchantInfo.getName() != null && merchantInfo.getName()
                        .toLowerCase(Locale.getDefault())
                        .contains(string.toLowerCase(Locale.getDefault()))) {
                    newMerchants.add(merchantInfo);
                }
            }
        }
        return newMerchants;
    }

    @Override
    public void onMerchantSelected(MerchantSTKInfo selected) {
        // The flag is set after the listener call and before dismiss, so the onDismiss that
        // dismiss brings about reports true.
        listener.onMerchantSelected(selected);
        merchantSelected = true;
        dismiss();
    }

    public interface MerchantSelectListener {

        void onMerchantSelected(MerchantSTKInfo selected);
        void onSheetDismissed(boolean merchantSelected);
    }
}
