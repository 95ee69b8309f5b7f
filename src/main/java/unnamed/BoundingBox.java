/*
 * Holds a latitude/longitude rectangle as four doubles. It checks them against the map tile
 * system's limits when the global MapConfig asks for that, and it can be sent through Parcels or
 * Java serialization. The constructor, setBounds, clone and writeToParcel all use the order north,
 * east, south, west.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import org.osmdroid.views.MapView;

public final class BoundingBox implements Parcelable, Serializable {
    public static final Parcelable.Creator<BoundingBox> CREATOR = new ParcelableCreator((byte) 4);
    public double mNorth;
    public double mSouth;
    public double mEast;
    public double mWest;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    /**
     * All four fields are assigned before any check, so an out-of-range value is already stored
     * when the check reports it. Latitudes must stay within ±85.05112877980658 and longitudes
     * within ±180.
     */
    public final void setBounds(double d, double d2, double d3, double d4) {
        this.mNorth = d;
        this.mEast = d2;
        this.mSouth = d3;
        this.mWest = d4;
        if (MapConfig.getInstance().enforceTileSystemBounds) {
            // The result is ignored; getClass() throws NullPointerException if no tile system is
            // available.
            MapView.getTileSystem().getClass();
            // Only the first out-of-range bound is reported
            if (d < -85.05112877980658d || d > 85.05112877980658d) {
                DeliveryPackageDialog.throwIllegalArgument("north must be in [-85.05112877980658,85.05112877980658]");
                return;
            }
            if (d3 < -85.05112877980658d || d3 > 85.05112877980658d) {
                DeliveryPackageDialog.throwIllegalArgument("south must be in [-85.05112877980658,85.05112877980658]");
                return;
            }
            // The checks run north, south, west, east. For example, north 90 together with west
            // 200 reports only the north message.
            if (d4 < -180.0d || d4 > 180.0d) {
                DeliveryPackageDialog.throwIllegalArgument("west must be in [-180.0,180.0]");
                return;
            }
            if (d2 < -180.0d || d2 > 180.0d) {
                DeliveryPackageDialog.throwIllegalArgument("east must be in [-180.0,180.0]");
            }
        }
    }

    @Override
    public final Object clone() {
        return new BoundingBox(this.mNorth, this.mEast, this.mSouth, this.mWest);
    }

    /**
     * Averages west and east. When east is less than west, the box crosses the antimeridian, so
     * 180 is added before normalizing: west 170 and east -170 average to 0, which becomes 180.
     */
    public final double getCenterLongitude() {
        double d = this.mWest;
        double d2 = this.mEast;
        double d3 = (d2 + d) / 2.0d;
        if (d2 < d) {
            d3 += 180.0d;
        }
        MapView.getTileSystem().getClass();
        return TileMath.normalizeLongitude(d3);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeDouble(this.mNorth);
        parcel.writeDouble(this.mEast);
        parcel.writeDouble(this.mSouth);
        parcel.writeDouble(this.mWest);
    }

    public BoundingBox(double d, double d2, double d3, double d4) {
        setBounds(d, d2, d3, d4);
    }

    @Override
    public final String toString() {
        // The four values are joined in north, east, south, west order.
        return new StringBuffer("").append(this.mNorth).append("").append(this.mEast).append("").append(this.mSouth).append("").append(this.mWest).toString();
    }

    /**
     * Leaves all four bounds at 0 and skips validation.
     */
    public BoundingBox() {
    }
}
