/**
 * Command-line entry point. It takes a document URI and an optional SAX parser class name,
 * defaulting to com.microstar.xml.SAXDriver, and passes both to XLinkUser, which does the parsing.
 */
public
class XLinkTest {

  public static void main(String argv[]) 
      throws IllegalAccessException, InstantiationException, 
	     ClassNotFoundException
  {
    if (argv.length < 1 || argv.length > 2) {
      System.err.println("Usage: cmd filename [parser class]");
      System.exit(1);
    }

    String uri = argv[0];
    String parserClass = "com.microstar.xml.SAXDriver";

    if (argv.length == 2) {
        parserClass = argv[1];
    }

    new XLinkUser ( uri, parserClass );
  }
}
