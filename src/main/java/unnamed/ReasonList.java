/*
 * The reject reasons in display order. "Diğer" has to stay last, because RadioCheckedListener
 * treats the last index as the free-text choice.
 */
package unnamed;

import java.util.List;

/** The reasons offered when a courier rejects a package; the last one takes free text. */
public final class ReasonList {
    public static final List ITEMS = ListFactory.listOf("Adres çok uzak", "Aracım uygun değil", "Şu an müsait değilim", "Diğer");

    private ReasonList() {
    }
}
