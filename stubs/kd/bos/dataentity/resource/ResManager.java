// Host framework stand-in: holds only what this bank's code calls.
package kd.bos.dataentity.resource;

/**
 * Looks up translated texts; the stand-in holds no translations and returns the text it is given.
 */
public class ResManager {

    public static String loadKDString(String text, String key, String project) {
        return text;
    }
}
