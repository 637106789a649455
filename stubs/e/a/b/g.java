// Stand-in for Realm's invalid row (shrunk name `e.a.b.g`): the row of no object.
package e.a.b;

public enum g implements t {
    INSTANCE;

    @Override
    public long getIndex() {
        throw new IllegalStateException("Object is no longer valid to operate on.");
    }
}
