/*
 * Adds only a getType that returns a fixed 13; everything else, including the held HomeResultData,
 * comes from RecyclerItem.
 */
package home.type;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.home.model.bean.HomeResult;

/**
 * Home row holding one HomeResultData; view type code 13 must not collide with other home row
 * types.
 */
public class HomeActivityTitleType extends RecyclerItem<HomeResult.HomeResultData> {
	
	@Override
    public int getType() {
        return 13;
    }

}
