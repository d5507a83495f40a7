package com.naver.linewebtoon.common.statistics.exposure;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.naver.linewebtoon.LineWebtoonApplication;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.statistics.exposure.request.ExposureRequestInterface;
import com.naver.linewebtoon.common.statistics.other.ExposureData;
import com.naver.linewebtoon.common.statistics.other.ModuleTagHolder;
import com.naver.linewebtoon.common.statistics.other.StatisticsLogger;
import com.naver.linewebtoon.common.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import display.DensityUtils;

public class ExposureImp {
    /**
     * A view counts as exposed once at least 80% of its height, and of its width, is on screen.
     */
    private static final double SHOW_FACTORY = 0.8;
    /**
     * Single shared instance; the scratch fields below are reused between calls, so use it from
     * the UI thread only.
     */
    private static final ExposureImp instance = new ExposureImp();
    //屏幕的xy坐标
    private final int[] location = new int[2];
    private final Rect boundsRect = new Rect();
    private final int screenHeight;

    private final int screenWidth;

    private final Map<String, ExposureCompose> exposureMap = new HashMap<>();
    private final List<View> exposureViewList = new LinkedList<>();


    private ExposureImp() {
        screenHeight = DensityUtils.getScreenHeight(LineWebtoonApplication.getContext());
        screenWidth = DensityUtils.getScreenWidth(LineWebtoonApplication.getContext());
    }

    /**
     * A view is marked when either the keyed tag or the plain tag equals the module name.
     */
    private boolean isMarkedView(View view) {

        String nameTag = ModuleTagHolder.moduleName;
        return nameTag.equals(view.getTag(R.id.statistic_module_name_key)) || nameTag.equals(view.getTag());
    }


    /**
     * Vertical rule: fully inside the clipped bounds, or at least 80% of the height inside. For
     * example, a 100 px view at y=950 with the bottom at 1000 shows 50 px, which is below 80 and
     * so is rejected.
     */
    private boolean isViewShouldBeExposure(View view, Rect bounds) {
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        //裁剪到屏幕范围内
        left = left < 0 ? 0 : left;
        top = top < 0 ? 0 : top;
        right = right > screenWidth ? screenWidth : right;
        bottom = bottom > screenHeight ? screenHeight : bottom;
        boundsRect.setEmpty();
        boundsRect.set(left, top, right, bottom);
        int height = view.getHeight();
        int width = view.getWidth();
        view.getLocationOnScreen(location);
        int y = location[1];
        int x = location[0];
        boolean isShow = false;
        if (y >= boundsRect.top) {
            if (y + height <= boundsRect.bottom) {
                isShow = true;
            } else if ((boundsRect.bottom - y) >= height * SHOW_FACTORY) {
                isShow = true;
            }
        } else {
            if (y + height > boundsRect.top) {
                if ((y + height - boundsRect.top) >= height * SHOW_FACTORY) {
                    isShow = true;
                }
            }
        }
        // Horizontal check against the screen edges, not the bounds: the view is rejected if less
        // than 80% of its width lies right of x=0 or left of screenWidth.
        if (isShow && ((screenWidth - x) < width * SHOW_FACTORY || (x + width) < width * SHOW_FACTORY)) {
            isShow = false;
        }
        return isShow;
    }

    /**
     * Also clears the shared scratch list, which is harmless because the traversal rebuilds it on
     * every call.
     */
    public void removeExposureView(String uniqueTag) {
        exposureViewList.clear();
        exposureMap.remove(uniqueTag);
    }

    /**
     * Reports every visible marked view without deduplication. It does nothing if the tag was
     * never registered with addExposureView.
     */
    public void staticExposureView(String uniqueTag, ExposureRequestInterface requestInterface) {

        List<View> markedViewList = travelMarkView(uniqueTag);
        if (ListUtils.isEmpty(markedViewList)) {
            return;
        }
        ExposureCompose exposureCompose = exposureMap.get(uniqueTag);
        if (exposureCompose != null) {
            // Replaces the cached exposure set with what is visible now.
            exposureCompose.exposureData.clear();
            for (View markedView : markedViewList) {
                ExposureData exposureData = StatisticsLogger.getExposureData(markedView);
                if (exposureData == null) {
                    continue;
                }
                exposureCompose.exposureData.add(exposureData);
                if (requestInterface != null) {
                    requestInterface.doExposureRequest(exposureData);
                }
            }
        }
    }

    /**
     * Returns a copy and then empties the shared list, so callers keep their own list while the
     * scratch list is ready for the next pass.
     */
    public List<View> travelMarkView(String uniqueTag) {
        exposureViewList.clear();
        ExposureCompose exposureCompose = exposureMap.get(uniqueTag);
        if (exposureCompose != null) {
            travelMarkView(exposureCompose.targetView, exposureCompose.targetBounds);
        }
        List<View> exposureViewList = new ArrayList<>(this.exposureViewList);
        this.exposureViewList.clear();
        return exposureViewList;
    }

    private void travelMarkView(View view, Rect rect) {
        if (view instanceof ViewGroup) {
            // A marked and visible group is recorded as one unit and its children are not
            // searched. Otherwise the children are searched, so nested marks are found.
            if (isMarkedView(view) && isViewShouldBeExposure(view, rect)) {
                exposureViewList.add(view);
                return;
            } else {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childView = viewGroup.getChildAt(i);
                    travelMarkView(childView, rect);
                }
            }
        } else if (view != null) {
            if (isMarkedView(view) && isViewShouldBeExposure(view, rect)) {
                exposureViewList.add(view);
            }
        }
    }


    public static ExposureImp getInstance() {
        return instance;
    }

    /**
     * Registering again under the same tag replaces the earlier container and drops its cached
     * exposure data.
     */
    public void addExposureView(View view, String uniqueTag, Rect bounds) {
        ExposureCompose exposureCompose = new ExposureCompose(view, bounds);
        exposureMap.put(uniqueTag, exposureCompose);
    }

    public ExposureCompose getExposureView(String uniqueTag) {
        return exposureMap.get(uniqueTag);
    }

    /**
     * The root view and bounds searched for one tag, plus the data exposed on the last pass.
     */
    public static class ExposureCompose {
        public View targetView;
        public Rect targetBounds;
        public List<ExposureData<?>> exposureData = new ArrayList<>();

        public ExposureCompose(View targetView, Rect targetBounds) {
            this.targetView = targetView;
            this.targetBounds = targetBounds;
        }
    }
}
