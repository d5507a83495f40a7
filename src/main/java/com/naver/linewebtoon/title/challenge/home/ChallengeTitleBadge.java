package com.naver.linewebtoon.title.challenge.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import logging.Logger;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.util.NumberFormatter;

import java.util.ArrayList;

/**
 * Fluent builders that draw challenge-title badges onto a view of type V; size is always medium,
 * since nothing here changes it.
 */
public abstract class ChallengeTitleBadge<V extends View> {
  private BadgeSize size = BadgeSize.medium;

  public static BadgeType toBadgeType(String type) {
    return BadgeType.resolveType(type);
  }

  public static TextBadge textBadge() {
    return new TextBadge();
  }

  public static ImageBadge imageBadge() {
    return new ImageBadge();
  }

  public enum RisingStarType {
    VOTE,
    SELECTION
  }

  public static class TextBadge extends ChallengeTitleBadge<TextView> {
    private long count;
    private int backgroundRes;

    /**
     * A null view is ignored. The level is the formatted count's length, for example 1234 shown as
     * "1.2K" gives level 4, capped at 10000, the largest drawable level, so a level-list
     * background can widen with the text.
     */
    public void apply(TextView targetView) {
      if (targetView == null) {
        return;
      }
      String numberString = NumberFormatter.formatCount(count);
      targetView.setText(numberString);

      int level = Math.min(10000,
        TextUtils.isEmpty(numberString) ? 0 : numberString.length());
      // backgroundRes defaults to 0 when never set, and the call then has no valid resource to
      // load.
      Drawable drawable = ContextCompat.getDrawable(targetView.getContext(), backgroundRes);
      if (drawable != null) {
        drawable.setLevel(level);
        // setBackground only exists from API 16, so older devices use the deprecated call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
          targetView.setBackgroundDrawable(drawable);
        } else {
          targetView.setBackground(drawable);
        }

      }
    }

    public TextBadge setCount(long count) {
      this.count = count;
      return this;
    }

    public TextBadge setBackgroundRes(int backgroundRes) {
      this.backgroundRes = backgroundRes;
      return this;
    }
  }

  public static class ImageBadge extends ChallengeTitleBadge<ImageView> {
    private String[] badges;
    private boolean episodeList;

    /**
     * Leaves the view untouched when either the view or the badge array is null.
     */
    public void apply(ImageView targetView) {
      if (targetView == null) {
        return;
      }
      if (this.badges == null) {
        return;
      }

      targetView.setImageDrawable(createDrawable(targetView.getContext()));
    }

    public ImageBadge setEpisodeList(boolean episodeList) {
      this.episodeList = episodeList;
      return ImageBadge.this;
    }

    public ImageBadge setBadges(String[] badges) {
      this.badges = badges;
      return ImageBadge.this;
    }

    /**
     * Stacks up to three icons side by side in one LayerDrawable. Each layer gets i slots of left
     * inset and count-1-i slots of right inset, a slot being the icon width plus padding. With 3
     * icons 20px wide and padding 2, layer 1 gets 22 on the left and 22 on the right.
     */
    public LayerDrawable createDrawable(Context context) {
      if (context == null) {
        return null;
      }
      ArrayList<Drawable> arrayList = buildIcons(context, badges);

      int count = arrayList.size();
      LayerDrawable layerDrawable = new LayerDrawable(arrayList.toArray(new Drawable[count]));
      int padding = context.getResources().getDimensionPixelSize(R.dimen.dp);
      for (int i = 0; i < count; i++) {
        Drawable drawable = layerDrawable.getDrawable(i);
        // Every slot uses the current layer's width, so icons of different widths would not line
        // up.
        int left = i * (drawable.getIntrinsicWidth() + padding);
        int right = (count - 1 - i) * (drawable.getIntrinsicWidth() + padding);
        Logger.log("padding : %d, %d (%d/%d)", left, right, i, count);
        layerDrawable.setLayerInset(i, left, 0, right, 0);
      }

      return layerDrawable;
    }

    /**
     * Reads no more than three entries. Strings other than VOTE or SELECTION add nothing, so the
     * list may be empty and the LayerDrawable then has no layers.
     */
    private ArrayList<Drawable> buildIcons(Context context, String[] badges) {
      ArrayList<Drawable> arrayList = new ArrayList<>();
      int loop = Math.min(badges.length, 3);
      for (int i = 0; i < loop; i++) {
        String badge = badges[i];
        if (RisingStarType.VOTE.name().equals(badge)) {
          // The episode-list variant overrides size; otherwise medium or large picks the drawable.
          if (episodeList) {
            arrayList.add(ContextCompat.getDrawable(context, R.drawable.risingstar_badge_ep_list_vote));
          } else {
            arrayList.add(ContextCompat.getDrawable(context,
              getSize() == BadgeSize.medium ? R.drawable.risingstar_badge_mid_vote : R.drawable.risingstar_badge_large_vote));
          }
        } else if (RisingStarType.SELECTION.name().equals(badge)) {
          if (episodeList) {
            arrayList.add(ContextCompat.getDrawable(context, R.drawable.risingstar_badge_ep_list_selection));
          } else {
            arrayList.add(ContextCompat.getDrawable(context,
              getSize() == BadgeSize.medium ? R.drawable.risingstar_badge_mid_selection : R.drawable.risingstar_badge_large_selection));
          }
        }
      }
      return arrayList;
    }

  }

  BadgeSize getSize() {
    return size;
  }

}
