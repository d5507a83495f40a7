/*
 * The two constructors choose the URL. With a weekday and a sort they fill the card-home key, and
 * without them they use the favorites key. Both parse the response into HomeCardResult and report
 * through Volley's listener and error listener.
 */
package request;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.cardhome.model.HomeCardResult;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

/** Card-home list: the titles of one daily page in the given sort, or (without a weekday) the user's followed titles. */
public class CardHomeRequest extends ApiGetRequest<HomeCardResult> {

    public CardHomeRequest(String weekday, String sort, Listener<HomeCardResult> listener, ErrorListener errorListener) {
        // weekday and sort go to UrlHelper in that order, as the URL's arguments.
        super(UrlHelper.getUrl(R.id.api_card_home, weekday, sort), HomeCardResult.class, listener, errorListener);
    }

    public CardHomeRequest(Listener<HomeCardResult> listener, ErrorListener errorListener) {
        super(UrlHelper.getUrl(R.id.api_card_home_favorite), HomeCardResult.class, listener, errorListener);
    }
}
