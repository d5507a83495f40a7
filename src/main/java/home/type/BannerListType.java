package home.type;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.home.model.bean.Banner;

import java.util.List;

/**
 * Row wrapping a list of banners; its view type code is 1 and must stay unique among home rows.
 */
public class BannerListType extends RecyclerItem<List<Banner>> {
    @Override
    public int getType() {
        return 1;
    }
}
