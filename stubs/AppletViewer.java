import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

/**
 * Stand-in for the applet viewer (the browser's Java plug-in or the JDK's appletviewer), which
 * Java 17 no longer has. It does the host's part for LinkMap and no more: gives the applet its
 * stub and context, shows it in a Frame with a status line under it, and calls init() and
 * start(). Usage: java AppletViewer <value of LinkMap's src parameter>
 */
public class AppletViewer implements AppletStub, AppletContext {

    private String src;
    private Applet applet;
    private Label status = new Label ();

    public static void main (String[] args) throws Exception
    {
        if (args.length != 1) {
            System.err.println ("Usage: AppletViewer <document>");
            System.exit (1);
        }
        AppletViewer viewer = new AppletViewer ();
        viewer.src = args[0];
        viewer.applet = new LinkMap ();
        viewer.applet.setStub (viewer);

        Frame frame = new Frame ("LinkMap");
        frame.add (viewer.applet, BorderLayout.CENTER);
        frame.add (viewer.status, BorderLayout.SOUTH);
        frame.addWindowListener (new WindowAdapter () {
            public void windowClosing (WindowEvent e) {
                System.exit (0);
            }
        });
        frame.setSize (400, 300);
        frame.setVisible (true);

        viewer.applet.init ();
        viewer.applet.start ();
    }

    // The document base is the current directory, so a relative src is read from there.
    public URL getDocumentBase ()
    {
        try {
            return new File (System.getProperty ("user.dir")).toURI ().toURL ();
        } catch (Exception e) {
            throw new IllegalStateException (e);
        }
    }

    public URL getCodeBase ()                  { return getDocumentBase (); }
    public String getParameter (String name)  { return name.equals ("src") ? src : null; }
    public AppletContext getAppletContext ()   { return this; }
    public boolean isActive ()                 { return true; }
    public void appletResize (int width, int height) { }

    public Image getImage (URL url)            { return Toolkit.getDefaultToolkit ().getImage (url); }
    public void showStatus (String text)       { status.setText (text); }

    public AudioClip getAudioClip (URL url)    { return null; }
    public Applet getApplet (String name)      { return null; }
    public Enumeration<Applet> getApplets ()   { return Collections.enumeration (Collections.singleton (applet)); }
    public void showDocument (URL url)         { }
    public void showDocument (URL url, String target) { }
    public void setStream (String key, InputStream stream) { }
    public InputStream getStream (String key)  { return null; }
    public Iterator<String> getStreamKeys ()   { return Collections.emptyIterator (); }
}
