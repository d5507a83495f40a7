package com.naver.linewebtoon.episode.viewer.vertical;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.enums.TitleType;
import com.naver.linewebtoon.common.localization.FlavorCountry;
import com.naver.linewebtoon.common.tracking.EventTracker;
import com.naver.linewebtoon.episode.list.favorite.EpisodeListEventConstants;
import com.naver.linewebtoon.episode.viewer.controller.ImageLoadingBroadcastReceiver;
import com.naver.linewebtoon.episode.viewer.controller.ShareController;
import com.naver.linewebtoon.episode.viewer.model.EpisodeViewerData;
import com.naver.linewebtoon.episode.viewer.model.ImageInfo;
import com.naver.linewebtoon.episode.viewer.model.LoadingState;
import com.naver.linewebtoon.episode.viewer.vertical.footer.BestCommentDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.ChallengeVoteReportDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.CheerInfoDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.NextEpisodeViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.PatreonViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.PplDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.RecommendTitlesDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.RisingStarPromotedTitleDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.RisingStarVoteDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.SubscriptionViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.SubscriptionDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.TitleInfoViewHolder;
import com.naver.linewebtoon.episode.viewer.vertical.footer.TranslatorContributorDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.footer.TransLikeReportDelegate;
import com.naver.linewebtoon.episode.viewer.vertical.horror.HorrorViewHolder;
import com.naver.linewebtoon.promote.PromotionManager;
import com.naver.linewebtoon.title.challenge.PatreonMoneyFormatter;
import com.naver.linewebtoon.title.challenge.model.PatreonAuthorInfo;
import com.naver.linewebtoon.title.challenge.model.PatreonPledgeInfo;
import com.naver.linewebtoon.title.translation.model.Translator;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.calrodor.ToonImageAdapter;
import app.calrodor.ToonImageListener;

import java.util.Arrays;
import java.util.List;

/**
 * Lays out every episode image first, then the registered footer sections in ViewerItem
 * declaration order. Footer slots are set by registerItem, and positions are derived from
 * itemTypes each time, never stored.
 */
public class VerticalViewerAdapter extends RecyclerView.Adapter<ViewerViewHolder> {

	private final Context context;
	private final EpisodeViewerData viewerData;
	private final List<ImageInfo> imageInfoList;
	private final LayoutInflater inflater;
	private View.OnClickListener itemClickListener;
	private ToonImageAdapter defaultDelegate;
	private PplDelegate ppl;
	private TransLikeReportDelegate transLikeReport;
	private ChallengeVoteReportDelegate challengeVoteReport;
	private CheerInfoDelegate cheerInfo;
	private RisingStarVoteDelegate risingStarVote;
	private ShareController shareHelper;
	private EpisodeListEventConstants subscription;
	private PatreonAuthorInfo patreonAuthorInfo;
	private PatreonPledgeInfo patreonPledgeInfo;
	// 0: hidden, 1: pledge info available, 2: patreon section shown
	private int patreonMode = 0;
	private BestCommentDelegate bestComment;
	private TranslatorContributorDelegate translatorSection;
	private RecommendTitlesDelegate recommendTitles;
	private final TitleType titleType;
	private RisingStarPromotedTitleDelegate risingStarPromoted;
	private boolean footersHidden;
	private SubscriptionDelegate subscriptionDelegate;
	/**
	 * One slot per footer, indexed by ViewerItem priority. A slot holds that item's view type once
	 * registered and -1 until then, so the slot order fixes the on-screen footer order.
	 */
	private int[] itemTypes;
	/**
	 * Set on first view-holder creation and never cleared.
	 */
	private boolean hasCreatedViewHolder;
	/**
	 * Makes sure FIRST_COMPLETED is broadcast at most once per adapter, even if the callback fires
	 * again.
	 */
	private boolean firstCompleted;

	public VerticalViewerAdapter(Fragment fragment, Context context, TitleType titleType, EpisodeViewerData viewerData) {
		this.context = context;
		this.viewerData = viewerData;
		imageInfoList = viewerData.getImageInfoList();
		inflater = LayoutInflater.from(this.context);
		this.titleType = titleType;

		defaultDelegate = new ToonImageAdapter(fragment, this.context, titleType, viewerData,
				new ToonImageListener() {
					@Override
					public void onImageLoaded() {
						if (!firstCompleted) {
							firstCompleted = true;
							ImageLoadingBroadcastReceiver.sendLoadingState(VerticalViewerAdapter.this.context, LoadingState.FIRST_COMPLETED);
						}
					}
				});

		// Built before any footer is registered because the SUBSCRIPTION and TITLE_INFO holders
		// cast it to a click listener and an item listener.
		subscriptionDelegate = new SubscriptionDelegate(context, titleType, viewerData);

		itemTypes = new int[ViewerItem.getFooterSize()];
		// Every slot starts as -1, meaning not shown; sections registered later by setters fill
		// their slots without shifting the others.
		Arrays.fill(itemTypes, -1);
		registerItem(ViewerItem.TITLE_INFO);
		if (titleType == TitleType.CHALLENGE) {
			challengeVoteReport = new ChallengeVoteReportDelegate(this.context, titleType, viewerData);
			registerItem(ViewerItem.CHALLENGE_VOTE_REPORT);

			if (FlavorCountry.isJapan()) {
				cheerInfo = new CheerInfoDelegate(context, viewerData.getTitleNo());
				registerItem(ViewerItem.CHEER_INFO);
			}
		}
		// Registered only for challenge titles while the promotion reports the rising-star vote as
		// enabled.
		if (titleType == TitleType.CHALLENGE && PromotionManager.getInstance().isRisingStarVoteEnabled()) {
			risingStarVote = new RisingStarVoteDelegate(this.context, titleType, viewerData);
			registerItem(ViewerItem.RISING_STAR_VOTE);
		}

		int webtoonTitleNo = viewerData.getWebtoonTitleNo();
		// A non-positive webtoon title number means there is no promoted title to show.
		if (titleType == TitleType.CHALLENGE && webtoonTitleNo > 0) {
			risingStarPromoted = new RisingStarPromotedTitleDelegate(this.context, webtoonTitleNo);
			registerItem(ViewerItem.RISING_STAR_PROMOTED_TITLE);
		}
		if (titleType == TitleType.TRANSLATE) {
			transLikeReport = new TransLikeReportDelegate(this.context, viewerData);
			registerItem(ViewerItem.TRANS_LIKE_REPORT);
		}
		// 恐怖漫
		if (viewerData.getFeartoonInfo() != null) {
			registerItem(ViewerItem.HORROR);
		}
		// END is always registered, so a non-null image list always has at least one footer unless
		// footers are hidden.
		registerItem(ViewerItem.END);
	}

	@Override
	public int getItemCount() {
		// With no image list, nothing is shown, footers included; refreshItem makes the same
		// check.
		if (imageInfoList == null) {
			return 0;
		}
		int itemCount = imageInfoList.size();
		// Hiding footers only shortens the count; itemTypes keeps its registrations, so unhiding
		// brings them back.
		if (footersHidden) {
			return itemCount;
		}
		for (int itemType : itemTypes) {
			if (itemType != -1) {
				itemCount++;
			}
		}
		return itemCount;
	}

	@Override
	public int getItemViewType(int position) {
		// Positions past the images are matched to the registered slots in order. Example: with 10
		// images and only TITLE_INFO and END registered, the count starts at 9, reaches 10 at
		// TITLE_INFO and 11 at END. So position 10 is TITLE_INFO and 11 is END.
		int itemCount = imageInfoList.size();
		if (position < itemCount) {
			return ViewerItem.IMAGE.getViewType();
		}
		itemCount--;
		for (int itemType : itemTypes) {
			if (itemType != -1) {
				itemCount++;
			}
			if (itemCount == position) {
				return itemType;
			}
		}
		// Reached only for a position beyond every registered footer; 0 is the IMAGE view type.
		return 0;
	}

	private ViewerViewHolder createSubscriptionHolder(ViewGroup parent) {
		SubscriptionViewHolder holder = null;
		if (viewerData.getFeartoonInfo() == null) {//普通漫
			holder = new SubscriptionViewHolder(
					inflate(R.layout.viewer_subscription, parent));
		} else {//恐怖漫
			holder = new SubscriptionViewHolder(
					inflate(R.layout.viewer_subscription_horror, parent));
		}
		// Favorite clicks go to subscriptionDelegate, which receives the current
		// FavoriteController at holder creation time.
		holder.setOnFavoriteClickListener((View.OnClickListener) subscriptionDelegate);
		subscriptionDelegate.setFavoriteController(subscription);
		return holder;
	}

	@Override
	public ViewerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (!hasCreatedViewHolder) {
			hasCreatedViewHolder = true;
		}

		ViewerItem item = ViewerItem.findByViewType(viewType);
		ViewerViewHolder viewHolder = null;

		// Each delegate used here is created only when its item is registered. A view type is
		// reported only for registered items, so these fields are set whenever their case runs.
		switch (item) {
			case PPL:
				viewHolder = ppl.createViewHolder(parent);
				break;
			case SNS_SHARE:
				viewHolder = createShareHolder(parent);
				break;
			case SUBSCRIPTION:
				viewHolder = createSubscriptionHolder(parent);
				break;
			case PATREON:
				viewHolder = new PatreonViewHolder(inflate(R.layout.viewer_patreon, parent));
				break;
			case CHALLENGE_VOTE_REPORT:
				viewHolder = challengeVoteReport.createViewHolder(parent);
				break;
			case CHEER_INFO:
				viewHolder = cheerInfo.createViewHolder(parent);
				break;
			case RISING_STAR_VOTE:
				viewHolder = risingStarVote.createViewHolder(parent);
				break;
			case RISING_STAR_PROMOTED_TITLE:
				viewHolder = risingStarPromoted.createViewHolder(parent);
				break;
			case TRANS_LIKE_REPORT:
				viewHolder = transLikeReport.createViewHolder(parent);
				break;
			case TRANS_CONTRIBUTOR:
				viewHolder = translatorSection.createViewHolder(parent);
				break;
			case RECOMMEND_TITLES:
				viewHolder = recommendTitles.createViewHolder(parent);
				break;
			case BEST_COMMENT:
				viewHolder = bestComment.createViewHolder(parent);
				break;

			case HORROR:
				String t = viewerData.getFeartoonInfo().getFeartoonType();
				int resourceId;
				// Feartoon types other than POGO and HORANG all use the type-4 layout.
				if ("POGO".equals(t)) {
					resourceId = R.layout.layout_horror_type_2_view;
				} else if ("HORANG".equals(t)) {
					resourceId = R.layout.layout_horror_type_3_view;
				} else {
					resourceId = R.layout.layout_horror_type_4_view;
				}
				View horrorTypeView = inflater.inflate(resourceId, parent, false);
				viewHolder = new HorrorViewHolder(horrorTypeView);
				break;

			case TITLE_INFO:
				if (viewerData.getFeartoonInfo() == null) {//普通漫
					viewHolder = new TitleInfoViewHolder(inflate(R.layout.viewer_title_info, parent));
				} else {//恐怖漫
					viewHolder = new TitleInfoViewHolder(inflate(R.layout.viewer_title_info_horror, parent));
				}
				viewHolder.setItemListener((ViewerItemListener) subscriptionDelegate);
				break;
			case END:
				// A positive next episode number shows the next-episode button; otherwise a
				// back-to-top button is shown. Both use itemClickListener as it was when the
				// holder was created, so set that listener before holders are built.
				if (viewerData.getNextEpisodeNo() > 0) {
					NextEpisodeViewHolder nextEpisodeViewHolder
							= new NextEpisodeViewHolder(inflate(R.layout.viewer_next_ep, parent));
					viewHolder = nextEpisodeViewHolder;
					nextEpisodeViewHolder.nextEpisodeButton.setOnClickListener(itemClickListener);
				} else {
					View view = inflate(R.layout.viewer_move_top, parent);
					viewHolder = new ViewerViewHolder<>(view);
					view.findViewById(R.id.bottom_top_button).setOnClickListener(itemClickListener);
				}
				break;

			default:
				viewHolder = defaultDelegate.createViewHolder(parent);
				break;
		}
		return viewHolder;
	}

	private ViewerViewHolder createShareHolder(ViewGroup parent) {
		ViewerViewHolder viewHolder;
		if (viewerData.getFeartoonInfo() == null) {//普通漫
			viewHolder = new ViewerViewHolder<>(inflate(R.layout.viewer_vertical_share, parent));
		} else {//恐怖漫
			viewHolder = new ViewerViewHolder<>(inflate(R.layout.viewer_vertical_share_horror, parent));
			((TextView) viewHolder.itemView.findViewById(R.id.share_slogan)).setVisibility(View.GONE);
		}
		// Needs setShareHelper to have run, which is also what registers SNS_SHARE.
		shareHelper.bindShareViews(viewHolder.itemView);
		return viewHolder;
	}

	/**
	 * Mode 2 shows the Patreon layout; the pledge details are filled only in mode 1.
	 */
	public void showPatreon() {
		patreonMode = 2;
		refreshItem(ViewerItem.PATREON);
	}

	private View inflate(int resource, ViewGroup parent) {
		return inflater.inflate(resource, parent, false);
	}

	private void registerItem(ViewerItem viewerItem) {
		// Registering the same item twice writes the same slot again, so it is idempotent and does
		// not add a second row.
		itemTypes[viewerItem.getPriority()] = viewerItem.getViewType();
	}

	@Override
	public void onBindViewHolder(ViewerViewHolder holder, int position) {
		ViewerItem item = ViewerItem.findByViewType(holder.getItemViewType());
		switch (item) {
			case SUBSCRIPTION:
				bindSubscription((SubscriptionViewHolder) holder);
				break;
			// With no break, execution falls through so the generic holder.bind() also runs after
			// the Patreon-specific binding.
			case PATREON:
				bindPatreon((PatreonViewHolder) holder);
			default:
				holder.bind();
				break;
		}
	}

	private void bindPatreon(PatreonViewHolder holder) {
		holder.patreonLayout.setVisibility(patreonMode == 2 ? View.VISIBLE : View.GONE);
		// In mode 1 the pledge details are made visible, but bindPatreon never hides them again
		// here.
		if (patreonMode == 1 && patreonPledgeInfo != null) {
			holder.pledgeLayout.setVisibility(View.VISIBLE);
			holder.patronCountView.setText(context.getString(R.string.patreon_people, patreonPledgeInfo.getPatronCount()));
			holder.pledgeAmountView.setText(PatreonMoneyFormatter.format(patreonPledgeInfo));
		}
		holder.patreonButton.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				NBSActionInstrumentation.onClickEventEnter(v, this);
				// Only http or https URLs are opened; for any other value the click does nothing
				// beyond tracking.
				if (patreonAuthorInfo != null &&
						URLUtil.isNetworkUrl(patreonAuthorInfo.getPatronUrl())) {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(patreonAuthorInfo.getPatronUrl()));
					context.startActivity(intent);
					EventTracker.sendEvent("DiscoverViewer", "BecomeaPatreon");
				}
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				NBSActionInstrumentation.onClickEventExit();
			}
		});
	}

	private void bindSubscription(SubscriptionViewHolder holder) {
		boolean favorited = subscription.isFavorite();
		holder.favoriteButton.setSelected(favorited);
		holder.favoriteButton.setText(favorited ?
				context.getString(R.string.action_favorited)
				: context.getString(R.string.action_favorite));

	}

	@Override
	public void onViewRecycled(ViewerViewHolder holder) {
		ViewerItem viewerItem = ViewerItem.findByViewType(holder.getItemViewType());
		// Only image rows release their Glide request when recycled; footer holders are left as
		// they are.
		if (viewerItem == ViewerItem.IMAGE) {
			com.bumptech.glide.Glide.with(context).clear(((ToonImageViewHolder) holder).imageView);
		}
	}

	/**
	 * Does not notify the RecyclerView; the caller must refresh the list for the count change to
	 * show.
	 */
	public void setFootersHidden(boolean foldedBottom) {
		this.footersHidden = foldedBottom;
	}

	public void setPpl(PplDelegate ppl) {
		// Store the delegate before registering, so onCreateViewHolder can use it as soon as the
		// row becomes visible.
		this.ppl = ppl;
		// Registration adds a row, but refreshItem only sends notifyItemChanged, never an insert
		// notification.
		registerItem(ViewerItem.PPL);
		refreshItem(ViewerItem.PPL);
	}

	public void setShareHelper(ShareController shareHelper) {
		this.shareHelper = shareHelper;
		registerItem(ViewerItem.SNS_SHARE);
		refreshItem(ViewerItem.SNS_SHARE);
	}

	public void setSubscription(EpisodeListEventConstants subscription) {
		this.subscription = subscription;
		registerItem(ViewerItem.SUBSCRIPTION);
		refreshItem(ViewerItem.SUBSCRIPTION);
	}

	public void setPatreonAuthorInfo(PatreonAuthorInfo patreonAuthorInfo) {
		this.patreonAuthorInfo = patreonAuthorInfo;
		registerItem(ViewerItem.PATREON);
		refreshItem(ViewerItem.PATREON);
	}

	/**
	 * Switching to mode 1 replaces a previous showPatreon mode 2, which hides the Patreon layout
	 * on the next bind.
	 */
	public void setPatreonPledgeInfo(PatreonPledgeInfo patreonPledgeInfo) {
		this.patreonPledgeInfo = patreonPledgeInfo;
		patreonMode = 1;
		registerItem(ViewerItem.PATREON);
		refreshItem(ViewerItem.PATREON);
	}

	public void setTranslators(List<Translator> list) {
		translatorSection = new TranslatorContributorDelegate(context, titleType, viewerData, list);
		registerItem(ViewerItem.TRANS_CONTRIBUTOR);
		refreshItem(ViewerItem.TRANS_CONTRIBUTOR);
	}

	public void setRecommendTitles(RecommendTitlesDelegate recommendTitles) {
		this.recommendTitles = recommendTitles;
		registerItem(ViewerItem.RECOMMEND_TITLES);
		refreshItem(ViewerItem.RECOMMEND_TITLES);
	}

	public void setBestComment(BestCommentDelegate bestComment) {
		this.bestComment = bestComment;
		registerItem(ViewerItem.BEST_COMMENT);
		refreshItem(ViewerItem.BEST_COMMENT);
	}

	public void refreshSubscription() {
		refreshItem(ViewerItem.SUBSCRIPTION);
	}

	/**
	 * Finds the adapter position of the item with the same walk as getItemViewType. If the item is
	 * not registered, the walk reaches it anyway and notifies the position just after the last
	 * registered footer before it.
	 */
	public void refreshItem(ViewerItem viewerItem) {
		if (imageInfoList == null) {
			return;
		}
		int position = imageInfoList.size() - 1;
		// Unregistered slots do not advance the position. Example: with 10 images, if only
		// TITLE_INFO precedes SUBSCRIPTION, SUBSCRIPTION is at position 11.
		for (int itemType : itemTypes) {
			if (itemType != -1) {
				position++;
			}
			if (itemType == viewerItem.getViewType()) {
				notifyItemChanged(position);
				break;
			}
		}
	}

	public void updateTransLike(boolean like, int count) {
		// Needs a translate title; transLikeReport is created only for that type.
		transLikeReport.updateLike(like, count);
		refreshItem(ViewerItem.TRANS_LIKE_REPORT);
	}

	public void setItemClickListener(View.OnClickListener onClickListener) {
		this.itemClickListener = onClickListener;
	}

	/**
	 * Declaration order is load-bearing: ordinal is the view type, and ordinal minus the
	 * non-footer count is the footer slot. Example: with IMAGE as the only non-footer, HORROR is
	 * slot 0 and END is slot 15. Reordering constants changes both the view types and the footer
	 * order.
	 */
	enum ViewerItem {
		IMAGE {
			@Override
			public boolean isFooter() {
				return false;
			}
		}
		//恐怖漫
		, HORROR
		, PPL
		, ADS
		, TITLE_INFO
		, CHEER_INFO
		, SNS_SHARE
		, SUBSCRIPTION
		, CHALLENGE_VOTE_REPORT
		, RISING_STAR_VOTE
		, PATREON
		, RISING_STAR_PROMOTED_TITLE
		, TRANS_LIKE_REPORT
		, TRANS_CONTRIBUTOR
		, RECOMMEND_TITLES
		, BEST_COMMENT
		, END;

		/**
		 * Returns null for an unknown view type; the switch statements that use the result would
		 * then throw.
		 */
		public static ViewerItem findByViewType(int viewType) {
			for (ViewerItem candidate : values()) {
				if (candidate.getViewType() == viewType) {
					return candidate;
				}
			}
			return null;
		}

		public static int getFooterSize() {
			ViewerItem[] values = values();
			int count = 0;
			for (ViewerItem value : values) {
				if (value.isFooter()) {
					count++;
				}
			}
			return count;
		}

		public int getPriority() {
			// Only valid for footers; IMAGE gives -1.
			return ordinal() - (values().length - getFooterSize());
		}

		public int getViewType() {
			return ordinal();
		}

		public boolean isFooter() {
			return true;
		}
	}

}
