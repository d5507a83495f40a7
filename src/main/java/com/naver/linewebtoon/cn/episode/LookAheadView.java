package com.naver.linewebtoon.cn.episode;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.naver.linewebtoon.cn.R;
import app.session.AppPreferences;

import java.util.List;

public class LookAheadView extends RelativeLayout {

    public LookAheadView(Context context) {
        super(context);
    }

    public LookAheadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImages(List<String> imageList) {
        final RelativeLayout relativeLayout = new RelativeLayout(getContext());
        // Width fits every icon side by side: each later icon adds a 37dp step on top of the first
        // 35dp slot, so three images give 35 + 37*2 = 109dp.
        int marginLeft =  dpToPx(getContext(), 35) + dpToPx(getContext(), 37) * ((imageList == null ? 0 : imageList.size()) - 1);
        LayoutParams relativeLayoutParams = new LayoutParams(marginLeft, LayoutParams.WRAP_CONTENT);
        addView(relativeLayout, relativeLayoutParams);

        // The loop is skipped for an empty list, leaving the container with no icons.
        if (imageList != null && imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                ImageView imageView = new ImageView(getContext());
                // Icons are 34dp square; with the 37dp step below, this leaves a 3dp gap between
                // neighbours.
                LayoutParams imageLayoutParams = new LayoutParams(dpToPx(getContext(),34), dpToPx(getContext(),34));
                imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                // Icons are laid out from the right edge: index 0 sits flush right, and each later
                // index moves 37dp further left.
                imageLayoutParams.rightMargin = dpToPx(getContext(), 37) * i;
                String imageUrl = imageList.get(i);
                // The list holds paths relative to the image server, so the server prefix from
                // preferences is joined in front of each one.
                Glide.with(getContext()).asBitmap().load(AppPreferences.getInstance().getImageServerUrl() + imageUrl).transform(new CircleBorderTransformation(getContext(), 0.5f,
                        getResources().getColor(R.color.look_ahead_image_border))).into(imageView);
                relativeLayout.addView(imageView, imageLayoutParams);
            }
        }
    }

    private int dpToPx(Context context, float dip) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dip,
                context.getResources().getDisplayMetrics());

    }

}
