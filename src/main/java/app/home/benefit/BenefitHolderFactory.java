package app.home.benefit;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.home.find.holder.DeriveBenefit7FreeListHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitActivityHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitBannerHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitBaseHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitChargeHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitFooterHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitGuessULikeHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitMyFreeListHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitRankHolder;
import com.naver.linewebtoon.home.find.holder.DeriveBenefitSignInHolder;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;

import span.ColorBorderSpan;

/**
 * Maps a benefit module type to its item layout and view holder.
 */
public class BenefitHolderFactory {
    /**
     * Valid types are 1 to 9; any other value returns null, so callers must handle a missing
     * holder. Types 3, 4, 6, 7 and 8 share benefit_module_base and differ only in the holder
     * class. Only the banner holder also receives the parent.
     */
    public static DeriveBenefitBaseHolder<BenefitModuleBean> createHolder(
            LayoutInflater inflater,
            ViewGroup parent,
            int type,
            Context context,
            RequestManager glideManager) {
        DeriveBenefitBaseHolder<BenefitModuleBean> holder = null;
        View view;
        switch (type) {
            case 1:
                {
                    view = inflateItem(inflater, R.layout.benefit_banner_item, parent);
                    holder = new DeriveBenefitBannerHolder(view, parent, context, glideManager);
                }
                break;

            case 2:
                {
                    view = inflateItem(inflater, R.layout.benefit_sing_in_item, parent);
                    holder = new DeriveBenefitSignInHolder(view, context, glideManager);
                }
                break;
            case 3:
                {
                    view = inflateItem(inflater, R.layout.benefit_module_base, parent);
                    holder = new DeriveBenefitMyFreeListHolder(view, context, glideManager);
                }
                break;
            case 4:
                {
                    view = inflateItem(inflater, R.layout.benefit_module_base, parent);
                    holder = new DeriveBenefit7FreeListHolder(view, context, glideManager);
                }
                break;
            case 5:
                {
                    view = inflateItem(inflater, R.layout.benefit_charge_item, parent);
                    holder = new DeriveBenefitChargeHolder(view, context, glideManager);
                }
                break;
            case 6:
                {
                    view = inflateItem(inflater, R.layout.benefit_module_base, parent);
                    holder = new DeriveBenefitActivityHolder(view, context, glideManager);
                }
                break;
            case 7:
                {
                    view = inflateItem(inflater, R.layout.benefit_module_base, parent);
                    holder = new DeriveBenefitRankHolder(view, context, glideManager);
                }
                break;
            case 8: // 猜你喜欢
                {
                    view = inflateItem(inflater, R.layout.benefit_module_base, parent);
                    holder = new DeriveBenefitGuessULikeHolder(view, context, glideManager);
                }
                break;
            case 9:
                {
                    view = inflateItem(inflater, R.layout.benefit_footer_item, parent);
                    holder = new DeriveBenefitFooterHolder(view, context, glideManager);
                }
                break;
        }

        return holder;
    }

    /**
     * Highlights only the last occurrence of highlightEnd; the rest of the text keeps colorNormal.
     * Both spans may be applied to the same range. highlightEnd must occur in text, because a
     * missing match gives index -1 and a negative span start. Example: text "Day 7 free 7",
     * highlightEnd "7" gives the span [11, 12).
     */
    public static void applyHighlight(
            final TextView tv,
            String text,
            String highlightEnd,
            int colorNormal,
            int colorHltColor,
            boolean isTextColor,
            boolean isStrokeColor) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(text);
        int lastindex = text.lastIndexOf(highlightEnd);
        if (isTextColor) {
            style.setSpan(
                    new ForegroundColorSpan(colorHltColor),
                    lastindex,
                    lastindex + highlightEnd.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if (isStrokeColor) {
            style.setSpan(
                    new ColorBorderSpan(colorHltColor, colorNormal),
                    lastindex,
                    lastindex + highlightEnd.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The base color applies to the whole view, and the spans override it only inside the
        // highlighted range.
        tv.setTextColor(colorNormal);
        tv.setText(style);
    }

    /**
     * The view is returned unattached. The parent only supplies layout params, and whoever owns
     * the holder adds the view.
     */
    public static View inflateItem(LayoutInflater inflater, int resourceId, ViewGroup parent) {
        return inflater.inflate(resourceId, parent, false);
    }
}
