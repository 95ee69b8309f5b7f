/*
 * Builds the Turkish payment note from the cash and card amounts a courier collects, the optional
 * courier fee and whether the fee is settled weekly. computeWarning composes the sentence and tl
 * formats each amount in it.
 */
package unnamed;

/**
 * Package-listing payment note (aliases CharCaseKt.describePayment / paymentNote): what the
 * courier collects from the customer and hands to the business, and how the courier fee is
 * settled. Null when nothing is collected (paid online).
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String computeWarning(double cash, double card, Double fee, boolean weekly) {
        double collected = cash + card;
        // A zero or negative total means nothing passes through the courier, so there is no note;
        // two zero amounts land here too.
        if (collected <= 0.0) {
            return null;
        }
        StringBuilder text = new StringBuilder("Müşteriden ");
        if (cash > 0.0 && card > 0.0) {
            text.append("nakit ").append(tl(cash)).append(" + kart ").append(tl(card));
        } else if (cash > 0.0) {
            text.append("nakit ").append(tl(cash));
        } else {
            // Reached only when card is positive: the total is positive, and cash is not.
            text.append("kart ").append(tl(card));
        }
        text.append(" tahsil edersiniz");
        // A weekly fee, a missing fee or a non-positive fee all mean the whole collected amount
        // goes to the business.
        if (weekly || fee == null || fee.doubleValue() <= 0.0) {
            text.append("; tamamını işletmeye ödersiniz");
            if (weekly) {
                text.append(", kurye ücretiniz haftalık (cari) ödenir");
            }
            return text.append('.').toString();
        }
        // Example: 150 collected with a 40 fee leaves 110 for the business. With a 200 fee, rest
        // is -50, and the business pays the courier 50.
        double rest = collected - fee.doubleValue();
        if (rest >= 0.0) {
            return text.append("; ücretinizi (").append(tl(fee.doubleValue())).append(") düşüp işletmeye ")
                    .append(tl(rest)).append(" ödersiniz.").toString();
        }
        return text.append("; işletmeye ödemezsiniz, işletme size ").append(tl(-rest)).append(" öder.").toString();
    }

    public static String tl(double amount) {
        // Whole amounts print without decimals, so 150.0 gives "150 TL" and 12.5 gives "12.50 TL".
        // String.format uses the default locale, so the decimal separator may be a comma.
        if (amount % 1 == 0) {
            return (long) amount + " TL";
        }
        return String.format("%.2f", amount) + " TL";
    }
}
