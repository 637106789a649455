/*
 * Copies a native library file out of the app's APK to a destination file. findLibraryEntry scans
 * the base APK and, on Lollipop and later, any split APKs for lib/<abi>/<libName>, trying the ABIs
 * in the given order, and returns the first match together with its still-open ZipFile.
 * extractLibrary copies that entry to dest with retries, checks the written length, sets
 * permissions, and closes the ZipFile in every outcome.
 */
package app.nativelib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LibraryExtractor implements LibraryLoader {

  public final ApkLibrary findLibraryEntry(final Context context, final String[] abis, final String libName, final Logger log) {
    final ApplicationInfo info = context.getApplicationInfo();
    String[] apks;
    // Split APKs are placed after the base APK, so the base is searched first; splitSourceDirs
    // exists only from Lollipop on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && info.splitSourceDirs != null && info.splitSourceDirs.length != 0) {
      apks = new String[1 + info.splitSourceDirs.length];
      apks[0] = info.sourceDir;
      System.arraycopy(info.splitSourceDirs, 0, apks, 1, info.splitSourceDirs.length);
    } else {
      apks = new String[] { info.sourceDir };
    }

    // apkFile is reset to null after each APK, so a failed open of the next one is caught by the
    // null check.
    ZipFile apkFile = null;
    for (String apk : apks) {
      for (int i = 0; i < 5; i++) {
        try {
          // Opened read-only; opening is retried up to 5 times, and IOExceptions are ignored.
          apkFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
          break;
        } catch (IOException ignored) { }
      }
      if (apkFile == null) continue;

      for (int i = 0; i < 5; i++) {
        for (String abi : abis) {
          // For example, abi "arm64-v8a" and libName "libfoo.so" give lib/arm64-v8a/libfoo.so
          // where the separator is '/'.
          final String entryPath = "lib" + File.separatorChar + abi + File.separatorChar + libName;
          log.log("Looking for %s in APK %s...", entryPath, apk);
          ZipEntry entry = apkFile.getEntry(entryPath);
          if (entry != null) {
            // The ZipFile stays open because the caller reads the entry from it and must close it.
            return new ApkLibrary(apkFile, entry);
          }
        }
      }
      try { apkFile.close(); } catch (IOException ignored) { }
      apkFile = null;
    }

    // null means that no APK could be opened or that none held the entry for any of the ABIs.
    return null;
  }

  private static class ApkLibrary {
    public ZipFile apkFile;
    public ZipEntry entry;

    public ApkLibrary(final ZipFile file, final ZipEntry entry) {
      this.apkFile = file;
      this.entry = entry;
    }
  }

  @Override
  public void extractLibrary(final Context context, final String[] abis, final String libName, final File dest, final Logger log) {
    ApkLibrary apk = null;
    try {
      // A missing library throws MissingLibraryException; the finally block still runs, with apk
      // null.
      if ((apk = findLibraryEntry(context, abis, libName, log)) == null) {
        throw new MissingLibraryException(libName);
      }
      // Each of up to 5 attempts rewrites dest from the start, and a failed createNewFile also
      // uses up an attempt.
      for (int i = 0; i < 5; i++) {
        log.log("Found %s! Extracting...", libName);
        if (!dest.exists()) {
          try {
            if (!dest.createNewFile()) continue;
          } catch (IOException ignored) { continue; }
        }

        InputStream from = null;
        FileOutputStream out = null;
        try {
          from = apk.apkFile.getInputStream(apk.entry);
          out = new FileOutputStream(dest);
          // The copy runs in 4096-byte chunks; for example, a 10000-byte entry is usually read as
          // 4096, 4096 and 1808 bytes, giving a total of 10000.
          final byte[] buf = new byte[4096];
          long total = 0;
          while (true) {
            final int read = from.read(buf);
            if (read == -1) break;
            out.write(buf, 0, read);
            total += read;
          }
          out.flush();
          // The data is synced to disk before dest.length() is compared with the bytes copied; a
          // mismatch or an IOException falls through to the next attempt.
          out.getFD().sync();
          if (total == dest.length()) {
            // The file becomes readable and executable by everyone and writable by the owner only.
            dest.setReadable(true, false);
            dest.setExecutable(true, false);
            dest.setWritable(true);
            return;
          }
        } catch (FileNotFoundException ignored) {

        } catch (IOException ignored) {

        } finally {
          if (from != null) {
            try { from.close(); } catch (IOException ignored) { }
          }
          if (out != null) {
            try { out.close(); } catch (IOException ignored) { }
          }
        }
      }
      // Reached when all 5 attempts end without success; the method then returns normally without
      // throwing.
      log.log("FATAL! Couldn't extract the library from the APK!");
    } finally {
      if (apk != null && apk.apkFile != null) {
        try { apk.apkFile.close(); } catch (IOException ignored) { }
      }
    }
  }

}
