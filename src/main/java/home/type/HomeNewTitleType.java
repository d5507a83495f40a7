/*
 * Adds only a getType that returns a fixed 5; the held HomeResultData and everything else come
 * from RecyclerItem.
 */
package home.type;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;

/**
 * Home row holding one HomeResultData; view type code 5 must not collide with other home row
 * types.
 */
public class HomeNewTitleType extends RecyclerItem<HomeResult.HomeResultData> {

    @Override
    public int getType() {
        return 5;
    }

}
