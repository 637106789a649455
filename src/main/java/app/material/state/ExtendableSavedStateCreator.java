/*
 * Rebuilds ExtendableSavedState objects from a parcel for the Parcelable machinery. Both
 * createFromParcel forms hand the parcel and this creator to the constructor; the form without a
 * loader passes a null class loader.
 */
package app.material.state;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {

    @Override
    public ExtendableSavedState createFromParcel(Parcel source, ClassLoader loader) {
        return new ExtendableSavedState(source, loader, this);
    }

    @Override
    public ExtendableSavedState createFromParcel(Parcel source) {
        return new ExtendableSavedState(source, null, this);
    }

    @Override
    public ExtendableSavedState[] newArray(int size) {
        return new ExtendableSavedState[size];
    }
}
