// Stand-in for the outside ad library's LibraryConfig: it keeps the debug flag.
package rty35473.library.core;

public class LibraryConfig {
    public static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }
}
