import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;

import org.junit.Test;
import org.xml.sax.HandlerBase;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.ParserFactory;

public class XLinkFilterTest {

    private static final String BASE = "file:/docs/doc.xml";

    private static LinkSet links(String xml, boolean html) throws Exception {
        LinkSet set = new LinkSet();
        XLinkFilter filter = new XLinkFilter(ParserFactory.makeParser("com.microstar.xml.SAXDriver"));
        filter.setDocumentHandler(new HandlerBase());
        filter.setLinkSet(set);
        if (html) {
            filter.setHTMLProcessing(true, "simple");
        }
        InputSource in = new InputSource(new StringReader(xml));
        in.setSystemId(BASE);
        filter.parse(in);
        return set;
    }

    @Test
    public void hrefFormsAndIdOrigin() throws Exception {
        LinkSet set = links("<!DOCTYPE doc [<!ATTLIST l key ID #IMPLIED>]><doc>"
            + "<l key='k1' xml:link='simple' href='other.xml#sec'/>"
            + "<l xml:link='simple' href='other.xml|sec'/>"
            + "<l xml:link='simple' href='find?XML-XPTR=id(x)'/>"
            + "<l xml:link='simple' href='sub/plain.xml'/></doc>", false);
        assertEquals(4, set.size());
        String[][] expected = {
            {"k1", "file:/docs/other.xml", "#", "sec"},
            {"%none", "file:/docs/other.xml", "|", "sec"},
            {"%none", "find?XML-XPTR=id(x)", "?XML-XPTR=", "%none"},
            {"%none", "file:/docs/sub/plain.xml", "#", "%none"}};
        for (int i = 0; i < expected.length; i++) {
            Link link = set.linkAt(i);
            assertEquals(BASE, link.getOriginURL());
            assertEquals(expected[i][0], link.getOriginLoc());
            assertEquals(expected[i][1], link.getDestURL());
            assertEquals(expected[i][2], link.getDestConnect());
            assertEquals(expected[i][3], link.getDestLoc());
        }
    }

    @Test
    public void outOfLineExtendedLinkGivesSidewaysLinksOnly() throws Exception {
        LinkSet set = links("<ext xml:link='extended' inline='false'>"
            + "<loc xml:link='locator' href='a.xml'/><loc xml:link='locator' href='b.xml'/></ext>", false);
        assertEquals(2, set.size());
        assertEquals("file:/docs/a.xml", set.linkAt(0).getOriginURL());
        assertEquals("file:/docs/b.xml", set.linkAt(0).getDestURL());
        assertEquals("file:/docs/b.xml", set.linkAt(1).getOriginURL());
        assertEquals("file:/docs/a.xml", set.linkAt(1).getDestURL());
        assertEquals("resolved", set.linkAt(1).getLinkType());
    }

    @Test
    public void htmlAnchorsOnlyWhenAsked() throws Exception {
        String page = "<html><a HREF='x.html'>x</a></html>";
        assertEquals(0, links(page, false).size());

        LinkSet set = links(page, true);
        assertEquals(1, set.size());
        assertTrue(set.linkAt(0).getLinkHTML());
        assertEquals("simple", set.linkAt(0).getLinkType());
        assertEquals("file:/docs/x.html", set.linkAt(0).getDestURL());
    }

    @Test(expected = IOException.class)
    public void parseReportsAnUnreadableDocument() throws Exception {
        XLinkFilter filter = new XLinkFilter(ParserFactory.makeParser("com.microstar.xml.SAXDriver"));
        filter.setDocumentHandler(new HandlerBase());
        filter.setLinkSet(new LinkSet());
        filter.parse(new File("examples/missing.xml").toURI().toString());
    }
}
