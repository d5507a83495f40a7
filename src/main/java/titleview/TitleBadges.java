package titleview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.my.model.bean.FavoriteTitle;
import com.naver.linewebtoon.my.widget.WaitForFreeIcon;
import com.naver.linewebtoon.title.model.WebtoonTitle;

import display.DensityUtils;

import screen.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 标题Status显示
 */
public final class TitleBadges {

    // badge drawables by label
    private static final HashMap<String, Integer> badgeIcons = new HashMap<String, Integer>();
    static {
        badgeIcons.put("activity", R.drawable.ic_bedge_activity);
        badgeIcons.put("update", R.drawable.ic_status_up);
        badgeIcons.put("newTitle", R.drawable.ic_bedge_new);
        badgeIcons.put("rest", R.drawable.ic_status_hiatus);
    }



    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        try {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            // Layout extends under the status bar; stable flag keeps insets constant as bars show
            // or hide.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 高亮部分text
     */
    public static void highlightText(TextView textView, String text, String highlightText) {
        try {
            // Matching ignores case, and only the first occurrence is coloured; an empty highlight
            // shows plain text.
            if (!TextUtils.isEmpty(highlightText) && text.toLowerCase().contains(highlightText.toLowerCase())) {
                int startIndex = text.toLowerCase().indexOf(highlightText.toLowerCase());
                // Assumes lowercasing keeps lengths; if it does not, the span may fall out of
                // range, and the catch below then shows plain text.
                int endIndex = startIndex + highlightText.length();
                SpannableString spannableString = new SpannableString(text);
                ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#7a27fc"));
                spannableString.setSpan(blueSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            } else {
                textView.setText(text);
            }
        } catch (Exception e) {
            // Any failure, including a null text, falls back to setting the raw text.
            textView.setText(text);
        }
    }

    /**
     * left margin for dp
     */
    public static void setLeftMargin(View view, float dp) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams temp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The margin is only applied when the view's params support margins; otherwise the
            // call does nothing.
            temp.leftMargin = DensityUtils.dpToPx(view.getContext(), dp);
            view.setLayoutParams(temp);
        }
    }

    /**
     * 设置浅色导航栏
     */
    public static void setTransparentNavBar(Activity activity) {
        // Light navigation-bar icons need Android O or later; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int flags = window.getDecorView().getSystemUiVisibility();
            // Added to the existing flags so other system UI flags are kept.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            window.getDecorView().setSystemUiVisibility(flags);
            window.setNavigationBarColor(activity.getResources().getColor(android.R.color.background_light));
        }
    }


    /**
     * set text marquee animation
     */
    public static void enableMarquee(TextView textView) {
        textView.setHorizontallyScrolling(true);
        // -1 repeats the marquee forever.
        textView.setMarqueeRepeatLimit(-1);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A marquee only scrolls while the view is selected.
        textView.setSelected(true);
    }

    /**
     * 为view设置高度 dp 加状态栏高度, 并以状态栏高度作为顶部内边距
     */
    public static void applyStatusBarOffset(View view, float dp) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Height becomes dp converted to px plus the status bar, e.g. 48dp at density 3 gives 144
        // plus the bar.
        layoutParams.height = DensityUtils.dpToPx(view.getContext(), dp) + ScreenUtils.getStatusBarHeight();
        view.setLayoutParams(layoutParams);
        // The top padding keeps content below the status bar.
        view.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
    }

    /**
     * 标题右下角status状态
     */
    public static void showFavoriteBadges(ImageView statusIv, FavoriteTitle title) {
        if (statusIv == null) {
            return;
        }
        // List order is priority; showBadgeImages displays only the first entry that has an icon.
        List<String> badgesList = new ArrayList<>();
        if (title.isShowActivityLabel()) {
            badgesList.add("activity");
        }
        if (title.isBorrow()) {
            // "dailyPass" has no icon entry and only hides the view.
            badgesList.add("dailyPass");
        }
        if (title.isUpdated()) {
            badgesList.add("update");
        }
        if ("REST".equals(title.getRestTerminationStatus())) {
            badgesList.add("rest");
        }
        showBadgeImages(statusIv, badgesList);
    }

    /**
     * 标题右下角status状态
     */
    public static void showBadgeImages(ImageView statusIv, List<String> badges) {
        if (statusIv == null) {
            return;
        }
        if (!(badges == null || badges.size() <= 0)) {

            for (int i = 0; i < badges.size(); i++) {
                String label = badges.get(i);
                if ("dailyPass".equals(label)) {
                    // A dailyPass entry hides the view and moves on; a later badge can show it
                    // again.
                    statusIv.setVisibility(View.GONE);
                } else {
                    Integer id = badgeIcons.get(label);
                    if ("activity".equals(label)) {
                        // 设置activity
                        Glide.with(statusIv).asGif().load(id).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusIv);
                        statusIv.setVisibility(View.VISIBLE);
                        return;
                    }
                    if (id != null) {
                        Glide.with(statusIv).load(id).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(statusIv);
                        statusIv.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // An unknown label hides the view and stops, so later badges are never
                        // tried.
                        statusIv.setVisibility(View.GONE);
                        return;
                    }
                }
            }

        } else {
            statusIv.setVisibility(View.GONE);
        }
    }




    /**
     * 显示网漫标题下角的状态
     */
    public static void showWebtoonStatus(TextView statusLabel, WebtoonTitle webtoonTitle) {
        if (statusLabel == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
            // dailyPass is first so showStatusLabel can skip it in favour of the next label.
            if (webtoonTitle.isBorrow) {
                labels.add("dailyPass");
            }
        if (webtoonTitle.isNewTitle()) {
            labels.add("newTitle");
        }
        if (webtoonTitle.isUpdated()) {
            labels.add("update");
        }
        if ("REST".equals(webtoonTitle.getRestTerminationStatus())) {
            labels.add("rest");
        }
        showStatusLabel(statusLabel, labels);
    }


    /**
     * status label
     */
    public static void showStatusLabel(TextView statusLabel, List<String> labels) {
        if (statusLabel == null) {
            return;
        }
        if (!(labels == null || labels.size() <= 0)) {
            String label = labels.get(0);
            if ("dailyPass".equals(label)) {
                // Only the first entry is skipped when it is dailyPass; a lone dailyPass falls
                // through and is hidden.
                if (labels.size() > 1) {
                    label = labels.get(1);
                }
            }
            statusLabel.setVisibility(View.VISIBLE);
            if ("update".equals(label)) {
                statusLabel.setText("更新");
                statusLabel.setTextColor(0xFF7A27FC);
                statusLabel.setBackgroundResource(R.drawable.title_status_bg1);
            }
            else if ("newTitle".equals(label)) {
                statusLabel.setText("NEW");
                statusLabel.setTextColor(0xFF7A27FC);
                statusLabel.setBackgroundResource(R.drawable.title_status_bg1);
            }
            else if ("rest".equals(label)) {
                statusLabel.setText("暂停");
                statusLabel.setTextColor(0xFF8C8C8C);
                statusLabel.setBackgroundResource(R.drawable.title_status_bg2);
            } else {
                // Labels with no text style, such as a lone dailyPass, hide the label.
                statusLabel.setVisibility(View.GONE);
            }
        } else {
            statusLabel.setVisibility(View.GONE);
        }

    }

    /**
     * 相关标题status
     */
    public static void showStatusLabelFlags(TextView statusLabel, boolean isDailyPass, boolean isNewTitle, boolean isUpdated, String restTerminationStatus) {
        if (statusLabel == null) {
            return;
        }
        List<String> labels = new ArrayList<>();
        if (isDailyPass) {
            labels.add("dailyPass");
        }
        if (isNewTitle) {
            labels.add("newTitle");
        }
        if (isUpdated) {
            labels.add("update");
        }
        if ("REST".equals(restTerminationStatus)) {
            labels.add("rest");
        }
        showStatusLabel(statusLabel, labels);
    }


    /**
     * set top margin  for dp unit
     */
    public static void setTopMargin(View view, float dp) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams temp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            temp.topMargin = DensityUtils.dpToPx(view.getContext(), dp);
            view.setLayoutParams(temp);
        }
    }


    public static void showWaitForFree(WaitForFreeIcon waitForFree, FavoriteTitle favoriteTitle) {
        if (waitForFree == null) {
            return;
        }
        // Shown only for a borrow title with non-empty text; otherwise hidden.
        if (favoriteTitle != null && favoriteTitle.isBorrow() && !TextUtils.isEmpty(favoriteTitle.getWaitForFreeText())) {
            waitForFree.setWaitForFreeText(favoriteTitle.getWaitForFreeText());
            waitForFree.setVisibility(View.VISIBLE);
        } else {
            waitForFree.setVisibility(View.GONE);
        }
    }



    /**
     * 相关标题status
     */
    public static void showWaitForFreeText(WaitForFreeIcon waitForFree, List<String> badges, String can) {
        if (waitForFree == null) {
            return;
        }
        // Needs a dailyPass badge and non-empty text, otherwise hidden.
        if (badges != null && badges.contains("dailyPass") && !TextUtils.isEmpty(can)) {
            waitForFree.setWaitForFreeText(can);
            waitForFree.setVisibility(View.VISIBLE);
        } else {
            waitForFree.setVisibility(View.GONE);
        }
    }



















    /**
     * show keyboard
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (context == null || editText == null) {
            return ;
        }
        InputMethodManager imm = getInputMethodManager(context);
        // SHOW_IMPLICIT is a hint; the system may decline to show the keyboard.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void setKeyboardBackground(ViewGroup root, boolean show) {
        if (root == null) {
            return;
        }
        View keyboardBackground = root.findViewById(R.id.keyboard_background);
        // The background is inflated once into root and reused by id on later calls.
        if (keyboardBackground == null) {
            View.inflate(root.getContext(), R.layout.keyboard_background, root);
            keyboardBackground = root.findViewById(R.id.keyboard_background);
        }
        keyboardBackground.setVisibility(show ? View.VISIBLE : View.GONE);
    }


    private static InputMethodManager getInputMethodManager(Context context) {
        return ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    public static float dpToPx(Context context,float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // 160 dpi is the baseline, so 10dp at 480 dpi gives 30 px; the result is not rounded.
        return (dp * (displayMetrics.densityDpi / 160F));
    }

}
