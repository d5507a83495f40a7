/*
 * Contract for loading recommended titles, thematic areas or one thematic area by id, each
 * delivered through a callback, and for cancelling pending requests.
 */
package recommend;

import callback.ItemResponseCallback;
import callback.ResponseCallback;

import com.naver.linewebtoon.customize.model.RecommendTitle;
import com.naver.linewebtoon.customize.model.ThematicArea;

public interface RecommendDataSource {

    void loadRecommendTitles(ResponseCallback<RecommendTitle> responseCallback);

    void loadThematicAreas(ResponseCallback<ThematicArea> responseCallback);

    void loadThematicArea(String thematicId, ItemResponseCallback<ThematicArea> responseCallback);

    void cancelRequest();
}
