/*
 * Opens an encrypted Realm and answers the app's CacheEntry lookups. The constructor builds the
 * default configuration (a 64-byte key taken from the package name, and an asset file that seeds
 * the database), then opens the Realm once and keeps it in the realm field. Every query method
 * reads that field and calls checkIfValid before building its query, so the constructor must have
 * finished first. The search, recent, favorite and category lookups return Realm results, and
 * toggleFavorite writes inside its own transaction.
 */
package app.cache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;

import io.realm.BaseRealm;
import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmCache;
import io.realm.RealmConfiguration;
import io.realm.RealmFieldType;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsRealmConfig;
import io.realm.internal.TableQuery;
import io.realm.internal.Util;
import io.realm.internal.fields.FieldDescriptor;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Locale;

public class PageStore {

  public Realm realm;
  public Context context;

  /**
   * Realm.init must run first, because the builder on the next line reads
   * BaseRealm.applicationContext, which init sets.
   */
  public PageStore(Context context) {
    this.context = context;
    Realm.init(context);
    final RealmConfiguration.Builder configBuilder = new RealmConfiguration.Builder(BaseRealm.applicationContext);
    String packageName = this.context.getPackageName();
    if (packageName.isEmpty()) packageName = "an error has been occurred";
    if (packageName.isEmpty() || packageName.length() <= 0) packageName = "";
    // Signature digests are computed but not used
    try {
      // Errors from the package lookup or the digest are only logged and do not stop construction.
      for (Signature signature : this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
        final MessageDigest digest = MessageDigest.getInstance("SHA");
        digest.update(signature.toByteArray());
        new String(Base64.encode(digest.digest(), Base64.DEFAULT));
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
    // The reversed name is the second half of the key source; for example, package "a.b" reverses
    // to "b.a", so the source becomes "a.bb.a".
    final String reversedName = new StringBuilder(checkedName).reverse().toString();
    try {
      for (Signature signature : this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), PackageManager.GET_SIGNATURES).signatures) {
        final MessageDigest digest = MessageDigest.getInstance("SHA");
        digest.update(signature.toByteArray());
        new String(Base64.encode(digest.digest(), Base64.DEFAULT));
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
      // Encoding to Base64 and decoding back yields the same UTF-8 text, so keySource keeps its
      // value; if UTF-8 were unsupported, the unchanged string would be used.
      final byte[] decoded = Base64.decode(Base64.encodeToString(keySource.getBytes("UTF-8"), Base64.DEFAULT), Base64.DEFAULT);
      keySource = new String(decoded, "UTF-8");
    } catch (UnsupportedEncodingException ignored) { }
    // copyOfRange pads past the end of the source: the 6 bytes of "a.bb.a" are followed by 58 zero
    // bytes, while a 40-character name gives 80 bytes, of which the first 64 are kept. getBytes()
    // uses the platform charset here.
    final byte[] key = Arrays.copyOfRange(keySource.getBytes(), 0, 64);
    if (key == null) throw new IllegalArgumentException("A non-null key must be provided");
    if (key.length != 64) {
      throw new IllegalArgumentException(String.format(Locale.US,
          "The provided key must be %s bytes. Yours was: %s", 64, key.length));
    }
    // The builder receives its own copy of the key array.
    configBuilder.key = Arrays.copyOf(key, key.length);
    // These checks apply the asset-file rules, which forbid in-memory durability and
    // deleteRealmIfMigrationNeeded; a freshly created builder has neither.
    if (Util.isEmptyString("accent.wav")) throw new IllegalArgumentException("A non-empty asset file path must be provided");
    if (configBuilder.durability == OsRealmConfig.Durability.MEM_ONLY) {
      throw new RealmException("Realm can not use in-memory configuration if asset file is present.");
    }
    if (configBuilder.deleteRealmIfMigrationNeeded) {
      throw new IllegalStateException("Realm cannot use an asset file when previously configured to clear its schema in migration by calling deleteRealmIfMigrationNeeded().");
    }
    // The Realm file is seeded from this asset when the file does not exist yet.
    configBuilder.assetFilePath = "accent.wav";
    Realm.setDefaultConfiguration(configBuilder.build());
    final RealmConfiguration defaultConfig = Realm.getDefaultConfiguration();
    // A missing default configuration throws one of two errors, chosen by whether the application
    // context is set.
    if (defaultConfig == null) {
      if (BaseRealm.applicationContext == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
      throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
    }
    // The instance is opened through Realm's cache for this configuration rather than constructed
    // directly.
    this.realm = RealmCache.createRealmOrGetFromCache(defaultConfig, Realm.class);
  }

  /**
   * A blank or whitespace-only query returns null rather than empty results, so callers must check
   * for null; a null query throws at trim().
   */
  public RealmResults<CacheEntry> searchPages(String query) {
    query = query.trim();
    if (query.length() == 0) return null;
    final Realm realm = this.realm;
    realm.checkIfValid();
    final RealmQuery<CacheEntry> srcQuery = new RealmQuery<>(realm, CacheEntry.class);
    srcQuery.contains("src", query, Case.INSENSITIVE);
    // At most 30 matches are returned, ordered by access date with the newest first.
    srcQuery.limit(30L);
    srcQuery.sort("access", Sort.DESCENDING);
    final RealmResults<CacheEntry> results = srcQuery.findAll();
    // The count is clamped to Integer.MAX_VALUE before narrowing to int, and is 0 when the results
    // are not valid.
    final int count = (results.isValid()) ? (int) Math.min(Integer.MAX_VALUE, results.osResults.size()) : 0;
    // Fewer than 5 source matches widen the search: for example, 3 hits on src alone rerun the
    // query so that entries whose tar contains the text also match, again capped at 30 and newest
    // first.
    if (count < 5) {
      final Realm realm2 = this.realm;
      realm2.checkIfValid();
      final RealmQuery<CacheEntry> srcOrTarQuery = new RealmQuery<>(realm2, CacheEntry.class);
      srcOrTarQuery.contains("src", query, Case.INSENSITIVE);
      srcOrTarQuery.realm.checkIfValid();
      // nativeOr joins the src condition and the following tar condition with OR; clearing
      // queryValidated makes Realm validate the changed query before it runs.
      srcOrTarQuery.query.nativeOr(srcOrTarQuery.query.nativePtr);
      srcOrTarQuery.query.queryValidated = false;
      srcOrTarQuery.contains("tar", query, Case.INSENSITIVE);
      srcOrTarQuery.limit(30L);
      srcOrTarQuery.sort("access", Sort.DESCENDING);
      return srcOrTarQuery.findAll();
    }
    return results;
  }

  /**
   * Only entries that have an access date are returned, newest first, so entries cleared by
   * AccessResetMigration drop out.
   */
  public RealmResults<CacheEntry> findRecent() {
    final Realm realm = this.realm;
    realm.checkIfValid();
    final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
    query.isNotNull("access");
    query.sort("access", Sort.DESCENDING);
    return query.findAll();
  }

  /**
   * Builds the love == true condition directly on the native TableQuery, using the column keys of
   * the boolean "love" field, then sorts by newest access.
   */
  public RealmResults<CacheEntry> findFavorites() {
    final Realm realm = this.realm;
    realm.checkIfValid();
    final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
    final Boolean favorite = true;
    query.realm.checkIfValid();
    // Match entries whose "love" flag equals the value
    final FieldDescriptor field = query.table.getFieldDescriptors("love", RealmFieldType.BOOLEAN);
    // favorite is the constant true, so the nativeEqual branch is the one that runs.
    if (favorite == null) {
      query.query.isNull(field.getColumnKeys(), field.getNativeTablePointers());
    } else {
      final TableQuery tableQuery = query.query;
      tableQuery.nativeEqual(tableQuery.nativePtr, field.getColumnKeys(), field.getNativeTablePointers(), favorite.booleanValue());
      tableQuery.queryValidated = false;
    }
    query.sort("access", Sort.DESCENDING);
    return query.findAll();
  }

  /**
   * Exact match on the category id; unlike the other lookups, no sort is applied.
   */
  public RealmResults<CacheEntry> findByCategory(long id) {
    final Realm realm = this.realm;
    realm.checkIfValid();
    final RealmQuery<CacheEntry> query = new RealmQuery<>(realm, CacheEntry.class);
    query.equalTo("category", id);
    return query.findAll();
  }

  /**
   * Reads the flag before the transaction begins and writes its negation before it is committed;
   * if setFavorite throws, the commit is not reached.
   */
  public void toggleFavorite(final CacheEntry entry) {
    final boolean isFavorite = entry.isFavorite();
    this.realm.beginTransaction();
    entry.setFavorite(!isFavorite);
    this.realm.commitTransaction();
  }
}
