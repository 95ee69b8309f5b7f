/*
 * Moves locales between Configuration, the platform LocaleList and LocaleListWrapper, passing them
 * across as language-tag strings.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleHelper {

    public static void syncLocales(Configuration oldConfig, Configuration newConfig, Configuration outConfig) {
        LocaleList oldLocaleList = oldConfig.getLocales();
        LocaleList newLocaleList = newConfig.getLocales();
        // Copies only when the lists differ, and sets both the locale list and the single locale
        // field so the two stay in agreement.
        if (!oldLocaleList.equals(newLocaleList)) {
            outConfig.setLocales(newLocaleList);
            outConfig.locale = newConfig.locale;
        }
    }

    public static LocaleListWrapper getAppLocales(Configuration config) {
        LocaleList configLocales = config.getLocales();
        return LocaleListWrapper.fromLanguageTags(configLocales.toLanguageTags());
    }

    public static void setDefaultLocales(LocaleListWrapper localeList) {
        // Changes the default locale list for the whole process, not just one Configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(localeList.impl.locales.toLanguageTags()));
    }

    public static void applyLocales(Configuration config, LocaleListWrapper localeList) {
        config.setLocales(LocaleList.forLanguageTags(localeList.impl.locales.toLanguageTags()));
    }
}
