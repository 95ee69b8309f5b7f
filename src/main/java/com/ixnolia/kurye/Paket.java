package com.ixnolia.kurye;

/**
 * A package of the courier, one row of the local table paketler.
 */
public final class Paket {
    public final int id;
    public final String adisyonNo;
    public final String musteriAdi;
    public final String telefon;
    public final String adres;
    public final String aciklama;
    public final long zaman;
    public final boolean teslimEdildi;
    public final Long teslimZamani;
    public final long sira;
    public final String odemeTuru;
    public final double tutar;
    public final boolean odemeAlindiMi;
    public final String siparisNo;
    public final String fisNo;
    public final String urunler;
    public final double araToplam;
    public final double indirim;
    public final double teslimatUcreti;
    public final double genelToplam;
    public final String musteriNotu;
    public final String platform;
    public final String kaynakFirmaKodu;
    public final String havuzId;
    public final String durum;
    public final boolean teslimAlindi;

    public Paket(int id, String adisyonNo, String musteriAdi, String telefon, String adres, String aciklama, long zaman,
            boolean teslimEdildi, Long teslimZamani, long sira, String odemeTuru, double tutar, boolean odemeAlindiMi,
            String siparisNo, String fisNo, String urunler, double araToplam, double indirim, double teslimatUcreti,
            double genelToplam, String musteriNotu, String platform, String kaynakFirmaKodu, String havuzId, String durum,
            boolean teslimAlindi) {
        this.id = id;
        this.adisyonNo = adisyonNo;
        this.musteriAdi = musteriAdi;
        this.telefon = telefon;
        this.adres = adres;
        this.aciklama = aciklama;
        this.zaman = zaman;
        this.teslimEdildi = teslimEdildi;
        this.teslimZamani = teslimZamani;
        this.sira = sira;
        this.odemeTuru = odemeTuru;
        this.tutar = tutar;
        this.odemeAlindiMi = odemeAlindiMi;
        this.siparisNo = siparisNo;
        this.fisNo = fisNo;
        this.urunler = urunler;
        this.araToplam = araToplam;
        this.indirim = indirim;
        this.teslimatUcreti = teslimatUcreti;
        this.genelToplam = genelToplam;
        this.musteriNotu = musteriNotu;
        this.platform = platform;
        this.kaynakFirmaKodu = kaynakFirmaKodu;
        this.havuzId = havuzId;
        this.durum = durum;
        this.teslimAlindi = teslimAlindi;
    }

    /**
     * A new package taken from a pool: not delivered, not picked up, arrived now. Bit 24 of the
     * defaults mask gives durum its default, "hazir".
     */
    public Paket(String adisyonNo, String musteriAdi, String telefon, String adres, String aciklama, long sira, String odemeTuru,
            String siparisNo, String fisNo, String urunler, double genelToplam, String platform, String kaynakFirmaKodu,
            String havuzId, String durum, int defaultsMask) {
        this(0, adisyonNo, musteriAdi, telefon, adres, aciklama, System.currentTimeMillis(), false, null, sira, odemeTuru, 0.0,
                false, siparisNo, fisNo, urunler, 0.0, 0.0, 0.0, genelToplam, "", platform, kaynakFirmaKodu, havuzId,
                (defaultsMask & 0x1000000) != 0 ? "hazir" : durum, false);
    }
}
