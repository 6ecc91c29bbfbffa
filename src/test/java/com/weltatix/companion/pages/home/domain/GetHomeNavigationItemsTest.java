/*
 * Checks that sortByPredefinedOrder puts category items into a fixed order and drops ids that
 * order does not contain. The helpers build an item from an id alone and map a result back to its
 * ids, so results can be compared as lists of strings.
 */
package com.weltatix.companion.pages.home.domain;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The order of the companion's categories: the predefined order of the selection sheet, unknown categories left out. */
public class GetHomeNavigationItemsTest {

    private static NavigationItem item(String id) {
        // The id fills the first two arguments, and every other argument is the same for all
        // items, so items differ only by id.
        return new NavigationItem(id, id, true, true, false, false, null, null, null);
    }

    private static List<String> ids(List<NavigationItem> items) {
        List<String> out = new ArrayList<>();
        for (NavigationItem i : items) {
            out.add(i.getCategoryId());
        }
        return out;
    }

    @Test
    public void categoriesFollowThePredefinedOrder() {
        // weather 30023, movies 30004, favorites 30002, music 30006
        List<NavigationItem> sorted = GetHomeNavigationItems.Companion.sortByPredefinedOrder(
                List.of(item("30023"), item("30004"), item("30002"), item("30006")));
        // The input order 30023, 30004, 30002, 30006 comes back as 30002, 30004, 30006, 30023.
        assertEquals(List.of("30002", "30004", "30006", "30023"), ids(sorted));
    }

    @Test
    public void unknownCategoriesAreLeftOut() {
        List<NavigationItem> sorted = GetHomeNavigationItems.Companion.sortByPredefinedOrder(
                List.of(item("99999"), item("30022")));
        // 99999 is dropped and 30022 is kept.
        assertEquals(List.of("30022"), ids(sorted));
    }
}
