/*
 * Shows one row per passenger for choosing sport equipment, with up to two equipment lines per
 * row, and reports each change on the app event bus. The adapter hands each PassengerSpeqVM to a
 * holder. The holder resets its views, replays earlier selections and offer counts, then lets the
 * user pick an item from a bottom sheet, add a second, differently named item, and step quantities
 * with plus and minus. Handlers write the new quantity, selected speq and list index back into the
 * view model, redraw through setCurrentValues or setCurrentValuesAnother, post a
 * SpeqSelectionEvent tagged line "1" or "2", and update the plus and minus buttons. A plus tap
 * when both lines already total two goes to EventListener instead.
 */
package com.weltatix.mobile.adapter.list;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.dialog.DGBase;
import com.weltatix.mobile.network.responses.model.Fare;
import com.weltatix.mobile.network.responses.model.Specification;
import com.weltatix.mobile.network.responses.model.THYFare;
import com.weltatix.mobile.network.responses.model.THYSpeq;
import com.weltatix.mobile.ui.speq.BSEquipmentSelection;
import com.weltatix.mobile.ui.speq.model.SelectedSpeq;
import com.weltatix.mobile.ui.speq.model.SpeqSelectionEvent;
import com.weltatix.mobile.ui.speq.viewmodel.PassengerSpeqVM;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.DialogUtils;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.StringsUtil;
import com.weltatix.mobile.util.ancillary.AncillaryUtil;
import com.weltatix.mobile.widget.TButton;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * viewModels is held by reference, so rows read and write the very view model objects the caller
 * passed in.
 */
public class PassengerSsrSpeqInfoAdapter extends RecyclerView.Adapter<PassengerSsrSpeqInfoAdapter.PassengerSsrSpeqViewHolder> {
    private final List<PassengerSpeqVM> viewModels;
    private final Context context;
    private final EventListener listener;

    /**
     * Called when a plus tap is refused because both lines of a row already hold two or more
     * pieces together.
     */
    public interface EventListener {
        void onQuantityWarningEvent();
    }

    public PassengerSsrSpeqInfoAdapter(Context context, List<PassengerSpeqVM> viewModels, final EventListener listener) {
        this.viewModels = viewModels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public PassengerSsrSpeqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view to the parent itself.
        return new PassengerSsrSpeqViewHolder(inflater.inflate(R.layout.item_sport_equipment_passenger, parent, false));
    }

    @Override
    public void onBindViewHolder(PassengerSsrSpeqViewHolder holder, int position) {
        holder.bindHolder(viewModels.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return viewModels == null ? 0 : viewModels.size();
    }

    /**
     * Holds the views of one row: fields ending in 2 drive the second equipment line, the others
     * the first line. ButterKnife fills all annotated fields in the constructor, so they are
     * usable from bindHolder on.
     */
    public class PassengerSsrSpeqViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemSportEquipment_tvNameInitials)
        public TTextView tvNameInitials;
        @BindView(R.id.itemSportEquipmentSelection_ivPlus)
        public AppCompatImageView ivPlus;
        @BindView(R.id.itemSportEquipmentSelection_ivPlus2)
        public AppCompatImageView ivPlus2;
        @BindView(R.id.itemSportEquipmentSelection_tvQuantity)
        public TTextView tvQuantity;
        @BindView(R.id.itemSportEquipmentSelection_tvQuantity2)
        public TTextView tvQuantity2;
        @BindView(R.id.itemSportEquipmentSelection_ivMinus)
        public AppCompatImageView ivMinus;
        @BindView(R.id.itemSportEquipmentSelection_ivMinus2)
        public AppCompatImageView ivMinus2;
        @BindView(R.id.itemSportEquipmentSelection_llMinusPlus)
        public LinearLayout llMinusPlus;
        @BindView(R.id.itemSportEquipment_tvPassengerName)
        public TTextView tvPassengerName;
        @BindView(R.id.itemSportEquipmentSelection_tvEquipmentName)
        public TTextView tvEquipmentName;
        @BindView(R.id.itemSportEquipmentSelection_tvEquipmentName2)
        public TTextView tvEquipmentName2;
        @BindView(R.id.itemSportEquipmentSelection_tvEquipmentPriceStrike)
        public TTextView tvEquipmentPriceStrike;
        @BindView(R.id.itemSportEquipmentSelection_tvEquipmentPriceStrike2)
        public TTextView tvEquipmentPriceStrike2;
        @BindView(R.id.itemSportEquipmentSelection_tvEquipmentPrice)
        public TTextView tvEquipmentPrice;
        @BindView(R.id.itemSportEquipmentSelection_tvEquipmentPrice2)
        public TTextView tvEquipmentPrice2;
        @BindView(R.id.itemSportEquipment_btnAddAnotherEquipment)
        public TButton btnAddAnotherEquipment;
        @BindView(R.id.itemSportEquipment_btnSelectSportEquipment)
        public TButton btnSelectSportEquipment;
        @BindView(R.id.itemSportEquipment_clAddAnotherEquipment)
        public ConstraintLayout clAddAnotherEquipment;
        @BindView(R.id.itemSportEquipment_clAddEquipment)
        public ConstraintLayout clAddEquipment;
        @BindView(R.id.itemSportEquipment_llAddEquipment2)
        public View viewAddEquipment;
        @BindView(R.id.itemSportEquipment_tvPackageOfferSelection)
        public TTextView tvPackageOfferSelection;
        @BindView(R.id.itemSportEquipment_tvMixPackageOfferSelection)
        public TTextView tvMixPackageOfferSelection;
        @BindView(R.id.itemSportEquipment_tvSeatPackageOfferSelection)
        public TTextView tvSeatPackageOfferSelection;

        /**
         * View model of the row bound last. Tap handlers change it in place, and bindHolder
         * replaces it.
         */
        private PassengerSpeqVM vm;

        public PassengerSsrSpeqViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Minus is greyed out and disabled at zero pieces, and plus at exactly two. For example,
         * quantity 1 leaves both active, while 2 leaves only minus.
         */
        private void adjustButtons(int requestedQuantity) {
            if (requestedQuantity == 0) {
                ivMinus.setEnabled(false);
                ivMinus.setImageResource(R.drawable.ic_baggage_minus_gray);
            } else {
                ivMinus.setEnabled(true);
                ivMinus.setImageResource(R.drawable.ic_baggage_minus);
            }

            if (requestedQuantity != 2) {
                ivPlus.setEnabled(true);
                ivPlus.setImageResource(R.drawable.ic_baggage_plus);
            } else {
                ivPlus.setEnabled(false);
                ivPlus.setImageResource(R.drawable.ic_baggage_plus_gray);
            }
        }

        /**
         * Same rule as adjustButtons, applied to the second line's plus and minus.
         */
        private void adjustButtonsAnother(int requestedQuantity) {
            if (requestedQuantity == 0) {
                ivMinus2.setEnabled(false);
                ivMinus2.setImageResource(R.drawable.ic_baggage_minus_gray);
            } else {
                ivMinus2.setEnabled(true);
                ivMinus2.setImageResource(R.drawable.ic_baggage_minus);
            }

            if (requestedQuantity != 2) {
                ivPlus2.setEnabled(true);
                ivPlus2.setImageResource(R.drawable.ic_baggage_plus);

            } else {
                ivPlus2.setEnabled(false);
                ivPlus2.setImageResource(R.drawable.ic_baggage_plus_gray);
            }
        }

        /**
         * Finds the list entry one piece above or below the line's current speq, makes it that
         * line's selected speq and returns its index. It returns null when quantity is null, the
         * list is empty or nothing matches; in that case the selection is left as it was.
         */
        private Integer getIndexOfQuantity(Integer quantity, THYSpeq modeSpeq, boolean isIncrement, boolean isFirst) {
            if (quantity == null) {
                return null;
            }
            if (CollectionUtil.isNullOrEmpty(vm.getQuantityFareList())) {
                return null;
            }

            List<THYSpeq> quantityFareList = vm.getQuantityFareList();

            // The target comes from modeSpeq's own quantity, not from the quantity argument, which
            // is only checked for null. With modeSpeq at 1 and isIncrement true, it looks for
            // quantity 2.
            int type = isIncrement ? modeSpeq.getQuantity() + 1 : modeSpeq.getQuantity() - 1;
            for (int i = 0; i < quantityFareList.size(); i++) {
                THYSpeq thySpeq = quantityFareList.get(i);

                // A match needs both the target quantity and the same speq name, and the first
                // such entry in list order wins.
                if (thySpeq.getQuantity() != null && thySpeq.getQuantity() == type) {
                    if (thySpeq.getSpeqName().equals(modeSpeq.getSpeqName())) {
                        if (isFirst)
                            vm.setSelectedFirstSpeq(vm.getQuantityFareList().get(i));
                        else
                            vm.setSelectedSecondSpeq(vm.getQuantityFareList().get(i));
                        return i;
                    }
                }
            }
            return null;
        }

        /**
         * Returns the quantity of the list entry just after the line's stored index, whatever that
         * entry's name. At the end of the list the current quantity is returned, so a plus tap
         * then changes nothing. whichAdd 1 means the first line; any other value means the second.
         */
        private Integer getNextQuantity(int whichAdd) {
            int selectedIndex = whichAdd == 1 ? vm.getIndexOfSelectedQuantity() : vm.getIndexOfSecondSelectedQuantity();
            List<THYSpeq> quantityFareList = vm.getQuantityFareList();
            if (CollectionUtil.listContainsIndex(quantityFareList, selectedIndex + 1)) {
                return vm.getQuantityFareList().get(selectedIndex + 1).getQuantity();
            }
            return whichAdd == 1 ? vm.getRequestedQuantity() : vm.getSecondRequestedQuantity();
        }

        /**
         * Like getNextQuantity, but looks one entry back, and with no earlier entry (including a
         * stored index of -1) it returns 0. The minus path treats that 0 as a removal and asks
         * first.
         */
        private Integer getPreviousQuantity(int whichAdd) {
            int selectedIndex = whichAdd == 1 ? vm.getIndexOfSelectedQuantity() : vm.getIndexOfSecondSelectedQuantity();
            List<THYSpeq> quantityFareList = vm.getQuantityFareList();
            if (CollectionUtil.listContainsIndex(quantityFareList, selectedIndex - 1)) {
                return vm.getQuantityFareList().get(selectedIndex - 1).getQuantity();
            }
            return 0;
        }

        /**
         * -1 is the cleared-line marker set by changeEquipmentOrders, so a cleared line reports a
         * null fare.
         */
        private THYFare getFareByIndex(Integer indexOfSelectedQuantity) {
            if (indexOfSelectedQuantity == null || indexOfSelectedQuantity == -1)
                return null;
            if (CollectionUtil.isNullOrEmpty(vm.getQuantityFareList()))
                return null;
            return vm.getQuantityFareList().get(indexOfSelectedQuantity).getFare().getBaseFare();
        }

        private void notifySelectionChanged(boolean isQuantityChange) {
            // Event for line "1". The combined key joins the passenger and option ids, so P1 and
            // O2 give P1_O2.
            BusProvider.post(new SpeqSelectionEvent(
                    getFareByIndex(vm.getIndexOfSelectedQuantity()),
                    vm.getRequestedQuantity(),
                    vm.getPassengerId(),
                    "1",
                    getPassengerAndOptionId(vm.getPassengerId(), vm.getOptionId()),
                    vm.getSelectedFirstSpeq(),
                    vm.getOptionId(),
                    isQuantityChange
            ));
        }

        /**
         * Same separator and order for both lines, so events from one row share this key.
         */
        private String getPassengerAndOptionId(String passengerId, String optionId) {
            return passengerId + "_" + optionId;
        }

        private void notifySelectionSecondChanged(boolean isQuantityChange) {
            // Same fields as notifySelectionChanged, taken from the second line and tagged "2".
            BusProvider.post(new SpeqSelectionEvent(
                    getFareByIndex(vm.getIndexOfSecondSelectedQuantity()),
                    vm.getSecondRequestedQuantity(),
                    vm.getPassengerId(),
                    "2",
                    getPassengerAndOptionId(vm.getPassengerId(), vm.getOptionId()),
                    vm.getSelectedSecondSpeq(),
                    vm.getOptionId(),
                    isQuantityChange
            ));
        }

        private void setCurrentValues() {
            // Locale.ENGLISH keeps the count in ASCII digits whatever the device locale is.
            tvQuantity.setText(String.format(Locale.ENGLISH, "%d %s", vm.getRequestedQuantity(), Strings.getString(R.string.SpeqPiece)));

            // With exactly one piece a second item may be added, so the add button shows and the
            // second line hides. Any other count hides the add button and the second section.
            if (vm.getRequestedQuantity() == 1) {
                btnAddAnotherEquipment.setVisibility(View.VISIBLE);
                viewAddEquipment.setVisibility(View.GONE);
            } else {
                btnAddAnotherEquipment.setVisibility(View.GONE);
                clAddAnotherEquipment.setVisibility(View.GONE);

                // Zero pieces on the first line brings back the initial select button and hides
                // the first section.
                if (vm.getRequestedQuantity() == 0) {
                    btnSelectSportEquipment.setVisibility(View.VISIBLE);
                    clAddAnotherEquipment.setVisibility(View.GONE);
                    clAddEquipment.setVisibility(View.GONE);
                    // The first line is emptied but a second one exists: move the second into the first
                    if (vm.getSecondRequestedQuantity() > 0) {
                        clAddEquipment.setVisibility(View.VISIBLE);
                        viewAddEquipment.setVisibility(View.GONE);
                        btnSelectSportEquipment.setVisibility(View.GONE);
                        clAddAnotherEquipment.setVisibility(View.VISIBLE);
                        btnAddAnotherEquipment.setVisibility(View.VISIBLE);
                        // changeEquipmentOrders zeroes the second line before it calls back into
                        // this method, so the nested call sees a nonzero first quantity and never
                        // reaches this branch again.
                        changeEquipmentOrders();
                    }
                }
            }
            // Without fare entries no price can be shown, so only the quantity and visibility set
            // above are applied.
            if (CollectionUtil.isNullOrEmpty(vm.getQuantityFareList()))
                return;

            setSportEquipmentPriceLabel(vm.getSelectedFirstSpeq().getFare(), tvEquipmentPrice, tvEquipmentPriceStrike);
        }

        /**
         * Moves the second line into the first: index, quantity and speq are copied over, then the
         * second line is reset to 0, null and -1.
         */
        private void changeEquipmentOrders() {

            vm.setIndexOfSelectedQuantity(vm.getIndexOfSecondSelectedQuantity());
            vm.setRequestedQuantity(vm.getSecondRequestedQuantity());
            vm.setSelectedFirstSpeq(vm.getSelectedSecondSpeq());
            vm.setSecondRequestedQuantity(0);
            vm.setSelectedSecondSpeq(null);
            vm.setIndexOfSecondSelectedQuantity(-1);

            // Posts a line "2" event with quantity 0, a null speq and, because the index is now
            // -1, a null fare.
            notifySelectionSecondChanged(false);
            // Redraws the first line from the copied values before the visibilities below show
            // that line's section again.
            setCurrentValues();

            btnSelectSportEquipment.setVisibility(View.GONE);
            clAddAnotherEquipment.setVisibility(View.VISIBLE);
            clAddEquipment.setVisibility(View.VISIBLE);
            // The first line's label takes the second line's text, since the copied speq came from
            // there.
            tvEquipmentName.setText(tvEquipmentName2.getText());

        }

        /**
         * Redraws the second line. A second quantity of 0 hides that line and offers the add
         * button again, but only when fare entries exist, since an empty list returns before that
         * check.
         */
        private void setCurrentValuesAnother() {
            tvQuantity2.setText(String.format(Locale.ENGLISH, "%d %s", vm.getSecondRequestedQuantity(), Strings.getString(R.string.SpeqPiece)));
            if (CollectionUtil.isNullOrEmpty(vm.getQuantityFareList()))
                return;
            if (vm.getSecondRequestedQuantity() == 0) {
                btnAddAnotherEquipment.setVisibility(View.VISIBLE);
                viewAddEquipment.setVisibility(View.GONE);
            }
            setSportEquipmentPriceLabel(vm.getSelectedSecondSpeq().getFare(), tvEquipmentPrice2, tvEquipmentPriceStrike2);
        }

        /**
         * The base fare always replaces the price text. A non-empty initial fare is shown struck
         * through, by OR-ing the flag into the existing paint flags. When it is empty, the strike
         * view keeps the visibility and text it already had.
         */
        private void setSportEquipmentPriceLabel(Fare fareItem, TextView tvPrice, TextView tvPriceAlert) {
            tvPrice.setText(AncillaryUtil.getBaseFareLine(fareItem));

            String initialFareLine = AncillaryUtil.getInitialFareLine(fareItem);
            if (!StringsUtil.isEmpty(initialFareLine)) {
                tvPriceAlert.setVisibility(View.VISIBLE);
                tvPriceAlert.setText(initialFareLine);
                tvPriceAlert.setPaintFlags(tvPriceAlert.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }


        /**
         * Holders are reused for other rows, so every view that later code toggles is first reset
         * to its unselected state before this row's data is applied.
         */
        public void bindHolder(PassengerSpeqVM _vm) {
            vm = _vm;

            tvNameInitials.setText(_vm.getPassengerNameInitials());
            // Starts as the unit type; replaying a line-1 selection below overwrites it with the
            // piece count.
            tvQuantity.setText(_vm.getUnitType());

            tvPassengerName.setText(_vm.getPassengerName());
            viewAddEquipment.setVisibility(View.GONE);
            btnAddAnotherEquipment.setVisibility(View.GONE);
            clAddEquipment.setVisibility(View.GONE);
            btnSelectSportEquipment.setVisibility(View.VISIBLE);
            tvEquipmentName.setText("");
            tvEquipmentName2.setText("");
            tvPackageOfferSelection.setVisibility(View.GONE);
            tvMixPackageOfferSelection.setVisibility(View.GONE);
            tvSeatPackageOfferSelection.setVisibility(View.GONE);

            ivPlus.setContentDescription(Strings.getString(R.string.IncreaseCD));
            ivPlus2.setContentDescription(Strings.getString(R.string.IncreaseCD));
            ivMinus.setContentDescription(Strings.getString(R.string.DecreaseCD));
            ivMinus2.setContentDescription(Strings.getString(R.string.DecreaseCD));

            if (_vm.getPreviousSelections() != null && !_vm.getPreviousSelections().isEmpty()) {
                // The TreeMap copy replays selections in the natural order of their keys. A line-2
                // entry is compared against the first line's speq, so the first speq must already
                // be set when it is replayed.
                setSelections(new TreeMap<>(_vm.getPreviousSelections()));
            }

            // Each offer list fills its own count label; a null list leaves that label hidden from
            // the reset above.
            if (_vm.getSpeqOfferSpecificationList() != null) {
                setSelectedOfferUi(_vm.getSpeqOfferSpecificationList());
            }

            if (_vm.getSpeqMixOfferSpecificationList() != null) {
                setSelectedMixOfferUi(_vm.getSpeqMixOfferSpecificationList());
            }

            if (_vm.getSpeqSeatOfferSpecificationList() != null) {
                setSelectedSeatOfferUi(_vm.getSpeqSeatOfferSpecificationList());
            }

        }

        /**
         * Reads the count from the second element, so the list must hold at least two entries. A
         * null element or value leaves the label hidden.
         */
        private void setSelectedOfferUi(List<Specification> speqOfferSpecificationList) {
            if (speqOfferSpecificationList.get(1) != null && speqOfferSpecificationList.get(1).getValue() != null) {
                tvPackageOfferSelection.setVisibility(View.VISIBLE);
                tvPackageOfferSelection.setText(speqOfferSpecificationList.get(1).getValue() + " " + Strings.getString(R.string.SpeqPackageOfferCountText));
            }
        }

        private void setSelectedMixOfferUi(List<Specification> speqMixOfferSpecificationList) {
            if (speqMixOfferSpecificationList.get(1) != null && speqMixOfferSpecificationList.get(1).getValue() != null) {
                tvMixPackageOfferSelection.setVisibility(View.VISIBLE);
                tvMixPackageOfferSelection.setText(speqMixOfferSpecificationList.get(1).getValue() + " " + Strings.getString(R.string.SpeqMixPackageOfferCountText));
            }
        }

        private void setSelectedSeatOfferUi(List<Specification> speqSeatOfferSpecificationList) {
            if (speqSeatOfferSpecificationList.get(1) != null && speqSeatOfferSpecificationList.get(1).getValue() != null) {
                tvSeatPackageOfferSelection.setVisibility(View.VISIBLE);
                tvSeatPackageOfferSelection.setText(speqSeatOfferSpecificationList.get(1).getValue() + " " + Strings.getString(R.string.SpeqSeatPackageOfferCountText));
            }
        }

        /**
         * Entries with no speq or a quantity of zero or less are skipped, as are line ids other
         * than "1" and "2". reSelected is true here, so restoring state posts no events.
         */
        private void setSelections(Map<String, SelectedSpeq> selections) {
            for (Map.Entry<String, SelectedSpeq> selection : selections.entrySet()) {

                SelectedSpeq speqSelection = selection.getValue();
                THYSpeq baggageInfo = speqSelection.getThySpeq();
                String lineId = speqSelection.getLineId();
                if (baggageInfo != null && baggageInfo.getQuantity() > 0) {
                    if (StringsUtil.equals(lineId, "1"))
                        updateUIWithSelected(baggageInfo, getSelectedSpeqIndexFromAllList(selection.getValue().getThySpeq()), 1, true);
                    else if (StringsUtil.equals(lineId, "2"))
                        updateUIWithSelected(baggageInfo, getSelectedSpeqIndexFromAllList(selection.getValue().getThySpeq()), 2, true);
                }
            }
        }

        private void showEquipmentSelectionPage(final int whichAddButton) {
            // The sheet lists the unique options, while the chosen speq's position is looked up in
            // the full quantity list.
            BSEquipmentSelection baggageSelectionDialog = new BSEquipmentSelection(context, vm.getUniqueQuantityFareList());

            // whichAddButton is fixed when the sheet opens. The callback applies the choice with
            // reSelected false, so an event is posted.
            baggageSelectionDialog.setOnBottomSheetDialogListener(selectedBaggage -> updateUIWithSelected(selectedBaggage, getSelectedSpeqIndexFromAllList(selectedBaggage), whichAddButton, false));

            // Opened fully expanded and with dragging off, so the sheet cannot be dragged down to
            // close it.
            baggageSelectionDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            baggageSelectionDialog.getBehavior().setDraggable(false);
            baggageSelectionDialog.show();
        }

        private int getSelectedSpeqIndexFromAllList(THYSpeq speq) {
            // indexOf compares with equals and gives -1 when the speq is absent; getFareByIndex
            // treats -1 as no fare.
            return vm.getQuantityFareList().indexOf(speq);
        }

        private void updateUIWithSelected(THYSpeq equipmentSelected, int selectedBaggageIndex, int whichAddButton, boolean reSelected) {
            // A second item with the same name as the first is dropped without any change to the
            // view model or views.
            if (whichAddButton == 2) {
                if (!equipmentSelected.getSpeqName().equals(vm.getSelectedFirstSpeq().getSpeqName())) {
                    vm.setSelectedSecondSpeq(equipmentSelected);
                    vm.setSecondRequestedQuantity(equipmentSelected.getQuantity());
                    vm.setIndexOfSecondSelectedQuantity(selectedBaggageIndex);
                    setCurrentValuesAnother();
                    adjustButtonsAnother(vm.getSecondRequestedQuantity());
                    btnAddAnotherEquipment.setVisibility(View.GONE);
                    viewAddEquipment.setVisibility(View.VISIBLE);
                    tvEquipmentName2.setText(equipmentSelected.getSpeqLabel());
                    if (!reSelected)
                        notifySelectionSecondChanged(false);
                }
            } else {
                // Any value other than 2 updates the first line, replacing whatever it held.
                vm.setSelectedFirstSpeq(equipmentSelected);
                vm.setRequestedQuantity(equipmentSelected.getQuantity());
                vm.setIndexOfSelectedQuantity(selectedBaggageIndex);
                // The view model is updated first because setCurrentValues and adjustButtons read
                // the new quantity and speq from it.
                setCurrentValues();
                adjustButtons(vm.getRequestedQuantity());
                btnSelectSportEquipment.setVisibility(View.GONE);
                clAddAnotherEquipment.setVisibility(View.VISIBLE);
                clAddEquipment.setVisibility(View.VISIBLE);
                tvEquipmentName.setText(equipmentSelected.getSpeqLabel());
                if (!reSelected)
                    notifySelectionChanged(false);
            }
        }

        @OnClick(R.id.itemSportEquipment_btnSelectSportEquipment)
        public void onSelectSportEquipmentClick() {
            showEquipmentSelectionPage(1);
        }

        @OnClick(R.id.itemSportEquipment_btnAddAnotherEquipment)
        public void onAddAnotherEquipmentClick() {
            showEquipmentSelectionPage(2);
        }

        @OnClick(R.id.itemSportEquipmentSelection_ivPlus)
        public void onPlusClickAddButton() {
            // Plus on either line works only while both lines total less than two: 1 + 0 allows
            // it, while 1 + 1 sends the warning.
            if ((vm.getRequestedQuantity() + vm.getSecondRequestedQuantity()) < 2) {
                vm.setRequestedQuantity(getNextQuantity(1));
                // Moves the stored index to the entry with the same name one piece higher; when
                // none exists, the old index and speq stay.
                Integer index = getIndexOfQuantity(vm.getRequestedQuantity(), vm.getSelectedFirstSpeq(), true, true);
                if (index != null)
                    vm.setIndexOfSelectedQuantity(index);
                setCurrentValues();
                notifySelectionChanged(true);
                adjustButtons(vm.getRequestedQuantity());
            } else {
                showQuantityWarning();
            }
        }

        @OnClick(R.id.itemSportEquipmentSelection_ivPlus2)
        public void onPlusClickAnotherButton() {
            if ((vm.getRequestedQuantity() + vm.getSecondRequestedQuantity()) < 2) {
                // Same steps as the first line's plus, writing only the second line's fields.
                vm.setSecondRequestedQuantity(getNextQuantity(2));
                Integer index = getIndexOfQuantity(vm.getSecondRequestedQuantity(), vm.getSelectedSecondSpeq(), true, false);
                if (index != null)
                    vm.setIndexOfSecondSelectedQuantity(index);
                setCurrentValuesAnother();
                notifySelectionSecondChanged(true);
                adjustButtonsAnother(vm.getSecondRequestedQuantity());
            } else {
                showQuantityWarning();
            }
        }

        @OnClick(R.id.itemSportEquipmentSelection_ivMinus)
        public void onMinusClickAddButton() {
            // false selects the first line for the minus step.
            showQuantityMinusWarning(false);
        }

        @OnClick(R.id.itemSportEquipmentSelection_ivMinus2)
        public void onMinusClickAnotherButton() {
            // true selects the second line for the minus step.
            showQuantityMinusWarning(true);
        }

        /**
         * Works out the quantity one step down first. If that is one piece, the change is applied
         * at once; otherwise a Yes/No dialog asks first. For example, 2 to 1 needs no dialog,
         * while 1 with no earlier entry gives 0 and shows it.
         */
        private void showQuantityMinusWarning(final boolean isSecond) {
            // The message puts the item's label in front of the localized removal text.
            String itemNameStr = (isSecond ? vm.getSelectedSecondSpeq() : vm.getSelectedFirstSpeq()).getSpeqLabel();
            String msg = String.format("%s " + Strings.getString(R.string.SpeqRemoveAlertMessage), itemNameStr);
            int nextQuantity = getPreviousQuantity(isSecond ? 2 : 1);
            // Going down to one piece needs no confirmation
            if (nextQuantity == 1) {
                if (isSecond) {
                    vm.setSecondRequestedQuantity(nextQuantity);
                    vm.setIndexOfSecondSelectedQuantity(getIndexOfQuantity(vm.getSecondRequestedQuantity(), vm.getSelectedSecondSpeq(), false, false));
                    setCurrentValuesAnother();
                    notifySelectionSecondChanged(true);
                    adjustButtonsAnother(vm.getSecondRequestedQuantity());

                } else {
                    vm.setRequestedQuantity(nextQuantity);

                    Integer integer = getIndexOfQuantity(vm.getRequestedQuantity(), vm.getSelectedFirstSpeq(), false, true);
                    if (integer != null)
                        vm.setIndexOfSelectedQuantity(integer);
                    setCurrentValues();
                    notifySelectionChanged(true);
                    adjustButtons(vm.getRequestedQuantity());

                }
                return;
            }

            DialogUtils.showMessageDialogWithResource(
                    context,
                    Strings.getString(R.string.Warning),
                    msg,
                    Strings.getString(R.string.Yes),
                    Strings.getString(R.string.No),
                    new DGBase.OnDialogListener() {

                        @Override
                        public void onClosedDialog() {
                            super.onClosedDialog();
                        }

                        @Override
                        public void onNegativeClicked() {
                            super.onNegativeClicked();
                        }

                        @Override
                        public void onPositiveClicked() {
                            // Only Yes changes anything; No and closing just run the default
                            // handling.
                            super.onPositiveClicked();
                            applyMinusControl();
                        }

                        // Recomputes the previous quantity when Yes is pressed, from the index
                        // stored at that moment.
                        private void applyMinusControl() {
                            if (isSecond) {
                                vm.setSecondRequestedQuantity(getPreviousQuantity(2));
                                vm.setIndexOfSecondSelectedQuantity(getIndexOfQuantity(vm.getSecondRequestedQuantity(), vm.getSelectedSecondSpeq(), false, false));
                                setCurrentValuesAnother();
                                notifySelectionSecondChanged(true);
                                adjustButtonsAnother(vm.getSecondRequestedQuantity());

                            } else {
                                // Dropping the first line to 0 lets setCurrentValues move a
                                // non-empty second line up into the first.
                                vm.setRequestedQuantity(getPreviousQuantity(1));

                                Integer integer = getIndexOfQuantity(vm.getRequestedQuantity(), vm.getSelectedFirstSpeq(), false, true);
                                if (integer != null)
                                    vm.setIndexOfSelectedQuantity(integer);
                                setCurrentValues();
                                notifySelectionChanged(true);
                                adjustButtons(vm.getRequestedQuantity());
                            }
                        }
                    }
            );


        }

        private void showQuantityWarning() {
            // The adapter shows nothing itself; the listener decides how to warn.
            listener.onQuantityWarningEvent();
        }
    }
}
