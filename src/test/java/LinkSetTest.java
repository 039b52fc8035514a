import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class LinkSetTest {

    private final Link north = new Link("file:/m.xml", "north", "t", "file:/a.xml", "%none", "A");
    private final Link south = new Link("file:/m.xml", "south", "t", "file:/b.xml", "%none", "B");
    private final Link other = new Link("file:/o.xml", "north", "t", "file:/c.xml", "%none", "C");

    @Test
    public void equalLinkIsNotAddedTwice() {
        LinkSet set = new LinkSet();
        set.addLink(north);
        set.addLink(new Link("file:/m.xml", "north", "t", "file:/a.xml", "%none", "A"));
        assertEquals(1, set.size());
    }

    @Test
    public void selectsByOriginUrlAndLocation() {
        LinkSet set = new LinkSet();
        set.addLink(north);
        set.addLink(south);
        set.addLink(other);

        LinkSet byBoth = set.getByURLAndLoc("file:/m.xml", "north");
        assertEquals(1, byBoth.size());
        assertSame(north, byBoth.linkAt(0));

        LinkSet byURL = set.getByURL("file:/m.xml");
        assertEquals(2, byURL.size());
        assertSame(south, byURL.linkAt(1));

        LinkSet byLoc = set.getByLoc("north");
        assertEquals(2, byLoc.size());
        assertSame(other, byLoc.linkAt(1));
    }
}
