/*
 * Reads its page kind and menu from its arguments and chooses the list adapter and data source to
 * match. The recommend page builds rows from one repository stream, and the benefit page fills
 * BenefitsAdapter through BenefitsModel. Every other kind hands loading to
 * HomeDeriveDetailPresenter, which answers through the HomeDeriveListener methods. One scroll
 * listener keeps a running scroll offset, turns it into header progress for the parent and reports
 * exposure. The parent is reached only through instanceof checks, so under another parent those
 * features just switch off. Everything loadData takes (subscription, presenter, database helper)
 * is released in onDestroyView.
 */
package com.naver.linewebtoon.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.naver.linewebtoon.base.BaseAdapter;
import com.naver.linewebtoon.base.BaseViewHolder;
import com.naver.linewebtoon.base.RecyclerItem;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.home.HomeActivitySingleTitleViewHolder;
import com.naver.linewebtoon.home.HomeActivityTitleViewHolder;
import com.naver.linewebtoon.home.HomeDmRecommendViewHolder;
import com.naver.linewebtoon.home.HomeNewTitleViewHolder;
import com.naver.linewebtoon.home.HomeOperationTitleViewHolder;
import com.naver.linewebtoon.home.HomeRecentlySeenViewHolder;
import com.naver.linewebtoon.home.banner.BannerViewHolder2;
import com.naver.linewebtoon.home.find.adapter.BenefitsAdapter;
import com.naver.linewebtoon.home.find.adapter.HomeDeriveAdapter;
import com.naver.linewebtoon.home.find.callback.BenefitFragmentExposureScrollListener;
import com.naver.linewebtoon.home.find.model.BenefitsModel;
import com.naver.linewebtoon.home.find.model.bean.BenefitModuleBean;
import com.naver.linewebtoon.home.find.model.bean.HomeDeriveBean;
import com.naver.linewebtoon.home.footer.FooterViewHolder2;
import com.naver.linewebtoon.home.model.HomeDataRepository;
import com.naver.linewebtoon.home.model.bean.HomeMenu;
import com.naver.linewebtoon.home.model.bean.HomeResult;
import com.naver.linewebtoon.home.rank.RankSectionViewHolder2;
import com.naver.linewebtoon.mvpbase.model.BaseRequestCallback;
import com.naver.linewebtoon.notice.Notice;

import java.util.ArrayList;
import java.util.List;

import app.home.exposure.ExposureTracker;
import app.home.listener.HomeDeriveListener;
import app.home.menu.HomeDeriveDetailPresenter;
import home.type.BannerListType;
import home.type.HomeEpisodeListType;
import home.type.HomeActivitySingleTitleType;
import home.type.HomeActivityTitleType;
import home.type.HomeOperationTitleType;
import home.type.HomeRecommendType;
import home.type.HomeNewTitleType;
import home.type.HomeRankSectionType;
import home.type.NoticeType;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One page of the home tab's menu pager: the recommend page lists the home modules (banners,
 * recently read, rankings, grids of titles with "change") over a footer; a menu's own page lists
 * its banner, ranking and modules (HomeDeriveAdapter, loaded by HomeDeriveDetailPresenter; a genre
 * menu's ranking and finished titles come from the local title table); the benefit menu's page
 * lists the benefit modules (BenefitsAdapter). It reports how far it is scrolled so
 * HomeFragment can fade its header in, and the rows shown to ExposureTracker.
 */
public class FindPageTabFragment extends Fragment implements HomeDeriveListener {

    /**
     * Argument keys; newInstance writes them and onCreate reads them back, so a fragment recreated
     * by the system keeps its menu and kind.
     */
    private static final String ARG_MENU = "menu";
    private static final String ARG_PAGE_TYPE = "pageType";
    private static final int PAGE_RECOMMEND = 0;
    /**
     * PAGE_ACTIVITY and PAGE_COMMON take the same path everywhere here: deriveAdapter and the
     * presenter.
     */
    private static final int PAGE_ACTIVITY = 1;
    private static final int PAGE_BENEFIT = 2;
    private static final int PAGE_COMMON = 3;

    private HomeMenu menu;
    private int pageType;
    private RecyclerView recyclerView;
    /**
     * Used only by the recommend page; every other non-benefit page shows deriveAdapter.
     */
    private final PageAdapter adapter = new PageAdapter();
    private final HomeDeriveAdapter deriveAdapter = new HomeDeriveAdapter();
    private Disposable disposable;
    private HomeDeriveDetailPresenter derivePresenter;
    /**
     * Created in onCreateView only for the benefit page, so the benefit branch of loadData relies
     * on onCreateView having run first.
     */
    private BenefitsAdapter benefitsAdapter;
    private final BenefitsModel benefitsModel = new BenefitsModel();
    /**
     * True while this fragment holds a reference from OpenHelperManager. The helper is taken at
     * most once per view and released exactly once in onDestroyView, matching the manager's
     * reference counting.
     */
    private boolean dbHelperHeld;
    /**
     * Set by setPageHidden and cleared by onPageShown; this class otherwise only returns it
     * through isPageHidden.
     */
    private boolean pageHidden;
    /**
     * Running sum of the dy values from onScrolled rather than a value read from the list; only
     * scrollToTop sets it back to 0.
     */
    private int scrolledY;

    /** HomeFragment follows the page's scrolling to fade its header. */
    public interface ScrollCallback {
        void setScrollProgress(double progress);

        double getMenuScrollProgress(HomeMenu menu);

        void onMenuScrolled(HomeMenu menu);
    }

    public interface HeaderCallback {
        void setHeaderTransparent();

        void setHeaderOpaque();
    }

    public static FindPageTabFragment newRecommendInstance(HomeMenu menu) {
        return newInstance(menu, PAGE_RECOMMEND);
    }

    public static FindPageTabFragment newActivityInstance(HomeMenu menu) {
        return newInstance(menu, PAGE_ACTIVITY);
    }

    public static FindPageTabFragment newBenefitInstance(HomeMenu menu) {
        return newInstance(menu, PAGE_BENEFIT);
    }

    public static FindPageTabFragment newCommonInstance(HomeMenu menu) {
        return newInstance(menu, PAGE_COMMON);
    }

    private static FindPageTabFragment newInstance(HomeMenu menu, int pageType) {
        FindPageTabFragment fragment = new FindPageTabFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_MENU, menu);
        args.putInt(ARG_PAGE_TYPE, pageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, menu stays null and pageType stays 0, which is the recommend page.
        if (getArguments() != null) {
            menu = getArguments().getParcelable(ARG_MENU);
            pageType = getArguments().getInt(ARG_PAGE_TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_page_tab_fragment, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (pageType == PAGE_BENEFIT) {
            // The same listener is handed to the adapter and added as a scroll listener, so both
            // the rows it binds and the scrolling feed it.
            BenefitFragmentExposureScrollListener exposureListener = new BenefitFragmentExposureScrollListener("benefit_page", null);
            benefitsAdapter = new BenefitsAdapter(getContext(), Glide.with(this), confirmed -> {
            }, exposureListener);
            recyclerView.addOnScrollListener(exposureListener);
            recyclerView.setAdapter(benefitsAdapter);
        } else {
            // Any page that is neither recommend nor benefit gets deriveAdapter.
            recyclerView.setAdapter(pageType == PAGE_RECOMMEND ? adapter : deriveAdapter);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Every page kind gets this listener: the offset is summed, header progress is
                // updated, and exposure is reported on each scroll step.
                scrolledY += dy;
                onPageScrolled();
                trackExposure();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data loads on every view creation, so a page whose view is rebuilt loads again.
        loadData();
    }

    private void loadData() {
        // Cancels an earlier recommend subscription so a stale response can't overwrite newer
        // rows.
        dispose();
        if (pageType == PAGE_RECOMMEND) {
            // Loading runs on the io scheduler and results come back on the main thread, because
            // showResult touches the adapter and the list. An error shows a null result, which
            // still yields the notice row.
            disposable = new HomeDataRepository().loadFollowUpAndPart1Recommend()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::showResult, error -> showResult(null));
        } else if (pageType == PAGE_BENEFIT) {
            // The callback's list goes straight to benefitsAdapter; benefitsModel is released in
            // onDestroyView.
            benefitsModel.loadData(null, new BaseRequestCallback<List<BenefitModuleBean>>() {
                @Override
                public void onResponse(List<BenefitModuleBean> modules) {
                    benefitsAdapter.setData(modules);
                }
            }, null);
        } else if (menu != null) {
            // One presenter serves every reload while the fragment lives.
            if (derivePresenter == null) {
                derivePresenter = new HomeDeriveDetailPresenter(this);
            }
            boolean genreMenu = menu.isGenreType();
            // The helper is taken only for genre menus and only once. onDatabaseReady is called
            // before onItemChanged within the same call.
            if (genreMenu && !dbHelperHeld) {
                derivePresenter.onDatabaseReady(menu.getGenre(), OpenHelperManager.getHelper(requireContext(), OrmLiteOpenHelper.class));
                dbHelperHeld = true;
            }
            derivePresenter.onItemChanged(menu.getId(), genreMenu);
        }
    }

    @Override
    public void onDeriveLoaded(@Nullable HomeDeriveBean data) {
        // Results that arrive after the view is gone, or that are null, are dropped.
        if (data != null && getView() != null) {
            deriveAdapter.setData(data, menu);
        }
    }

    /** The menu is closed on the server: the home tab reloads its menus. */
    @Override
    public void onRefresh() {
        // Only a HomeFragment parent is reloaded; under any other parent this does nothing.
        if (getParentFragment() instanceof HomeFragment) {
            ((HomeFragment) getParentFragment()).loadData();
        }
    }

    @Override
    public void onEmpty() {
    }

    private void trackExposure() {
        if (pageType == PAGE_RECOMMEND) {
            // The recommend page reports through trackHomeScroll with PageAdapter. Every other
            // kind, benefit included, goes to trackScroll with deriveAdapter.
            ExposureTracker.getInstance().trackHomeScroll(recyclerView, adapter);
        } else {
            ExposureTracker.getInstance().trackScroll(recyclerView, deriveAdapter);
        }
    }

    private void showResult(@Nullable HomeResult result) {
        // Row order is the follow-up list first, then modules in server order, then the notice row
        // last.
        List<RecyclerItem> rows = new ArrayList<>();
        if (result != null) {
            // The follow-up row is added only for a non-empty list.
            if (result.getFollowList() != null && !result.getFollowList().isEmpty()) {
                rows.add(row(new HomeEpisodeListType(), result.getFollowList()));
            }
            if (result.getDataList() != null) {
                for (HomeResult.HomeResultData data : result.getDataList()) {
                    RecyclerItem row = moduleRow(data);
                    if (row != null) {
                        rows.add(row);
                    }
                }
            }
        }
        // Always appended, so a failed load still shows one row. For example, a result with an
        // empty follow list and one banner module gives two rows.
        rows.add(row(new NoticeType(), (Notice) null));
        adapter.setData(rows);
        adapter.notifyDataSetChanged();
        // Posted, so tracking runs on a later main-thread turn instead of inside this update.
        recyclerView.post(this::trackExposure);
    }

    /** The row of a home module by its type; null for a module with no row here. */
    private static RecyclerItem moduleRow(HomeResult.HomeResultData data) {
        switch (data.getType()) {
            case HomeResult.TYPE_BANNER:
                // A banner module with a null or empty list gets no row rather than an empty
                // carousel.
                return data.getBannerList() == null || data.getBannerList().isEmpty() ? null : row(new BannerListType(), data.getBannerList());
            case HomeResult.TYPE_RANK:
                return row(new HomeRankSectionType(), data);
            case HomeResult.TYPE_ACTIVITY:
                // Activity modules split by their activity type: the single type gets the
                // single-title row, and any other value gets the multi-title row.
                return data.getActivityType() == HomeResult.ACTIVITY_TYPE_SINGLE
                        ? row(new HomeActivitySingleTitleType(), data) : row(new HomeActivityTitleType(), data);
            case HomeResult.TYPE_RECOMMEND:
                return row(new HomeRecommendType(), data);
            case HomeResult.TYPE_OPERATION:
                return row(new HomeOperationTitleType(), data);
            case HomeResult.TYPE_NEW:
                return row(new HomeNewTitleType(), data);
            default:
                // Module types not listed are dropped, so they never reach the adapter.
                return null;
        }
    }

    /**
     * Ties each row type to its data type at compile time, fills the row and returns the same
     * instance.
     */
    private static <T> RecyclerItem<T> row(RecyclerItem<T> item, T data) {
        item.setItem(data);
        return item;
    }

    private void onPageScrolled() {
        Fragment parent = getParentFragment();
        // Nothing is reported without a ScrollCallback parent or once the view is gone.
        if (!(parent instanceof ScrollCallback) || getView() == null) {
            return;
        }
        // The lower bound of 1 keeps a zero header dimension from dividing by zero.
        int headerHeight = Math.max(1, getResources().getDimensionPixelSize(R.dimen.home_header_height));
        // A negative sum counts as 0 and the result is capped at 1. With a 300 px header, 150 px
        // scrolled gives 0.5 and 450 px gives 1.
        double progress = Math.min(1.0D, Math.max(0, scrolledY) / (double) headerHeight);
        ((ScrollCallback) parent).setScrollProgress(progress);
    }

    /** Called when the page becomes the shown one: the header follows this page's scroll. */
    public void onPageShown() {
        pageHidden = false;
        Fragment parent = getParentFragment();
        // Tells the parent which menu now drives its header.
        if (parent instanceof ScrollCallback) {
            ((ScrollCallback) parent).onMenuScrolled(menu);
        }
    }

    public void setPageHidden(boolean hidden) {
        pageHidden = hidden;
    }

    public boolean isPageHidden() {
        return pageHidden;
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // The offset is zeroed by hand to match the jump, and the header is set transparent
        // directly rather than through the onScrolled path.
        scrolledY = 0;
        Fragment parent = getParentFragment();
        if (parent instanceof HeaderCallback) {
            ((HeaderCallback) parent).setHeaderTransparent();
        }
    }

    private void dispose() {
        // Skips a subscription that is missing or already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dispose();
        // Everything loadData took is released: the subscription, the benefit model, the presenter
        // and the database helper.
        benefitsModel.release();
        if (derivePresenter != null) {
            derivePresenter.destroy();
        }
        if (dbHelperHeld) {
            // Balances the single getHelper in loadData; clearing the flag lets the next view take
            // a fresh reference.
            OpenHelperManager.releaseHelper();
            dbHelperHeld = false;
        }
    }

    /** The recommend page's rows; each row type has its section holder. */
    private class PageAdapter extends BaseAdapter {

        @Override
        public BaseViewHolder createViewHolder(int viewType, ViewGroup parent) {
            // Each listed view type gets its section holder. Any type not listed falls to the
            // footer holder, whose click scrolls this page back to the top.
            switch (viewType) {
                case 1:
                    return new BannerViewHolder2(R.layout.home_section_banner, parent);
                case 2:
                    return new HomeRecentlySeenViewHolder(R.layout.home_section_follow_up, parent);
                case 3:
                    return new HomeDmRecommendViewHolder(R.layout.home_section_grid, parent);
                case 5:
                    return new HomeNewTitleViewHolder(R.layout.home_section_grid, parent);
                case 6:
                    return new RankSectionViewHolder2(R.layout.home_section_rank, parent);
                case 12:
                    return new HomeActivitySingleTitleViewHolder(R.layout.home_section_grid, parent);
                case 13:
                    return new HomeActivityTitleViewHolder(R.layout.home_section_grid, parent);
                case 14:
                    return new HomeOperationTitleViewHolder(R.layout.home_section_grid, parent);
                default:
                    return new FooterViewHolder2(R.layout.home_section_footer, parent, view -> scrollToTop());
            }
        }
    }
}
