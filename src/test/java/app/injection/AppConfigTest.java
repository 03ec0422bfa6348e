/*
 * Robolectric tests of two AppConfig setters. setAccountInfo checks the current language against
 * the config's list. setBaseInfo picks the number format by the user's country.
 */
package app.injection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model2.ConfigInfo;
import app.model2.LanguageOption;
import app.model2.NamedCode;
import app.model2.UserInfo;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    @Test
    public void accountInfoKeepsASupportedLanguageAndReplacesAnOther() {
        ConfigInfo config = new ConfigInfo();
        config.supportLanguages.add(language("en-US"));
        config.supportLanguages.add(language("hi-IN"));

        // hi-IN is in the list, so it survives setAccountInfo.
        AppConfig.setCurrentLanguage(option("hi-IN"));
        AppConfig.setAccountInfo(config);
        assertEquals("hi-IN", AppConfig.getCurrentLanguage().language);

        // fr-FR is not in the list, so it is replaced by the language of a fresh LanguageOption.
        AppConfig.setCurrentLanguage(option("fr-FR"));
        AppConfig.setAccountInfo(config);
        assertEquals(new LanguageOption().language, AppConfig.getCurrentLanguage().language);
    }

    @Test
    public void baseInfoSetsTheNumberFormatByCountry() {
        AppConfig.setBaseInfo(user("ID"));
        // For ID, 12345.6 rounds to 12,346: no decimals and a comma every three digits.
        assertEquals("Rp12,346", MoneyFormatter.format(12345.6, "Rp"));

        AppConfig.setBaseInfo(user("IN"));
        // For IN, the same amount keeps two decimals, 12345.60, with no grouping.
        assertEquals("₹12345.60", MoneyFormatter.format(12345.6, "₹"));
    }

    private static NamedCode language(String code) {
        NamedCode language = new NamedCode();
        language.code = code;
        return language;
    }

    private static LanguageOption option(String tag) {
        LanguageOption option = new LanguageOption();
        option.language = tag;
        option.languageCountry = tag;
        return option;
    }

    private static UserInfo user(String country) {
        UserInfo user = new UserInfo();
        user.country = country;
        return user;
    }
}
