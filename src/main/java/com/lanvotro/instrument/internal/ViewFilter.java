/*
 * Matches a view to a filter rule by its id name first, then by its class simple name. addRule
 * turns short action codes into ActionType values. It stores a rule under the id when one is
 * given, otherwise under the class. The two enabled flags let findRule skip a kind of lookup that
 * has no rules. clearRules removes every rule and resets both flags.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

public final class ViewFilter {
    private boolean classRulesEnabled;
    private boolean idRulesEnabled;
    private Map<String, FilterRule> rules = new HashMap<>();

    /**
     * Returns null for a null view or when nothing matches. An id rule wins over a class rule for
     * the same view.
     */
    public final FilterRule findRule(View view) {
        FilterRule rule = null;
        if (view != null) {
            if (idRulesEnabled) rule = rules.get(Utils.getViewIdName(view));
            if (rule == null && classRulesEnabled)
                rule = rules.get(view.getClass().getSimpleName());
        }
        return rule;
    }

    public final void clearRules() {
        rules.clear();
        idRulesEnabled = classRulesEnabled = false;
    }

    /**
     * Unknown codes are ignored, and a rule with no recognized codes, or with both vid and cls
     * empty, is not stored. Example: actions ["c","x"] with an empty vid and cls "ListView" stores
     * a Click-only rule under "ListView". A repeated key replaces the earlier rule.
     */
    public final void addRule(String vid, String cls, JSONArray actions) {
        Set<ActionType> actionTypes = new HashSet<>();
        if (actions != null) for (int i = 0; i < actions.length(); i++) {
            ActionType actionType = null;
            switch (actions.optString(i)) {
                case "c":
                    actionType = ActionType.Click;
                    break;
                case "s":
                    actionType = ActionType.Scroll;
                    break;
                case "l":
                    actionType = ActionType.LAYOUT;
                    break;
                case "t":
                    actionType = ActionType.Text;
                    break;
                case "v":
                    actionType = ActionType.Visibility;
                    break;
                case "h":
                    actionType = ActionType.Hierarchy;
                    break;
                case "all":
                    actionType = ActionType.All;
                    break;
            }
            if (actionType != null) actionTypes.add(actionType);
        }
        if (actionTypes.size() > 0) {
            FilterRule r = new FilterRule(vid, cls, actionTypes);
            if (!Utils.isEmpty(vid)) {
                idRulesEnabled = true;
                rules.put(vid, r);
            } else if (!Utils.isEmpty(cls)) {
                classRulesEnabled = true;
                rules.put(cls, r);
            }
        }
    }

    /**
     * True when no rule is stored under the key AbsListView.
     */
    public final boolean isAbsListViewUnset() {
        return !rules.containsKey("AbsListView");
    }

    public static final class FilterRule {
        public Set<ActionType> actions;
        private String idName;
        private String className;

        public FilterRule(String iName, String cName, Set<ActionType> actions) {
            idName = iName;
            className = cName;
            // The action set is copied, so later changes to the caller's set do not reach the
            // rule.
            this.actions = new HashSet<>();
            this.actions.addAll(actions);
        }

        @Override
        public final String toString() {
            return idName + " " + className + " " + actions;
        }
    }

    public enum ActionType {
        LAYOUT,
        Text,
        Click,
        Hierarchy,
        Scroll,
        Visibility,
        All
    }
}
