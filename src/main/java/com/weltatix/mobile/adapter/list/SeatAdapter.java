/*
 * Renders a seat map as a flat RecyclerView list of SeatViewModel cells, one cell per position.
 * getItemViewType sorts each model into a seat, text, exit-blank or edge cell, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder passes the model and position to that
 * holder's bindItem. Every holder binds its views through ButterKnife in the shared base
 * constructor. Tapping a selectable seat posts a SeatSelectionEvent with the position and model on
 * the app bus instead of calling a listener.
 */
package com.weltatix.mobile.adapter.list;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.BusProvider;
import com.weltatix.mobile.network.responses.model.THYProperties;
import com.weltatix.mobile.ui.checkin.viewmodel.SeatViewModel;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.TypeFaces;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.enums.FontType;
import com.weltatix.mobile.util.seat.SeatSelectionEvent;
import com.weltatix.mobile.widget.TTextView;

import java.util.List;

public class SeatAdapter extends RecyclerView.Adapter<SeatAdapter.BaseViewHolder> {

    private static final int TYPE_TEXT      = 2;
    private static final int TYPE_EDGE      = 3;
    private static final int TYPE_EXIT_BLANK = 4;
    private static final int TYPE_SEAT      = 1;

    /**
     * The list is kept by reference, not copied, and getItems returns that same list, so edits
     * made through it show up after a notify call.
     */
    private List<SeatViewModel> viewModels;

    public SeatAdapter(List<SeatViewModel> viewModels) {
        this.viewModels = viewModels;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_SEAT: {
                return new SeatViewHolder(
                        inflater.inflate(
                                R.layout.item_seat_icon,
                                parent,
                                false
                        )
                );
            }
            case TYPE_TEXT: {
                return new TextViewHolder(
                        inflater.inflate(
                                R.layout.item_seat_row_number,
                                parent,
                                false
                        )
                );
            }
            // Any unknown view type falls through to the edge holder, so onCreateViewHolder never
            // returns null.
            default:
            case TYPE_EDGE: {
                return new LineViewHolder(
                        inflater.inflate(
                                R.layout.item_seat_edge,
                                parent,
                                false
                        )
                );
            }
            case TYPE_EXIT_BLANK: {
                return new ExitBlankViewHolder(
                    inflater.inflate(
                            R.layout.item_seat_exit_blank,
                            parent,
                            false
                    )
                );
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindItem(viewModels.get(position), position);
    }

    @Override
    public int getItemViewType(int position) {
        SeatViewModel viewModel = viewModels.get(position);

        // The checks run in this order, so a model flagged as both seat and corridor is drawn as a
        // seat. Corridors and seat letters share TYPE_TEXT, and anything that matches none of the
        // checks becomes an edge line.
        if (viewModel.isSeat()) {
            return TYPE_SEAT;
        } else if (viewModel.isCorridor()) {
            return TYPE_TEXT;
        } else if(viewModel.isExitBlank()) {
            return TYPE_EXIT_BLANK;
        } else if (
                viewModel.isSeatLetter()
            ) {
            return TYPE_TEXT;
        } else {
            return TYPE_EDGE;
        }
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    public List<SeatViewModel> getItems() {
        return viewModels;
    }

    public class SeatViewHolder extends BaseViewHolder {
        @BindView(R.id.itemSeatIcon_ivSeat)
        public AppCompatImageView ivSeatIcon;
        @BindView(R.id.itemSeatIcon_tvSeatText)
        public TTextView tvSeatText;

        private SeatViewModel viewModel;
        private int position;

        public SeatViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(SeatViewModel viewModel, int position) {
            // The position and model are stored for onClickSeat, which fires later and must report
            // the cell most recently bound to this recycled holder.
            this.viewModel = viewModel;
            this.position = position;

            // Order matters: setupSeatIcon sets the model's drawable first, and setSeatIconAlpha
            // may then replace it with the reserved drawable.
            setupSeatIcon(viewModel);
            setSeatIconAlpha(viewModel);
            setSeatText(viewModel);
            setSeatTestId(viewModel);
        }

        private void setSeatTestId(SeatViewModel viewModel) {
            // A value of -1 skips the override, so the icon keeps its layout id.
            if (viewModel.getSeatIdForTesting() != -1) {
                ivSeatIcon.setId(viewModel.getSeatIdForTesting());
            }
        }

        private void setSeatText(SeatViewModel viewModel) {
            // The text is shown when a passenger sits here or the model asks for seat text, and
            // initials win when both apply. The content description is always the model text, even
            // when initials are shown.
            Utils.setViewVisibility(tvSeatText, viewModel.hasSeatedPassenger() || viewModel.isShowSeatText());

            if (viewModel.hasSeatedPassenger()) {
                tvSeatText.setText(viewModel.getPassengerInitials());
            } else if (viewModel.isShowSeatText()) {
                tvSeatText.setText(viewModel.getText());
            }
            ivSeatIcon.setContentDescription(viewModel.getText());
        }

        private void setSeatIconAlpha(SeatViewModel viewModel) {
            // Every branch sets the alpha, so a recycled holder never keeps the transparency of a
            // previous cell. Example: an unselectable exit seat is dimmed to 0.5, one with
            // properties but none of the listed flags and no passenger stays opaque with the
            // reserved icon, and one with no properties is dimmed.
            if (viewModel.isSelectable()) {
                ivSeatIcon.setAlpha(1f);
            } else {
                if (viewModel.getSeatProperties() != null) {
                    THYProperties properties = viewModel.getSeatProperties();

                    if (properties.isPreferred() || properties.isBasinet() || properties.isExit() || properties.isLegroom() || viewModel.hasSeatedPassenger()) {
                        ivSeatIcon.setAlpha(0.5f);
                    } else {
                        ivSeatIcon.setAlpha(1f);
                        ivSeatIcon.setImageDrawable(AppCompatResources.getDrawable(ivSeatIcon.getContext(), R.drawable.ic_seat_default_reserved));
                    }
                } else {
                    ivSeatIcon.setAlpha(0.5f);
                }
            }
        }

        private void setupSeatIcon(SeatViewModel viewModel) {
            // A null text hides the icon with INVISIBLE rather than GONE, so the icon still takes
            // up its space.
            if (viewModel.getText() != null) {
                ivSeatIcon.setImageResource(viewModel.getDrawableRes());
                // Unselectable seats are made neither clickable nor focusable, so taps on them do
                // not reach onClickSeat.
                ivSeatIcon.setClickable(viewModel.isSelectable());
                ivSeatIcon.setFocusable(viewModel.isSelectable());
                ivSeatIcon.setVisibility(View.VISIBLE);
            } else {
                ivSeatIcon.setVisibility(View.INVISIBLE);
            }
        }

        @OnClick(R.id.itemSeatIcon_ivSeat)
        public void onClickSeat() {
            // Selection is reported through the app-wide bus, not a listener field, and the event
            // carries the adapter position captured at bind time.
            BusProvider.post(new SeatSelectionEvent(position, viewModel));
        }
    }

    public class TextViewHolder extends BaseViewHolder {
        @BindView(R.id.itemSeatRowNumber_tvRoot)
        public TTextView tvRowNumber;

        public TextViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(SeatViewModel viewModel, int position) {
            // Text size, color and bold typeface are set again on every bind, so corridor and
            // letter cells look the same whatever the layout declares.
            tvRowNumber.setText(viewModel.getText());
            tvRowNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvRowNumber.getContext().getResources().getDimension(R.dimen.new_text_normal_size));
            tvRowNumber.setTextColor(Utils.getColor(tvRowNumber.getContext(), R.color.gray_dark));
            tvRowNumber.setTypeface(TypeFaces.getFont(tvRowNumber.getContext(), FontType.parse(FontType.BOLD.getIndex())));
        }
    }

    public class LineViewHolder extends BaseViewHolder {
        @BindView(R.id.itemSeatEdge_llRoot)
        public LinearLayout llRoot;
        @BindView(R.id.itemSeatEdge_viLine)
        public View viLine;

        public LineViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(SeatViewModel viewModel, int position) {
            // Left edges align the line to the start and mirror it with a 180-degree Y rotation;
            // right edges reset the rotation to 0 so a recycled holder does not stay mirrored.
            int gravity = viewModel.isLeftEdge() ? Gravity.START : Gravity.END;

            llRoot.setGravity(Gravity.CENTER_VERTICAL | gravity);

            viLine.setBackgroundResource(viewModel.getEdgeDrawableRes());

            if (viewModel.isLeftEdge()) {
                viLine.setRotationY(-180);
            } else {
                viLine.setRotationY(0);
            }
        }
    }

    public class ExitBlankViewHolder extends BaseViewHolder {
        @BindView(R.id.itemSeatExitBlank_clRoot)
        public ConstraintLayout clRoot;

        public ExitBlankViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindItem(SeatViewModel viewModel, int position) {

        }
    }

    /**
     * Each holder subclass binds its annotated views in this constructor, so the fields are ready
     * before the first bindItem call.
     */
    public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void bindItem(SeatViewModel viewModel, int position);
    }

    public SeatViewModel getItem(int position) {
        // Returns null for a null or empty list instead of throwing; a position out of range on a
        // non-empty list still reaches get and can throw.
        if (CollectionUtil.isNullOrEmpty(viewModels)) {
            return null;
        }
        return viewModels.get(position);
    }
}
