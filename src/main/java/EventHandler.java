import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import org.xml.sax.AttributeList;
import org.xml.sax.HandlerBase;
import org.xml.sax.Parser;
import org.xml.sax.helpers.ParserFactory;

/**
 * EventHandler is an implementation of the DocumentHandler interface, such that 
 * the SAX parser used can report parsing events to this class.  The class also 
 * assumes the presence of an XLinkFilter - which is why it 
 * instanciates a filter, instead of a normal parser interface.
 * @see XLinkFilter
 **/
public class    EventHandler extends HandlerBase
{
    private    String                    currentTagName;
    
    //Temporary Variables used while Loading a document
    private String idTemp;
    private String srcTemp;
    private String shapeTemp;
    private String coordsTemp;
    private String captionTemp;
    private String titleTemp;
    
    private    String                    thisDoc;
    private    Vector                    areas;
    private    String                    image = null;
    private    String                    caption = null;

    /**
     * The only constructor we really need to declare as public - given the needs of
     * the LinkMap applet the EventHandler is only instanciated in the load() method
     * of LinkMap.
     * @param url the url of the document to be parsed
     * @param l the LinkSet where link information should be stored
     * @exception IllegalAccessException thrown if the parser class cannot be accessed
     * @exception InstantiationException thrown if the parser cannot be instantiated
     * @exception ClassNotFoundException thrown if the required SAX driver class is not present.
     * @exception SAXException thrown if the document is not well-formed
     * @exception IOException thrown if the document cannot be read
     * @see java.lang.Class#forName
     **/
    public EventHandler(URL url, LinkSet l) throws java.lang.IllegalAccessException, 
                                                   java.lang.InstantiationException,
                                                   java.lang.ClassNotFoundException,
                                                   org.xml.sax.SAXException,
                                                   java.io.IOException
    {
	    // The SAX parser class is loaded by name at run time, so a missing driver class surfaces
	    // as ClassNotFoundException from this constructor.
	    String		driverName = "com.microstar.xml.SAXDriver";

	    thisDoc = url.toString();
        areas = new Vector();
        
        Parser parser = ParserFactory.makeParser(driverName);
        // The XLink filter sits between parser and handler; it collects link elements into the
        // given LinkSet and passes document events on to this handler.
        XLinkFilter filter = new XLinkFilter(parser);
        filter.setDocumentHandler(this);
        filter.setLinkSet(l);

        // Parse failures are passed on, so a caller never gets a handler for a document that
        // could not be read.
        filter.parse (url.toString());
    }

    /**
     * retrieves the image filename, as loaded from the image element of the 
     * mapped XML file.
     * @return the filename as a String
     */
    public String getImage() {
        return image;
    }
    
    /**
     * retrieves the caption, as loaded from the caption element of the 
     * mapped XML file.
     * @return the caption as a String
     */
    public String getCaption() {
        return caption;
    }
    
    /**
     * retrieves a Vector, filled with any Area objects that were parsed out of 
     * the area element(s) of the mapped XML file
     * @return Vector of Area Objects found
     */
    public Vector getAreas() {
        return areas;
    }    
    
    /**
     * Remembers the current element name and extracts the relavant attributes
     * (src, id, shape and coords) of the element.
     * @param name the name of the element
     * @param attributes the attributes defined for this element
     */    
    public void startElement (String    name, AttributeList    attributes)
    {
        // The current element name stays set until the next start tag, so text after an end tag is
        // still attributed to the last opened element.
        currentTagName = name;
        if (name.equals("caption")) {
            captionTemp = "";
        }
        // An area starts with no id, shape or coords, so it takes none from an earlier element.
        if (name.equals("area")) {
            idTemp = null;
            shapeTemp = null;
            coordsTemp = null;
        }
        
        //find the src of image
        int attLen = attributes.getLength();
        
        // Attribute values go into shared fields, so an element inside an area may still replace
        // the area's id, shape or coords.
        for (int i=0; i<attLen; i++) {
            
           String attNameTemp = attributes.getName(i);
           String attTemp = attributes.getValue(i);
           
           if (attNameTemp.equals("src")) {
                srcTemp = attTemp;
           
           } else if (attNameTemp.equals("id")) {
                idTemp = attTemp;
           
           } else if (attNameTemp.equals("shape")) {
                shapeTemp = attTemp;
           
           } else if (attNameTemp.equals("coords")) {
                coordsTemp = attTemp;
           }
           
        }
        
       

    }
    
    /**
     * The purpose of this is one fold, pull the information out of the element so
     * that the LinkMap applet has access to it.
     * @param name the name of the ending element
     */    
    public void endElement (String name) {
        
        // Values are taken at the end tag because caption text arrives through characters()
        // between start and end.
        if (name.equals("image")) {
            image = srcTemp;
            
        } else if (name.equals("caption")) {
        
            caption = captionTemp;
            
        } else if (name.equals("area")) {
        
            //coords are split on the comma
            StringTokenizer st = new StringTokenizer(coordsTemp, ",");
            // coords must hold at least four comma-separated integers; fewer throw
            // NoSuchElementException and non-numbers throw NumberFormatException. For
            // "10,20,110,80" the values are 10, 20, 110 and 80, and any extra values are ignored.
            int t1 = Integer.parseInt(st.nextToken());
            int t2 = Integer.parseInt(st.nextToken());
            int t3 = Integer.parseInt(st.nextToken());
            int t4 = Integer.parseInt(st.nextToken());
            
            // The area takes the id and shape last seen since it started.
            Area area = new Area(idTemp, shapeTemp, t1, t2, t3, t4);
            areas.addElement(area);
            
        }
    }
    
    /**
     * The purpose of this override it to check and see if the charcter data is 
     * within a caption tag, and if so to save that information for retrival.
     * @param ch the character array that is available to use
     * @param start the start location in the array that is interesting to us
     * @param length the length of the string that is of interest to us
     */    
    public void characters (char[] ch, int start, int length) {
    
        String my_string = new String (ch, start, length);
        
        // A caption may arrive in several callbacks, so each piece is appended.
        if (currentTagName.equals("caption")) {
            captionTemp = captionTemp + my_string;
        }        
    }

}   //end of class EventHandler
