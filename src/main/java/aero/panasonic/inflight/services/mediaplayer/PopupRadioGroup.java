/*
 * Shows a popup window above an anchor view that lists track choices as radio buttons, with a
 * title row and an Ok button that dismisses it. The constructor builds the view tree once: a
 * rounded, bordered panel holding the title row, a divider and a scrollable options column, with
 * an arrow image below the panel. addRadioItems first merges the track map with an optional
 * display-name map into the shared mergedMap. It then appends one radio group per call, and a
 * checked button reports its track key through OnCheckedChangeListener. showAtAnchor measures the
 * finished tree, so options should be added before it is called.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PopupRadioGroup extends PopupWindow {

    private static final String TAG = PopupRadioGroup.class.getSimpleName();

    /**
     * Left, top, right and bottom margins given to every radio button in addRadioItems.
     */
    private static final int[] MARGINS = new int[]{0, 32, 0, 32};

    private Context context;
    /**
     * Held as a Context but cast to Activity in the constructor and in showAtAnchor, so callers
     * must pass an Activity or a ClassCastException follows.
     */
    private Context activity;
    private LinearLayout optionsContainer;
    private ScrollView scrollView;
    private ImageView arrow;
    private TextView titleView;
    private Button okButton;
    private LinearLayout popLayout;
    private LinearLayout contentLayout;
    private ViewGroup.LayoutParams dividerParams;
    /**
     * mergeItems clears and refills this one map on each call and returns it, so a map returned
     * earlier is overwritten by the next call; its insertion order sets the button order.
     */
    private LinkedHashMap<String, String> mergedMap = new LinkedHashMap<>();
    /**
     * Matches a parenthesised token made of three letters (or commas), an underscore and any
     * printable characters, as in "(eng_main)" inside "English (eng_main)"; findKey uses the first
     * such match.
     */
    private static final Pattern LANGUAGE_PATTERN =  Pattern.compile("\\([a-z,A-Z]{3}_\\p{Print}*\\)");
    private static final int UNUSED_VALUE = 3;

    static {
        // compiled but never used
        Pattern.compile("\\(?!([a-z,A-Z]{3}_\\p{Print}*\\))");
    }

    // styling
    private int titleTextSize = 16;
    private int buttonTextSize = 12;
    private int textColor = Color.BLACK;

    private int padding = 16;
    private int cornerRadius = 20;
    private int strokeWidth = 2;

    public static String getTag() {
        return TAG;
    }

    /*
    creates a new instance of PopupRadioGroup
     */
    public PopupRadioGroup(final Context context, final Context activity, String title, ImageView arrowView) {
        // The window starts with no content; setContentView at the end of the constructor attaches
        // the finished tree.
        super();

        this.context = context;
        this.activity = activity;
        context.getSystemService(Context.WINDOW_SERVICE);
        this.arrow = arrowView;

        // The View that holds the radio options
        optionsContainer = new LinearLayout(this.context);
        optionsContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        optionsContainer.setOrientation(LinearLayout.VERTICAL);
        optionsContainer.setPadding(0, 0, 0, 0);

        // for scroll
        scrollView = new ScrollView(this.context);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.setPadding(0, 0, 0, 0);
        scrollView.addView(optionsContainer);

        // title text view (left side)
        titleView = new TextView(this.context);
        // Weights 0.75 and 0.25 share any spare row width three to one between the title and the
        // Ok button.
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.75f);
        titleView.setLayoutParams(textLayoutParams);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(titleTextSize);
        // This colour replaces the black set two lines above, so the title ends up the same colour
        // as the Ok button and divider.
        titleView.setTextColor(Color.parseColor("#039BE5"));
        titleView.setPadding(padding, padding, padding, 0);

        // 'ok' button (right side)
        okButton = new Button(this.context);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.25f);
        okButton.setLayoutParams(buttonLayoutParams);
        okButton.setText("Ok");
        okButton.setBackgroundColor(Color.TRANSPARENT);
        okButton.setTextSize(buttonTextSize);
        okButton.setTextColor(Color.parseColor("#039BE5"));
        okButton.setPadding(padding, padding, padding, 0);
        // Captured because `this` inside the anonymous listener below refers to the listener, not
        // the popup.
        final PopupRadioGroup popup = this;
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup(popup);
            }
        });

        // set up title and ok button side-by-side
        LinearLayout side_by_side = new LinearLayout(this.context);
        side_by_side.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        side_by_side.setOrientation(LinearLayout.HORIZONTAL);
        side_by_side.addView(titleView);
        side_by_side.addView(okButton);

        // stack side_by_side on top of options view
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout = new LinearLayout(this.context);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(side_by_side);

        // line between title click area and options view
        View lineBreak = new View(this.context);
        // A 4-pixel-high full-width size, reused by the title divider here and by every gray rule
        // that addRadioItems adds.
        dividerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        lineBreak.setLayoutParams(dividerParams);
        lineBreak.setBackgroundColor(Color.parseColor("#039BE5"));

        //finishing building contentLayout
        contentLayout.addView(lineBreak);
        contentLayout.addView(scrollView);

        // rounded background for contentLayout
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#E0E0E0"));
        shape.setCornerRadius(cornerRadius);
        shape.setStroke(strokeWidth, Color.BLACK); //outer border
        contentLayout.setBackgroundDrawable(shape);

        // arrow is that little triangle below the contentLayout, pointing to the thing we're connecting to
        // we store it as a class attribute (rather than a local variable) because we change its location (so it points to the center of the control that pressed on screen
        arrow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // add arrow and contentLayout to overall popup layout
        popLayout = new LinearLayout(this.context);
        popLayout.setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        popLayout.setOrientation(LinearLayout.VERTICAL);
        popLayout.addView(contentLayout);
        popLayout.addView(arrow);

        // parent class attributes - create the popup using parent class
        this.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ((Activity)activity).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.setContentView(popLayout);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // An empty background drawable, together with setOutsideTouchable(true), lets a touch
        // outside the window dismiss it on Android versions that need a background for that.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    /*
    remove all options from the options layout
     */
    public final void clearOptions() {
        // Each addRadioItems call appends a new group, so this is the only way shown to reset the
        // list before refilling it.
        if (optionsContainer != null) {
            optionsContainer.removeAllViews();
        }
    }

    /*
           use this overload when there is no off label and no closed caption item
    */
    public final void addRadioItems(Map<String, String> items, Map<String, String> audioTracks, String selectedItem, String title, final OnCheckedChangeListener listener)
    {
        // The first map becomes the display-name lookup and the second the track map; null
        // offLabel leaves null-keyed entries with their own text, and null closedCaption adds no
        // caption entry.
        addRadioItems(items, audioTracks, selectedItem, null, null, title, listener);
    }
    
    /*
    for each merged item, create a radio button and add it to the options layout
   */
    public final void addRadioItems(Map<String, String> langMap, Map<String, String>  items, String selectedItem, String offLabel, String closedCaption, String title, final OnCheckedChangeListener listener) {
        Log.v(TAG, "addRadioItems ");
        Log.v(TAG, "selected Item = "+selectedItem);
        // mergeItems always returns mergedMap, so the null check below only ever finds it empty,
        // which happens when items is null or has no entries.
        Map<String, String> playerTrackItemsMap = mergeItems(langMap, items, offLabel, closedCaption);
        Log.v(TAG, "Merged player radio items map = "+playerTrackItemsMap);
        if(playerTrackItemsMap == null || playerTrackItemsMap.isEmpty()) {
            return;
        }

        RadioGroup  radioGroup = new RadioGroup(this.context);
        radioGroup.setOrientation(LinearLayout.VERTICAL);
        radioGroup.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Groups are stacked under any added earlier; nothing is removed here.
        optionsContainer.addView(radioGroup);
        radioGroup.removeAllViews();
 
        // title must be non-null, since isEmpty() is called on it; an empty title omits the gray
        // header and its rule.
        if(!title.isEmpty()){
            TextView textView = new TextView(this.context);
            textView.setText(title);
            textView.setClickable(false);
            textView.setTextColor(Color.GRAY);
            textView.setTextSize(16);
            textView.setPadding(padding,padding,padding,0);

            View rule = new View(this.context);
            rule.setLayoutParams(dividerParams);
            rule.setPadding(0,0,0,0);
            rule.setBackgroundColor(Color.GRAY);

            radioGroup.addView(textView);
            radioGroup.addView(rule);
        }

        // Counts buttons so a rule goes between neighbours but not above the first one.
        int iterator = 0;
        for (final String id : playerTrackItemsMap.keySet()) {
            if (iterator > 0) {
                View m_rule = new View(this.context);
                m_rule.setLayoutParams(dividerParams);
                m_rule.setPadding(0,0,0,0);
                m_rule.setBackgroundColor(Color.GRAY);

                radioGroup.addView(m_rule);
            }
            iterator++;

            final RadioButton radioButton = new RadioButton(this.context);
            radioButton.setText(playerTrackItemsMap.get(id));
            radioButton.setTextSize(buttonTextSize);
            radioButton.setTextColor(textColor);

            // Set margin values into RadioButton
            RadioGroup.MarginLayoutParams rparams = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rparams.setMargins(MARGINS[0], MARGINS[1], MARGINS[2], MARGINS[3]);
            radioButton.setLayoutParams(rparams);

            // The tag keeps the track key, which may be null for an off entry, so the listener can
            // recover it.
            radioButton.setTag(id);

            // Added before the check below, since RadioGroup gives a child without an id a
            // generated one when it is added, and check() needs that id.
            radioGroup.addView(radioButton);

            // set selected radioButton
                if ((id == null && selectedItem == null) ||
                        (id != null && findKey(id, items).equalsIgnoreCase(selectedItem))){
                    // Reached when both key and selectedItem are null, or when findKey maps the
                    // key through items to a value equal to selectedItem ignoring case. The
                    // listener is attached only after this, so the initial check does not call
                    // back.
                    radioGroup.check(radioButton.getId());
                    Log.v(TAG, "set selected = "+ selectedItem + ", for key: "+ findKey(id, items));
                }

            // selection listener
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Log.v(TAG, "onCheckedChanged = " + buttonView.getTag() +" isChecked="+isChecked);
                    // Only the newly checked button reports; the button being unchecked at the
                    // same time gets isChecked false and is ignored.
                    if (isChecked && listener != null) {
                        final String originalStr = (String) buttonView.getTag();
                        Log.v(TAG, "onCheckedChanged...1 = " +originalStr);
                        Log.v(TAG, "onCheckedChanged...2 Corresponding key from map = " +((originalStr != null) ? findKey(originalStr, items) : originalStr));

                        if (originalStr != null) {
                            // findKey searches items' values for the tag (or its language token)
                            // and passes on that entry's key, or the tag itself when nothing
                            // matches.
                            listener.onCheckChanged(findKey(originalStr, items));
                        } else {
                            // A null tag, as for the off entry, is passed on as null.
                            listener.onCheckChanged(originalStr);
                        }
                    }
                }
            });
        }

        optionsContainer.setVisibility(playerTrackItemsMap.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /*
    add popup near anchor (on screen location), kept within the parent's horizontal bounds, shift up so it doesn't cover anchor
     */
    public final void showAtAnchor(View anchor, View parent, boolean paramIsFullscreen) {
        //Set flags to be honored only if view is in fullscreen mode
        if (paramIsFullscreen) {
              // Immersive, fullscreen and hide-navigation flags applied to the popup's own root
              // view.
              int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                      | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
              popLayout.setSystemUiVisibility(uiOptions);
              Log.v(TAG, "popLayout.getSystemUiVisibility() : " + popLayout.getSystemUiVisibility());
        }

        // rect.top is the top of the area left visible by system bars, the upper limit for the
        // popup.
        Rect rect = new Rect();
        ((Activity)activity).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // The anchor must already be measured, or this width is 0 and the popup centres on its
        // left edge.
        int w = anchor.getMeasuredWidth();

        // necessary for scroll in resize below to work properly
        LinearLayout.LayoutParams optionLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Returns the scroll area to its natural height, so a shrink from an earlier call does not
        // carry over into the measurement below.
        scrollView.setLayoutParams(optionLayout);

        // get height
        popLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // set 'flex', need to measure before getting width/height
        int w2 = popLayout.getMeasuredWidth();
        int height = popLayout.getMeasuredHeight();

        // when options expand, need to scroll if can't fit on screen
        Log.v(TAG, "height = " + height + ", location[1] = " + location[1]);
        Log.v(TAG, "rect.top = " + rect.top);
        // Space above the anchor is location[1] minus rect.top; the popup only shrinks when its
        // full height does not fit there.
        if (height > (location[1] - rect.top)) {
            scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int scrollHeight = scrollView.getMeasuredHeight();
            Log.v(TAG, "scrollHeight before resize = " + scrollHeight);

            // The scroll area loses the overflow. Example: height 900, anchor at y 700, rect.top
            // 50 leaves 650 pixels, overflow 250; a scroll height of 700 becomes 700 - (200 + 50)
            // = 450.
            scrollHeight = scrollHeight - ((height - location[1]) + rect.top);
            Log.v(TAG, "scrollHeight after resize = " + scrollHeight);
            optionLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight);
            scrollView.setLayoutParams(optionLayout);
        }

        // Measured again so height reflects the new scroll size before y is computed.
        popLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // reset 'flex', need to measure before getting width/height
        popLayout.getMeasuredWidth();
        height = popLayout.getMeasuredHeight();
        Log.v(TAG, "after resize: height = " + height + ", location[1] = " + location[1]);

        // Stays {0, 0} without a parent, but parent is dereferenced for its width just below, so
        // it must be non-null.
        int[] derefparent = new int[2];
        if (parent != null) {
            parent.getLocationOnScreen(derefparent);
        }

        int lowerbound = derefparent[0];
        int upperbound = lowerbound + parent.getMeasuredWidth();

        // Centres the popup over the anchor: anchor x 100, width 200, popup width 300 gives 100 +
        // 100 - 150 = 50.
        int x = location[0] + w/2 - w2/2;
        int y = location[1] - height;
        // A negative y would put the top off screen, so it is pinned to 0.
        y = (y < 0) ? 0 : y; // don't allow popup to extend above screen
        // Keeps the popup inside the parent's span: with a parent from 0 to 1000 and width 300, x
        // = -20 becomes 0 and x = 800 becomes 700.
        x = Math.min(Math.max(lowerbound, x), upperbound - w2);

        Log.v(TAG, "x = " + x + ", y = " + y);

        // position arrow
        Log.v(TAG, "locationX = "+location[0]);
        Log.v(TAG, "anchorWidth = "+w);
        Log.v(TAG, "arrow.getMeasuredWidth() = "+arrow.getMeasuredWidth());
        // Offset of the arrow from the popup's left edge so it sits under the anchor centre: with
        // x 50, anchor x 100, width 200 and arrow 40 it is 100 - 50 + 100 - 20 = 130.
        int margin_left = location[0] - x + w/2 - arrow.getMeasuredWidth()/2;
        LinearLayout.MarginLayoutParams mParams = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The -3 top margin pulls the arrow up three pixels over the bottom of the panel.
        mParams.setMargins(margin_left, -3, 0, 0);
        arrow.setLayoutParams(mParams);

        Log.v(TAG, "isFullscreen = "+paramIsFullscreen);

        popLayout.setFocusable(false);
        // With NO_GRAVITY, x and y are screen offsets from the top left; the anchor supplies the
        // window to attach to.
        this.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }
    /*Merging the track items*/
    private  Map<String, String> mergeItems(Map<String, String> langMap, Map<String, String>  items, String offLabel, String closedCaption ){
        // Builds the label for each track key: a name looked up in langMap, or the value with its
        // parenthesised tag removed, or the key's display language; null keys take offLabel.
        mergedMap.clear();
        if(items != null) {
            for(Map.Entry<String, String> entry : items.entrySet()) {
                if(entry.getKey() != null) {
                    // Track values must be non-null; a value with '(' also needs a later ')', or
                    // the substring below throws.
                    int substrIndex = entry.getValue().indexOf('(' );
                    int substrLastIndex =  entry.getValue().indexOf(')' );
                    String lan = "";
                    String lan1 = "";
                    if (substrIndex != -1) {
                        // lan is the whole lower-cased text between the parentheses and lan1 its
                        // first three characters: "English (eng_main)" gives "eng_main" and "eng".
                        // At least three characters must follow '('.
                        lan = entry.getValue().substring(substrIndex + 1, substrLastIndex).toLowerCase();
                        lan1 = entry.getValue().substring(substrIndex + 1, (substrIndex + 1 + 3)).toLowerCase();
                    }
                    else {
                        // Without parentheses the key itself is looked up, and lan1 stays empty.
                        lan = entry.getKey();
                    }
                    Log.v(TAG, "getMatchedKeySet: lan = " + lan + ", lan1 = " + lan1);

                    if(langMap != null) {
                        // The full token is tried first, then its three-letter prefix.
                        if (langMap.containsKey(lan)) {
                            Log.v(TAG, "1..mergedMap.put(" + entry.getKey() + ", " + langMap.get(lan) + " )");
                            mergedMap.put(entry.getKey(), langMap.get(lan));
                        } else if (langMap.containsKey(lan1)) {
                            Log.v(TAG, "2..mergedMap.put(" + entry.getKey() + ", " + langMap.get(lan1) + " )");
                            mergedMap.put(entry.getKey(), langMap.get(lan1));
                        } else {
                            Log.v(TAG, "3..mergedMap.put(" + entry.getKey() + ", " + entry.getValue() + " )");
                            StringBuilder a = new StringBuilder();
                            // The key is read as a language code; Locale returns the code itself
                            // when it has no name for it, so "fr" gives a language name but an
                            // unknown code keeps the track's own value.
                            String language = new Locale(entry.getKey()).getDisplayLanguage(Locale.getDefault());
                            if(entry.getKey().equalsIgnoreCase(language)) {
                                a.append(entry.getValue());
                                }
                            else {
                                a.append(language);
                                }
                            // Upper-cases the first letter, so the chosen text must not be empty
                            // or setCharAt throws.
                            a.setCharAt(0, Character.toUpperCase(a.charAt(0)));
                            Log.v(TAG, "3..mergedMap.put(" + entry.getKey() + ", " + a.toString() + " )");
                            mergedMap.put(entry.getKey(), a.toString());
                            }
                    }
                    else if (entry.getValue().contains(lan) && substrIndex >= 0) {
                        Log.v(TAG, "4..mergedMap.put(" + entry.getKey() + ", " + entry.getValue() + " )");
                        // Cuts the value from '(' to its end, so "English (eng_main)" becomes
                        // "English " with the trailing space kept. lan was lower-cased, so a token
                        // with capitals can miss here and fall to the next checks.
                        mergedMap.put(entry.getKey(), entry.getValue().replace(entry.getValue().substring(substrIndex, entry.getValue().length()), ""));
                    } else if (entry.getValue().contains(lan1) && substrIndex >= 0) {
                        Log.v(TAG, "5..mergedMap.put(" + entry.getKey() + ", " + entry.getValue() + " )");
                        mergedMap.put(entry.getKey(), entry.getValue().replace(entry.getValue().substring(substrIndex, entry.getValue().length()), ""));
                    } else {
                        Log.v(TAG, "6..mergedMap.put(" + entry.getKey() + ", " + entry.getValue() + " )");
                        // Values with no parenthesis come here and take the same display-language
                        // naming as above.
                        StringBuilder a = new StringBuilder();
                        String language = new Locale(entry.getKey()).getDisplayLanguage(Locale.getDefault());
                        if(entry.getKey().equalsIgnoreCase(language)) {
                            a.append(entry.getValue());
                        } else {
                            a.append(language);
                              }
                        a.setCharAt(0, Character.toUpperCase(a.charAt(0)));
                        Log.v(TAG, "6..mergedMap.put(" + entry.getKey() + ", " + a.toString() + " )");
                        mergedMap.put(entry.getKey(), a.toString());
                        }
                    }
                else {
                    Log.v(TAG, "offLabel = " + (offLabel != null ? offLabel : " is null"));
                    // An empty or null offLabel keeps the null-keyed entry's own value as its
                    // label.
                    if (offLabel == null || offLabel.length() == 0)
                        mergedMap.put(entry.getKey(), entry.getValue());
                    else {
                        mergedMap.put(entry.getKey(), offLabel);
                    }
                }
            }
        }
        if (closedCaption != null) {
            // Added last under the fixed key "closedcaption", so it is the final button and
            // replaces any track with that key.
            mergedMap.put("closedcaption", closedCaption);
        }
        Log.v(TAG, "Merged map :"+mergedMap);
        return mergedMap;
    }

    /*This function returns the track id based on the track name */
    public static String findKey(String originalStr, Map<String, String>  items){
        // A null name has no key, so null is returned as is.
        if (originalStr == null) {
            return null;
        }

        String id;
        Matcher matcher = LANGUAGE_PATTERN.matcher(originalStr);

        if(matcher.find()) {
            // Only the first language token in the string is used as the search text.
            id = matcher.group();
        }
        else {
            id = originalStr;
        }
        if(id != null && !id.isEmpty()) {
            // Returns the first entry, in items' iteration order, whose value contains the text;
            // every value must be non-null.
            for(Map.Entry<String, String> entry : items.entrySet()) {
                if(entry.getValue().contains(id)) {
                    return entry.getKey();
                }
            }
            // Text longer than five characters is retried with its characters 1 to 3, the three
            // letters after '(' in a token such as "(eng_main)", which gives "eng".
            if(id.length() > 5) {
                id = id.substring(1, 4).trim();
                if(id != null && !id.isEmpty()) {
                    for(Map.Entry<String, String> entry : items.entrySet()) {
                        if(entry.getValue().contains(id)) {
                            return entry.getKey();
                        }
                    }
                }
            }
        }

        // No match returns the input unchanged, which addRadioItems then compares or reports as
        // the key.
        return originalStr;
    }

    public static void dismissPopup (PopupRadioGroup instance)
    {
        // Static so the Ok button's listener can close the popup captured in the constructor.
        instance.dismiss();
    }

    /*
    Callback for group listener
     */
    public interface OnCheckedChangeListener {
        /**
         * Receives the selected track key as resolved by findKey, or null for a null-keyed entry.
         */
        void onCheckChanged(String selectedText);
    }
}
