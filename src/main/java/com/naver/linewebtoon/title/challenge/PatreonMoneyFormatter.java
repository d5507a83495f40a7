/*
 * Divides the cent total by 100.0 and formats it in US currency whatever the device locale. For
 * example, 1999 cents with the period "week" gives "$19.99 per week".
 */
package com.naver.linewebtoon.title.challenge;

import com.naver.linewebtoon.title.challenge.model.PatreonPledgeInfo;

import java.text.NumberFormat;
import java.util.Locale;

/** The pledge total of a Patreon author (the sum is in US cents), with its pay period: "$12.50 per month". */
public class PatreonMoneyFormatter {

    public static String format(PatreonPledgeInfo info) {
        return NumberFormat.getCurrencyInstance(Locale.US).format(info.getPledgeSum() / 100.0)
                + " per " + info.getPayPerName();
    }
}
