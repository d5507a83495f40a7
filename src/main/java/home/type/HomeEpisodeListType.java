package home.type;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.home.model.bean.HomeEpisodeItem;

import java.util.List;

/**
 * Row wrapping a list of episode items; its view type code is 2 and must stay unique among home
 * rows.
 */
public class HomeEpisodeListType extends RecyclerItem<List<HomeEpisodeItem>> {

    @Override
    public int getType() {
        return 2;
    }

}
