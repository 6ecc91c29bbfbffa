package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.MatchType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The match a caller asks for is the one the search attributes carry. */
public class SearchFieldAttrsTest {

    @Test
    public void aSearchThatAsksForNoExactMatchIsNotExact() {
        SearchFieldAttrs attrs = new SearchFieldAttrs();
        attrs.setMatch(false);
        assertFalse(attrs.getMatch());
        assertEquals(MatchType.PARTIAL_MATCH, attrs.getMatchType());
    }
}
