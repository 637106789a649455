/*
 * Keeps a parent saved state together with a map of named Bundles, so that extra state can travel
 * through the same Parcel. writeToParcel writes the parent state, then the entry count, then every
 * key as a string array and every Bundle as a typed array, both in the map's index order. The
 * Parcel constructor reads them back in that same order and pairs keys[i] with values[i]. CREATOR
 * is the Parcelable entry point that rebuilds instances.
 */
package app.material.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that carries a map of extra {@link Bundle}s keyed by name.
 */
@SuppressWarnings("WeakerAccess")
public class ExtendableSavedState extends AbsSavedState {
    /**
     * Each key names one Bundle; a duplicate key passed to put replaces the earlier Bundle rather
     * than adding a second entry.
     */
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new SimpleArrayMap<String, Bundle>();
    }

    /** Restores the state from a {@link Parcel} written by {@link #writeToParcel(Parcel, int)}. */
    public ExtendableSavedState(Parcel source, ClassLoader loader, ExtendableSavedStateCreator unused) {
        super(source, loader);
        // The count comes first because both arrays must be sized before readStringArray and
        // readTypedArray can fill them, and those reads expect exactly the length that was
        // written.
        final int stateSize = source.readInt();
        final String[] keys = new String[stateSize];
        source.readStringArray(keys);
        final Bundle[] values = new Bundle[stateSize];
        source.readTypedArray(values, Bundle.CREATOR);
        // Sizing the map to the count avoids regrowth while the pairs are inserted.
        this.states = new SimpleArrayMap<String, Bundle>(stateSize);
        for (int i = 0; i < stateSize; i++) {
            this.states.put(keys[i], values[i]);
        }
    }

    @SuppressWarnings({"NullableProblems"})
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getSuperState(), flags);
        final int stateSize = states.size();
        dest.writeInt(stateSize);
        final String[] keys = new String[stateSize];
        final Bundle[] values = new Bundle[stateSize];
        // keyAt and valueAt use the same index, so each key stays aligned with its Bundle in the
        // two parallel arrays.
        for (int i = 0; i < stateSize; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    @Override public String toString() {
        return "ExtendableSavedState{"
                + Integer.toHexString(System.identityHashCode(this))
                + " states=" + states + "}";
    }

    @SuppressWarnings("unused") public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new ExtendableSavedStateCreator();
}
