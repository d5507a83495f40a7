/*
 * Always returns the same layout resource, so every guide using this style looks alike.
 */
package guide;

import com.naver.linewebtoon.cn.R;

/** How a guide looks: the layout laid over the screen. */
public class GuideStyle {

    public int getLayoutId() {
        return R.layout.my_webtoon_guide;
    }
}
