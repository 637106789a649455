// Stand-in for the proxy interface that Realm makes for the model class CacheEntry.
package io.realm;

public interface app_cache_CacheEntryRealmProxyInterface {
}
