// Stand-in for the support library's saved-state base (shrunk name `b.i.a.c`): a Parcelable that
// carries the state of the super class.
package b.i.a;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class c_2 implements Parcelable {
    /** The super state. */
    public final Parcelable b;

    protected c_2(Parcelable superState) {
        b = superState;
    }

    protected c_2(Parcel source, ClassLoader loader) {
        b = source.readParcelable(loader);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
