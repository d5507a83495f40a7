/*
 * A holder of comparators that cannot be instantiated.
 */
package benefit;

import com.naver.linewebtoon.home.find.model.bean.BenefitItemBean;

import java.util.Comparator;

/** Orders of the benefit page's lists. */
public final class BenefitComparators {

    private BenefitComparators() {
    }

    /** "My free list": the title read last comes first; titles never read keep their order, last. */
    public static Comparator<BenefitItemBean> itemComparator() {
        // Sorts by last read time, newest first: times 9 and 5 come out as 9, 5. Equal times
        // compare as 0, so a stable sort leaves those items in their current order.
        return (a, b) -> Long.compare(b.getLastReadTimeMillions(), a.getLastReadTimeMillions());
    }
}
