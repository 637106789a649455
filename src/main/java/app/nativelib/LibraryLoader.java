/*
 * Contract for copying the native library libName, for one of the given ABIs, into dest, with
 * progress reported through Logger as a format string and arguments.
 */
package app.nativelib;

import android.content.Context;

import java.io.File;

public interface LibraryLoader {
  void extractLibrary(Context context, String[] abis, String libName, File dest, Logger log);

  interface Logger {
    void log(String format, Object... args);
  }
}
