/*
 * Supplies a ViewPager with one page per entry of a CardsMWInfo array. instantiateItem inflates a
 * fresh card view, adds it to the container and returns that view itself as the page key, which
 * isViewFromObject compares by identity and destroyItem removes. Each page shows the card's image,
 * holder name and masked number, greys the image for blocked cards, or shows an add-card
 * placeholder when the label is "ADD". A click on the card image runs notifyCardListeners, which
 * informs the select listener before the tap listener, each only when set.
 */
package com.example;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.lantefen.bexandroidsdk.R;
import com.lantefen.bexandroidsdk.n.bexdomain.CardsMWInfo;
import com.lantefen.bexandroidsdk.ui.customviews.BEXTextView;

/**
 * Adapter for Pager view of all cards.
 */
public class CardPagerAdapter extends PagerAdapter {

    public Context context;

    /**
     * The pages shown: getCount returns its length, so it must not be null, and positions run from
     * 0 to length minus one.
     */
    public CardsMWInfo[] cards;

    /**
     * Optional; while null, taps are not reported to it.
     */
    public CardTapListener tapListener;
    // Interface to communicate to outside an action mechanism
    public CardSelectListener selectListener;


    public interface CardTapListener {
        void onCardTapped(CardsMWInfo cardTapped);
    }


    public interface CardSelectListener {
        void onCardSelected(CardsMWInfo cardSelected);
    }


    public CardPagerAdapter(Context context, CardsMWInfo[] cards) {
        this.context = context;
        this.cards = cards;
    }

    /**
     * There is no bounds check, so a position outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public CardsMWInfo getCard(int position) {
        return cards[position];
    }

    /**
     * With both listeners null a click has no effect; with both set, the select callback always
     * runs before the tap callback.
     */
    public final void notifyCardListeners(CardsMWInfo clickedCard){
        if(selectListener != null){
            selectListener.onCardSelected(clickedCard);
        }
        if(tapListener != null){
            tapListener.onCardTapped(clickedCard);
        }
    }

    public void setTapListener(CardTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setSelectListener(CardSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getCount() {
        return cards.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate every page
        // on notifyDataSetChanged
        return POSITION_NONE;
    }

    /**
     * The cast holds because instantiateItem returns the inflated page view as its key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CardsMWInfo card = getCard(position);

        View view;

        // attachToRoot is false so the page is added once, by the addView call at the end, and
        // inflate returns the page rather than the container.
        view = LayoutInflater.from(context).inflate(R.layout.bxsdk_card_holder, container, false);

        int pad = context.getResources().getDimensionPixelSize(R.dimen.bxsdk_viewpager_card_preview_padding);
        view.setPadding(pad, 0, pad, 0);
        CardViewHolder cardViewHolder = new CardViewHolder(view);

        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(card.isBlocked() ? 0f : 1f);  // if blocked, make the image grey scale

        // Applied to every page before the branch below, so a card that is not blocked gets
        // saturation 1, which leaves colours unchanged, and the add placeholder is filtered too.
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        cardViewHolder.getCardImage().setColorFilter(filter);

        // The literal comes first in equals so a null label falls into the normal branch instead
        // of throwing.
        if (!"ADD".equals(card.getCardLabel())) {
            ImageLoader2.getInstance().loadImage(context, card.getCardVisual(), cardViewHolder.getCardImage(), null, R.drawable.bxsdk_ic_card_front);
            cardViewHolder.getOwnerNameText().setText(card.getCardholderName());
            String formattedCardNumber = FormatUtils.maskCardNumber(card.getFirst6Digits(), card.getLast4Digits());
            cardViewHolder.getCardNumberText().setText(formattedCardNumber);
        } else {
            cardViewHolder.getCardImage().setImageResource(R.drawable.bxsdk_ic_add_card_rectangle);
            cardViewHolder.getOwnerNameText().setVisibility(View.GONE);
            cardViewHolder.getCardNumberText().setVisibility(View.GONE);
            // Resource id 0 removes the holder layout's background.
            cardViewHolder.getHolderLayout().setBackgroundResource(0);
        }

        // to make the card shared element transition
        ViewCompat.setTransitionName(cardViewHolder.getCardImage(), "appimgCard" + position);
        // The position suffix keeps names unique across pages: position 2 gives appimgCard2,
        // aftxtCardNumber2 and aftxtOwnerName2, and a shared element transition pairs views by
        // these names.
        ViewCompat.setTransitionName(cardViewHolder.getCardNumberText(), "aftxtCardNumber" + position);
        ViewCompat.setTransitionName(cardViewHolder.getOwnerNameText(), "aftxtOwnerName" + position);

        //Add onclick listener
        cardViewHolder.getCardImage().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // card is the final local captured when this page was built, so the click reports
                // this page's entry.
                notifyCardListeners(card);
            }
        });

        // The page must be in the container before it is returned as the key.
        container.addView(view);

        return view;
    }

    /**
     * Looks up the four views once by id in the inflated page; findViewById returns null for an id
     * the layout lacks.
     */
    public static class CardViewHolder {
        public AppCompatImageView cardImage;
        public BEXTextView ownerNameText;
        public BEXTextView cardNumberText;
        public RelativeLayout holderLayout;

        public CardViewHolder(View view) {
            cardImage = view.findViewById(R.id.appimg_card);
            cardNumberText = view.findViewById(R.id.aftxt_card_number);
            ownerNameText = view.findViewById(R.id.aftxt_owner_name);
            holderLayout = view.findViewById(R.id.rel_card_holder);
        }

        AppCompatImageView getCardImage() {
            return cardImage;
        }

        BEXTextView getOwnerNameText() {
            return ownerNameText;
        }

        BEXTextView getCardNumberText() {
            return cardNumberText;
        }

        RelativeLayout getHolderLayout() {
            return holderLayout;
        }
    }
}
