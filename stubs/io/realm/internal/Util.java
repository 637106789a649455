// Stand-in for Realm's utilities.
package io.realm.internal;

public class Util {
    /** Whether the text is null or empty. */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }
}
