// Stand-in for Realm's letter case setting of string conditions.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
