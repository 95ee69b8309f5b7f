/*
 * Immutable Parcelable value holding an account, a schedule, an optional token, options, settings,
 * two flags and a retry count. The constructor replaces null options or settings with default
 * instances. equals and hashCode use the same eight fields. writeToParcel writes the fields as
 * numbered slots inside one block that writeSlotHeader opens and endParcelSlot closes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableRequest extends ParcelableBase {
    /**
     * Instances are read back from a Parcel through this creator, which is built with kind 2.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator((byte) 2);
    public final AccountInfo account;
    public final boolean active;
    public final boolean enabled;
    public final RequestOptions options;
    public final int retryCount;
    public final ScheduleInfo schedule;
    public final SettingsInfo settings;
    public final String token;

    public ParcelableRequest(AccountInfo accountInfo, ScheduleInfo scheduleInfo, String str, boolean z, int i, RequestOptions requestOptions, SettingsInfo settingsInfo, boolean z2) {
        // account and schedule go through Preconditions.checkNotNull before they are stored; token
        // is stored as given and may stay null.
        Preconditions.checkNotNull(accountInfo);
        this.account = accountInfo;
        Preconditions.checkNotNull(scheduleInfo);
        this.schedule = scheduleInfo;
        this.token = str;
        this.enabled = z;
        this.retryCount = i;
        // Because of this defaulting, options and settings are never null after construction, so
        // equals, hashCode and writeToParcel always get a real object for them.
        this.options = requestOptions == null ? new RequestOptions(false, null, null) : requestOptions;
        this.settings = settingsInfo == null ? new SettingsInfo(false, null) : settingsInfo;
        this.active = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableRequest)) {
            return false;
        }
        ParcelableRequest parcelableRequest = (ParcelableRequest) obj;
        return SetUtils.equal(this.account, parcelableRequest.account) && SetUtils.equal(this.schedule, parcelableRequest.schedule) && SetUtils.equal(this.options, parcelableRequest.options) && SetUtils.equal(this.settings, parcelableRequest.settings) && SetUtils.equal(this.token, parcelableRequest.token) && this.enabled == parcelableRequest.enabled && this.retryCount == parcelableRequest.retryCount && this.active == parcelableRequest.active;
    }

    @Override
    public final int hashCode() {
        // Covers the same eight fields that equals compares.
        return Arrays.hashCode(new Object[]{this.account, this.schedule, this.options, this.settings, this.token, Boolean.valueOf(this.enabled), Integer.valueOf(this.retryCount), Boolean.valueOf(this.active)});
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position marks where the block starts. endParcelSlot needs it once all
        // fields are written, so every slot write must happen between these two calls.
        int writeSlotHeader = ShiftUtils.writeSlotHeader(parcel, 20293);
        ShiftUtils.writeParcelableSlot(parcel, 1, this.account, i);
        ShiftUtils.writeParcelableSlot(parcel, 2, this.schedule, i);
        ShiftUtils.writeStringSlot(parcel, 3, this.token);
        // A fixed-size field gets a size header of 4 bytes followed by one int; booleans are
        // written as 1 or 0.
        ShiftUtils.writeSizeHeader(parcel, 4, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ShiftUtils.writeSizeHeader(parcel, 5, 4);
        parcel.writeInt(this.retryCount);
        ShiftUtils.writeParcelableSlot(parcel, 6, this.options, i);
        ShiftUtils.writeParcelableSlot(parcel, 7, this.settings, i);
        ShiftUtils.writeSizeHeader(parcel, 8, 4);
        parcel.writeInt(this.active ? 1 : 0);
        ShiftUtils.endParcelSlot(parcel, writeSlotHeader);
    }
}
