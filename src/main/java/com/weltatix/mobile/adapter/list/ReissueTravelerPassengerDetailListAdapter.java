/*
 * Shows one row per traveler passenger in a RecyclerView, using the
 * list_adapter_traveller_passenger layout. Each row shows the passenger's initials, name, birth
 * date, frequent flyer programme and number, e-ticket numbers, an identity number (TCKN) section
 * and an extra miles line. Each bind in PassengerViewHolder reads the adapter's current list and
 * flags (showIdentificationNumber, hideTCKNFields, extraMiles, isLeftMenu), so changing them only
 * affects rows bound afterwards. Taps on the add, edit and create-member areas go to the one
 * ManageBookingPassengerItemClickListener, along with the passenger and the holder's item id.
 * refreshList swaps in a new list and rebinds every row.
 */
package com.weltatix.mobile.adapter.list;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.requests.model.THYTravelerPassenger;
import com.weltatix.mobile.util.DateUtil;
import com.weltatix.mobile.util.DeviceUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class ReissueTravelerPassengerDetailListAdapter extends RecyclerView.Adapter<ReissueTravelerPassengerDetailListAdapter.PassengerViewHolder> {

    /**
     * Replaced by refreshList; when null, getItemCount reports 0 rows.
     */
    private List<THYTravelerPassenger> list;
    private final ManageBookingPassengerItemClickListener listener;
    private final boolean showIdentificationNumber;
    /**
     * Takes priority over showIdentificationNumber in setUpTCKN and can be changed later through
     * setHideTCKNFields.
     */
    private boolean hideTCKNFields;
    /**
     * Miles amount placed into the earned-miles text; null or empty hides that row instead.
     */
    private String extraMiles;
    /**
     * Unboxed in setExtraMiles, where the miles text is filled only when it is true.
     */
    private Boolean isLeftMenu;

    public ReissueTravelerPassengerDetailListAdapter(final List<THYTravelerPassenger> list,
                                                     boolean showIdentificationNumber,
                                                     boolean hideTCKNFields,
                                                     String extraMiles,
                                                     Boolean isLeftMenu,
                                                     ManageBookingPassengerItemClickListener listener) {
        this.list = list;
        this.listener = listener;
        this.showIdentificationNumber = showIdentificationNumber;
        this.hideTCKNFields = hideTCKNFields;
        this.extraMiles = extraMiles;
        this.isLeftMenu = isLeftMenu;
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new PassengerViewHolder(inflater.inflate(R.layout.list_adapter_traveller_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {
        // Binding is skipped for an empty list; otherwise position must fall within the list.
        if (!list.isEmpty()) {
            holder.bindItem(list.get(position));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void refreshList(List<THYTravelerPassenger> temporaryList) {
        // The previous list object is emptied before the field is pointed at temporaryList, so any
        // other holder of that old reference sees it empty.
        list.clear();
        list = temporaryList;
        // Every row is rebound because the whole list may differ from the old one.
        notifyDataSetChanged();
    }

    public void setHideTCKNFields(Boolean hide) {
        // Only stores the flag, so rows already on screen keep their TCKN visibility until they
        // are bound again.
        hideTCKNFields = hide;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    public class PassengerViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvShortName, tvFullName, tvDate, tvFlyerProg, tvMemberNumber, tvTicketNumber;
        private final ImageView ivTicketNumber;
        private final View lineOfEnd;
        private final ConstraintLayout clAlreadyCreatedMember, clCreateMember, clAddFrequentFP;
        private final TextView tvFrequentFPDescription, tvFrequentMemberNumber, tvFrequentMemberEdit, tvEditTCKNText;
        private final ConstraintLayout clAddTCKN, clEditTCKN;
        private final LinearLayout llExtraMiles;
        private final TTextView tvExtraMiles;

        public PassengerViewHolder(View itemView) {
            super(itemView);

            tvShortName = itemView.findViewById(R.id.itemPassengerDetailSelection_tvShortName);
            tvFullName = itemView.findViewById(R.id.itemPassengerDetailSelection_tvFullName);
            tvDate = itemView.findViewById(R.id.itemPassengerDetailSelection_tvDate);
            tvFlyerProg = itemView.findViewById(R.id.itemPassengerDetailSelection_tvPaymentType);
            tvMemberNumber = itemView.findViewById(R.id.itemPassengerDetailSelection_tvMemberNumber);
            tvTicketNumber = itemView.findViewById(R.id.itemPassengerDetailSelection_tvTicketNumber);
            ivTicketNumber = itemView.findViewById(R.id.itemPassengerDetailSelection_ivTicketNumberCopy);
            lineOfEnd = itemView.findViewById(R.id.lineOfEnd);
            clAlreadyCreatedMember = itemView.findViewById(R.id.itemPassengerDetailSelection_clMemberAlreadyCreated);
            clCreateMember = itemView.findViewById(R.id.itemPassengerDetailSelection_clAddMember);
            clAddFrequentFP = itemView.findViewById(R.id.itemPassengerDetailSelection_clAddFrequentFP);
            tvFrequentFPDescription = itemView.findViewById(R.id.itemPassengerDetailSelection_tvFrequentFPDescription);
            tvFrequentMemberNumber = itemView.findViewById(R.id.itemPassengerDetailSelection_tvFrequentMemberNumber);
            tvFrequentMemberEdit = itemView.findViewById(R.id.itemPassengerDetailSelection_tvEdit);
            tvEditTCKNText = itemView.findViewById(R.id.itemPassengerDetailSelection_tvEditTCKN);
            clAddTCKN = itemView.findViewById(R.id.itemPassengerDetailSelection_clAddTCKN);
            clEditTCKN = itemView.findViewById(R.id.itemPassengerDetailSelection_clEditTCKN);
            llExtraMiles = itemView.findViewById(R.id.itemPassengerDetailSelection_llMilesEarned);
            tvExtraMiles = itemView.findViewById(R.id.itemPassengerDetailSelection_tvMilesEarned);
        }

        public void bindItem(final THYTravelerPassenger itemInfo) {
            tvShortName.setText(itemInfo.getFirstChars());

            setUpFFProgramme(itemInfo);

            // Uses equals against the last element, so the divider is hidden on the last row and
            // on any passenger equal to it.
            if (list !=null && !list.isEmpty() && list.get(list.size() - 1).equals(itemInfo)) {
                lineOfEnd.setVisibility(View.GONE);
            } else {
                lineOfEnd.setVisibility(View.VISIBLE);
            }

            // The position passed on is the holder's item id converted to int through its string
            // form; a long outside int range would make parseInt throw.
            clEditTCKN.setOnClickListener(view -> listener.onTCKNEdit(itemInfo, Integer.parseInt(getItemId() + "")));
            clAddTCKN.setOnClickListener(view -> listener.onTCKNAdd(itemInfo, Integer.parseInt(getItemId() + "")));

            tvFullName.setText(itemInfo.getFullName());
            // With no date of birth, tvDate is cleared.
            if (itemInfo.getDateOfBirth() != null) {
                tvDate.setText(DateUtil.getDateWithoutTimeAsDefaultEn(itemInfo.getDateOfBirth()));
            } else {
                tvDate.setText("");
            }

            // A missing programme or number shows the shared empty-field placeholder instead.
            tvFlyerProg.setText(itemInfo.getFFProgramme() != null ? itemInfo.getFFProgramme() :
                    Strings.getString(R.string.empty_field_placeholder));

            tvMemberNumber.setText(itemInfo.getFFNumber() != null ? itemInfo.getFFNumber() :
                    Strings.getString(R.string.empty_field_placeholder));

            // Copies whatever tvTicketNumber shows at tap time, so a passenger with several
            // tickets copies all of them with their newlines; the toast appears only when
            // copyToClipboard reports success.
            ivTicketNumber.setOnClickListener(view -> {
                final String ticketNumber = tvTicketNumber.getText().toString();
                if (DeviceUtil.copyToClipboard(THYApp.getInstance().getApplicationContext(), ticketNumber)) {
                    DialogUtils.showToast(view.getContext(), Strings.getString(R.string.TicketNumberCopiedMessage));
                }
            });

            setUpETicketNumber(itemInfo);

            setUpTCKN(itemInfo);

            // A non-null FF number selects the plain miles wording, otherwise the login wording.
            setExtraMiles(itemInfo.getFFNumber() != null);

        }

        private void setUpFFProgramme(THYTravelerPassenger itemInfo) {
            // With no programme, the add area is offered and the member summary is hidden.
            if (itemInfo.getFFProgramme() == null) {
                clAddFrequentFP.setVisibility(View.VISIBLE);
                clAlreadyCreatedMember.setVisibility(View.GONE);
                // The create-member entry appears only when the list holds exactly one passenger;
                // with two passengers it is hidden on both rows.
                if (list != null && list.size() == 1) {
                    clCreateMember.setVisibility(View.VISIBLE);
                    clCreateMember.setOnClickListener(view ->
                            listener.onCreateMemberClick(itemInfo, Integer.parseInt(String.valueOf(getItemId()))));
                } else {
                    clCreateMember.setVisibility(View.GONE);
                }
                clAddFrequentFP.setOnClickListener(view ->
                        listener.onAddFrequentFPClick(itemInfo, Integer.parseInt(String.valueOf(getItemId()))));

            } else {
                // With a programme present, both entry areas are hidden and the summary shows the
                // programme and number, editable through tvFrequentMemberEdit.
                clAddFrequentFP.setVisibility(View.GONE);
                clCreateMember.setVisibility(View.GONE);
                clAlreadyCreatedMember.setVisibility(View.VISIBLE);
                tvFrequentFPDescription.setText(itemInfo.getFFProgramme());
                tvFrequentMemberNumber.setText(itemInfo.getFFNumber());
                tvFrequentMemberEdit.setOnClickListener(view ->
                        listener.onEditClick(itemInfo, Integer.parseInt(String.valueOf(getItemId()))));
            }
        }

        private void setUpETicketNumber(THYTravelerPassenger itemInfo) {
            // A null list clears the text.
            if (itemInfo.getETicketNumbers() != null) {
                tvTicketNumber.setText("");
                // Numbers are joined by newlines with no trailing newline: ["A","B"] gives "A\nB".
                // When the list is null, the text is cleared.
                for (int i = 0; i < itemInfo.getETicketNumbers().size(); i++) {
                    tvTicketNumber.append(itemInfo.getETicketNumbers().get(i));
                    if (i + 1 < itemInfo.getETicketNumbers().size()) {
                        tvTicketNumber.append("\n");
                    }
                }
            } else {
                tvTicketNumber.setText("");
            }
        }

        private void setUpTCKN(THYTravelerPassenger itemInfo) {
            // Hiding wins over showIdentificationNumber and removes both the add and edit areas.
            if (hideTCKNFields) {
                clAddTCKN.setVisibility(View.GONE);
                clEditTCKN.setVisibility(View.GONE);
            } else if (showIdentificationNumber) {
                // Null, empty or "0" all count as no TCKN, so the add area is shown instead of the
                // edit area.
                if (itemInfo.getTCKN() == null || itemInfo.getTCKN().isEmpty() || itemInfo.getTCKN().equals(String.valueOf(0))) {
                    clAddTCKN.setVisibility(View.VISIBLE);
                    clEditTCKN.setVisibility(View.GONE);
                } else {
                    clEditTCKN.setVisibility(View.VISIBLE);
                    clAddTCKN.setVisibility(View.GONE);
                    // Only the masked form produced by StringsUtil.maskTCKN is displayed.
                    tvEditTCKNText.setText(StringsUtil.maskTCKN(itemInfo.getTCKN()));
                }
            }
        }

        private void setExtraMiles(boolean ffpEntered) {
            // Text is filled only when extraMiles is non-empty and isLeftMenu is true; in any
            // other case the miles row is hidden.
            if (extraMiles != null && !extraMiles.isEmpty() && isLeftMenu) {
                if (ffpEntered) {
                    tvExtraMiles.setText(Strings.getString(R.string.ManageBookingTotalMilesAnd, extraMiles));
                } else {
                    tvExtraMiles.setText(Strings.getString(R.string.ManageBookingLoginTotalMilesAnd, extraMiles));
                }
            } else {
                llExtraMiles.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each callback receives the tapped passenger and the holder's item id, passed as
     * passengerPosition.
     */
    public interface ManageBookingPassengerItemClickListener {
        void onAddFrequentFPClick(THYTravelerPassenger model, int passengerPosition);
        void onTCKNAdd(THYTravelerPassenger model, int passengerPosition);
        void onTCKNEdit(THYTravelerPassenger model,int passengerPosition);
        void onEditClick(THYTravelerPassenger model,int passengerPosition);
        void onCreateMemberClick(THYTravelerPassenger model,int passengerPosition);
    }
}
