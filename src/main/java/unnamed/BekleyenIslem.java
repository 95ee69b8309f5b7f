package unnamed;

public final class BekleyenIslem {
    public final String adisyonNo;
    public final String senderLabel;
    public final String scopeKey;
    public final long id;
    public final String senderKey;
    public final String kuryeTel;
    public final int paketId;
    public final String targetKey;
    public final long olusturmaZamani;
    public final String veri;

    public BekleyenIslem(final String scopeKey, final String senderKey, final String targetKey, final String senderLabel, final String kuryeTel, final String adisyonNo, final int paketId, final String veri, final int defaultsMask) {
        this(0L, scopeKey, senderKey, targetKey, (defaultsMask & 0x10) != 0x0 ? senderKey : senderLabel, (defaultsMask & 0x20) != 0x0 ? "" : kuryeTel, (defaultsMask & 0x40) != 0x0 ? "" : adisyonNo, (defaultsMask & 0x80) != 0x0 ? 0 : paketId, (defaultsMask & 0x100) != 0x0 ? "" : veri, System.currentTimeMillis());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BekleyenIslem)) {
            return false;
        }
        final BekleyenIslem bekleyenIslem = (BekleyenIslem)o;
        return this.id == bekleyenIslem.id && Intrinsics.areEqual(this.scopeKey, bekleyenIslem.scopeKey) && Intrinsics.areEqual(this.senderKey, bekleyenIslem.senderKey) && Intrinsics.areEqual(this.targetKey, bekleyenIslem.targetKey) && Intrinsics.areEqual(this.senderLabel, bekleyenIslem.senderLabel) && Intrinsics.areEqual(this.kuryeTel, bekleyenIslem.kuryeTel) && Intrinsics.areEqual(this.adisyonNo, bekleyenIslem.adisyonNo) && this.paketId == bekleyenIslem.paketId && Intrinsics.areEqual(this.veri, bekleyenIslem.veri) && this.olusturmaZamani == bekleyenIslem.olusturmaZamani;
    }

    @Override
    public final int hashCode() {
        final int hash = CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(CommonHelper.hashAppend(Long.hashCode(this.id) * 31, 31, this.scopeKey), 31, this.senderKey), 31, this.targetKey), 31, this.senderLabel), 31, this.kuryeTel), 31, this.adisyonNo);
        final int hash1 = CommonHelper.hashAppend((Integer.hashCode(this.paketId) + hash) * 31, 31, this.veri);
        return Long.hashCode(this.olusturmaZamani) + hash1;
    }

    @Override
    public final String toString() {
        return "BekleyenIslem(id=" + this.id + "" + this.scopeKey + "" + this.senderKey + "" + this.targetKey + "" + this.senderLabel + ", kuryeTel=" + this.kuryeTel + ", adisyonNo=" + this.adisyonNo + ", paketId=" + this.paketId + ", veri=" + this.veri + ", olusturmaZamani=" + this.olusturmaZamani + ")";
    }

    public BekleyenIslem(final long id, final String scopeKey, final String senderKey, final String targetKey, final String senderLabel, final String kuryeTel, final String adisyonNo, final int paketId, final String veri, final long olusturmaZamani) {
        scopeKey.getClass();
        senderKey.getClass();
        targetKey.getClass();
        senderLabel.getClass();
        kuryeTel.getClass();
        adisyonNo.getClass();
        veri.getClass();
        this.id = id;
        this.scopeKey = scopeKey;
        this.senderKey = senderKey;
        this.targetKey = targetKey;
        this.senderLabel = senderLabel;
        this.kuryeTel = kuryeTel;
        this.adisyonNo = adisyonNo;
        this.paketId = paketId;
        this.veri = veri;
        this.olusturmaZamani = olusturmaZamani;
    }
}
