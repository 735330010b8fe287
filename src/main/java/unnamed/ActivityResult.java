package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds an activity result code together with an optional data {@link Intent}.
 *
 * @see android.app.Activity#RESULT_OK
 * @see android.app.Activity#RESULT_CANCELED
 */
@SuppressLint("BanParcelableUsage")
public final class ActivityResult implements Parcelable {
    private final int resultCode;
    private final Intent data;

    /**
     * Instantiate an {@link ActivityResult} with a result code and data {@link Intent}.
     *
     * @param resultCode Activity result code.
     * @param data Activity result data {@link Intent}, may be null.
     */
    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public Intent getData() {
        return data;
    }

    public int getResultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        // Known codes print by name; other codes print as their number.
        return "ActivityResult{"
                + "resultCode=" + resultCodeToString(resultCode)
                + ", data=" + data
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(resultCode);
        // The 0/1 marker is written before the Intent so the reader knows whether one follows. The
        // write order must match the Parcel constructor.
        dest.writeInt(data == null ? 0 : 1);
        if (data != null) {
            data.writeToParcel(dest, flags);
        }
    }

    public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel p) {
            return new ActivityResult(p);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };

    /**
     * RESULT_OK is -1 and RESULT_CANCELED is 0. Any other code, such as 1, prints as "1".
     */
    public static String resultCodeToString(int resultCode) {
        switch (resultCode) {
            case Activity.RESULT_OK:
                return "RESULT_OK";
            case Activity.RESULT_CANCELED:
                return "RESULT_CANCELED";
            default:
                return String.valueOf(resultCode);
        }
    }

    public ActivityResult(Parcel in) {
        resultCode = in.readInt();
        // Fields are read in the order they were written: result code, marker, then the Intent
        // only when the marker is not 0.
        data = in.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(in);
    }
}
