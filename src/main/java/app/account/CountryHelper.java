package app.account;

import com.naver.linewebtoon.common.localization.FlavorCountry;

public class CountryHelper {

    /**
     * Always looks up the flavor country by the fixed code 1.
     */
    public static String getCountryName() {
        return FlavorCountry.find(1).name();
    }

}
