import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.net.URL;

import org.junit.Test;

public class LinkMapTest {

    private static LinkMap startMap() throws Exception {
        AppletViewer.main(new String[] {"examples/map.xml"});
        Frame[] frames = Frame.getFrames();
        return (LinkMap) frames[frames.length - 1].getComponent(0);
    }

    private static LinkMap.ContextPopup showMenu(LinkMap map, int x, int y) throws Exception {
        LinkMap.ContextPopup popup = new LinkMap.ContextPopup(map, map);
        map.add(popup);
        EventQueue.invokeAndWait(() -> popup.show(map, x, y));
        return popup;
    }

    private static String labels(LinkMap.ContextPopup popup) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < popup.getItemCount(); i++) {
            text.append(popup.getItem(i).getLabel()).append(';');
        }
        return text.toString();
    }

    private static void choose(LinkMap map, MenuItem item) {
        map.actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getActionCommand()));
    }

    @Test
    public void menuListsAreaLinksAndLoadsTheChosenDocument() throws Exception {
        LinkMap map = startMap();
        MediaTracker tracker = new MediaTracker(map);
        tracker.addImage(map.image, 0);
        tracker.waitForAll();
        assertEquals(200, map.image.getWidth(null));
        assertEquals("Example map: right-click an area", map.caption);
        assertEquals(2, map.areas.size());

        LinkMap.ContextPopup popup = showMenu(map, 50, 150);
        assertEquals("Detail, top;Detail, bottom;About this map;", labels(popup));

        choose(map, popup.getItem(0));
        assertEquals("Detail: the map's two parts", map.caption);
        assertEquals("top", ((Area) map.areas.elementAt(0)).getId());
        assertTrue(map.xmlURL.toString().endsWith("/examples/detail.xml"));
    }

    @Test
    public void noLinkPlaceholderIsShownAndIgnored() throws Exception {
        LinkMap map = startMap();
        map.load(new URL(map.xmlURL, "detail.xml"));
        URL detail = map.xmlURL;

        LinkMap.ContextPopup popup = showMenu(map, 50, 100);
        assertEquals("No Link;", labels(popup));

        choose(map, popup.getItem(0));
        assertEquals(detail, map.xmlURL);
        assertEquals("Detail: the map's two parts", map.caption);
    }

    @Test
    public void failedLoadKeepsTheCurrentDocument() throws Exception {
        LinkMap map = startMap();
        URL current = map.xmlURL;
        map.load(new URL(current, "missing.xml"));
        assertEquals(current, map.xmlURL);
        assertEquals("Example map: right-click an area", map.caption);
        assertEquals(2, map.areas.size());
    }
}
