// Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android.util.LinkProperties): the control
// parameters a deep link carries, handed to the app's link-handling activity as the extra "lmLinkProperties".
package com.microquation.linkedme.android.util;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class LinkProperties implements Parcelable {
    private final HashMap<String, String> controlParams = new HashMap<>();

    private LinkProperties() {
    }

    /** The link's query parameters become its control parameters. */
    public static LinkProperties fromUri(Uri uri) {
        LinkProperties properties = new LinkProperties();
        for (String name : uri.getQueryParameterNames()) {
            properties.controlParams.put(name, uri.getQueryParameter(name));
        }
        return properties;
    }

    public HashMap<String, String> getControlParams() {
        return controlParams;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(controlParams.size());
        for (String name : controlParams.keySet()) {
            dest.writeString(name);
            dest.writeString(controlParams.get(name));
        }
    }

    public static final Creator<LinkProperties> CREATOR = new Creator<LinkProperties>() {
        @Override
        public LinkProperties createFromParcel(Parcel source) {
            LinkProperties properties = new LinkProperties();
            for (int i = source.readInt(); i > 0; i--) {
                properties.controlParams.put(source.readString(), source.readString());
            }
            return properties;
        }

        @Override
        public LinkProperties[] newArray(int size) {
            return new LinkProperties[size];
        }
    };
}
