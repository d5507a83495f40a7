package home.type;

import com.naver.linewebtoon.base.RecyclerItem;

/**
 * Home row carrying a single Integer; view type code 10 must not collide with other home row
 * types.
 */
public class HomeIntegerType10 extends RecyclerItem<Integer> {

	@Override
	public int getType() {
        return 10;
    }

}
