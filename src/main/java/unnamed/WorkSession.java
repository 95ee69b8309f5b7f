/*
 * Holds one shift row of mesai_oturumlari: its id, start and end times, firm code and name, and
 * the mesaiDisi flag. The five-argument constructor builds a new shift that is still running.
 */
package unnamed;

/**
 * A shift of the courier, one row of the local table mesai_oturumlari. bitis is null while the
 * shift runs.
 */
public final class WorkSession {
    public final int id;
    public final long baslangic;
    public final Long bitis;
    public final String firmaKodu;
    public final String firmaAdi;
    public final boolean mesaiDisi;

    public WorkSession(int id, long baslangic, Long bitis, String firmaKodu, String firmaAdi, boolean mesaiDisi) {
        this.id = id;
        this.baslangic = baslangic;
        this.bitis = bitis;
        this.firmaKodu = firmaKodu;
        this.firmaAdi = firmaAdi;
        this.mesaiDisi = mesaiDisi;
    }

    /** A new running shift. Bit 5 of the defaults mask gives mesaiDisi its default, false. */
    public WorkSession(long baslangic, String firmaKodu, String firmaAdi, boolean mesaiDisi, int defaultsMask) {
        // id 0 and bitis null mark a new running shift. For example, mask 0x20 forces mesaiDisi to
        // false even when true is passed, while mask 0 keeps the argument.
        this(0, baslangic, null, firmaKodu, firmaAdi, (defaultsMask & 0x20) == 0 && mesaiDisi);
    }
}
