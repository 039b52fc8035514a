/**
 * Area is one clickable rectangle of the LinkMap image, built by EventHandler from an area
 * element: its id (the origin location of the links that start there) and its coords as
 * HTML's rect gives them (left, top, right, bottom); every shape is taken as a rect.
 * @see EventHandler
 **/
public class    Area
{
    private    String    id;
    private    int       left;
    private    int       top;
    private    int       right;
    private    int       bottom;

    public                    Area (String id, String shape,
                                    int left, int top, int right, int bottom)
    {
        this.id     = id;
        this.left   = left;
        this.top    = top;
        this.right  = right;
        this.bottom = bottom;
    }

    /**
     * isInArea tells whether a point lies in this rectangle, edges included
     * @param x the x position
     * @param y the y position
     * @return true if the point is inside the area
     */
    public boolean            isInArea (int x, int y)
    {
        return x >= left && x <= right && y >= top && y <= bottom;
    }

    /**
     * retrieve the id
     * @return id
     */
    public    String        getId()        { return id; }
}   //end of class Area
