package home.type;

import com.naver.linewebtoon.base.RecyclerItem;

/**
 * Home row carrying a single Integer; view type code 15 must not collide with other home row
 * types.
 */
public class HomeIntegerType15 extends RecyclerItem<Integer> {

	@Override
	public int getType() {
        return 15;
    }

}
