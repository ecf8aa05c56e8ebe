// Stand-in for a shrunk name of the uCrop library (not served): its aspect-ratio option, a Parcelable of a title
// and the x:y ratio, read by the UCropActivity replacement.
package Lb;

import android.os.Parcel;
import android.os.Parcelable;

public class b_2 implements Parcelable {
    public final String title;
    public final float x;
    public final float y;

    public b_2(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeFloat(x);
        dest.writeFloat(y);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in.readString(), in.readFloat(), in.readFloat());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
