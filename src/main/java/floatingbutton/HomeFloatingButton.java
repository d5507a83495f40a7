package floatingbutton;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;

import fab.FloatingButtonListener;

/**
 * <p>
 * 描述：漂浮按钮
 * <p>
 *
 */

public class HomeFloatingButton extends FrameLayout implements View.OnClickListener {
    /**
     * Both views come from the inflated layout, so initViews must run before bindListeners and
     * before any setter.
     */
    private ImageView fabClose;
    private ImageView fabIcon;
    private FloatingButtonListener listener;

    public HomeFloatingButton(@NonNull Context context) {
        super(context);
        initViews(context);
        bindListeners();
    }

    private void bindListeners() {
        fabIcon.setOnClickListener(this);
        fabClose.setOnClickListener(this);
    }

    /**
     * Inflating with this as root attaches the layout directly under this FrameLayout.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.home_floating_button, this);
        fabIcon = findViewById(R.id.fab_icon);
        fabClose = findViewById(R.id.fab_close);
    }


    @Override
    public void onClick(View v) {
        // Clicks before a listener is set are dropped.
        if (listener == null)
            return;
        int i = v.getId();
        // The two ids are checked separately, so each click triggers at most one callback.
        if (i == R.id.fab_close) {
            listener.onCloseClick();
        }
        if (i == R.id.fab_icon) {
            listener.onIconClick();
        }
    }

    public void setCloseVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the close button's space in the layout, so the icon
        // does not shift.
        fabClose.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setListener(FloatingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * The caller supplies the Glide RequestManager, which ties loading to the caller's lifecycle.
     */
    public void loadIcon(String url, RequestManager glide) {
        glide.load(url).into(fabIcon);
    }
}
