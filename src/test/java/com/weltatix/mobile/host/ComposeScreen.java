package com.weltatix.mobile.host;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.ScrollAxisRange;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The host's part for screens drawn with Compose, as a user sees and touches them: the texts of the Compose nodes
 * (their text, field text and content description, merged as the accessibility tree merges them), a tap on the node
 * that shows a text (its click action, or its nearest clickable parent's), and typing into a text field.
 */
final class ComposeScreen {

    private ComposeScreen() {
    }

    /** The shown Compose nodes under the window roots, in order, the newest window first. */
    static List<SemanticsNode> nodes(List<View> roots) {
        List<SemanticsNode> out = new ArrayList<>();
        for (View root : roots) {
            List<RootForTest> composeRoots = new ArrayList<>();
            composeRoots(root, composeRoots);
            for (RootForTest r : composeRoots) {
                walk(r.getSemanticsOwner().getRootSemanticsNode(), out);
            }
        }
        return out;
    }

    /**
     * Measures and lays out what changed on the Compose screens, as drawing the next frame does on the device (Compose
     * measures in its view's draw, which nothing calls here).
     */
    static void layout(List<View> roots) {
        for (View root : roots) {
            List<RootForTest> composeRoots = new ArrayList<>();
            composeRoots(root, composeRoots);
            for (RootForTest r : composeRoots) {
                r.measureAndLayoutForTest();
            }
        }
    }

    private static void composeRoots(View v, List<RootForTest> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof RootForTest) {
            out.add((RootForTest) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                composeRoots(g.getChildAt(i), out);
            }
        }
    }

    private static void walk(SemanticsNode node, List<SemanticsNode> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) {
            return;
        }
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out);
        }
    }

    /** The text a node shows: its field text, its texts and its content descriptions. */
    static String text(SemanticsNode node) {
        SemanticsConfiguration c = node.getConfig();
        StringBuilder s = new StringBuilder();
        if (c.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            s.append(c.get(SemanticsProperties.INSTANCE.getEditableText()).getText()).append(' ');
        }
        if (c.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString t : c.get(SemanticsProperties.INSTANCE.getText())) {
                s.append(t.getText()).append(' ');
            }
        }
        if (c.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            for (String d : c.get(SemanticsProperties.INSTANCE.getContentDescription())) {
                s.append(d).append(' ');
            }
        }
        return s.toString().trim().replace('\n', ' ');
    }

    /**
     * The node showing the text (whole text first, ignoring case, then a part) or with the test tag "@id/NAME";
     * "@focused" is the field that has the focus.
     */
    static SemanticsNode find(List<View> roots, String target, boolean field) {
        List<SemanticsNode> nodes = nodes(roots);
        if (target.equals("@focused")) {
            for (SemanticsNode n : nodes) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                        && Boolean.TRUE.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null))) {
                    return n;
                }
            }
            return null;
        }
        for (int pass = 0; pass < 2; pass++) {
            for (SemanticsNode n : nodes) {
                if (field && !n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                        && !n.getConfig().contains(SemanticsActions.INSTANCE.getSetProgress())) {
                    continue;
                }
                String shown = text(n).toLowerCase();
                String t = target.trim().toLowerCase();
                boolean tagged = target.startsWith("@id/") && n.getConfig().contains(SemanticsProperties.INSTANCE.getTestTag())
                        && target.substring(4).equals(n.getConfig().get(SemanticsProperties.INSTANCE.getTestTag()));
                if (tagged || (pass == 0 ? shown.equals(t) : !t.isEmpty() && shown.contains(t))) {
                    return n;
                }
            }
        }
        return null;
    }

    /**
     * Taps the node: its click action, else its nearest parent's; a label that nothing holds clickable, the switch
     * beside it. False when none of them is clickable.
     */
    @SuppressWarnings("unchecked")
    static boolean click(SemanticsNode node) {
        List<SemanticsNode> tried = new ArrayList<>();
        for (SemanticsNode n = node; n != null; n = n.getParent()) {
            tried.add(n);
        }
        if (node.getParent() != null) {
            for (SemanticsNode s : node.getParent().getChildren()) {
                if (s.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())) {
                    tried.add(s);
                }
            }
        }
        for (SemanticsNode n : tried) {
            if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                AccessibilityAction<Function0<Boolean>> a = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                a.getAction().invoke();
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls the first shown Compose list that can go further down by half its height, as a finger does; false if
     * none can.
     */
    static boolean scrollDown(List<View> roots) {
        for (SemanticsNode n : nodes(roots)) {
            SemanticsConfiguration c = n.getConfig();
            if (!c.contains(SemanticsActions.INSTANCE.getScrollBy())
                    || !c.contains(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange())) {
                continue;
            }
            ScrollAxisRange range = c.get(SemanticsProperties.INSTANCE.getVerticalScrollAxisRange());
            if (range.getValue().invoke() < range.getMaxValue().invoke()) {
                AccessibilityAction<Function2<Float, Float, Boolean>> scroll = c.get(SemanticsActions.INSTANCE.getScrollBy());
                scroll.getAction().invoke(0f, Math.max(1f, n.getBoundsInRoot().getHeight() / 2));
                return true;
            }
        }
        return false;
    }

    /**
     * Types as the keyboard does, one character after another, into the field that has the focus (the given field
     * first, which is cleared): a screen that moves the focus from box to box gets each character in its box. A slider
     * is moved to the value and let go.
     */
    static void type(SemanticsNode field, String value, Supplier<List<SemanticsNode>> shown, Runnable idle) {
        if (field.getConfig().contains(SemanticsActions.INSTANCE.getSetProgress())) {
            // a slider: the value is where the finger lets it go
            AccessibilityAction<Function1<Float, Boolean>> progress =
                    field.getConfig().get(SemanticsActions.INSTANCE.getSetProgress());
            progress.getAction().invoke(Float.parseFloat(value));
            idle.run();
            return;
        }
        set(field, "");
        idle.run();
        for (char ch : value.toCharArray()) {
            SemanticsNode at = field;
            for (SemanticsNode n : shown.get()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getSetText())
                        && Boolean.TRUE.equals(n.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getFocused(), () -> null))) {
                    at = n;
                }
            }
            AnnotatedString now = at.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            set(at, (now == null ? "" : now.getText()) + ch);
            idle.run();
        }
    }

    private static void set(SemanticsNode field, String text) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> set =
                field.getConfig().get(SemanticsActions.INSTANCE.getSetText());
        set.getAction().invoke(new AnnotatedString(text, List.of(), List.of()));
    }

    /** The texts of the shown Compose nodes, one line each. */
    static void describe(List<View> roots, StringBuilder out) {
        for (SemanticsNode n : nodes(roots)) {
            String t = text(n);
            if (!t.isEmpty() && n.getChildren().isEmpty() || !t.isEmpty() && n.getConfig().isMergingSemanticsOfDescendants()) {
                out.append("compose: ").append(t).append('\n');
            }
        }
    }
}
