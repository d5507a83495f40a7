package app.forward;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.web.WebViewerActivity;
import com.naver.linewebtoon.episode.viewer.WebtoonViewerActivity;
import com.naver.linewebtoon.novel.NovelViewerActivity;

/**
 * 跳转逻辑基类
 */
public abstract class Forwarder<T> {

  /**
   * Defaults apply when a subclass leaves a field unset: titleNo stays 0, which dispatch treats as
   * having no title.
   */
  static class ForwardParams {

    ForwardType forwardType = ForwardType.UPDATE_CURRENT_BANNER;

    String linkUrl = "";

    String barDisplayYn = "Y";

    String containShareYn = "N";

    int titleNo;

    int titleType = 1;
  }

  protected Context context;

  protected T data;

  protected ForwardParams params;

  Forwarder(Context context, T data) {
    this.context = context;
    this.data = data;
    this.params = new ForwardParams();
    // Called from the constructor, so subclass fillParams runs before the subclass's own fields
    // are set; it must use only its arguments.
    fillParams(data, params);
  }

  public abstract void fillParams(T data, ForwardParams params);

  protected ForwardType getForwardType() {
    return params.forwardType;
  }

  protected int getTitleNo() {
    return params.titleNo;
  }

  protected String getBarDisplayYn() {
    return params.barDisplayYn;
  }

  protected String getContainShareYn() {
    return params.containShareYn;
  }

  protected String getLinkUrl() {
    return params.linkUrl;
  }

  public void openViewerOrNovel() {
    // titleType 2 opens the novel viewer; any other value opens the webtoon viewer.
    if (params.titleType == 2) {
      //open novel viewer
      NovelViewerActivity.Companion.startActivity(context, params.titleNo, 0, "轮播图", "discover-page", "指定阅读单章节");
    } else {
      //open viewer
      int titleNo = getTitleNo();
      boolean newTitleYn = false;
      WebtoonViewerActivity.open(context, titleNo, 0, newTitleYn, getForwardType());
    }
  }

  public void openWebViewer() {
    Intent intent =
        WebViewerActivity.createIntent(context, getLinkUrl(), "Y".equals(getBarDisplayYn()),
            "Y".equals(getContainShareYn()));
    context.startActivity(intent);
  }

  public void openInBrowser() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(getLinkUrl()));
    context.startActivity(intent);
  }

  public void launchWithExtras() {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setData(Uri.parse(getLinkUrl()));
    intent.putExtra("forward_page", getForwardType().getForwardPage());
    intent.putExtra("forward_module", getForwardType().getGetForwardModule());
    context.startActivity(intent);
  }
}
