import java.util.Enumeration;
import java.util.Vector;

/**
 * LinkSet is a simple class that stores all of the links needed by an
 * XML file, and can be instanciated to store all of the current linking 
 * needed by a a group of XML files (e.g. those that have been linked to 
 * previously from this document.
 **/
public class    LinkSet
{
    /**
     * The order of insertion is kept; linkAt indexes follow it, and the menus list items in this
     * order.
     */
    private    Vector        linkSet_;

    /**
     * Constructor Most of the functionality can be gotten from Vector
     * so our constructor simply inititiates that object.
     */
    public                  LinkSet ()
    {
            linkSet_ = new Vector ();
    }

    /**
     * the basic add function that allows for either internal functions 
     * to add to our linkset OR making a new version of the applet
     * @param newLink Link to be added to the set
     * @return void
     */
    public void             addLink (Link    newLink)
    {
	// only add this new link if it is unique from all the others

	if (isUnique (newLink))
	    linkSet_.addElement (newLink);
    }

    /**
     * getByURL retrieves  a set of resources with all the links in the
     * current set that have originURL == URL
     * @param URL the value originURL is compared to and when equals returns the link in the returned set
     * @return LinkSet with each value has originURL == URL
     */
    public LinkSet	    getByURL  (String URL)
    {
            LinkSet	returnLinks = new LinkSet ();
            Enumeration	allLinks = getAllLinks ();
            Link	linkTemp;

            while (allLinks.hasMoreElements())
            {
                linkTemp = (Link) allLinks.nextElement();
                // originURL must be non-null on every stored link, otherwise this throws
                // NullPointerException; a null URL argument matches nothing.
                if ((linkTemp.getOriginURL()).equals(URL))
                    returnLinks.addLink(linkTemp);
            }

            return returnLinks;
    }

    /**
     * getByLoc retrieves a set of resources with all the links in the
     * current set that have originLoc == Loc
     * @param loc the value originLoc is compared to is compared to and when equals returns the link in the returned set
     * @return LinkSet with each value has originLoc == loc
     */
    public LinkSet	    getByLoc (String loc)
    {
            LinkSet	    returnLinks = new LinkSet ();
            Enumeration	    allLinks = getAllLinks ();
            Link	    linkTemp;
            while (allLinks.hasMoreElements())
            {
                linkTemp = (Link) allLinks.nextElement();
                // A link with a null originLoc throws here, as in getByURL.
                if ((linkTemp.getOriginLoc()).equals(loc))
                {
                    returnLinks.addLink(linkTemp);
                }
            }
            return returnLinks;
    }

    /**
     * getByURLAndLoc retrieves a set of resources with all the links in
     * the current set that have originLoc == AreaID AND originURL == URL
     * @param URL source URL
     * @param loc source Location value
     * @return LinkSet with all the links found
     */
    public LinkSet	    getByURLAndLoc (String URL, String loc)
    {
            LinkSet	    returnLinks = new LinkSet ();
            Enumeration	    allLinks = getAllLinks ();
            Link	    linkTemp;
            while (allLinks.hasMoreElements())
            {
                linkTemp = (Link) allLinks.nextElement();
                // Both origin fields must be non-null on every stored link; the popup calls this
                // on every show.
                if ((linkTemp.getOriginURL()).equals(URL) &&
                    (linkTemp.getOriginLoc()).equals(loc))
                {
                    // The result is a new set built with addLink, so its uniqueness check runs
                    // again, and changing it leaves this set as it was.
                    returnLinks.addLink(linkTemp);
                }
            }
            return returnLinks;
    }

    /**
     * toString returns a string representiation of the current LinkSet
     * @return String representing all of the current set of Links.
     */
    public String 	    toString ()
    {
            Enumeration allLinks = getAllLinks();
            String string = new String();

            while (allLinks.hasMoreElements())
            {
                Link linkTemp = (Link) allLinks.nextElement();
                // Link does not override toString, so each line shows the default object identity
                // and not the link fields.
                string += linkTemp.toString() + "\n";
            }
            return string;
    }

    /**
     * addLinkSet adds every element of a linkset to the existing set
     * @param newLinks the new set of links that should be added to this one
     * @return void
     */
    public void              addLinkSet (LinkSet    newLinks)
    {
            Enumeration allLinks = newLinks.getAllLinks();
            while (allLinks.hasMoreElements())
            {
                Link linkTemp = (Link) allLinks.nextElement();
                // Going through addLink keeps the set free of duplicates; links already held are
                // skipped.
                this.addLink(linkTemp);
            }
    }

    /**
     * getAllLinks retrieves all of the current set of Links
     * @return an Enumeration object of all of the Links
     */
    public Enumeration 	    getAllLinks ()
    {
            // The enumeration reads the live Vector, so adding links while walking it can change
            // what it returns.
            return linkSet_.elements();
    }

    /**
     * linkAt retrieves a specific link , defined by the postion 
     * in the array 
     * @param pos the position requested
     * @return the link requested
     * @exception ArrayIndexOutOfBoundsException thrown index value too big or too small
     **/
    public Link		    linkAt(int pos)
    {
            return (Link) linkSet_.elementAt(pos);
    }
    /**
     * size return the number of elements in this set
     * @return the number of link in the linkset
     **/
    public int		    size()
    {
            return linkSet_.size();
    }    

    /**
     * isUnique compares the new link to all the rest of the elements,
     * and if an equal link is found it returns false
     * @param testLink the link that is being checked to see if it is already in the set
     * @return boolean true if this link is not already in the set
     **/
    public boolean		isUnique(Link testLink)
    {
            boolean result = true;
            Enumeration allLinks = getAllLinks();
            // The loop stops at the first equal link; an empty set makes every link unique.
            while (allLinks.hasMoreElements() && result) {
		Link linkTemp = (Link) allLinks.nextElement();
		if (linkTemp.equals (testLink))
		    result = false;
	    }

            return result;
    }

    /**
     * removeAllLinks removes ALL of the links in the set
     * @return void
     **/
    public void		    removeAllLinks()
    {
            this.linkSet_.removeAllElements();
    }

    /**
     * printAllLinks simply prints out all of the links in an 
     * intellegent format or at least as intellegent as we can 
     * get it.
     * @return void
     **/
    public void		    printAllLinks ()
    {
	int numLinks = this.size();
	for (int i = 0 ; i < numLinks ; i++) {
	    Link  linkTemp = this.linkAt (i);
	    linkTemp.print ();
	}
    }
}
