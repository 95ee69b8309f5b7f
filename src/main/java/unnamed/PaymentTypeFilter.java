/*
 * Classifies a payment text by keywords: it lowercases the text with a fixed locale, trims it, and
 * gives false for blank text or text containing any keyword, true otherwise.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

public abstract class PaymentTypeFilter {

    public static final List<String> ONLINE_KEYWORDS = ListFactory.listOf(new String[]{
            "nakit", "online", "onlin", "internet", "ödendi", "odendi", "", "uygulama", "kapıda ödeme yok", "ödeme yok"
    });
    public static final Locale LOCALE = new Locale("");

    // True when the text is non-empty and contains none of the keywords.
    public static boolean isCashPayment(String value) {

            // Lowercasing first lets the lowercase keyword list match regardless of the input's
            // case; a null value fails here.
            String lowered = value.toLowerCase(LOCALE);

            String trimmed = StringUtils.trim(lowered).toString();
            // Example: "   " trims to empty and returns false; "Online" becomes "online", matches
            // a keyword, and returns false.
            if (trimmed.length() > 0) {
                if (!ONLINE_KEYWORDS.isEmpty()) {
                    for (String string : ONLINE_KEYWORDS) {
                        if (StringUtils.contains(trimmed, string, false))
                            return false;
                    }
                return true;
                  } else {
                    return true;
                }
            } else {
                return false;
            }
        }


}
