/*
 * An immutable record of one queued operation: a kind (tur), firm and pool identifiers, courier
 * phone, receipt number, package id, a payload string and a creation time. The nine-argument
 * constructor fills defaults from a bitmask, sets id to 0 and stamps the current time, then passes
 * everything to the full constructor, which rejects null strings. equals and hashCode cover all
 * ten fields, id and creation time included.
 */
package unnamed;

public final class BekleyenIslem {
    public final String adisyonNo;
    public final String havuzKodu;
    public final String tur;
    public final long id;
    public final String firmaKodu;
    public final String kuryeTel;
    public final int paketId;
    public final String havuzId;
    public final long olusturmaZamani;
    public final String veri;

    /**
     * Bits of defaultsMask choose the defaults: 0x10 copies firmaKodu into havuzKodu; 0x20, 0x40
     * and 0x100 replace kuryeTel, adisyonNo and veri with empty strings; 0x80 sets paketId to 0.
     * Lower bits are ignored. Example: mask 0x30 with firmaKodu "F" gives havuzKodu "F" and
     * kuryeTel "", so null may be passed for a masked string.
     */
    public BekleyenIslem(final String tur, final String firmaKodu, final String havuzId, final String havuzKodu, final String kuryeTel, final String adisyonNo, final int paketId, final String veri, final int defaultsMask) {
        this(0L, tur, firmaKodu, havuzId, (defaultsMask & 0x10) != 0x0 ? firmaKodu : havuzKodu, (defaultsMask & 0x20) != 0x0 ? "" : kuryeTel, (defaultsMask & 0x40) != 0x0 ? "" : adisyonNo, (defaultsMask & 0x80) != 0x0 ? 0 : paketId, (defaultsMask & 0x100) != 0x0 ? "" : veri, System.currentTimeMillis());
    }

    /**
     * Two records built from identical arguments a millisecond apart are unequal, because
     * olusturmaZamani is compared like every other field.
     */
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BekleyenIslem)) {
            return false;
        }
        final BekleyenIslem bekleyenIslem = (BekleyenIslem)o;
        return this.id == bekleyenIslem.id && Intrinsics.areEqual(this.tur, bekleyenIslem.tur) && Intrinsics.areEqual(this.firmaKodu, bekleyenIslem.firmaKodu) && Intrinsics.areEqual(this.havuzId, bekleyenIslem.havuzId) && Intrinsics.areEqual(this.havuzKodu, bekleyenIslem.havuzKodu) && Intrinsics.areEqual(this.kuryeTel, bekleyenIslem.kuryeTel) && Intrinsics.areEqual(this.adisyonNo, bekleyenIslem.adisyonNo) && this.paketId == bekleyenIslem.paketId && Intrinsics.areEqual(this.veri, bekleyenIslem.veri) && this.olusturmaZamani == bekleyenIslem.olusturmaZamani;
    }

    @Override
    public final int hashCode() {
        final int hash = CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(Long.hashCode(this.id) * 31, 31, this.tur), 31, this.firmaKodu), 31, this.havuzId), 31, this.havuzKodu), 31, this.kuryeTel), 31, this.adisyonNo);
        final int hash1 = CommonHelper.hashAppend((Integer.hashCode(this.paketId) + hash) * 31, 31, this.veri);
        return Long.hashCode(this.olusturmaZamani) + hash1;
    }

    @Override
    public final String toString() {
        return "BekleyenIslem(id=" + this.id + "" + this.tur + "" + this.firmaKodu + "" + this.havuzId + "" + this.havuzKodu + ", kuryeTel=" + this.kuryeTel + ", adisyonNo=" + this.adisyonNo + ", paketId=" + this.paketId + ", veri=" + this.veri + ", olusturmaZamani=" + this.olusturmaZamani + ")";
    }

    public BekleyenIslem(final long id, final String tur, final String firmaKodu, final String havuzId, final String havuzKodu, final String kuryeTel, final String adisyonNo, final int paketId, final String veri, final long olusturmaZamani) {
        // Each getClass call throws NullPointerException on a null string, so a bad argument fails
        // before any field is assigned. id, paketId and olusturmaZamani are primitives and accept
        // any value.
        tur.getClass();
        firmaKodu.getClass();
        havuzId.getClass();
        havuzKodu.getClass();
        kuryeTel.getClass();
        adisyonNo.getClass();
        veri.getClass();
        this.id = id;
        this.tur = tur;
        this.firmaKodu = firmaKodu;
        this.havuzId = havuzId;
        this.havuzKodu = havuzKodu;
        this.kuryeTel = kuryeTel;
        this.adisyonNo = adisyonNo;
        this.paketId = paketId;
        this.veri = veri;
        this.olusturmaZamani = olusturmaZamani;
    }
}
