/*
 * Runs one parse from its constructor. It builds a SAX parser by class name and wraps it in an
 * XLinkFilter with HTML processing on, so anchors become simple links. The filter fills theLinkSet
 * and sends events here, and the collected links are printed when the document ends.
 */
import java.io.IOException;

import org.xml.sax.HandlerBase;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.ParserFactory;

public
class XLinkUser extends HandlerBase {
  LinkSet theLinkSet;
  String URL;


  public XLinkUser (String u, String parserClass) 
      throws IllegalAccessException, InstantiationException, 
	     ClassNotFoundException
  {
      URL = u;
      theLinkSet = new LinkSet ();

      Parser parser = ParserFactory.makeParser(parserClass);
      XLinkFilter xlf = new XLinkFilter (parser);
      xlf.setDocumentHandler (this);
      xlf.setLinkSet (theLinkSet);
      xlf.setHTMLProcessing (true);

      try {
	  // parse(String) passes IO and SAX errors on, and they are printed here.
	  xlf.parse (URL);
      } catch (IOException e) {
	  e.printStackTrace ();
      } catch (SAXException e) {
	  e.printStackTrace ();
      }
  }

      public
      void endDocument()
	  throws SAXException
      {
    	  // SAX reports endDocument after the last end tag, so every link element has been
    	  // processed into the set by then.
    	  theLinkSet.printAllLinks();
    }
}
