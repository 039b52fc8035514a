package com.microstar.xml;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.XMLReaderAdapter;

/**
 * Stand-in for the SAX1 driver that XLinkTest and EventHandler name, which no package registry
 * serves: it hands on to the JDK's own XML parser, seen through the SAX1 Parser interface.
 */
public class SAXDriver extends XMLReaderAdapter {

    public SAXDriver ()
        throws SAXException
    {
        super ();
    }
}
