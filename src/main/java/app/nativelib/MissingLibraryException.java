/*
 * Unchecked error for a native library that could not be found; the message names the library.
 */
package app.nativelib;

public class MissingLibraryException extends RuntimeException {
  public MissingLibraryException(final String libName) {
    super("Could not find '" + libName + "'. Looked for it in the APK and its split APKs.");
  }
}
