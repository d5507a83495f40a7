package app.rating;

import androidx.fragment.app.FragmentActivity;

/**
 * Abstract view for rating component.
 */
public interface RatingView {
  /**
   * May return null; callers then skip showing any dialog.
   */
  FragmentActivity getActivity();

  String getRatingUrl(int score);

  String getMyScoreUrl();

  void onScoreUpdated(Float starScore);

  void onAuthError();
}
