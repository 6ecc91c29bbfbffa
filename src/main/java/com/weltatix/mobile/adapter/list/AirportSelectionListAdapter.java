/*
 * Backs an airport or city picker list: port rows grouped under section headers, searchable
 * through an Android Filter. The constructor copies the ports into orginalPorts and the working
 * list filteredPorts. sortPortList then splits the working list into the nearby, favorite, recent
 * and all sections and joins them into filteredItems, which getCount, getItem and getView read. A
 * search runs performFiltering off the main thread to refill filteredPorts and rebuild the
 * sections, and publishResults copies the sections into filteredItems on the main thread.
 * filteredPorts is both the data and the lock for these steps, and clicks go to
 * AirportItemClickListener.
 */
package com.weltatix.mobile.adapter.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.weltatix.mobile.R;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYPort;
import com.weltatix.mobile.ui.common.util.enums.AirportListType;
import com.weltatix.mobile.ui.common.util.model.AirportListItem;
import com.weltatix.mobile.util.CollectionUtil;
import com.weltatix.mobile.util.Strings;
import com.weltatix.mobile.util.Utils;
import com.weltatix.mobile.util.logger.RemoteLogger;
import com.weltatix.mobile.widget.TTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class AirportSelectionListAdapter extends BaseAdapter implements Filterable {
    /**
     * Section lists rebuilt by sortPortList, each a header item followed by its port rows when a
     * header was made; this class only clears and refills them.
     */
    public ArrayList<AirportListItem> favorite = new ArrayList<>();
    public ArrayList<AirportListItem> recent = new ArrayList<>();
    public ArrayList<AirportListItem> nearby = new ArrayList<>();
    public ArrayList<AirportListItem> all = new ArrayList<>();
    /**
     * The items actually shown: the four sections joined as nearby, favorite, recent, all. Only
     * updateFilteredItems and filterPerformResultNotifyData rebuild it.
     */
    private List<AirportListItem> filteredItems = new ArrayList<>();

    /**
     * Full port list given to the constructor; an empty search restores it and every search
     * matches against it, and this class never changes it afterwards.
     */
    private List<THYPort> orginalPorts = new ArrayList<>();
    /**
     * Working list the sections are built from. It is also the monitor for the synchronized blocks
     * that rebuild or copy it, so a rebuild on the filter thread and a copy on the main thread do
     * not interleave.
     */
    private final List<THYPort> filteredPorts = Collections.synchronizedList(new ArrayList<THYPort>());

    private LayoutInflater inflater;
    private AirportFilter filter;
    private AirportItemClickListener myListener;
    /**
     * When true, rows show city, country, code and airport name; when false, only city and
     * country.
     */
    private boolean isUseAirport;

    private AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Set by performFiltering when the search text equals a word in blackWordList; read through
     * isBlackListWord().
     */
    private boolean isBlackListWord;

    private final List<String> blackWordList;

    /**
     * Main-thread handler that publishResults uses when it is called off the main thread.
     */
    private final Handler mHandler;

    public AirportSelectionListAdapter(Context context, List<THYPort> originalPortList, AirportItemClickListener listener, boolean isUseAirport) {
        blackWordList = THYApp.getInstance().getBlackWordList();
        mHandler = new Handler(Looper.getMainLooper());
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.isUseAirport = isUseAirport;
        orginalPorts.addAll(originalPortList);
        filteredPorts.addAll(originalPortList);
        // Argument true builds the sections and filteredItems at once, so every port is listed
        // before any search runs.
        sortPortList(true);
        filter = new AirportFilter();
        myListener = listener;
    }

    public boolean isBlackListWord() {
        return isBlackListWord;
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public AirportListItem getItem(int position) {
        // Returns null past the end instead of throwing; getView then returns the view without
        // binding it.
        if (position < filteredItems.size()) {
            return filteredItems.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int index, View rootView, ViewGroup parent) {
        // One layout serves both header and port rows, so a recycled view may arrive in either
        // state; setupHeader and setupNonHeader switch the visibilities back.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.list_adapter_airport, parent, false);
        }
        AirportListItem item = getItem(index);
        if (item == null) {
            return rootView;
        }
        if (item.isHeader()) {
            setupHeader(rootView, item);
        } else {
            setupNonHeader(rootView, item);
        }

        return rootView;
    }

    private void setupNonHeader(View rootView, AirportListItem item) {
        FrameLayout flHeader = rootView.findViewById(R.id.itemAirport_flHeader);
        TTextView tvTop = rootView.findViewById(R.id.itemAirport_tvTop);
        TTextView tvBottom = rootView.findViewById(R.id.itemAirport_tvBottom);
        ImageView imFavorite = rootView.findViewById(R.id.itemAirport_imFavorite);
        ImageView imLocation = rootView.findViewById(R.id.itemAirport_imLocation);
        imFavorite.setContentDescription(Strings.getString(R.string.AddFavouriteCD));

        if (flHeader.getVisibility() == View.VISIBLE) {
            flHeader.setVisibility(View.GONE);
        }
        // Header rows hide these four views together, so checking tvTop alone tells whether all
        // four must be shown again.
        if (tvTop.getVisibility() == View.GONE) {
            tvTop.setVisibility(View.VISIBLE);
            tvBottom.setVisibility(View.VISIBLE);
            imFavorite.setVisibility(View.VISIBLE);
            imLocation.setVisibility(View.VISIBLE);
        }


        THYPort port = item.getItem();
        if (isUseAirport) {
            tvTop.setText(port.getCityName() + ", " + port.getCountryName());
            // Multi-airport entries show the city code instead of an airport code, followed by " -
            // " and the port name.
            tvBottom.setText((port.isMultiple() ? port.getCity().getCityCode() : port.getCode()) + " - " + port.getName());
        } else {
            tvTop.setText(port.getCityName());
            tvBottom.setText(port.getCountryName());
        }

        setupFavoriteImageView(imFavorite, item);
        setupLocationImageView(imLocation, item);
        setupTextColor(tvTop, item);

        // The item is kept as the tag and read back on click, so a recycled view reports the item
        // it was last bound to.
        rootView.setTag(item);
        rootView.setOnClickListener(view -> {
            AirportListItem tag = (AirportListItem) view.getTag();
            if (myListener != null) {
                myListener.onItemSelected(tag);
            }
            // Posted to the main looper, so the refresh runs after this click handler returns.
            handlerNotifyData();
        });
    }

    private void setupTextColor(TTextView tvTop, AirportListItem item) {
        // Both branches set a colour because the view may be recycled from a recommended row.
        if (item.getItem().isRecommended()) {
            tvTop.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.text_green));
        } else {
            tvTop.setTextColor(ContextCompat.getColor(inflater.getContext(), R.color.text_black));
        }
    }

    private void setupLocationImageView(ImageView imLocation, AirportListItem item) {
        // Only rows typed NEARBY show the location icon; createRow types favorites as FAVORITE, so
        // a nearby favorite shows none.
        if (item.getAirportType() == AirportListType.NEARBY.getType()) {
            imLocation.setVisibility(View.VISIBLE);
        } else {
            imLocation.setVisibility(View.GONE);
        }
    }

    private void setupFavoriteImageView(ImageView imFavorite, AirportListItem item) {
        // Filled star when the row is typed FAVORITE or its port is flagged favorite.
        if (item.getAirportType() == AirportListType.FAVORITE.getType() || item.getItem().isFavorite()) {
            imFavorite.setImageResource(R.drawable.ic_star);
        } else {
            imFavorite.setImageResource(R.drawable.ic_star_empty);
        }
        imFavorite.setTag(item);
        imFavorite.setOnClickListener(view -> {
            AirportListItem tag = (AirportListItem) view.getTag();
            // Adding waits for the star animation, which calls onFavoriteAdded at its end;
            // removing calls onFavoriteRemoved at once. The refresh below is posted in both cases,
            // before the animation finishes.
            if (!(tag.getAirportType() == AirportListType.FAVORITE.getType() || tag.getItem().isFavorite())) {
                animateStar(imFavorite, tag);
            } else {
                if (myListener != null) {
                    myListener.onFavoriteRemoved(tag);
                }
            }
            handlerNotifyData();
        });
    }

    private void setupHeader(View rootView, AirportListItem item) {
        FrameLayout flHeader = rootView.findViewById(R.id.itemAirport_flHeader);

        TTextView tvHeader = rootView.findViewById(R.id.itemAirport_tvHeader);
        TTextView tvTop = rootView.findViewById(R.id.itemAirport_tvTop);
        TTextView tvBottom = rootView.findViewById(R.id.itemAirport_tvBottom);
        ImageView imFavorite = rootView.findViewById(R.id.itemAirport_imFavorite);
        ImageView imLocation = rootView.findViewById(R.id.itemAirport_imLocation);

        if (flHeader.getVisibility() == View.GONE) {
            flHeader.setVisibility(View.VISIBLE);
        }
        if (tvTop.getVisibility() == View.VISIBLE) {
            tvTop.setVisibility(View.GONE);
            tvBottom.setVisibility(View.GONE);
            imFavorite.setVisibility(View.GONE);
            imLocation.setVisibility(View.GONE);
        }
        tvHeader.setText(item.getHeaderText());
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public interface AirportItemClickListener {
        void onItemSelected(AirportListItem item);

        void onFavoriteAdded(AirportListItem item);

        void onFavoriteRemoved(AirportListItem item);

        void onFilteredDone(String searchedKey);
    }

    public class AirportFilter extends Filter {
        private String searchedKey;

        private AirportFilter() {}

        /**
         * Runs on the Filter's worker thread. It rebuilds filteredPorts and the sections but not
         * filteredItems; the returned FilterResults holds no values, and publishResults copies the
         * sections instead.
         */
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            synchronized (filteredPorts) {
                // searchedKey keeps the raw text, not the normalized form, for onFilteredDone.
                searchedKey = constraint.toString();
                isBlackListWord = false;
                if (!CollectionUtil.isNullOrEmpty(blackWordList)) {
                    for (String word : blackWordList) {
                        // Exact, case-sensitive match on the raw text; a hit empties
                        // filteredPorts, so every section and then the list come out empty.
                        if (searchedKey.equals(word)) {
                            isBlackListWord = true;
                            filteredPorts.clear();
                            break;
                        }
                    }
                }
                if (isBlackListWord) {
                    sortPortList(false);
                    return new FilterResults();
                }
                filteredPorts.clear();
                FilterResults result = new FilterResults();
                // Empty text restores every original port in its original order.
                if (constraint.length() == 0) {
                    filteredPorts.addAll(orginalPorts);
                } else {
                    filterPortsByPattern(Utils.normalizeString(constraint.toString()));
                }
                // false rebuilds only the sections; filteredItems is replaced later on the main
                // thread.
                sortPortList(false);

                return result;
            }
        }

        /**
         * Keeps ports whose contains check passes for the normalized pattern, then puts
         * multi-airport entries first, keeping order within each group: matches [X, Y multi, Z]
         * give [Y, X, Z]. Appends to filteredPorts, which the caller has just cleared.
         */
        private void filterPortsByPattern(String filterPattern) {
            List<THYPort> ports = new ArrayList<>();
            for (THYPort port : orginalPorts) {
                if (port.contains(filterPattern)) {
                    ports.add(port);
                }
            }

            // Multi-airport cities are listed before single airports
            Iterator<THYPort> iterator = ports.iterator();
            List<THYPort> multiplePorts = new ArrayList<>();
            // Removing through the iterator avoids a ConcurrentModificationException while walking
            // ports.
            while (iterator.hasNext()) {
                THYPort port = iterator.next();
                if (port.isMultiple()) {
                    multiplePorts.add(port);
                    iterator.remove();
                }
            }
            filteredPorts.addAll(multiplePorts);
            filteredPorts.addAll(ports);
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The listener gets the search text before the list is refreshed below.
            if (myListener != null) {
                myListener.onFilteredDone(searchedKey);
            }

            runOnUIThread(AirportSelectionListAdapter.this::filterPerformResultNotifyData);
        }

        private void runOnUIThread(Runnable runnable) {
            // Runs inline on the main thread; otherwise posts to mHandler and logs the unexpected
            // thread through RemoteLogger.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runnable.run();
            } else {
                mHandler.post(runnable);
                RemoteLogger.logExceptionToCrashlytics(new RuntimeException("publishResults current thread is not MainThread"));
            }
        }
    }

    /**
     * Spins the star once in 300 ms, then scales it from 20% to full size on both axes over
     * another 300 ms with overshoot tension 4. The end listener sits on the Y scale, which ends
     * with the X scale, so the filled star and onFavoriteAdded come after about 600 ms.
     */
    private void animateStar(final ImageView v, final AirportListItem item) {
        ObjectAnimator oa1 = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f);
        oa1.setDuration(300);
        oa1.setInterpolator(accelerateInterpolator);
        ObjectAnimator oa2 = ObjectAnimator.ofFloat(v, "scaleX", 0.2f, 1f);
        oa2.setDuration(300);
        oa2.setInterpolator(overshootInterpolator);
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(v, "scaleY", 0.2f, 1f);
        oa3.setDuration(300);
        oa3.setInterpolator(overshootInterpolator);

        oa3.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setImageResource(R.drawable.ic_star);
                if (myListener != null) {
                    myListener.onFavoriteAdded(item);
                }
            }
        });
        AnimatorSet s = new AnimatorSet();
        s.play(oa1);
        s.play(oa2).with(oa3).after(oa1);
        s.start();
    }

    /**
     * Clears the four sections and sorts each port of filteredPorts into them; favorites go to
     * favorite whatever their own type. Trace: [A nearby, B favorite, C nearby, D favorite] gives
     * nearby [header, A, C] and favorite [FAVORITE header, B, D]. true also rebuilds
     * filteredItems; false leaves that to the caller.
     */
    private void sortPortList(boolean isFilterResult) {
        clearLists();

        AirportListItem airportListHeader;
        ArrayList<AirportListType> types = new ArrayList<>();
        AirportListType airportListType;

        // A header is made for the first favorite port and for the first non-favorite port of each
        // header-enabled type. Section order does not follow port order; it is fixed later when
        // the sections are concatenated.
        for (THYPort port : filteredPorts) {
            airportListHeader = null;
            airportListType = AirportListType.parse(port.getAirportType());
            // Favorites get a header only while favorite is still empty; other ports get one for
            // the first port of a type not yet in types, and only if that type enables headers.
            if (port.isFavorite() ? favorite.isEmpty() : !types.contains(airportListType) && airportListType.isHeaderEnable()) {
                airportListHeader = new AirportListItem();
                // A favorite port takes the FAVORITE header text and type. types records only the
                // types of non-favorite ports.
                if (port.isFavorite()) {
                    AirportListType temp = AirportListType.FAVORITE;
                    // airportListType now holds the FAVORITE type, used only for the header's own
                    // type.
                    airportListType = AirportListType.parse(temp.getType());
                    airportListHeader.setHeaderText(Strings.getString(temp.getStringResource()));
                } else {
                    types.add(airportListType);
                    airportListHeader.setHeaderText(Strings.getString(airportListType.getStringResource()));
                }
                airportListHeader.setAirportType(airportListType.getType());
                airportListHeader.setHeader(true);
            }
            addToList(port, createRow(port), airportListType, airportListHeader);
        }
        if (isFilterResult) {
            updateFilteredItems();
        }
    }

    /**
     * A favorite's header is added only when favorite is empty, the same state in which
     * sortPortList created it, so it is not null there. Other ports go by type: RECENT to recent,
     * NEARBY to nearby, anything else to all, each after its header when one was made.
     */
    private void addToList(THYPort port, AirportListItem airportListItem, AirportListType airportListType, AirportListItem airportListHeader) {
        if (port.isFavorite()) {
            if (favorite.size() == 0) {
                favorite.add(airportListHeader);
            }
            favorite.add(airportListItem);
        } else {
            if (airportListType == AirportListType.RECENT) {
                if (airportListHeader != null) {
                    recent.add(airportListHeader);
                }
                recent.add(airportListItem);
            } else if (airportListType == AirportListType.NEARBY) {
                if (airportListHeader != null) {
                    nearby.add(airportListHeader);
                }
                nearby.add(airportListItem);
            } else {
                if (airportListHeader != null) {
                    all.add(airportListHeader);
                }
                all.add(airportListItem);
            }
        }
    }

    /**
     * Favorite rows take the FAVORITE type rather than the port's own, which fills the star and
     * hides the location icon.
     */
    private AirportListItem createRow(THYPort thyPort) {
        AirportListItem airportListItem = new AirportListItem();
        if (!thyPort.isFavorite()) {
            airportListItem.setAirportType(thyPort.getAirportType());
        } else {
            airportListItem.setAirportType(AirportListType.FAVORITE.getType());
        }
        airportListItem.setItem(thyPort);
        airportListItem.setHeader(false);
        return airportListItem;
    }

    /**
     * Fixed display order, whatever the port order: nearby, favorite, recent, all.
     */
    private void updateFilteredItems() {
        filteredItems.clear();
        filteredItems.addAll(nearby);
        filteredItems.addAll(favorite);
        filteredItems.addAll(recent);
        filteredItems.addAll(all);
    }

    private void clearLists() {
        favorite.clear();
        nearby.clear();
        recent.clear();
        all.clear();
    }

    /**
     * Rebuilds sections and filteredItems from filteredPorts under the lock, then posts the change
     * notice. Needed after setFilteredPorts, which alone changes nothing on screen.
     */
    public void notifyData() {
        synchronized (filteredPorts) {
            sortPortList(true);
        }
        handlerNotifyData();
    }

    /**
     * Always posts, even from the main thread, through a new Handler on each call.
     */
    public void handlerNotifyData() {
        new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }

    /**
     * Replaces only the working list; sections and filteredItems stay as they were until
     * notifyData runs, and a later filter pass refills it from orginalPorts.
     */
    public void setFilteredPorts(List<THYPort> portList) {
        synchronized (filteredPorts) {
            filteredPorts.clear();
            filteredPorts.addAll(portList);
        }
    }

    /**
     * Main-thread end of a filter pass: copies the sections built in performFiltering into
     * filteredItems under the same lock, then notifies directly.
     */
    private void filterPerformResultNotifyData() {
        synchronized (filteredPorts) {
            filteredItems.clear();
            filteredItems.addAll(nearby);
            filteredItems.addAll(favorite);
            filteredItems.addAll(recent);
            filteredItems.addAll(all);
        }
        notifyDataSetChanged();
    }
}
