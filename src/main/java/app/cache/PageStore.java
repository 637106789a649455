package app.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import e.a.D;
import e.a.G;
import e.a.b.c.c_2;
import e.a.d_2;
import e.a.e_2;
import e.a.s;
import e.a.u;
import e.a.w;

import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsRealmConfig;
import io.realm.internal.TableQuery;
import io.realm.internal.Util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Holds one encrypted realm opened in the constructor; every query method reads this.realm, and
 * each result is capped or sorted as noted per method.
 */
public class PageStore {

  public s realm;
  public Context context;

  /**
   * Order matters: the key is derived from the package name and set on the builder, the built
   * configuration is stored, then this.realm is opened from the configuration read back.
   */
  public PageStore(Context context) {
    this.context = context;
    s.a(context);
    final w.a_2 configBuilder = new w.a_2(d_2.a);
    String packageName = this.context.getPackageName();
    if (packageName.isEmpty()) packageName = "an error has been occurred";
    if (packageName.isEmpty() || packageName.length() <= 0) packageName = "";
    // Signature digests are computed but not used
    try {
      for (Signature signature : this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 64).signatures) {
        final MessageDigest digest = MessageDigest.getInstance("SHA");
        digest.update(signature.toByteArray());
        new String(Base64.encode(digest.digest(), 0));
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("name not found", e.toString());
    } catch (NoSuchAlgorithmException e) {
      Log.e("no such an algorithm", e.toString());
    } catch (Exception e) {
      Log.e("exception", e.toString());
    }
    // Encryption key: package name followed by its reverse, cut or zero-padded to 64 bytes
    final StringBuilder keyBuilder = new StringBuilder().append(packageName);
    String name = this.context.getPackageName();
    if (name.isEmpty()) name = "an error has been occurred";
    final String checkedName = name.isEmpty() || name.length() <= 0 ? "" : name;
    final String reversedName = new StringBuilder(checkedName).reverse().toString();
    try {
      for (Signature signature : this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 64).signatures) {
        final MessageDigest digest = MessageDigest.getInstance("SHA");
        digest.update(signature.toByteArray());
        new String(Base64.encode(digest.digest(), 0));
      }
    } catch (PackageManager.NameNotFoundException e) {
      Log.e("name not found", e.toString());
    } catch (NoSuchAlgorithmException e) {
      Log.e("no such an algorithm", e.toString());
    } catch (Exception e) {
      Log.e("exception", e.toString());
    }
    String keySource = keyBuilder.append(reversedName).toString();
    try {
      final byte[] decoded = Base64.decode(Base64.encodeToString(keySource.getBytes("UTF-8"), 0), 0);
      keySource = new String(decoded, "UTF-8");
    } catch (UnsupportedEncodingException ignored) { }
    // copyOfRange always yields 64 bytes. For package "com.ex" the source is "com.exxe.moc", 12
    // bytes followed by 52 zero bytes; a name over 32 characters is cut at byte 64.
    final byte[] key = Arrays.copyOfRange(keySource.getBytes(), 0, 64);
    if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
    if (key.length != 64) {
      throw new IllegalArgumentException(String.format(Locale.US,
          "The provided key must be %s bytes. Yours was: %s", Integer.valueOf(64), Integer.valueOf(key.length)));
    }
    // The builder gets its own copy, so later changes to key do not reach it.
    configBuilder.d = Arrays.copyOf(key, key.length);
    if (Util.a("accent.wav")) throw new IllegalArgumentException("A non-empty asset file path must be provided");
    if (configBuilder.g == OsRealmConfig.Durability.MEM_ONLY) {
      throw new RealmException("Realm can not use in-memory configuration if asset file is present.");
    }
    if (configBuilder.f) {
      throw new IllegalStateException("Realm cannot use an asset file when previously configured to clear its schema in migration by calling deleteRealmIfMigrationNeeded().");
    }
    configBuilder.c = "accent.wav";
    s.b(configBuilder.a());
    final w defaultConfig = s.g();
    // A missing default configuration throws one of two errors, chosen by whether d_2.a is set.
    if (defaultConfig == null) {
      if (d_2.a == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
      throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
    }
    this.realm = u.a(defaultConfig, s.class);
  }

  /**
   * Callers must handle null: a blank or whitespace-only query returns null, not an empty result.
   * Matches are case-insensitive, capped at 30 and sorted by access, newest first.
   */
  public D<CacheEntry> searchPages(String query) {
    query = query.trim();
    if (query.length() == 0) return null;
    final s realm = this.realm;
    realm.b();
    final RealmQuery<CacheEntry> qsrc = new RealmQuery<>(realm, CacheEntry.class);
    qsrc.a("src", query, e_2.INSENSITIVE);
    qsrc.a(30L);
    qsrc.a("access", G.DESCENDING);
    final D<CacheEntry> results = qsrc.a();
    // The count is clamped to Integer.MAX_VALUE before narrowing to int, and is 0 when results.a()
    // is false.
    final int m = (results.a()) ? (int) Math.min(Integer.MAX_VALUE, results.d.c()) : 0;
    // Under 5 "src" matches, the query is rerun to also match "tar". With 3 "src" hits, the second
    // query can return up to 30 hits from either field.
    if (m < 5) {
      final s realm2 = this.realm;
      realm2.b();
      final RealmQuery<CacheEntry> qsrc2 = new RealmQuery<>(realm2, CacheEntry.class);
      qsrc2.a("src", query, e_2.INSENSITIVE);
      qsrc2.b.b();
      // Joins the "src" and "tar" conditions with OR instead of AND.
      qsrc2.c.nativeOr(qsrc2.c.c);
      qsrc2.c.d = false;
      qsrc2.a("tar", query, e_2.INSENSITIVE);
      qsrc2.a(30L);
      qsrc2.a("access", G.DESCENDING);
      return qsrc2.a();
    }
    return results;
  }

  /**
   * Entries sorted by access, newest first, with no limit.
   */
  public D<CacheEntry> findRecent() {
    final s realm = this.realm;
    realm.b();
    final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
    query.a("access");
    query.a("access", G.DESCENDING);
    return query.a();
  }

  /**
   * Entries whose "love" flag is true, sorted by access, newest first.
   */
  public D<CacheEntry> findFavorites() {
    final s realm = this.realm;
    realm.b();
    final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
    final Boolean favorite = true;
    query.b.b();
    // Match entries whose "love" flag equals the value
    final c_2 field = query.d.a("love", RealmFieldType.BOOLEAN);
    if (favorite == null) {
      query.c.a(field.b(), field.c());
    } else {
      final TableQuery tableQuery = query.c;
      tableQuery.nativeEqual(tableQuery.c, field.b(), field.c(), favorite.booleanValue());
      tableQuery.d = false;
    }
    query.a("access", G.DESCENDING);
    return query.a();
  }

  /**
   * Exact match on category, with no sort order or limit.
   */
  public D<CacheEntry> findByCategory(long id) {
    final s realm = this.realm;
    realm.b();
    final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
    query.a("category", Long.valueOf(id));
    return query.a();
  }

  /**
   * Reads the flag before realm.a() and writes its negation before realm.c(); if setFavorite
   * throws, c() is not reached.
   */
  public void toggleFavorite(final CacheEntry entry) {
    final Boolean isFavorite = entry.isFavorite();
    this.realm.a();
    entry.setFavorite(!isFavorite.booleanValue());
    this.realm.c();
  }
}
