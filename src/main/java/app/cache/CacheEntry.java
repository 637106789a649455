package app.cache;

import io.realm.RealmObject;
import io.realm.app_cache_CacheEntryRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Only love and access have setters; the other fields are read through getters. The field names
 * are the ones the queries use.
 */
public class CacheEntry extends RealmObject implements app_cache_CacheEntryRealmProxyInterface {

  public long id;
  public String tar;
  public String path;
  public String src;

  public boolean love;
  public String description;

  public long category;
  public Date access;

  public CacheEntry() {
    // The context is injected only when this instance is also a proxy; a plain CacheEntry skips it.
    if (this instanceof RealmObjectProxy) ((RealmObjectProxy) this).realm$injectObjectContext();
  }

  public void setAccess(Date access) { this.access = access; }

  public void setFavorite(boolean favorite) { this.love = favorite; }

  public String getDescription() { return description; }

  public long getCategory() { return category; }

  public boolean isFavorite() { return love; }

  public String getSource() { return this.src; }

  public String getTarget() { return this.tar; }

  public String getPath() { return this.path; }

  public long getId() { return id; }
}
