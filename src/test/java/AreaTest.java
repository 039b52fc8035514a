import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AreaTest {

    @Test
    public void pointInsideOrOnEdgeAndOutside() {
        Area area = new Area("a", "rect", 10, 20, 110, 80);
        assertTrue(area.isInArea(50, 50));
        assertTrue(area.isInArea(110, 20));
        assertFalse(area.isInArea(111, 50));
        assertFalse(area.isInArea(50, 19));
    }
}
