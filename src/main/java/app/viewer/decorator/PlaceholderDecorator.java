package app.viewer.decorator;

import android.view.View;

import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;

/**
 * Plain show or hide for a view with no content of its own; GONE frees its layout space.
 */
public class PlaceholderDecorator extends BaseDecorator<View, EpisodeViewerData> implements Decorator<EpisodeViewerData> {
    public PlaceholderDecorator(View view) {
        super(view);
    }

    @Override
    public void hide() {
        if (hasView()) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public void display() {
        if (hasView()) {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void release() {
    }
}
