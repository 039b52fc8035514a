import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class XLinkUserTest {

    @Test
    public void printsEveryLinkOfTheDocument() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            XLinkTest.main(new String[] {"file:examples/map.xml"});
        } finally {
            System.setOut(out);
        }
        String text = printed.toString("UTF-8");

        // simple, 2 forward + 2 reverse + 2 sideways from the extended link, document link, anchor
        assertEquals(9, text.split("------------------------", -1).length - 1);
        assertTrue(text.contains("Origin Loc:north\n"));
        assertTrue(text.contains("Dest URL:file:examples/detail.xml\nDest Connect:#\nDest Loc:bottom\n"));
        assertTrue(text.contains("Origin URL:file:examples/detail.xml\nOrigin Connect:#\nOrigin Loc:top\n"));
        assertTrue(text.contains("Backward link"));
        assertTrue(text.contains("Link derived from HTML"));
    }
}
