package com.naver.linewebtoon.title.daily;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.naver.linewebtoon.cn.R;

public class CustomTabLayout extends LinearLayout implements View.OnClickListener{
    private ViewPager viewPager;
    
    public View indicator;
    
    private int normalTextColor;
    
    private int selectedTextColor;
    
    private float textSize;
    
    private boolean indicatorAnimated;
    
    /**
     * Room for up to nine tabs.
     */
    private int[] tabWidths = new int[9];
    
    private LinearLayout indicatorParent;
    
    private LinearLayout textContainer;
    
    private boolean smoothScroll = true;
    
    
    /**
     * Defaults to four tabs shown at once.
     */
    private int visibleTabCount = 4;

    public void setAnimateIndicator(boolean b) {
        this.indicatorAnimated = b;
    }

    public void setNormalTextColor(int color) {
        this.normalTextColor = color;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    public void setSelectedTextColor(int color) {
        this.selectedTextColor = color;
    }
    
    public void setSmoothScroll(boolean smoothScroll) {
        this.smoothScroll = smoothScroll;
    }

    /**
     * Inflates the layout into this view, then applies the default style: smooth paging, a static
     * indicator, grey text and size 11.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.update_custom_widget, this, true);
        indicator = findViewById(R.id.indicator);
        indicatorParent = findViewById(R.id.indicator_parent);
        textContainer = findViewById(R.id.text_container);
        setSmoothScroll(true);
        setAnimateIndicator(false);
        setNormalTextColor(Color.parseColor("#8C8C8C"));
        setSelectedTextColor(Color.parseColor("#3C3C3C"));
        setTextSize(11);
    }

    private void init() {
        // Vertical so that the indicator row and the text row stack.
        setOrientation(VERTICAL);
        initView();
    }
    
    public CustomTabLayout(Context context) {
        super(context);
        init();
    }

    @Override
    public void onClick(View view) {
        // Forwards the click to the analytics click hook before switching pages.
        com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // The tab's tag holds its page index
        int index = (int) view.getTag();
        // With no ViewPager attached, clicks do not change the page.
        if (viewPager != null)
            viewPager.setCurrentItem(index, smoothScroll);
    }
    
    public CustomTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }
}
