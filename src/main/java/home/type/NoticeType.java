package home.type;

import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.notice.Notice;

/**
 * Row holding one Notice; its view type code is 9 and must stay unique among the home list rows.
 */
public class NoticeType extends RecyclerItem<Notice> {

    @Override
    public int getType() {
        return 9;
    }

}
