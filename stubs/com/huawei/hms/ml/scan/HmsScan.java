// Stand-in for Huawei HMS Scan Kit (com.huawei.hms.ml.scan): one decoded barcode / QR code.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScan implements Parcelable {

    private final String originalValue;
    private final String showResult;

    /** A code whose text is shown as it was read. */
    public HmsScan(String originalValue) {
        this(originalValue, originalValue);
    }

    private HmsScan(String originalValue, String showResult) {
        this.originalValue = originalValue;
        this.showResult = showResult;
    }

    /** The text as read from the code. */
    public String getOriginalValue() {
        return originalValue;
    }

    /** The text to show for the code. */
    public String getShowResult() {
        return showResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeString(showResult);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel source) {
            return new HmsScan(source.readString(), source.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
