import java.applet.Applet;
import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.util.Vector;

/**
 * LinkMap is the basic Applet class that is called by the HTML page.  This class
 * sets up the Applet, the menus,
 * construction of the link that are found in the XLink elements, finding the areas
 * of the clickable map, finding the image and caption to load and display and the
 * actual loading and display of this information.
 * @see EventHandler
 * @see ContextPopup
 * @see java.applet.Applet
 **/
public class LinkMap extends Applet implements ActionListener {
    
    //protected variables are available to this class, and the ContextPopup
    protected Image image;
    protected String caption;
    protected String xmlDoc;
    protected URL xmlURL;
    protected LinkSet links; 
    protected LinkSet tempLinks;
    protected    Vector                    areas = new Vector();

    private EventHandler handler;   
    private ContextPopup popup;
    
    /**
     * init is the Applet init() method that is overriden so that we may do simple
     * initialization of the the Applet.  This method takes the document string
     * (xmlDoc) and sets the xmlURL object based on the xmlDoc string and the 
     * getDocumentBase from the Applet class.  It then loads the xmlURL object
     * @see java.applet.Applet#init
     */
    public void init () {
        
        // The link set is created before load(), which merges each document's links into it, so
        // links from every document visited stay available.
        links = new LinkSet();	//used to store desired links
        xmlDoc = getParameter("src");
        //get the xmlURL object from the xmlDoc string
        try {
            // The src parameter is resolved against the page's document base, so a relative value
            // is taken relative to the HTML page.
            xmlURL = new URL(getDocumentBase(), xmlDoc);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        
        //load the xmlURL
        load(xmlURL);

        // The nested LinkMap.ContextPopup is the type used here, since it takes two arguments; it
        // uses the current URL string as the lookup key.
        popup = new ContextPopup (this, this);
        add (popup);
       
	enableEvents (AWTEvent.MOUSE_EVENT_MASK);
    }
    
    /**
     * This one is the really important one (the gut) as it is the method that
     * uses the EventHandler object to read in and parse the XML file to gather
     * the XLink info, image info, caption info and area info into the local 
     * variables of the EventHandler.
     * @param loadURL the URL resourced to be loaded and parsed
     * @see EventHandler
     */
    public void load(URL loadURL) {

	// This local shadows the field tempLinks, so the field is never set here.
	LinkSet tempLinks = new LinkSet();

        // If construction throws, the error is printed and the current document stays as it was.
        try {
            //instantiate the EventHandler which does all of the real parsing
            handler = new EventHandler (loadURL, tempLinks);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        
        //get the image handler for the applet
        image = this.getImage(loadURL, handler.getImage());
        // New links are merged, not replaced; LinkSet drops links equal to ones it already holds.
        links.addLinkSet (tempLinks);

        //areas is a vector of Area objects
        areas = handler.getAreas(); 

        //remember the currently loaded document
        xmlURL = loadURL;

        //caption is the caption for the image
        caption = handler.getCaption();
        //local method to redraw the applet
        repaint();

    }


    static class    ContextPopup   extends PopupMenu
    {
	private    LinkMap    owner;
	private    LinkMap    parent;

	public ContextPopup (LinkMap owner, LinkMap    parentApplet)
	{   
	    super();

	    this.owner = owner;

	    // pointer to applet.
	    parent = parentApplet;
	}

	public void    show (Component    comp, int x, int y)
	{
	    // Links are matched by the full URL string, so the origin URLs recorded by the filter must
	    // be spelled the same way as the loaded URL.
	    String    baseURL = parent.xmlURL.toString();

            // first remove everything form menu
            this.removeAll();

	    // add the required menu option
	    for (int i = 0 ; i < parent.areas.size() ; i++) {
            
                 Area areaTemp = (Area) parent.areas.elementAt(i);
             
                 if (areaTemp.isInArea(x,y)) {
                     //We are in this area - so show the link we want
                     String idTemp = areaTemp.getId();
		     LinkSet linksTemp = parent.links.getByURLAndLoc(baseURL, idTemp);
                 
                     //Add each link to the menu - label is destTitle and action command is destURL
                     for (int j=0; j<linksTemp.size(); j++) {
                          Link linkTemp = linksTemp.linkAt(j);
                          createItem(linkTemp.getDestTitle(), linkTemp.getDestURL());
                     }
                 }
            
            }
       
            //show all of our generic links if there are any attached
            String idTemp = "%none";
            LinkSet linksTemp = parent.links.getByURLAndLoc(baseURL, idTemp);
       
            //Add each link to the menu - label is destTitle and action command is destURL
            for (int k=0; k<linksTemp.size(); k++) {
                 Link linkTemp = linksTemp.linkAt(k);
                 this.createItem(linkTemp.getDestTitle(), linkTemp.getDestURL());
            }
            if (getItemCount () == 0)
                 createItem ("No Link", "No Link");

	    super.show (comp, x, y);
	}

        private void createItem(String title, String url) {
             MenuItem mi;
            
             mi = new MenuItem(title);
             mi.setActionCommand(url);
             mi.addActionListener(parent);
             this.add(mi);
        }
    }

    /**
     * update overrides the simple update so that we do not have to clear the applet
     * window every time paint is called.
     */
    public void update(Graphics g) {
	// Painting over the old frame without clearing avoids flicker; the image is drawn at 0,0 on
	// every paint.
	paint(g);		//The update method defaults to clearing the applet window, which often leads to a flashing screen.
	return;
    }

    /**
     * paint draw the image and the caption at the bottom of the browser window
     * @see java.applet.Applet#paint
     */
    public void paint(Graphics g) {	//not perfect, but works
	g.drawImage(image, 0, 0, this);
        // The caption goes to the browser status line, not onto the applet, and is set again on
        // every repaint.
        showStatus(caption);
    }

    // show the context menu on a popup trigger
    public void processMouseEvent (MouseEvent e)
    {
	// Popup triggers are taken over here and never reach the superclass; all other mouse events
	// pass on.
	if (e.isPopupTrigger()) {
        popup.show(this, e.getX(), e.getY());
    }
    else
        super.processMouseEvent(e);
    }

    /**
     * This method is required in order to make the Applet real, it is from the 
     * java.awt.ActionListener interface, and is really only overrided here so 
     * that the we do not wait for a user to push a button in a menu in order 
     * to load the appropriate document - instead it gets reloaded for them.
     * @param event the actionEvent that (oddly enough) just occurred
     */
    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();

        // The placeholder command is skipped; any other command must be an absolute URL, because
        // new URL(command) has no base and malformed text is only printed.
        if (! command.equals("No Link")) {
            try {
	        URL commandURL = new URL(command);
                // Loading a destination parses it and merges its links, so the popup then serves
                // links for that new document.
                this.load(commandURL);
            } catch (Exception e) {
		e.printStackTrace();
            }
        }
    }        
}
