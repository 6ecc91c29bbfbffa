/*
 * Builds a popup window that shows a list of radio choices under a title row with an Ok button,
 * and draws an arrow image beneath it that points at an anchor view. The constructor assembles the
 * view tree once: a title row, a divider, and a scroll view holding the item container, with the
 * arrow below them. addRadioItems passes the raw labels through mergeItems, which fills the shared
 * mergedMap. It then appends a RadioGroup, checks the entry matching the current selection, and
 * reports later choices as keys found by findKeyForValue. The expected call order is to construct
 * the popup, then clearItems and addRadioItems, then showAt, which measures the popup, shrinks it
 * if needed and places it above the anchor.
 */
package aero.panasonic.inflight.services.shellapp;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Custom Popup window class which shows all the player radio items in a RadioGroup
 */
class PopupRadioGroup extends PopupWindow {
    private static final String TAG = PopupRadioGroup.class.getSimpleName();
    public static String getTag() {
        return TAG;
    }

    private final static int maxRows = 3;

    /**
     * Matches a parenthesised token that starts with three letters and an underscore. For example,
     * in "English (eng_main)" it finds "(eng_main)". The trailing \p{Print}* is greedy and
     * includes ')', so the match runs to the last ')' in the string.
     */
    private final static Pattern keyPattern = Pattern.compile("\\([a-z,A-Z]{3}_\\p{Print}*\\)");
    private final static Pattern pattern = Pattern.compile("\\(?!([a-z,A-Z]{3}_\\p{Print}*\\))");


    /**
     * Left, top, right and bottom margins applied to every radio button, which puts 32 pixels
     * above and below each one.
     */
    private final static int[] itemMargins = new int[]{0, 32, 0, 32};


    private Context context;
    private ImageView arrow;

    private LinearLayout itemContainer; //Placed inside a ScrollView
    private LinearLayout popLayout; //Consists of contentLayout and arrow Image
    private LinearLayout contentLayout; //Consists of title row, divider and ScrollView

    private TextView titleView;

    private Button okButton;

    private ScrollView scrollView;

    /**
     * Reused by every mergeItems call and cleared at its start, so the map returned by one call
     * has its contents replaced by the next call. Insertion order sets the order of the radio
     * buttons, and the map can hold the single null key used for the "off" entry.
     */
    private LinkedHashMap<String, String> mergedMap = new LinkedHashMap<>();
    /**
     * A full-width, 4-pixel-high layout shared by the title divider and by every grey separator
     * that addRadioItems creates.
     */
    private ViewGroup.LayoutParams itemLayoutParams;

    /**
     * Receives the key from the items map that matches the chosen button, or null when the chosen
     * entry has the null key.
     */
    public interface OnCheckedChangeListener {
        void onCheckChanged(String checkedItem);
    }

    private int titleTextSize = 16;
    private int radioTextSize = 12;

    private int textColor = Color.BLACK;
    private int padding = 16;// In pixels
    private int cornerRadius = 20;
    private int strokeWidth = 2;


    /**
     * parentContext is cast to Activity, so it must be one, and that activity's window gets
     * FLAG_FULLSCREEN added. The arrow view is added as a child of popLayout, so it must not
     * already have a parent.
     */
    public PopupRadioGroup(Context context, Context parentContext, String title, ImageView arrow) {
        this.context = context;
        context.getSystemService(Context.WINDOW_SERVICE);
        this.arrow = arrow;
        itemContainer = new LinearLayout(context);
        LinearLayout.LayoutParams itemListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemContainer.setLayoutParams(itemListParams);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        itemContainer.setPadding(0,0,0,0);

        scrollView = new ScrollView(context);

        FrameLayout.LayoutParams mainParmas = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        scrollView.setLayoutParams(mainParmas);
        scrollView.setPadding(0,0,0,0);
        scrollView.addView(itemContainer);

        titleView = new TextView(context);
        // The 0.75 and 0.25 weights split the title row between the title text and the Ok button.
        LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0.75f);
        titleView.setLayoutParams(titleViewParams);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(titleTextSize);
        // This colour replaces the black set two lines earlier.
        titleView.setTextColor(Color.parseColor("#039BE5"));
        titleView.setPadding(padding,padding,padding,0);

        okButton = new Button(context);
        LinearLayout.LayoutParams okButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0.25f);
        okButton.setLayoutParams(okButtonParams);
        okButton.setText("Ok");
        okButton.setBackgroundColor(Color.TRANSPARENT);
        okButton.setTextSize(12);
        okButton.setTextColor(Color.parseColor("#039BE5"));
        okButton.setPadding(padding,padding,padding,0);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ok only closes the window, because each selection has already been reported by
                // the radio buttons' checked-change listeners.
                dismissPopup(PopupRadioGroup.this);
            }
        });


        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams lParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(lParams);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(titleView);
        linearLayout.addView(okButton);


        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        contentLayout = new LinearLayout(context);
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(linearLayout);

        View view = new View(context);
        itemLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
        view.setLayoutParams(itemLayoutParams);
        view.setBackgroundColor(Color.parseColor("#039BE5"));

        contentLayout.addView(view);

        contentLayout.addView(scrollView);

        GradientDrawable gd = new GradientDrawable();
        //TODO : Background color is hard coded
        gd.setColor(Color.parseColor("#E0E0E0"));
        gd.setCornerRadius(cornerRadius);
        gd.setStroke(strokeWidth, Color.BLACK);
        contentLayout.setBackgroundDrawable(gd);

        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        arrow.setLayoutParams(arrowParams);

        popLayout = new LinearLayout(context);
        LinearLayout.LayoutParams pLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popLayout.setLayoutParams(pLayoutParams);

        popLayout.setOrientation(LinearLayout.VERTICAL);
        popLayout.addView(contentLayout);
        popLayout.addView(arrow);

        // Lets the popup window size itself to the wrap-content size of popLayout.
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = ((Activity) parentContext).getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(popLayout);
        // Focusable and outside-touchable, together with the non-null background drawable set
        // below, let touches outside the popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * addRadioItems appends a new RadioGroup on every call, so calling this first is what keeps a
     * refill from stacking a second list under the old one.
     */
    public void clearItems() {
        if (itemContainer != null) {
            itemContainer.removeAllViews();
        }
    }

    /**
     * Shows the items labels, translated through parentItems, as a fresh radio group. stayInOn is
     * the key to pre-check, and offLabel replaces the label of the null-key entry. radioTitle must
     * not be null; an empty radioTitle skips the grey heading and its divider. Nothing is added
     * when the merged map is empty.
     */
    public void addRadioItems(Map<String, String> parentItems, Map<String, String> items, String stayInOn, String offLabel, String radioTitle, final OnCheckedChangeListener listener) {
        Log.v(TAG, "shellapp addRadioItems ");
        Log.v(TAG, "selected Item = " + stayInOn);

        Map<String, String> mergedItems = mergeItems(parentItems,items,offLabel);

        Log.v(TAG, "Merged player radio items map = " + mergedItems);

        if (mergedItems == null || mergedItems.isEmpty()) {
            return;
        }

        RadioGroup rg = new RadioGroup(context);
        rg.setOrientation(LinearLayout.VERTICAL);

        ViewGroup.LayoutParams rgLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rg.setLayoutParams(rgLayoutParams);

        itemContainer.addView(rg);

        rg.removeAllViews();
        if(!radioTitle.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(radioTitle);
            titleView.setClickable(false);
            titleView.setTextColor(Color.GRAY);
            titleView.setTextSize(16);
            titleView.setPadding(padding, padding, padding, 0);

            View view = new View(context);
            view.setLayoutParams(itemLayoutParams);
            view.setPadding(0,0,0,0);
            view.setBackgroundColor(Color.GRAY);

            rg.addView(titleView);
            rg.addView(view);
        }

        // The counter puts a grey separator between buttons but not before the first one.
        int i = 0;
        for (final String radio : mergedItems.keySet()) {
            if(i++ > 0) {
                View view = new View(context);
                view.setLayoutParams(itemLayoutParams);
                view.setPadding(0,0,0,0);
                view.setBackgroundColor(Color.GRAY);
                rg.addView(view);
            }

            RadioButton rb = new RadioButton(context);
            rb.setText(mergedItems.get(radio));
            rb.setTextSize(radioTextSize);
            rb.setTextColor(textColor);
            ViewGroup.MarginLayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(itemMargins[0], itemMargins[1],itemMargins[2], itemMargins[3]);
            rb.setLayoutParams(params);
            // The tag keeps the items key, which the listener below reads back to report the
            // selection.
            rb.setTag(radio);
            rg.addView(rb);

            Log.v(TAG, "set selected = " + stayInOn + ", for key: "+findKeyForValue(radio, items));

            // A null key is checked only when stayInOn is null. Otherwise the key is resolved
            // through findKeyForValue and compared ignoring case. For example, key "eng" with the
            // value "English (eng_main)" resolves to "eng", which matches stayInOn "ENG". The
            // check runs before the listener is attached, so the initial selection does not call
            // back.
            if ((radio == null && stayInOn == null) || (radio != null && findKeyForValue(radio, items).equalsIgnoreCase(stayInOn))) {
                rg.check(rb.getId());
            }
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                    Log.v(TAG, "onCheckedChanged = " + view.getTag());

                    // Switching selection also unchecks the previous button with isChecked false;
                    // ignoring that call leaves one callback per change.
                    if (isChecked && listener != null) {
                        String selectedItem = (String)view.getTag();
                        Log.v(TAG, "onCheckedChanged...1 = " + selectedItem);
                        Log.v(TAG, "onCheckedChanged...2 Corresponding key from map = " + (selectedItem != null ? findKeyForValue(selectedItem, items) : selectedItem));
                        if(selectedItem != null)
                            listener.onCheckChanged(findKeyForValue(selectedItem, items));
                        else
                            listener.onCheckChanged(selectedItem);
                    }
                }
            });
        }

    }

    /**
     * Places the popup above the anchor view and centres it over the anchor. The popup is kept
     * within parentView's horizontal bounds, or within the visible display frame when parentView
     * is null. The visible frame is read from ShellAppV1's parent activity window.
     */
    public void showAt(View view, View parentView, boolean isFullscreen) {
        int[] locationXY = new int[2];
        view.getLocationOnScreen(locationXY);

        int anchorWidth = view.getMeasuredWidth();
        // Unspecified measure specs give the popup's natural size before any shrinking.
        popLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int width = popLayout.getMeasuredWidth();
        int height = popLayout.getMeasuredHeight();


        Log.v(TAG, "height = " + height +", location[1] = " + locationXY[1] );

        Rect rect = new Rect();
        Window window = ShellAppV1.getParentActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);

        Log.v(TAG, "rect.top = " + rect.top);

        // Shrink the scroll area so the popup fits above the anchor
        if(height > locationXY[1] - rect.top) {
            scrollView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int scrollHeight = scrollView.getMeasuredHeight();

            Log.v(TAG, "scrollHeight before resize = " + scrollHeight);

            // Removes the overflow from the scroll area. For example, with a popup height of 600,
            // an anchor top of 500 and rect.top of 50, 450 pixels are available and 150 overflow.
            // A scroll height of 400 then becomes 250, and the popup fits exactly above the
            // anchor.
            int originalScrollHeight = scrollHeight - (height - locationXY[1] + rect.top);
            Log.v(TAG, "scrollHeight after resize = " + originalScrollHeight);
            LinearLayout.LayoutParams scrollViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, originalScrollHeight);
            scrollView.setLayoutParams(scrollViewParams);
        }

        // Measures again so that height reflects the new scroll height before y is computed.
        popLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        popLayout.getMeasuredWidth();
        height = popLayout.getMeasuredHeight();

        Log.v(TAG, "after resize: height = " + height +", location[1] = " + locationXY[1] );

        int[] parentLocation = new int[2];
        if (parentView != null) {
            parentView.getLocationOnScreen(parentLocation);
        }
        // When parentView is null, parentLocation stays {0, 0}, so the left clamp becomes 0 and
        // the right clamp becomes the visible frame's right edge.
        int maxRight = parentView != null ? parentLocation[0] + parentView.getMeasuredWidth() : rect.right;
        // Centres the popup on the anchor. For example, an anchor at x 100 with width 80 and a
        // popup width of 300 gives 100 + 40 - 150 = -10.
        int x = locationXY[0] + anchorWidth/2 - width/2;
        int y = locationXY[1] - height;
        if(y < 0) {
            y = 0;
        }

        // Clamps x into [parent left, maxRight - width], so -10 above becomes 0. If the popup is
        // wider than the parent, min wins and the right edge is aligned instead.
        x = Math.min(Math.max(parentLocation[0],x) ,  maxRight - width);

        Log.v(TAG, "x = " + x + ", y = " + y);

        Log.v(TAG, "locationX = " + locationXY[0] );
        Log.v(TAG, "anchorWidth = " + anchorWidth );

        Log.v(TAG, "arrow.getMeasuredWidth() = " + arrow.getMeasuredWidth() );

        LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Puts the arrow's centre under the anchor's centre, measured from the popup's left edge.
        // In the example, 100 - 0 + 40 - 20/2 gives a margin of 130 for a 20-pixel arrow. The -3
        // top margin pulls the arrow up over the 2-pixel border of the content box.
        arrowParams.setMargins(locationXY[0] - x + anchorWidth/2 - arrow.getMeasuredWidth()/2, -3,0,0);
        arrow.setLayoutParams(arrowParams);

        Log.v(TAG, "isFullscreen = " + isFullscreen);
        // Keeps the status and navigation bars hidden on both the parent window and the popup
        // content while the popup is shown.
        if(isFullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR|WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            popLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_LOW_PROFILE);
            Log.v(TAG, "popLayout.getSystemUiVisibility() : " + popLayout.getSystemUiVisibility());
        }
        // With NO_GRAVITY, x and y are absolute screen offsets from the top-left corner.
        showAtLocation(view, Gravity.NO_GRAVITY, x, y);

    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
    }


    /**
     * Builds the display label for each items entry. A null key takes offLable when it is
     * non-empty. Otherwise a lookup key is taken from the value: the lowercased text inside the
     * brackets, plus its first three characters as a fallback. With no bracket, the first three
     * non-space characters, lowercased, are used. A value containing '(' needs a ')' after it and
     * at least three characters after the '(', or substring throws.
     */
    private Map<String, String> mergeItems(Map<String, String> parentItems, Map<String, String> items, String offLable) {

        mergedMap.clear();

        if (items != null) {
            for (Map.Entry<String, String> entry : items.entrySet()) {
                if (entry.getKey() == null){
                    Log.v(TAG, "offLabel = " + (offLable != null ? offLable : " is null"));
                    if (offLable == null || offLable.length() == 0)
                        mergedMap.put(entry.getKey(), entry.getValue());
                    else
                        mergedMap.put(entry.getKey(), offLable);
                } else {
                    int openBracketIndex = entry.getValue().indexOf('(');
                    int closingBracketIndex = entry.getValue().indexOf(')');
                    String tempKey;
                    String tempTwelveKey;
                    if(openBracketIndex != -1) {
                        // For "English (eng_main)", tempKey is "eng_main" and tempTwelveKey is
                        // "eng".
                        tempKey = entry.getValue().substring(openBracketIndex + 1,closingBracketIndex).toLowerCase();
                        tempTwelveKey = entry.getValue().substring(openBracketIndex + 1,openBracketIndex + 1 + 3).toLowerCase();
                    } else {
                        tempKey = entry.getValue().replaceAll("\\s", "");
                        tempKey = tempKey.substring(0, Math.min(3, tempKey.length())).toLowerCase();
                        tempTwelveKey = "";
                    }
                    // parentItems acts as a translation table. The full token is tried first, then
                    // its three-letter prefix, and the raw value is kept when neither key is
                    // present.
                    if(parentItems != null) {
                        if (parentItems.containsKey(tempKey)) {
                            Log.v(TAG, "1.."+"mergedMap.put(" + entry.getKey() + ", " + parentItems.get(tempKey)+" )");
                            mergedMap.put(entry.getKey(), parentItems.get(tempKey));
                        } else if (parentItems.containsKey(tempTwelveKey)) {
                            Log.v(TAG, "2.."+"mergedMap.put(" + entry.getKey() + ", " + parentItems.get(tempTwelveKey)+" )");
                            mergedMap.put(entry.getKey(), parentItems.get(tempTwelveKey));
                        } else {
                            Log.v(TAG, "3.."+"mergedMap.put(" + entry.getKey() + ", " + entry.getValue()+" )");
                            mergedMap.put(entry.getKey(), entry.getValue());
                        }
                    } else {
                        // Without a translation table, everything from '(' onward is removed, so
                        // "English (eng_main)" becomes "English ". Both fragments were lowercased,
                        // so an uppercase token fails these case-sensitive contains checks and the
                        // raw value is kept.
                        if(entry.getValue().contains(tempKey) && openBracketIndex >=0) {
                            Log.v(TAG, "4.."+"mergedMap.put(" + entry.getKey() + ", " + entry.getValue()+" )");
                            mergedMap.put(entry.getKey(), entry.getValue().replace(entry.getValue().substring(openBracketIndex ,entry.getValue().length()), ""));
                        } else if(entry.getValue().contains(tempTwelveKey) && openBracketIndex >=0) {
                            Log.v(TAG, "5.."+"mergedMap.put(" + entry.getKey() + ", " + entry.getValue()+" )");
                            mergedMap.put(entry.getKey(), entry.getValue().replace(entry.getValue().substring(openBracketIndex ,entry.getValue().length()), ""));
                        }else {
                            Log.v(TAG, "6.."+"mergedMap.put(" + entry.getKey() + ", " + entry.getValue()+" )");
                            mergedMap.put(entry.getKey(), entry.getValue());
                        }
                    }
                }
            }
        }

        Log.v(TAG, "Merged map :" + mergedMap);

        return mergedMap;

    }

    /**
     * Returns the key whose value contains the translation key of the given displayed value,
     * or the given value itself when no entry matches.
     */
    public static String findKeyForValue(String value, Map<String, String> items) {

        if (value == null) {
            return value;
        }

        // Uses the first keyPattern match when there is one, otherwise the whole value. items and
        // every value in it must be non-null.
        String translationKey = value;
        Matcher matcher = keyPattern.matcher(value);
        if (matcher.find()) {
            translationKey = matcher.group();
        }

        if (translationKey != null && !translationKey.isEmpty()) {
            // The first entry in the map's iteration order whose value contains the token wins.
            for (Map.Entry<String, String> entry : items.entrySet()) {
                if (entry.getValue().contains(translationKey))
                    return entry.getKey();
            }
            // The fallback takes characters 1 to 3, the three letters after '(' in a matched token
            // such as "(eng_x)", which gives "eng". When nothing matched, the same span is taken
            // from the plain value itself.
            if (translationKey.length() > 5) {
                String actualLang = translationKey.substring(1, 4).trim();
                if (actualLang != null && !actualLang.isEmpty()) {
                    for (Map.Entry<String, String> entry : items.entrySet()) {
                        if (entry.getValue().contains(actualLang)) {
                            return entry.getKey();
                        }
                    }
                }
            }
        }
        return value;
    }

    /**
     * Static wrapper that closes the given popup. The Ok button uses it.
     */
    public static void dismissPopup(PopupRadioGroup popupRadioGroup){
        popupRadioGroup.dismiss();
    }
}
