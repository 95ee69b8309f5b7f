/*
 * Lists what can be switched on or off on a device: the buttons of each usage's screen, the usages
 * that take shortcuts, and the shortcuts themselves. The per-device on/off values live elsewhere
 * under "ozellikler"; this class only names the keys and labels. Adding a key here makes it appear
 * in the settings, and adding a key to defaultOffKeys flips its default from on to off.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What a device's screens can switch on or off ("Düğmeler ve kısayollar" of the device list): the
 * buttons of each usage's screen, the usages that take shortcuts and the shortcuts themselves.
 * Saved per device as "ozellikler" {key: bool}; a button is on unless stored false, except the keys
 * in defaultOffKeys, which are off unless stored true; a shortcut is on only when stored true.
 */
public final class FilterData {
    /** usage ("kurye": the courier screen, "mutfak": the kitchen screen) -> its buttons. */
    public static final Map optionsByRole = ListUtils2.mapOf(
            new Pair2("kurye", ListFactory.listOf(
                    new Firm("mesai", "Mesai"),
                    new Firm("mola", "Mola"),
                    new Firm("paketlerim", "Paketlerim"),
                    new Firm("gecmis", "Geçmiş"),
                    new Firm("mesailer", "Mesailer"),
                    new Firm("performans", "Performans"),
                    new Firm("ilanlar", "İlanlar"),
                    new Firm("paketIlanlari", "Paket İlanları"),
                    new Firm("sesliKomut", "Sesli komut"))),
            new Pair2("mutfak", ListFactory.listOf(
                    new Firm("paketHazir", "Paket hazır"))));

    /**
     * Empty, so every button listed above is on unless it is stored as false.
     */
    public static final Set defaultOffKeys = new LinkedHashSet();

    /**
     * Only the courier usage gets shortcuts; the kitchen screen has none.
     */
    public static final Set shortcutRoles = new LinkedHashSet(Arrays.asList("kurye"));

    /** Shortcuts (the courier's quick actions): key, shown label, symbol. */
    public static final List shortcuts = ListFactory.listOf(
            new LabeledSymbol("yolaCik", "Yola çık", "🛵"),
            new LabeledSymbol("teslimEt", "Teslim et", "✅"),
            new LabeledSymbol("mola", "Molaya çık / moladan dön", "☕"),
            new LabeledSymbol("siram", "Sıram kaç", "🔢"));

    private FilterData() {
    }
}
