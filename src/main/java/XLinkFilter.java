/*
 * Turns a stream of SAX 1 events into XLink and, optionally, HTML anchor link records, while
 * forwarding every start and end tag unchanged to the next handler. startElement reads each
 * element's link attributes, resolves its href against the document's system id, and parks a Link
 * in holdingTank. endElement waits for the closing tag of the last simple or extended element. It
 * then either copies the simple link or expands an extended link's locators into resolved forward,
 * reverse and sideways links, and adds them to theLinkSet. The create methods are the factory
 * points for all Link and LinkSet objects.
 */
import java.io.IOException;
import java.net.URL;

import org.ccil.cowan.sax.ParserFilter;
import org.xml.sax.AttributeList;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.Parser;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public
class XLinkFilter extends ParserFilter {

    /**
     * Receives finished links from endElement. It must be set through setLinkSet before parsing
     * any document that has a simple or extended link, because endElement writes to it without a
     * null check.
     */
    protected LinkSet theLinkSet;
    protected AttributeList localAtts;
    /**
     * Holds the links of the link element now open, plus any locator links seen before its end
     * tag. Entry 0 is the element that set linkElement. The tank is emptied whenever that element
     * closes.
     */
    protected LinkSet holdingTank;
    /**
     * Set by either parse method. It is the origin URL of every link and the base for resolving
     * relative hrefs.
     */
    protected String baseURL;
    protected Locator locator;
    /**
     * Tag name of the most recent simple or extended element. Locator elements never change it, so
     * their links stay in the tank until this name's end tag arrives.
     */
    protected String linkElement;
    protected boolean processHTML = false;
    /**
     * Link type given to A or a elements when HTML processing is on. The one-argument setter keeps
     * the "simple" default.
     */
    protected String htmlLinkType = "simple";


    public XLinkFilter ()
	throws IllegalAccessException, 
	       InstantiationException, 
	       ClassNotFoundException 
    {
	super ();
	holdingTank = createLinkSet ();
    }


    public XLinkFilter (Parser base) 
    {
	super (base);
	holdingTank = createLinkSet ();
    }

    public void setDocumentLocator(Locator locator) {
        // Kept so that createWarning can report a line and column with its message.
        this.locator = locator;
        super.setDocumentLocator(locator);
    }

    public
    void setHTMLProcessing (boolean b) {
        processHTML = b;
    }

    public
    void setHTMLProcessing (boolean b, String type) {
        processHTML = b;
        htmlLinkType = type;
    }

         // The base URL determines how we resolve relative URLs.
         // As such, we need to know it before we can call the base
         // class's parse() methods.
         // Therefore, we intercept the calls and store the values.

    public
    void parse (InputSource in)
        throws SAXException, IOException
    {
        // getSystemId may return null. In that case, later URL resolution in startElement throws,
        // the trace is printed, and the destination keeps its defaults.
        baseURL = in.getSystemId ();
        super.parse (in);
    }

    public
    void parse (String url)
        throws SAXException, IOException
    {
        baseURL = url;
        super.parse (url);
    }


    public
    void setLinkSet (LinkSet linkSet)
    {
        theLinkSet = linkSet;
    }


    public
    void startElement (String localName, AttributeList atts)
        throws SAXException
    {
        // These defaults stand for any field that no attribute supplies. "%none" means there is no
        // location part, and "#" is the connector unless a '|' reference is found.
        String originConnect = "#";
        String originLoc = "%none";
        String originContentRole = "none";
        String originContentTitle = "no title";
        String destURL = "none";
        String destConnect = "#";
        String destLoc = "%none";
        String destRole = "none";
        String destTitle = "no title";
        String destShow = "replace";
        String destActuate = "user";
        String destBehavior = "none";
        String linkType = null;
        boolean inline = true;
        boolean traversable = true;
        boolean htmlAnchor = false;

        //
        // Set linkType if we're doing HTML links and this is an A tag.
        //
        if (processHTML && (localName.equals("A") || localName.equals("a"))) {
            linkType = htmlLinkType;
            htmlAnchor = true;
        }

	int l = atts.getLength ();
        for (int i = 0; i < l; i++) {
            String anAttName  = atts.getName(i);
	    String anAttValue = atts.getValue(i);
	    String anAttType  = atts.getType(i);

	    // Any other xml:link value is ignored, and the element then produces a link only if it is
	    // an HTML anchor.
	    if (anAttName.equals ("xml:link")) {
	        if (anAttValue.equals ("simple")   || 
		    anAttValue.equals ("extended") || 
		    anAttValue.equals ("locator")) {
		    linkType = anAttValue;
		}
	    } else if (anAttName.equals("href") || 
		       (anAttName.equals ("HREF") && processHTML)) {
		int i0 = anAttValue.indexOf ('#');

		if (i0 != -1) {
		    try {
			URL currentDoc = new URL (baseURL);
			URL childDoc = new URL (currentDoc,
				       anAttValue.substring (0, i0));
			destURL = childDoc.toString();
		        // destLoc is assigned after the URLs are built, so a resolution failure leaves
		        // both destURL and destLoc at their defaults.
		        destLoc = anAttValue.substring (i0 + 1);
		    }
		    catch (Exception e) {
		        e.printStackTrace ();
		    }
		} else {
		    // The '|' check is reached only when there is no '#'. It splits the same way but
		    // records "|" as the connector, so "b.xml|x" gives destLoc "x".
		    int i1 = anAttValue.indexOf ('|');

		    if (i1 != -1) {
		        destConnect = "|";
			try {
			    URL currentDoc = new URL (baseURL);
			    URL childDoc = new URL (currentDoc, 
			      anAttValue.substring (0, i1));
			    destURL = childDoc.toString();
			    destLoc = anAttValue.substring (i1 + 1);
			}
			catch (Exception e) {
			  e.printStackTrace ();
			}
	            } else {
	                // An XPointer query reference is stored whole and unresolved against baseURL,
	                // with no location part.
	                if (anAttValue.indexOf ("?XML-XPTR=") != -1) {
	                    destConnect = "?XML-XPTR=";
		            destURL = anAttValue;
		            destLoc = "%none";
		        } else {
			    try {
		                URL currentDoc = new URL (baseURL);
			        URL childDoc = new URL (currentDoc, anAttValue);
			        destURL = childDoc.toString();
		                destLoc = "%none";
			    } catch (Exception e) {
			        e.printStackTrace ();
			    }
			}
		    }
		}
	    } else if (anAttName.equals ("inline")) {
	        if (anAttValue.equals ("false")) {
		    inline = false;
		}
	    } else if (anAttName.equals ("role")) {
	        destRole = anAttValue;
	    } else if (anAttName.equals ("title")) {
	        destTitle = anAttValue;
	    } else if (anAttName.equals ("show")) {
	        destShow = anAttValue;
	    } else if (anAttName.equals ("actuate")) {
	        destActuate = anAttValue;
	    } else if (anAttName.equals ("behavior")) {
	        destBehavior = anAttValue;
	    } else if (anAttName.equals ("content-role")) {
	        originContentRole = anAttValue;
            } else if (anAttName.equals ("content-title")) {
	        originContentTitle = anAttValue;
	    }

	    // This check is separate from the name chain above. Any attribute declared of type ID
	    // supplies the element's own location, even if it also matched a name such as href.
	    if (anAttType.equals ("ID")) {
	        originLoc = anAttValue;
	    }
	}

        // Elements with neither an xml:link value nor an HTML anchor match add nothing to the
        // tank.
        if (linkType != null) {
            if (linkType.equals ("simple") || linkType.equals ("extended")) {
                linkElement = localName;
            }
            Link newLink = createLink (baseURL,        // origin URL
                                       originConnect,  // origin connect
                                       originLoc,      // origin location
                                       originContentRole,
                                       originContentTitle,
                                       destURL,        // destination URL
                                       destConnect,    // destination connect
                                       destLoc,        // destination location
                                       destRole,
                                       destTitle,
                                       destShow,
                                       destActuate,
                                       destBehavior,
                                       linkType,  // type of link
                                       inline,    // true if link is inline
                                       traversable, // always true here
                                       htmlAnchor);

            // The link is only stored here. The link it belongs to is completed when linkElement
            // closes.
            holdingTank.addLink (newLink);
        }

	// Every start tag is passed on, whether or not it produced a link.
	super.startElement (localName, atts);
    }


    public
    void endElement (String localName)
        throws SAXException
    {

      // For example, in an extended element holding locators loc1 and loc2, their start tags add
      // two links after entry 0. Only the extended element's own end tag triggers processing.
      if (localName.equals (linkElement)) {
          int len = holdingTank.size ();

	  if (len > 0) {
	      Link firstLink = holdingTank.linkAt(0);
	      String firstType = firstLink.getLinkType ();

	      // For a simple element, only entry 0 is published. Links added after it are dropped by
	      // the clear below.
	      if (firstType.equals ("simple")) {
                  theLinkSet.addLink (firstLink);
		  holdingTank.removeAllLinks ();
	      } else if (firstType.equals ("extended")) {
	          LinkSet newLinks = createLinkSet ();

		  // Forward and reverse links are made only when the extended element is inline. Three
		  // locators give three forward and three reverse links, one pair per locator.
		  if (firstLink.getInline ()) {
		      //
		      // Build forward links, storing them in newLinks.
		      //
		      for (int i = 1; i < len; i++) {
		          Link forwardLink = holdingTank.linkAt(i);
			  newLinks.addLink(makeForwardLink(firstLink, forwardLink));
			  newLinks.addLink (makeReverseLink (firstLink, 
			                                     forwardLink));
		      }
		  }

		  //
		  // Build sideways links
		  //
		  for (int i = 1; i < len; i++) {
		      Link fromLink = holdingTank.linkAt(i);

		      // Each unordered pair of locators produces two links, one in each direction. Three
		      // locators give the pairs (1,2), (1,3) and (2,3), so six sideways links.
		      for (int j = i+1; j < len; j++) {
		          Link toLink = holdingTank.linkAt(j);
			  newLinks.addLink (makeSidewaysLink (fromLink, 
			                                      toLink));
			  newLinks.addLink (makeSidewaysLink (toLink, 
			                                      fromLink));
		      }
		  }

		  //
		  // Add the links from this extended link to the
		  // theLinkSet member variable of this class.
		  //

		  theLinkSet.addLinkSet (newLinks);
	      }
	  }

	  // The tank is cleared for every first-link type, including ones it does not recognise, so
	  // the next link element starts empty.
	  holdingTank.removeAllLinks ();
      }

      // End tags are always forwarded, after any link processing.
      super.endElement (localName);
    }

    void createWarning (String msg)
        throws SAXException
    {
        // The message is wrapped with the current locator's position and passed to the inherited
        // warning handling.
        warning (new SAXParseException (msg, locator));
    }


    protected
    Link makeForwardLink (Link extendedLink, Link newLocator)
    {
        // The origin fields come from the extended element and the destination fields come from
        // the locator, including its show, actuate and behavior. The result is traversable and
        // marked "resolved".
        Link result = createLink (extendedLink.getOriginURL(),     // origin URL
                                  extendedLink.getOriginConnect(), // origin connect
                                  extendedLink.getOriginLoc(),     // origin location
                                  extendedLink.getOriginContentRole(), // origin role
                                  extendedLink.getOriginContentTitle(),// origin title
                                  newLocator.getDestURL(),    // dest URL
                                  newLocator.getDestConnect (),// dest connect
                                  newLocator.getDestLoc(),    // dest location
                                  newLocator.getDestRole(),   // dest role
                                  newLocator.getDestTitle(),  // dest title
                                  newLocator.getDestShow(),   // destination show
                                  newLocator.getDestActuate(),// destination actuate
                                  newLocator.getDestBehavior(),// destination behavior
                                  "resolved",                // linkType
                                  true,                      // inline
                                  true,                      // traversable
                                  false);                    // not an HTML anchor

        return result;
    }


    protected
    Link makeReverseLink (Link extendedLink, Link newLocator)
    {
        // The origin and destination of the forward link are swapped, but the locator's show,
        // actuate and behavior are kept. Only this kind of link is created non-traversable.
        Link result = createLink (newLocator.getDestURL(), // origin URL 
	                          newLocator.getDestConnect(),  // origin conn
	                          newLocator.getDestLoc(),      // origin loc
	                          newLocator.getDestRole(),     //origin role
	                          newLocator.getDestTitle(),    // origin title
	                          extendedLink.getOriginURL(),       // dest url
                                  extendedLink.getOriginConnect(),   // dest conn
                                  extendedLink.getOriginLoc(),       // dest loc
                                  extendedLink.getOriginContentRole(),
                                  extendedLink.getOriginContentTitle(),
                                  newLocator.getDestShow(),   // destination show
                                  newLocator.getDestActuate(),// destination actuate
                                  newLocator.getDestBehavior(),// destination behavior
                                  "resolved",               // linkType
                                  true,                     // inline
                                  false,                    // non-traversable
                                  false);                   // not an HTML anchor

        return result;
    }


    protected
    Link makeSidewaysLink (Link fromLocator, Link toLocator) 
    {
        // Links one locator's destination to another's, using show, actuate and behavior from the
        // target locator. The caller makes both directions for each pair.
        Link result = createLink (fromLocator.getDestURL(), // origin URL 
                                  fromLocator.getDestConnect(), // origin conn
		                  fromLocator.getDestLoc(),          // origin loc
		                  fromLocator.getDestRole(),  // origin role
		                  fromLocator.getDestTitle(), // origin title
		                  toLocator.getDestURL(),     // dest url
                                  toLocator.getDestConnect (),// dest conn
                                  toLocator.getDestLoc(),     // dest loc
                                  toLocator.getDestRole(),    // dest role
                                  toLocator.getDestTitle(),   // dest title
                                  toLocator.getDestShow(),    // destination show
                                  toLocator.getDestActuate(), // destination actuate
                                  toLocator.getDestBehavior(),// destination behavior
                                  "resolved",               // linkType
                                  true,   // isInline
                                  true,    // isTraversable
                                  false); // not an HTML anchor
        return result;
    }


    protected
    Link createLink (String originURL,
                     String originConnect,
                     String originLoc,
                     String originContentRole,
                     String originContentTitle, 
                     String destURL,
                     String destConnect,
                     String destLoc,
		     String destRole, 
		     String destTitle,
		     String destShow,
		     String destActuate,
		     String destBehavior,
                     String linkType,
                     boolean inline,
                     boolean traversable,
                     boolean htmlAnchor)
    {
         // This method allows us to introduce subclasses of Link that 
         // extend the behavior
        return new Link (originURL, originConnect, originLoc, originContentRole, 
                         originContentTitle,  destURL, destConnect,destLoc,
                         destRole, destTitle, destShow, destActuate, destBehavior, 
                         linkType, inline, traversable, htmlAnchor);
    }

    /**
     * A shorter factory that passes only the six location fields. Any other Link fields are left
     * to that Link constructor.
     */
    protected
    Link createLink (String originURL, String originConnect, String originLoc,
                     String destURL, String destConnect, String destLoc)
    {
        return new Link (originURL, originConnect, originLoc,
                         destURL, destConnect, destLoc);
    }

    protected
    LinkSet createLinkSet ()
    {
        // Used by both constructors for holdingTank and by endElement for each extended link's
        // batch, so an override changes both uses.
        return new LinkSet ();
    }

}
