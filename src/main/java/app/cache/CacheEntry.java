package app.cache;

import e.a.A;
import e.a.I;
import e.a.b.r;

import java.util.Date;

/**
 * Only favorite has a setter; the other fields are read through getters.
 */
public class CacheEntry extends A implements I {

  public String target;
  public String path;
  public String source;

  public boolean favorite;
  public String description;

  public long category;

  public CacheEntry() {
    // b() runs only when this instance is also an r; a plain CacheEntry skips it.
    if (this instanceof r) ((r) this).b();
  }

  public void setAccess(Date access) { }

  public void setFavorite(boolean favorite) { this.favorite = favorite; }

  public String getDescription() { return description; }

  public long getCategory() { return category; }

  public boolean isFavorite() { return favorite; }

  public String getSource() { return this.source; }

  public String getTarget() { return this.target; }

  public String getPath() { return this.path; }
}
