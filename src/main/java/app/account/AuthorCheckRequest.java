package app.account;

import com.android.volley.Response;
import com.naver.linewebtoon.auth.model.AuthorCheckResult;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.network.ApiGetRequest;
import com.naver.linewebtoon.common.network.UrlHelper;

/**
 * GET request whose endpoint depends on the title type.
 */
public class AuthorCheckRequest extends ApiGetRequest<AuthorCheckResult> {


    public AuthorCheckRequest(int titleNo, TitleType titleType, Response.Listener<AuthorCheckResult> listener, Response.ErrorListener errorListener) {
        // CHALLENGE titles use the challenge author-check endpoint and every other type uses the
        // webtoon one; titleNo is passed to the URL builder.
        super(UrlHelper.getUrl(titleType == TitleType.CHALLENGE ? R.id.api_challenge_author_check : R.id.api_webtoon_author_check, titleNo),  AuthorCheckResult.class, listener,errorListener);
    }
}
