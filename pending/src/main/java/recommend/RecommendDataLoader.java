/*
 * Passes each recommendation request through unchanged to a CustomizeRequests instance that the
 * constructor creates, so callers program against RecommendDataSource while the network work and
 * callback delivery happen in CustomizeRequests.
 */
package recommend;

import callback.ItemResponseCallback;
import callback.ResponseCallback;

import app.titles.request.CustomizeRequests;

import com.naver.linewebtoon.customize.model.RecommendTitle;
import com.naver.linewebtoon.customize.model.ThematicArea;

public class RecommendDataLoader implements RecommendDataSource {
    /**
     * Assigned once in the constructor and never replaced, so every call, including cancelRequest,
     * reaches the same CustomizeRequests instance.
     */
    private RecommendDataSource delegate;

    public RecommendDataLoader() {
        this.delegate = new CustomizeRequests();
    }

    @Override
    public void loadRecommendTitles(ResponseCallback<RecommendTitle> responseCallback) {
        delegate.loadRecommendTitles(responseCallback);

    }

    @Override
    public void loadThematicAreas(ResponseCallback<ThematicArea> responseCallback) {
        delegate.loadThematicAreas(responseCallback);
    }

    @Override
    public void loadThematicArea(String thematicId, ItemResponseCallback<ThematicArea> responseCallback) {
        delegate.loadThematicArea(thematicId, responseCallback);
    }

    @Override
    public void cancelRequest() {
        delegate.cancelRequest();
    }
}
