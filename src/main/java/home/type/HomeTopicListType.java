package home.type;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.home.model.bean.HomeTopicItem;

import java.util.List;

/**
 * Row wrapping a list of topic items; its view type code is 7, which must stay unique among the
 * home list rows.
 */
public class HomeTopicListType extends RecyclerItem<List<HomeTopicItem>> {
    @Override
    public int getType() {
        return 7;
    }
}
