/*
 * Suggests full e-mail addresses by completing the part after "@" from a fixed list of domains,
 * for use as an auto-complete adapter. The constructor copies the given list into allDomains as
 * the fixed source of candidates. Each filtering pass builds a new filteredDomains list, and
 * publishResults copies it into the adapter's visible data. getView then renders entries from
 * items.
 */
package com.example;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;

public class DomainFilterAdapter extends ArrayAdapter<String> {
    public final String logTag = "DomainFilterAdapter";

    /**
     * The list handed to the superclass; getView reads rows from it by position.
     */
    public ArrayList<String> items;
    /**
     * A copy taken at construction, so clear() and add() during publishing leave the candidate
     * domains unchanged.
     */
    public ArrayList<String> allDomains;
    public ArrayList<String> filteredDomains;
    public int layoutId;
    public Filter filter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            return (String) resultValue;
        }

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            String domain;
            int indexOfAt;
            FilterResults filterResults = new FilterResults();
            // Input with no "@", or empty input, gives an empty result (count 0), so
            // publishResults changes nothing and the previous suggestions stay.
            if (!StringUtils.isEmpty(constraint)) {
                String temp = constraint.toString();
                if (temp != null && temp.indexOf("@") != -1) {
                    domain = temp.substring(temp.indexOf("@"));
                    domain = domain.substring(1, domain.length());
                    try {
                        temp = temp.substring(0, temp.indexOf("@"));
                    } catch(Exception e) {
                        temp = "";
                    }
                    // filteredDomains is replaced with a new list for every run, and results.values
                    // points at that list.
                    filteredDomains = new ArrayList<>();
                    for (String host : getAllDomains()) {
                        // A case-insensitive prefix match. A bare "@" gives an empty domain, which
                        // matches every host.
                        if (host.toLowerCase().startsWith(domain.toString().toLowerCase())) {
                            getFiltered().add(temp + "@" + host);
                        }
                    }
                    filterResults.values = getFiltered();
                    filterResults.count = getFiltered().size();
                } else {
                    filterResults = new Filter.FilterResults(); // empty result
                }
            } else {
                filterResults = new Filter.FilterResults(); // empty result
            }
            return filterResults;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            try {
                ArrayList<String> filteredDomains = (ArrayList<String>) results.values;
                // An empty result is ignored rather than clearing the list.
                if (results.count > 0) {
                    clear();
                    for (String c : filteredDomains) {
                        add(c);
                    }
                    notifyDataSetChanged();
                }
            } catch(Exception e) {
            }
        }
    };

    /**
     * items is kept by reference and allDomains as a separate clone, so filtering never loses the
     * original candidates.
     */
    public DomainFilterAdapter(Context context, int layoutResourceId, ArrayList<String> items) {
        super(context, layoutResourceId, items);
        this.items = items;
        this.allDomains = (ArrayList<String>) items.clone();
        this.filteredDomains = new ArrayList<>();
        layoutId = layoutResourceId;
    }

    private ArrayList<String> getFiltered() {
        return this.filteredDomains;
    }

    private ArrayList<String> getAllDomains() {
        return this.allDomains;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) { // Inflate the view.
            LayoutInflater viewInflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The root of the inflated layout is cast to TextView below, so layoutId must have a
            // TextView as its root.
            assert viewInflater != null;
            convertView = viewInflater.inflate(layoutId, null);
        }
        String domain = items.get(position);
        if (domain != null) {
            TextView domainView = (TextView) convertView;
            if (domainView != null)
                domainView.setText(domain);
        }
        return convertView;
    }
}
