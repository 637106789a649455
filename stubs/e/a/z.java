// Stand-in for Realm's model type (shrunk name `e.a.z`): what the realm hands out for a row.
package e.a;

public interface z {
}
