/*
 * Matches URLs that contain either of two fixed host paths.
 */
package browser;

import com.nhn.webkit.j_2;

public class ServiceHostUrlHandler extends j_2 {

  @Override
  public int c() {
    return 1009;
  }

  @Override
  public boolean d(String url) {
    return url.indexOf("//cc.portal.example/") >= 0 || url.indexOf("//cr.portal.example/") >= 0;
  }
}
