package app.forward;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import logging.Logger;

/**
 * 跳转处理类
 *
 * 跳转方式:本地跳转、H5内部跳转、H5外部跳转/浏览器、原生阅读器
 */
public abstract class LinkHandler<T> {

  protected T item;

  private final Forwarder<T> forwarder;

  protected Context context;

  LinkHandler(T item, Context context) {
    this.item = item;
    this.context = context;
    // createForwarder runs inside this constructor; overrides may use only item and context, which
    // are set just above.
    this.forwarder = createForwarder();
  }

  abstract Forwarder<T> createForwarder();

  abstract int getTitleNo();

  abstract String getLinkUrl();

  /**
   * Order matters: network URLs first, inner unless outerWeb=true, then non-network URLs as local,
   * and only an empty URL falls to the title number.
   */
  public final void dispatch() {
    try {
      //内部浏览器
      if (isInnerWebLink(getLinkUrl())) {
        forwarder.openWebViewer();
      }
      //浏览器
      else if (isOuterWebLink(getLinkUrl())) {
        forwarder.openInBrowser();
      } else if (isLocalLink(getLinkUrl())) {
        forwarder.launchWithExtras();
      }
      //阅读器
      else if (hasTitleNo(getTitleNo())) {
        forwarder.openViewerOrNovel();
      }
    } catch (Exception ignore) {
      Logger.warn(ignore);
    }
  }

  protected boolean hasTitleNo(int titleNo) {
    return titleNo > 0;
  }

  protected boolean isOuterWebLink(String linkUrl) {
    return !TextUtils.isEmpty(linkUrl) && URLUtil.isNetworkUrl(linkUrl) && "true".equals(
        queryParam(linkUrl, "outerWeb"));
  }

  protected boolean isInnerWebLink(String linkUrl) {
    return !TextUtils.isEmpty(linkUrl) && URLUtil.isNetworkUrl(linkUrl) && !"true".equals(
        queryParam(linkUrl, "outerWeb"));
  }

  protected boolean isLocalLink(String linkUrl) {
    return !TextUtils.isEmpty(linkUrl) && !URLUtil.isNetworkUrl(linkUrl);
  }

  /**
   * Returns null when the URL cannot be parsed or the key is absent.
   */
  private String queryParam(String url, String key) {
    try {
      return Uri.parse(url).getQueryParameter(key);
    } catch (Exception e) {
      Logger.warn(e);
    }
    return null;
  }
}
