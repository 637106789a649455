// Stand-in for Realm: the realm that the app opens, its default configuration and its write
// transactions; a commit saves the realm's file.
package io.realm;

import android.content.Context;

public class Realm extends BaseRealm {
    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration config) {
        super(config);
    }

    public static void init(Context context) {
        BaseRealm.applicationContext = context.getApplicationContext();
    }

    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfiguration = config;
    }

    public static RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    /** Begins a write transaction: the model objects read from this realm may then be changed. */
    public void beginTransaction() {
        checkIfValid();
    }

    /** Commits the write transaction. */
    public void commitTransaction() {
        checkIfValid();
        save();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        // If execute throws, nothing is rolled back here, so changed objects stay changed in
        // memory; Realm's executeTransaction cancels the transaction and rethrows.
        transaction.execute(this);
        commitTransaction();
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
