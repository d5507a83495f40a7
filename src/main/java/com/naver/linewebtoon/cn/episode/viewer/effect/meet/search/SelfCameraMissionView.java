package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.naver.linewebtoon.cn.R;
import com.naver.webtoon.ar.ARView;
import com.naver.webtoon.device.sensor.math.Vector3;

/**
 * Shows the character in the lower-right corner and lets it lag behind quick turns of the device,
 * drifting back slowly.
 */
public class SelfCameraMissionView extends ARView {
    protected ImageView youngHeeView;
    protected float speed = 0.1f;
    private String animationPath;
    private Vector3 offset = new Vector3();
    private ImageSequenceDrawable animation;
    private float currentX;

    public SelfCameraMissionView(Context context) {
        super(context);
        initView();
    }

    private void initialize() {
        offset.x = getWidth() - youngHeeView.getWidth() + youngHeeView.getWidth() / 5;
        offset.y = getHeight() - youngHeeView.getHeight() + youngHeeView.getWidth() / 5;
    }

    private void initView() {
        inflate(getContext(), R.layout.layout_meet_mission_self_camera, this);
        youngHeeView = (ImageView) findViewById(R.id.younghee);
    }

    @Override
    protected void onOrientationChanged(float azimuth, float pitch, float roll) {
        // Subtracting and adding azimuth leaves currentX unchanged; the clamp below keeps it
        // within 5 degrees of the azimuth.
        float x = currentX - azimuth + azimuth;
        // keep the tracked position within 5 degrees of the current azimuth
        if (x < azimuth - 5) {
            currentX = azimuth - 5;
            x = currentX;
        } else if (x > azimuth + 5) {
            currentX = azimuth + 5;
            x = currentX;
        }
        // Once the lag is over 10 pixels either way, currentX moves by speed degrees per sensor
        // update toward the azimuth, so the character catches up slowly.
        float d = toScreenX(azimuth) - toScreenX(x);
        if (d > 10) {
            currentX = currentX - speed;
        } else if (d < -10) {
            currentX = currentX + speed;
        }

        // Moves the character against the lag, away from its resting corner.
        youngHeeView.setX(offset.x - d);
        youngHeeView.setY(offset.y);
    }

    @Override
    protected void onFirstOrientation(float azimuth, float pitch, float roll) {
        currentX = azimuth;
        // Runs on the first sensor reading, after layout, so the view sizes used for the offset
        // are known.
        initialize();
        youngHeeView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // setAnimationPath must be called before the view is attached; the sequence plays once.
        animation = new ImageSequenceDrawable(animationPath);
        animation.prepareFrames();
        animation.setPlayOnce(true);
        youngHeeView.setImageDrawable(animation);
        animation.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animation != null) {
            animation.stop();
            animation.releaseFrames();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        youngHeeView.setX(getMeasuredWidth() - youngHeeView.getMeasuredWidth() + youngHeeView.getMeasuredWidth() / 5);
        youngHeeView.setY(getMeasuredHeight() - youngHeeView.getMeasuredHeight() + youngHeeView.getMeasuredHeight() / 5);
    }

    public SelfCameraMissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelfCameraMissionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setAnimationPath(String animationPath) {
        this.animationPath = animationPath;
    }
}
