import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

public class EventHandlerTest {

    @Test
    public void readsImageCaptionAreasAndLinks() throws Exception {
        LinkSet links = new LinkSet();
        EventHandler handler = new EventHandler(new File("examples/map.xml").toURI().toURL(), links);

        assertEquals("map.png", handler.getImage());
        assertEquals("Example map: right-click an area", handler.getCaption());
        Vector areas = handler.getAreas();
        assertEquals(2, areas.size());
        Area north = (Area) areas.elementAt(0);
        Area south = (Area) areas.elementAt(1);
        assertEquals("north", north.getId());
        assertEquals("south", south.getId());
        assertTrue(north.isInArea(199, 99));
        assertFalse(north.isInArea(0, 100));
        assertTrue(south.isInArea(0, 100));
        assertFalse(south.isInArea(200, 150));
        // the HTML anchor is left out: the map's reader does not ask for HTML links
        assertEquals(8, links.size());
    }
}
