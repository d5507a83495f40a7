package com.naver.linewebtoon.episode.viewer.vertical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.naver.linewebtoon.base.BaseAnimationDialogFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.localization.ServiceRegionManager;
import com.naver.linewebtoon.common.localization.ServiceRegion;
import app.session.AppPreferences;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.util.PhotoInfraImageType;
import com.naver.linewebtoon.episode.list.model.RetentionEpisodeInfo;

/**
 * Share dialog for a single cut; uses the retention layout with an animated image only when the
 * episode carries valid cut-share info.
 */
public class CutShareDialogFragment extends BaseAnimationDialogFragment {
	private ImageView animationImage;

	private String cutImageUrl;
	private RetentionEpisodeInfo retentionInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Throws if the fragment was created without arguments, since the bundle is not
		// null-checked.
		cutImageUrl = ImageUrlUtils.buildImageUrl(bundle.getString("cutImageUrl"), PhotoInfraImageType.f186_212);
		retentionInfo = bundle.getParcelable("cutRetention");

	}

	@Override
	protected View createContentView() {
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View dialog = null;
		if (hasValidCutShare()) {
			dialog = inflater.inflate(R.layout.dialog_share_cut_retention, null);
			TextView shareSlogan = (TextView) dialog.findViewById(R.id.share_slogan);
			shareSlogan.setText(retentionInfo.getSharePopupCutNotice());
		} else {
			dialog = inflater.inflate(R.layout.dialog_share_cut, null);
		}
		boolean shouldUpdateSns = false;
		// The simplified-Chinese SNS row is used only when the build is not the China flavor but
		// the service region is China.
		if (!FlavorCountry.isChina()) {
			if (ServiceRegionManager.getInstance().getRegion() == ServiceRegion.CHINA) {
				shouldUpdateSns = true;
			}
		}
		ViewStub stubSns = null;
		if (shouldUpdateSns) {
			stubSns = (ViewStub) dialog.findViewById(R.id.share_dialog_cut_represent_sns_hans);
		} else {
			stubSns = (ViewStub) dialog.findViewById(R.id.share_dialog_cut_represent_sns);
		}
		// The stub is absent once inflated, so the null check avoids a second inflate.
		if (stubSns != null) {
			stubSns.inflate();
		}

		ImageView contentImage = (ImageView) dialog.findViewById(R.id.thumbnail_cut);

		// Stays unbound in the plain layout, so getAnimatedView may return an image with nothing
		// loaded.
		animationImage = (ImageView) dialog.findViewById(R.id.share_ani);

		if (hasValidCutShare()) {
			// The relative cut image path is joined onto the CDN domain from preferences.
			String gifUrl = AppPreferences.getInstance().getCdnDomain() + retentionInfo.getSharePopupCutImage();
			Glide.with(this).asGif().load(gifUrl).centerCrop().diskCacheStrategy(
					DiskCacheStrategy.RESOURCE).into(animationImage);
		}
		Glide.with(this).load(cutImageUrl).into(contentImage);

		return dialog;
	}

	@Override
	protected View getAnimatedView() {
		return animationImage;
	}

	private boolean hasValidCutShare() {
		if (retentionInfo != null && retentionInfo.isValidCutShare()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean shouldAnimateDialog() {
		return true;
	}
}
