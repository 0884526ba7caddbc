/*
 * Parcelable record of a place choice: a selection flag, a title, coordinates, an address snippet,
 * a city and an area, each with a getter and setter. Android rebuilds it through CREATOR, which
 * calls the Parcel constructor. That constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package com.norroza.secret_chat.home.values;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItemValues implements Parcelable {
    public static final Creator<PoiItemValues> CREATOR = new Creator<PoiItemValues>() {
        @Override
        public PoiItemValues createFromParcel(Parcel in) {
            return new PoiItemValues(in);
        }

        @Override
        public PoiItemValues[] newArray(int size) {
            return new PoiItemValues[size];
        }
    };
    private boolean selected;
    private String title;
    private double lat;// 维度
    private double lng;// 经度
    private String snippet;// 地址
    private String city;
    private String area;

    /**
     * Reads in the order selected, lat, lng, title, snippet, city, area, which differs from the
     * field declaration order. Changing either side alone shifts every later value.
     */
    public PoiItemValues(Parcel in) {
        // Any nonzero byte reads as true, and writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
        lat = in.readDouble();
        lng = in.readDouble();
        title = in.readString();
        snippet = in.readString();
        city = in.readString();
        area = in.readString();
    }

    /**
     * Leaves the strings null and the coordinates at 0.0 until setters run.
     */
    public PoiItemValues() {
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        dest.writeString(title);
        dest.writeString(this.snippet);
        dest.writeString(city);
        dest.writeString(area);
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
