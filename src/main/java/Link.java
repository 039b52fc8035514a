/**
 * Link is a simple class to store all of the information about a link that is 
 * feed to the LinkSet object when it is loaded with information found in an XML
 * file.
 **/
public class    Link
{
    /**
     * Fields stay null when not supplied; equals() and same() treat two nulls as equal.
     */
    protected    String        originURL;
    protected    String        originConnect;
    protected    String        originLoc;
    protected    String        originContentRole;
    protected    String        originContentTitle;
    protected    String        destURL;
    protected    String        destConnect;
    protected    String        destLoc;
    protected    String        destRole;
    protected    String        destTitle;
    protected    String        destShow;
    protected    String        destActuate;
    protected    String        destBehavior;
    
    protected    String        linkType;
    protected    boolean       inline;
    protected    boolean       direction;

    protected    boolean       linkHTML;         // set if this link was derived from HTML

    /**
     * Constructor create a new link which we assume does not have all of the 
     * information we are allowing.  If we define a link with this constructor, the 
     * missing fields should be filled with null.
     * @param oURL the URL of the origin of the link
     * @param oLoc the AREA ID that the link originates at
     * @param oContentTitle the string that “the source link makes available”
     * @param dURL the URL of the destination of the link
     * @param dLoc the ID of the area at the destination
     * @param dTitle the string that “the destination makes available”
     **/
    public                    Link (String  oURL,
				    String  oLoc,
                                    String  oContentTitle,
                                    String  dURL,
                                    String  dLoc,
                                    String  dTitle)
    {
        originURL          = oURL;
        // The short constructor fixes both connectors to "#", so two links built this way always
        // match on connectors in equals().
        originConnect      = "#";
        originLoc          = oLoc;
        originContentTitle = oContentTitle;
        destURL            = dURL;
        destConnect        = "#";
        destLoc            = dLoc;
        destTitle          = dTitle;
	
        //These cannot be assigned through this constructor
        originContentRole  = null;
        destRole           = null;
        destShow           = null;
        destActuate        = null;
        destBehavior       = null;
        linkType           = null;
	
        // Short-form links default to inline, forward and not derived from HTML.
        inline             = true;
        direction          = true;
        linkHTML           = false;
    }

    /**
     * Link which is unlike the simpler Link above, this one has a nearly complete
     * element
     * @param oURL the URL of the origin
     * @param oConnect the connection information
     * @param oLoc the location of the source ID
     * @param oContentRole the role of the content - tbd
     * @param oContentTitle the title that this link “advertices”
     * @param dURL the URL of the destination
     * @param dConnect the connection info for the destination - tbd
     * @param dLoc the ID of the Area that is being pointed too
     * @param dRole the role that the destination is ment to play - tdb
     * @param dTitle the title that the destination “advertises”
     * @param dShow the show attribute = tbd
     * @param dActuate the actuate attribute - tbd
     * @param dBehavior the behavior attribute - tbd
     * @param lType the type of link 
     * @param il is this inline or not
     * @param dir what direction does the link go in
     * @param html is this link derived from html or not
     **/
    public                    Link (String  oURL,
                                    String  oConnect,
                                    String  oLoc,
                                    String  oContentRole,
                                    String  oContentTitle,
                                    String  dURL,
                                    String  dConnect,
                                    String  dLoc,
                                    String  dRole,
                                    String  dTitle,
                                    String  dShow,
                                    String  dActuate,
                                    String  dBehavior,
                                    String  lType,
                                    boolean il,
                                    boolean dir,
				    boolean html)
    {
            originURL          = oURL;
            originConnect      = oConnect;
            originLoc          = oLoc;
            originContentTitle = oContentTitle;
            destURL            = dURL;
            destConnect        = dConnect;
            destLoc            = dLoc;
            destTitle          = dTitle;
            originContentRole  = oContentRole;
            destRole           = dRole;
            destShow           = dShow;
            destActuate        = dActuate;
            destBehavior       = dBehavior;
            linkType           = lType;
            inline             = il;
            direction          = dir;
            linkHTML           = html;
    }
    /**
     * retrieve the originURL
     * @return originURL
     */
    public    String        getOriginURL()        { return originURL; }

    /**
     * retrieve the originConnect
     * @return originConnect
     */
    public    String        getOriginConnect()    { return originConnect; }

    /**
     * retrieve the originLoc
     * @return originLoc
     */
    public    String        getOriginLoc()        { return originLoc; }

    /**
     * retrieve the Origin Content Title
     * @return originContentTitle
     */
    public    String        getOriginContentTitle() { return originContentTitle; }

    /**
     * retrieve the Origin Content Role
     * @return originContentRole
     */
    public    String        getOriginContentRole() { return originContentRole; }


    /**
     * retrieve the destURL
     * @return destURL
     */
    public    String        getDestURL()        { return destURL; }

    /**
     * retrieve the destConnect
     * @return destConnect
     */
    public    String        getDestConnect()    { return destConnect; }

    /**
     * retrieve the destLoc
     * @return destLoc
     */
    public    String        getDestLoc()        { return destLoc; }

    /**
     * retrieve the destRole
     * @return destRole
     */
    public    String        getDestRole()       { return destRole; }

    /**
     * retrieve the destTitle
     * @return destTitle
     */
    public    String        getDestTitle()        { return destTitle; }

    /**
     * retrieve the destShow
     * @return destShow
     */
    public    String        getDestShow()        { return destShow; }

    /**
     * retrieve the destActuate
     * @return destActuate
     */
    public    String        getDestActuate()    { return destActuate; }

    /**
     * retrieve the destBehavior
     * @return destBehavior
     */
    public    String        getDestBehavior()    { return destBehavior; }

    /**
     * retrieve the linkType
     * @return linkType
     */
    public    String        getLinkType()        { return linkType; }

    /**
     * retrieve the inline v out-of-line
     * @return inline
     */
    public    boolean        getInline()        { return inline; }
 
    /**
     * retrieve the forward v backward
     * @return direction
     */
    public    boolean        getDirection()        { return direction; }

    /**
     * retrieve the direct v from html
     * @return linkHTML
     */
    public    boolean        getLinkHTML()        { return linkHTML; }



    /**
     * We cannot just compare the hashes of two links to determine if 
     * they are extactly the same or not, infact we really have to 
     * compare all of the attributes of the link, as each separatly
     * defined link, may not us the same semi-colon, and some attributes
     * are not mandantory
     * @param compareLink Compares the attributes of the calling object
     * to the passed one.
     * @return true if they are the same, false if they are different
     **/
    public boolean             equals (Link   compareLink)
    {

        // inline, direction and linkHTML are left out, so links differing only in those flags
        // count as equal and LinkSet keeps only the first.
        if (
            same(compareLink.getOriginURL(), originURL) &&
            same(compareLink.getOriginConnect(), originConnect) &&
            same(compareLink.getOriginLoc(), originLoc) &&
            same(compareLink.getDestURL(), destURL) &&
            same(compareLink.getDestConnect(), destConnect) &&
            same(compareLink.getDestLoc(), destLoc) &&
            same(compareLink.getOriginContentTitle(), originContentTitle) &&
            same(compareLink.getOriginContentRole(), originContentRole) &&
            same(compareLink.getDestRole(), destRole) &&
            same(compareLink.getDestTitle(), destTitle) &&
            same(compareLink.getDestShow(), destShow) &&
            same(compareLink.getDestActuate(), destActuate) &&
            same(compareLink.getDestBehavior(), destBehavior) &&
            same(compareLink.getLinkType(), linkType)
           )
        {
            return true;
        } else {
            return false;
        }
    
    }

    // attributes that are not set are null, and two unset attributes are the same
    private static boolean     same (String   first, String   second)
    {
        // A null first value equals only a null second value; otherwise String.equals decides,
        // which also returns false for a null second.
        return (first == null) ? (second == null) : first.equals(second);
    }

    /**
     * debugging print statement
     * @return void
     **/
    public void                print ()
    {
        System.out.println ("Origin URL:" + originURL );
        System.out.println ("Origin Connect:" + originConnect );
	    System.out.println ("Origin Loc:" + originLoc );
        System.out.println ("Origin Content-Role:" + originContentRole );
        System.out.println ("Origin Content-Title:" + originContentTitle );
        System.out.println ("Dest URL:" + destURL );
        System.out.println ("Dest Connect:" + destConnect );
        System.out.println ("Dest Loc:" + destLoc );
        System.out.println ("Dest Role:" + destRole );
        System.out.println ("Dest Title:" + destTitle );
        System.out.println ("Dest Show:" + destShow );
        System.out.println ("Dest Actuate:" + destActuate );
        System.out.println ("Dest Behavior:" + destBehavior );
        // Dest Title is printed twice in this output.
        System.out.println ("Dest Title:" + destTitle );
        System.out.println ("Link Type:" + linkType );
        if (inline) 
            System.out.println ("Inline link");
        else
            System.out.println ("Out-of-line link");
        if (direction) 
            System.out.println ("Forward link");
        else
            System.out.println ("Backward link");

        if (linkHTML)
            System.out.println ("Link derived from HTML");
        else
            System.out.println ("Standard XML link");
        System.out.println ("------------------------");
    }
}   //end of class Link
