package home.type;

import com.naver.linewebtoon.base.RecyclerItem;

/**
 * Home row carrying a single Integer; view type code 11 must not collide with other home row
 * types.
 */
public class HomeIntegerType11 extends RecyclerItem<Integer> {

	@Override
	public int getType() {
        return 11;
    }

}
