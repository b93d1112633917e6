// Stand-in for the outside utility library's FileUtils: only the member the app calls.
package rty35473.util;

import java.io.File;

public class FileUtils {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
