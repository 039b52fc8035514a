package org.ccil.cowan.sax;

import java.io.IOException;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.ParserFactory;

/**
 * Stand-in for the SAX1 parser filter base class, which no package registry serves; written from
 * its callers (XLinkFilter, EventHandler) with only the members they use. It sits between a base
 * parser and a document handler and passes every document event on unchanged.
 */
public class ParserFilter implements DocumentHandler {

    private Parser base;
    private DocumentHandler handler;

    /**
     * Wraps the parser named by the org.xml.sax.parser system property.
     */
    public ParserFilter ()
        throws IllegalAccessException, InstantiationException, ClassNotFoundException
    {
        this (ParserFactory.makeParser ());
    }

    public ParserFilter (Parser base)
    {
        this.base = base;
        base.setDocumentHandler (this);
    }

    public void setDocumentHandler (DocumentHandler handler)
    {
        this.handler = handler;
    }

    public void parse (InputSource in)
        throws SAXException, IOException
    {
        base.parse (in);
    }

    public void parse (String systemId)
        throws SAXException, IOException
    {
        base.parse (systemId);
    }

    public void warning (SAXParseException e)
        throws SAXException
    {
        e.printStackTrace ();
    }

    public void setDocumentLocator (Locator locator)
    {
        handler.setDocumentLocator (locator);
    }

    public void startDocument ()
        throws SAXException
    {
        handler.startDocument ();
    }

    public void endDocument ()
        throws SAXException
    {
        handler.endDocument ();
    }

    public void startElement (String name, AttributeList atts)
        throws SAXException
    {
        handler.startElement (name, atts);
    }

    public void endElement (String name)
        throws SAXException
    {
        handler.endElement (name);
    }

    public void characters (char[] ch, int start, int length)
        throws SAXException
    {
        handler.characters (ch, start, length);
    }

    public void ignorableWhitespace (char[] ch, int start, int length)
        throws SAXException
    {
        handler.ignorableWhitespace (ch, start, length);
    }

    public void processingInstruction (String target, String data)
        throws SAXException
    {
        handler.processingInstruction (target, data);
    }
}
