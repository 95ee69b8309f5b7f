/*
 * Lists the fixed vehicle types, each pairing the code kept in storage with the Turkish label the
 * screens show.
 */
package unnamed;

/** Vehicle types of the courier profile: the stored code and the label shown. */
public enum VehicleType {
    MOTOSIKLET("motosiklet", "Motosiklet"),
    OTOMOBIL("otomobil", "Otomobil"),
    KAMYONET("kamyonet", "Kamyonet / panelvan"),
    KAMYON("kamyon", "Kamyon"),
    DIGER("diger", "Diğer");

    /**
     * The lowercase ASCII key that is stored; the label beside it may hold spaces, slashes and
     * Turkish letters.
     */
    public final String code;
    public final String label;

    VehicleType(String code, String label) {
        this.code = code;
        this.label = label;
    }
}
