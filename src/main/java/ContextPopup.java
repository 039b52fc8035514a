import java.awt.Component;
import java.awt.MenuItem;
import java.awt.PopupMenu;

/**
 * ContextPopup is a simple class that may be instantiated to create the some what
 * dynamicly sized popup menus needed by the LinkMap applet.  This class overrides
 * the <CODE>java.awt.PopupMenu</CODE> class for the sole reason of remaking
 * the menus on each <CODE>show()</CODE>.
 * @see java.awt.PopupMenu
 * @see java.awt.MenuItem
 * @see java.awt.event.ActionListener
 **/
class ContextPopup extends PopupMenu {
    
    //This is the applet in which this popup menu wants to exist.
    private LinkMap parent;
    
    /**
     * Creates a new popup menu attatched to the applet which is passed in.
     * @param parentApplet This is the applet to which this menu is added as well 
     * as the applet that is listening for the popup menu to pass it action event 
     * messages.
     */    
    public ContextPopup (LinkMap parentApplet) {
	
	parent = parentApplet;
	    
    }
    /**
     * a simple override of the native show() method that lets us add the items we
     * want to the popup menu at the last possible moment - just before the actual
     * show() method is called
     * @param origin the component that the menu is attached to
     * @param x the x position
     * @param y the y position
     */    
    public void show (Component origin, int x, int y) {
	
	// The popup is rebuilt from the parent's current document on every show, so links loaded after
	// a navigation appear without recreating the menu.
	String baseUrl = parent.xmlDoc;   //our parents current document
	// Clearing first keeps items from an earlier show from piling up, since the menu object is
	// reused for every click.
	removeAll();      //first remove all the items we might have
	
	//What area does the mouse click area correspond to?
        for (int i=0; i<parent.areas.size(); i++) {
            
             Area areaTemp = (Area) parent.areas.elementAt(i);
             
             // Areas can overlap; every area containing the click adds its links, so one click may
             // list links from several areas.
             if (areaTemp.isInArea(x,y)) {
                 //We are in this area - so show the link we want
                 System.out.println(areaTemp.toString());
                 String idTemp = areaTemp.getId();
                 // Links are matched on both the origin document and the area id, so links kept
                 // from earlier documents never show for the current one.
                 LinkSet linksTemp = parent.links.getByURLAndLoc(baseUrl, idTemp);
                 
                 //Add each link to the menu - label is destTitle and action command is destURL
                 for (int j=0; j<linksTemp.size(); j++) {
                      Link linkTemp = linksTemp.linkAt(j);
                      this.createItem(linkTemp.getDestTitle(), linkTemp.getDestURL());
                 }
          }
            
       }
       
       //show all of our generic links if there are any attached
       String idTemp = "%none";
       // Links whose origin location is "%none" belong to the whole document and are added
       // wherever the click lands.
       LinkSet linksTemp = parent.links.getByURLAndLoc(baseUrl, idTemp);
       
       //Add each link to the menu - label is destTitle and action command is destURL
       for (int k=0; k<linksTemp.size(); k++) {
            Link linkTemp = linksTemp.linkAt(k);
            this.createItem(linkTemp.getDestTitle(), linkTemp.getDestURL());
       }

       // A placeholder item keeps the menu from opening empty; its action command "No Link" is
       // ignored by the listener.
       if (getItemCount() == 0) {
           createItem("No Link", "No Link");
       }
       
       super.show(origin, x, y);
        
    }
    
    /**
     * This is a private method used to simplify the creation of a MenuItem and
     * to save access to our parents actionPerformed() method.
     */    
    private void createItem(String title, String url) {
        MenuItem mi;
            
         // The label shown is the destination title and the action command carries the destination
         // URL, which the parent turns into a URL and loads.
         mi = new MenuItem(title);
         mi.setActionCommand(url);
         mi.addActionListener(parent);
         this.add(mi);
    }
    
}
