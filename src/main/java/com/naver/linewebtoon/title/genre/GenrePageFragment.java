package com.naver.linewebtoon.title.genre;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.naver.linewebtoon.base.OrmBaseFragment;
import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.episode.EpisodeDetailActivity;
import com.naver.linewebtoon.cn.statistics.ForwardType;
import com.naver.linewebtoon.common.config.ContentLanguage;
import com.naver.linewebtoon.common.db.OrmLiteOpenHelper;
import com.naver.linewebtoon.common.enums.GenreImage;
import com.naver.linewebtoon.common.util.ImageUrlUtils;
import com.naver.linewebtoon.common.widget.RatioImageView;
import com.naver.linewebtoon.common.widget.TitleThumbnailView;
import com.naver.linewebtoon.novel.NovelEpisodeListActivity;
import com.naver.linewebtoon.title.genre.model.CustomGenre;
import com.naver.linewebtoon.title.genre.model.Genre;
import com.naver.linewebtoon.title.genre.model.GenreTitle;
import com.naver.linewebtoon.title.genre.viewmodel.GenrePageViewModel;
import com.naver.linewebtoon.title.model.ServiceTitle;
import com.naver.linewebtoon.title.model.WebtoonTitle;
import com.naver.linewebtoon.update.model.ChildrenProtectedDialog;

import analytics.AnalyticsTracker;
import app.home.exposure.Analytics;
import app.home.exposure.ExposureTracker;
import app.home.exposure.WebtoonStatReporter;
import logging.Logger;
import app.session.AppPreferences;
import titleview.TitleBadges;
import transform.RoundedCornersTransform;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Webtoon Genre Page Fragment
 */
public class GenrePageFragment extends OrmBaseFragment {

    /**
     * Row adapter for the list. Position 0 is always the filter header, and title rows follow it,
     * each offset by one.
     */
    private GenreTitleAdapter adapter;
    private RequestManager glideRequests;
    private int type;
    private String genre;
    private String language;
    private String sortField;
    private int costType;
    private int webtoonType;
    /**
     * Mirrors the last value passed to setUserVisibleHint.
     */
    private boolean userVisible = true;
    /**
     * Filter state for the header's tabs, starting at GenreFilter's defaults (comics, all, mana).
     */
    private GenreFilter filter = new GenreFilter();
    private boolean viewCreated;

    private RecyclerView genreRecyclerView;
    /**
     * Looked up by representGenre code when the genre is "ALL", to show a genre name. Nothing in
     * this class fills it, so an entry that is missing leaves the name view unchanged.
     */
    private HashMap<String, Genre> representGenreMap = new HashMap<>();
    private List<WebtoonTitle> titles;
    private GenrePageViewModel viewModel;
    //判断是否展示过数据
    private boolean hasData;

    public String getLanguage() {
        return language;
    }

    /**
     * Compares the filter against the snapshot that loadTitles took the last time it ran. The
     * filter's sort field must be non-null because equals is called on it.
     */
    private boolean hasFilterChanged() {
        String sortField = filter.getSortField();
        int webtoonType = filter.getWebtoonType();
        int costType = filter.getCostType();
        int tabType = filter.getType();

        if (tabType != type) {
            return true;
        }

        if (!sortField.equals(this.sortField)) {
            return true;
        }

        if (webtoonType != this.webtoonType) {
            return true;
        }

        if (costType != this.costType) {
            return true;
        }
        return false;
    }

    /**
     * Opens a title. Type 2 opens the novel episode list, and every other type opens the episode
     * viewer. Nothing opens when the fragment has no arguments.
     */
    private void openTitle(Activity activity, WebtoonTitle title, int position) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must carry a ForwardType under "forward_type". The log line below
            // dereferences it without a check.
            ForwardType forwardType = (ForwardType) bundle.get("forward_type");
            Logger.log("quill: forwardType = " + forwardType.getForwardPage() + "; forward module = " + forwardType.getGetForwardModule());
            if (title.getTitleType() == 2) {
                NovelEpisodeListActivity.Companion.startActivity(activity, title.getTitleNo(),
                        1,
                        forwardType.getForwardPage(),
                        forwardType.getGetForwardModule());
            } else {
                EpisodeDetailActivity.Companion.start(activity, title.getTitleNo(), forwardType);
                // 上报推荐点击位置
                String url = ImageUrlUtils.getThumbnailUrl(title.getThumbnail());
                // The reported position is the index in the list plus 2. Index 0 is reported as 2,
                // which puts it one past the header row and counts from 1.
                WebtoonStatReporter.reportClickRecommendLocationIfValid(
                        forwardType.getGetForwardModule(),
                        "列表项",
                        position + 2,
                        title.getTitleName(),
                        String.valueOf(title.getTitleNo()),
                        url
                );
            }
        }
    }

    /**
     * Called by the header tabs after they write to the filter. It reloads only when one of the
     * four snapshot values differs.
     */
    public void refreshIfChanged() {
        if (!hasFilterChanged()) {
            return;
        }
        loadTitles();
    }

    /**
     * Copies the filter into the fields before querying. The query and hasFilterChanged both read
     * these copies, not the filter itself.
     */
    public void loadTitles() {
        if (filter == null) {
            return;
        }
        sortField = filter.getSortField();
        webtoonType = filter.getWebtoonType();
        costType = filter.getCostType();
        type = filter.getType();

        // Type 11 loads through the view model, and its result comes back through the titles
        // observer. Every other type queries the local database.
        if (type == 11) { // 小说
            viewModel.loadGenreTitles(genre, sortField, costType, webtoonType, 2);
            //请求成功通过 observers 回传 list
        } else {
            subscribeTitles();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        // The arguments must hold "genre" and "language". "ALL" and the film adaptation code
        // select special query branches.
        genre = bundle.getString("genre");
        language = bundle.getString("language");
        glideRequests = Glide.with(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops delivery of a database result still in flight, so it cannot touch the adapter
        // after the view is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        // Failures while tearing down Glide or the request are swallowed, so view destruction
        // always completes.
        try {
            glideRequests.onDestroy();
            if (viewModel != null) {
                viewModel.cancelRequest();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //观察 viewModel 返回的列表
        viewModel = new ViewModelProvider(this).get(GenrePageViewModel.class);
        // The observer is bound to the activity's lifecycle, not to the view's lifecycle.
        viewModel.titles.observe(getActivity(), new Observer<List<WebtoonTitle>>() {
            @Override
            public void onChanged(final List<WebtoonTitle> titles) {
                adapter.setData(titles);
            }
        });

        //设置  GenreTitleAdapter
        genreRecyclerView = view.findViewById(R.id.genre_recyclerview);
        // The list's size does not depend on its contents, so a data change needs no full
        // relayout.
        genreRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        genreRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new GenreTitleAdapter();
        genreRecyclerView.setAdapter(adapter);
        // Set before the first load so that setUserVisibleHint knows it can query from now on.
        viewCreated = true;
        //开始请求数据
        loadTitles();
        //滑动监听
        addScrollListener();
    }

    /**
     * Loads on demand when this page becomes visible. It reloads only after the view exists, and
     * only if nothing was shown yet or the shared filter moved.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            if (viewCreated) {
                if (!hasData || hasFilterChanged()) { //页面 create 了但是没有数据 需要自己主动去获取
                    loadTitles();
                }
            }
            //切换 tab 时清理曝光状态后重新埋点
            ExposureTracker.getInstance().clearGenreState();
            // The exposure state is cleared first, so rows that were already seen on another page
            // get counted again here.
            ExposureTracker.getInstance().trackGenreScroll(genreRecyclerView, adapter);

            if (genreRecyclerView != null) {
                RecyclerView.ViewHolder holder = genreRecyclerView.findViewHolderForAdapterPosition(0);
                // The header at position 0 is bound only if it is currently laid out. It is synced
                // with the filter's fold state.
                if (holder instanceof GenreTabHolder) {
                    if (filter == null) {
                        return;
                    }
                    if (filter.isExpanded()) {
                        ((GenreTabHolder) holder).setExpanded(true);
                    } else {
                        ((GenreTabHolder) holder).setExpanded(false);
                    }
                }
            }
        }
    }

    /**
     * Builds a single-emission source that runs the title query for the current snapshot. It emits
     * one list and never completes.
     */
    private Flowable<List<WebtoonTitle>> createTitleFlowable() {
        return Flowable.create(new FlowableOnSubscribe<List<WebtoonTitle>>() {
            @Override
            public void subscribe(FlowableEmitter<List<WebtoonTitle>> emitter) throws Exception {
                List<WebtoonTitle> list = new ArrayList<>();
                try {
                    OrmLiteOpenHelper helper = getHelper();
                    QueryBuilder<WebtoonTitle, Integer> qb = helper.getTitleDao().queryBuilder();
                    // Only these columns are loaded, so other WebtoonTitle fields stay at their
                    // defaults in the results.
                    qb.selectColumns("titleName", "likeitCount")
                            .selectColumns("thumbnail", "newTitle")
                            .selectColumns("restTerminationStatus", "challengeTitleNo")
                            .selectColumns("viewer", "representGenre", "synopsis", "totalServiceEpisodeCount",
                                    "titleName", "writingAuthorName", "pictureAuthorName", "lastEpisodeRegisterYmdt",
                                    "youthModeYn");
                    Where<WebtoonTitle, Integer> where = qb.where();
                    //连载
                    if (webtoonType == CustomGenre.WEBTOON_SERIAL.getCode()) {
                        // The sort field is the primary descending order, and titleNo (added
                        // below) breaks ties.
                        qb.orderBy(sortField, false);
                        // Each cost filter combines a status condition with flags. Look-ahead
                        // needs isPriority. Daily pass needs isBorrow. Other needs not isBorrow
                        // and isSale "Y". Free needs all three flags off. Any other code filters
                        // on status alone.
                        if (costType == CustomGenre.COST_LOOKAHEAD.getCode()) {
                            where.and(
                                    where.or(where.eq("restTerminationStatus", "SERIES"), where.eq("restTerminationStatus", "REST")),
                                    where.eq("isPriority", true)
                            );
                        } else if (costType == CustomGenre.COST_DAILYPASS.getCode()) {
                            where.and(
                                    where.or(where.eq("restTerminationStatus", "SERIES"), where.eq("restTerminationStatus", "REST")),
                                    where.eq("isBorrow", true));
                        } else if (costType == CustomGenre.COST_OTHER.getCode()) {
                            where.and(
                                    where.or(where.eq("restTerminationStatus", "SERIES"), where.eq("restTerminationStatus", "REST")),
                                    where.and(where.ne("isBorrow", true), where.eq("isSale", "Y")));
                        } else if (costType == CustomGenre.COST_FREE.getCode()) {
                            where.and(
                                    where.eq("isPriority", false),
                                    where.eq("isBorrow", false),
                                    where.eq("isSale", "N"),
                                    where.or(where.eq("restTerminationStatus", "SERIES"), where.eq("restTerminationStatus", "REST"))
                            );
                        } else {
                            where.eq("restTerminationStatus", "SERIES").or().eq("restTerminationStatus", "REST");
                        }
                    } //完结
                    else if (webtoonType == CustomGenre.WEBTOON_TERMINATION.getCode()) {
                        // For finished titles, the sort field "mana" is swapped for likeitCount.
                        // Any other field is used as given.
                        if (sortField.equals("mana")) {
                            qb.orderBy("likeitCount", false);
                        } else {
                            qb.orderBy(sortField, false);
                        }
                        if (costType == CustomGenre.COST_LOOKAHEAD.getCode()) {
                            where.and(
                                    where.eq("restTerminationStatus", "TERMINATION"),
                                    where.eq("isPriority", true)
                            );
                        } else if (costType == CustomGenre.COST_DAILYPASS.getCode()) {
                            where.and(
                                    where.eq("restTerminationStatus", "TERMINATION"),
                                    where.eq("isBorrow", true));
                        } else if (costType == CustomGenre.COST_OTHER.getCode()) {
                            where.and(
                                    where.eq("restTerminationStatus", "TERMINATION"),
                                    where.and(where.ne("isBorrow", true), where.eq("isSale", "Y")));
                        } else if (costType == CustomGenre.COST_FREE.getCode()) {
                            where.and(
                                    where.eq("isPriority", false),
                                    where.eq("isBorrow", false),
                                    where.eq("isSale", "N"),
                                    where.eq("restTerminationStatus", "TERMINATION")
                            );
                        } else {
                            where.eq("restTerminationStatus", "TERMINATION");
                        }
                    } //连载完结
                    else {
                        qb.orderBy(sortField, false);
                        // With no serial/finished filter, any title whose status is not the empty
                        // string qualifies.
                        if (costType == CustomGenre.COST_LOOKAHEAD.getCode()) {
                            where.and(
                                    where.ne("restTerminationStatus", ""),
                                    where.eq("isPriority", true)
                            );
                        } else if (costType == CustomGenre.COST_DAILYPASS.getCode()) {
                            where.and(
                                    where.ne("restTerminationStatus", ""),
                                    where.eq("isBorrow", true));
                        } else if (costType == CustomGenre.COST_OTHER.getCode()) {
                            where.and(
                                    where.ne("restTerminationStatus", ""),
                                    where.and(where.ne("isBorrow", true), where.eq("isSale", "Y")));
                        } else if (costType == CustomGenre.COST_FREE.getCode()) {
                            where.and(
                                    where.eq("isPriority", false),
                                    where.eq("isBorrow", false),
                                    where.eq("isSale", "N"),
                                    where.ne("restTerminationStatus", "")
                            );
                        } else {
                            where.ne("restTerminationStatus", "");
                        }
                    }
                    //再按 titleNo 排序
                    qb.orderBy("titleNo", false);
                    // For "ALL", only the filter built above is applied.
                    if (TextUtils.equals(genre, "ALL")) {
                        list = qb.query();
                    }
                    // 如果是电影改编
                    else if (TextUtils.equals(genre, GenreImage.FILMADAPTATION.getCode())) {
                        where.and().eq("filmAdaptation", true);
                        list = qb.query();
                    }
                    // 若是其它，则先判断genre_title表里有没有符合条件的标题
                    else {
                        QueryBuilder<GenreTitle, Integer> gt = helper.getGenreTitleDao().queryBuilder();
                        // The genre_title rows are joined to the title query, so only rows whose
                        // title also passes the status and cost filters are returned.
                        Where<GenreTitle, Integer> gw = gt.join(qb).where();
                        gw.eq("genre", genre);
                        List<GenreTitle> genreTitles = gt.query();
                        // A genre with no joined rows falls back to matching representGenre on the
                        // title table. Rows whose title did not load are skipped.
                        if (genreTitles != null && genreTitles.size() != 0) {
                            for (GenreTitle genreTitle : genreTitles) {
                                WebtoonTitle webtoonTitle = genreTitle.getTitle();
                                if (webtoonTitle != null) {
                                    list.add(webtoonTitle);
                                }
                            }
                        } else {
                            //若没有则按照 representGenre 信息进行过滤
                            where.and().eq("representGenre", genre);
                            list = qb.query();
                        }
                    }

                    Logger.log("quill: query webtoon title list size = " + list.size());

                } catch (Exception e) {
                    // On any query error the list built so far is still emitted. This is often the
                    // empty list, which turns into the empty state.
                    Logger.error(e);
                }

                //此处信息通过 emitter 发射，下游 Consumer<List<WebtoonTitle>> 消费
                emitter.onNext(list);
            }
        }, BackpressureStrategy.BUFFER);
    }

    private void addScrollListener() {
        genreRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                //监听列表滑动，完成曝光打点
                ExposureTracker.getInstance().trackGenreScroll(genreRecyclerView, adapter);
            }
        });
    }

    private Disposable disposable;

    public void subscribeTitles() {
        //通过 rxjava 在后台查询数据库
        disposable = createTitleFlowable().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<WebtoonTitle>>() {
                    @Override
                    public void accept(List<WebtoonTitle> titles) throws Exception {
                        // A null or empty result shows the "no titles" row, and a non-empty one
                        // replaces the list.
                        if (titles != null && titles.size() > 0) {
                            hasData = true;
                            adapter.setData(titles);
                            //数据绑定后完成数据曝光追踪
                            genreRecyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ExposureTracker.getInstance().clearGenreState();
                                    //放到 post 块里  adapter 里面的详情数据绑定
                                    ExposureTracker.getInstance().trackGenreScroll(genreRecyclerView, adapter);
                                }
                            });

                        } else {
                            hasData = false;
                            adapter.showEmpty();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_genre, container, false);
        return view;
    }

    public class GenreTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ContentLanguage contentLanguage;
        //标示请求是否完成
        private boolean loadPending = true;

        /**
         * A worked count: 5 titles give 6 items (the header plus 5 rows). With no titles there is
         * 1 item while loading (the header only). After loading there are 2 items, the header plus
         * the empty row.
         */
        public int getItemCount() {
            if (titles == null || titles.size() == 0) {
                //如果没有数据 显示空白数据        loadPending = true 请求数据中
                return loadPending ? 1 : 2;
            }
            return titles.size() + 1;
        }

        /**
         * View types are 0 for the header, 1 for a title row, and 2 for the empty row. Type 2
         * appears only at position 1, once loading has finished with no titles.
         */
        public int getItemViewType(int position) {
            if (position == 0) {
                //返回 0 表示固定的头布局
                return 0;
            } else if ((titles == null || titles.size() == 0) && position == 1 && !loadPending) {
                //如果没有数据&&标示已经加载完成 加载空白数据 显示完无数据
                return 2;
            }
            //返回 1 说明是正常的内容
            return 1;
        }

        /**
         * Marks loading as done, so getItemCount switches to header plus empty row. The current
         * list is emptied in place.
         */
        public void showEmpty() {
            loadPending = false;
            if (titles != null) {
                titles.clear();
            }
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            //返回 0 / 1 / 2
            int i = getItemViewType(position);
            //固定的头布局 标签选择
            if (i == 0) {
                GenreTabHolder genreTabHolder = (GenreTabHolder) viewHolder;
                genreTabHolder.updateSelection();
            }
            //有数据的情况
            else if (i == 1) {
                GenreItemHolder holder = (GenreItemHolder) viewHolder;
                //从数据源里取出相应数据进行填充
                int index = position - 1;
                holder.bind(contentLanguage, index, titles.get(index));
            }
            //空白数据 没有标签
            else if (i == 2) {
                GenreEmptyHolder holder = (GenreEmptyHolder) viewHolder;
                // The empty text names novels when the snapshot type is 11, and comics otherwise.
                holder.bindEmptyText(type == 11);
            }
        }

        /**
         * Inflates the layout for each view type. An unknown view type returns null.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            switch (viewType) {
                case 0:
                    final View view1 = getActivity().getLayoutInflater().inflate(R.layout.genre_tab_layout, parent, false);
                    //1.首先创建 ViewHolder
                    viewHolder = new GenreTabHolder(view1);
                    break;
                case 1:
                    final View view = getActivity().getLayoutInflater().inflate(R.layout.genre_item_layout, parent, false);
                    viewHolder = new GenreItemHolder(view);
                    break;
                case 2:
                    final View view2 = getActivity().getLayoutInflater().inflate(R.layout.genre_empty_layout, parent, false);
                    viewHolder = new GenreEmptyHolder(view2);
                    break;
            }
            return viewHolder;
        }

        /**
         * Also ends the pending state, so a later empty list shows the empty row and not just the
         * header.
         */
        public void setData(List<WebtoonTitle> list) {
            loadPending = false;
            contentLanguage = AppPreferences.getInstance().getContentLanguage();
            titles = list;
            notifyDataSetChanged();
        }
    }

    public class GenreItemHolder extends RecyclerView.ViewHolder {
        private WebtoonTitle title;
        private GenreTitleHolder titleHolder;
        private GenreCoverHolder coverHolder;

        GenreItemHolder(View view) {
            super(view);
            titleHolder = new GenreTitleHolder(view.findViewById(R.id.first_item_ll));
            coverHolder = new GenreCoverHolder(view.findViewById(R.id.first_item_placeHold));
        }

        /**
         * Titles flagged for teenager hiding open the protection dialog instead of the title.
         */
        private void handleClick(Activity activity, WebtoonTitle title, int position) {
            if (title.isShowTeenagerHideIcon()) {
                ChildrenProtectedDialog.showDialog(activity);
            } else {
                openTitle(activity, title, position);
            }
        }

        /**
         * int titlePosition , 在本页面中的排序位置
         */
        public void bind(ContentLanguage contentLanguage, int titlePosition, WebtoonTitle title) {
            this.title = title;
            //1.GenreTitleHolder
            titleHolder.itemView.setOnClickListener((View.OnClickListener) view -> {
                //点击事件回调
                onItemClick(title, titlePosition, view);
            });
            //2.GenreCoverHolder
            if (title != null) {
                //传递 title 信息进行 item 数据绑定
                titleHolder.itemView.setVisibility(View.VISIBLE);
                titleHolder.update(title, contentLanguage);
                coverHolder.itemView.setVisibility(View.GONE);
            } else {
                titleHolder.itemView.setVisibility(View.GONE);
                coverHolder.itemView.setVisibility(View.VISIBLE);
            }
        }

        private void onItemClick(WebtoonTitle title, int position, View view) {
            handleClick(getActivity(), title, position);
        }

        public WebtoonTitle getTitle() {
            return title;
        }
    }

    //关键子项布局
    class GenreTitleHolder extends RecyclerView.ViewHolder {
        ImageView badgeOne;
        ImageView badgeTwo;
        TitleThumbnailView thumbnail;
        TextView titleName;
        TextView genreName;
        TextView likeCount;
        TextView description;
        View hideLayout;
        TextView statusText;
        ImageView promotionBadge;
        ImageView slidingIcon;

        GenreTitleHolder(View view) {
            super(view);
            badgeOne = view.findViewById(R.id.badge_one);
            badgeTwo = view.findViewById(R.id.badge_two);
            thumbnail = view.findViewById(R.id.title_thumbnail);
            titleName = view.findViewById(R.id.title_name);
            genreName = view.findViewById(R.id.genre_name);
            likeCount = view.findViewById(R.id.likeit_count);
            description = view.findViewById(R.id.description);
            hideLayout = view.findViewById(R.id.genre_hide_layout);
            statusText = view.findViewById(R.id.title_status_text);

            //对多行文本进行加粗处理
            TextPaint textPaint = description.getPaint();
            // Fake bold makes the description look bold without changing its typeface.
            if (textPaint != null) {
                textPaint.setFakeBoldText(true);
            }

            promotionBadge = view.findViewById(R.id.badge_promotion_title);
            slidingIcon = view.findViewById(R.id.icon_sliding_view);
        }

        /**
         * Fills one title row. Type 2 titles take the novel-specific label, badge and genre text.
         */
        public void update(WebtoonTitle title, ContentLanguage contentLanguage) {
            //未成年隐藏展示
            if (title.isShowTeenagerHideIcon()) {
                hideLayout.setVisibility(View.VISIBLE);
            } else {
                hideLayout.setVisibility(View.GONE);
            }

            //漫画状态展示
            int titleType = title.getTitleType();
            if (titleType == 2) {
                TitleBadges.showStatusLabel(statusText, title.getIconArray());
            } else {
                TitleBadges.showWebtoonStatus(statusText, title);
            }

            promotionBadge.setVisibility(titleType == 2 ? View.VISIBLE : View.GONE);
            slidingIcon.setVisibility(View.GONE);

            //展示缩略图
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Glide.with(activity)
                        .load(ImageUrlUtils.getThumbnailUrl(title.getThumbnail()))
                        .dontAnimate()
                        .transform(new CenterCrop(),
                                new RoundedCornersTransform(activity, 4))
                        .into(thumbnail);
            }

            titleName.setText(title.getTitleName());

            // Rows are recycled, so each branch must set visibility. Note that the ALL branch only
            // ever sets it to VISIBLE.
            if (titleType == 2) {
                genreName.setText(title.getRepresentGenre());
                genreName.setVisibility(View.VISIBLE);
            }
            //genre 不是 ALL 时隐藏类型名称
            else if (!TextUtils.equals(genre, "ALL")) {
                genreName.setVisibility(View.GONE);
            }
            //genre 是 ALL 时显示代表类型名称
            else {
                Genre repreGenre = representGenreMap.get(title.getRepresentGenre());
                if (repreGenre != null) {
                    genreName.setText(repreGenre.getName());
                    genreName.setVisibility(View.VISIBLE);
                }
            }

            //描述
            description.setText(title.getSynopsis());

            //喜欢 like 数目
            ServiceTitle.setLikeCount(likeCount, title);
        }
    }

    static class GenreCoverHolder extends RecyclerView.ViewHolder {

        public RatioImageView cover;
        public View leftLine;

        GenreCoverHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.image);
            leftLine = view.findViewById(R.id.left_line);
        }
    }

    class GenreTabHolder extends RecyclerView.ViewHolder {
        private View payLayout;
        private View webtoonStateLayout;
        private View typeStateLayout;
        private View collapsingLayout;
        private TextView collapsingText;
        private ImageView collapsingImage;
        private GenreTabView costAllTab;
        private GenreTabView costFreeTab;
        private GenreTabView costLookAheadTab;
        private GenreTabView costDailyPassTab;
        private GenreTabView costOtherTab;
        private GenreTabView allTab;
        private GenreTabView serialTab;
        private GenreTabView terminationTab;
        private GenreTabView manaTab;
        private GenreTabView latestTab;
        private GenreTabView comicTab;
        private GenreTabView novelTab;


        /**
         * The header row holds the fold toggle and four tab groups: cost, serial/finished, sort
         * and comic/novel.
         */
        GenreTabHolder(View view) {
            //1.GenreTabHolder
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            payLayout = view.findViewById(R.id.webtoon_pay_layout);
            typeStateLayout = view.findViewById(R.id.type_state_layout);
            webtoonStateLayout = view.findViewById(R.id.webtoon_state_layout);
            collapsingLayout = view.findViewById(R.id.collapsing_layout);
            collapsingText = view.findViewById(R.id.collapsing_text);
            collapsingImage = view.findViewById(R.id.collapsing_img);

            costAllTab = view.findViewById(R.id.cost_all_tab_view);
            costFreeTab = view.findViewById(R.id.cost_free_tab_view);
            costLookAheadTab = view.findViewById(R.id.cost_look_ahead_tab_view);
            costDailyPassTab = view.findViewById(R.id.cost_daily_pass_tab_view);
            costOtherTab = view.findViewById(R.id.cost_other_tab_view);
            allTab = view.findViewById(R.id.all_tab_view);
            serialTab = view.findViewById(R.id.serial_tab_view);
            terminationTab = view.findViewById(R.id.termimation_tab_view);
            comicTab = view.findViewById(R.id.comic_tab_view);
            novelTab = view.findViewById(R.id.novel_tab_view);
            manaTab = view.findViewById(R.id.mana_tab_view);
            latestTab = view.findViewById(R.id.latest_tab_view);

            costAllTab.setListener(new CostTabListener());
            costFreeTab.setListener(new CostTabListener());
            costLookAheadTab.setListener(new CostTabListener());
            costDailyPassTab.setListener(new CostTabListener());
            costOtherTab.setListener(new CostTabListener());
            allTab.setListener(new WebtoonTypeListener());
            serialTab.setListener(new WebtoonTypeListener());
            terminationTab.setListener(new WebtoonTypeListener());
            manaTab.setListener(new SortTabListener());
            latestTab.setListener(new SortTabListener());
            comicTab.setListener(new TypeTabListener());
            novelTab.setListener(new TypeTabListener());

            // Without a filter, the fold state is left as inflated and the fold button gets no
            // click listener.
            if (filter == null) {
                return;
            }
            if (filter.isExpanded()) {
                setExpanded(true);
            } else {
                setExpanded(false);
            }

            collapsingLayout.setOnClickListener(view1 -> onFoldClick(view1));
        }

        private void onFoldClick(View v) {
            Analytics.logScreen("discover-page_category-page_fold-unfold-btn");
            // The selected state of the fold button is what setExpanded last wrote. It records
            // whether the header is expanded.
            if (v.isSelected()) {
                setExpanded(false);
                filter.setExpanded(false);
            } else {
                setExpanded(true);
                filter.setExpanded(true);
            }
        }

        /**
         * Expanding shows the cost, status and type rows, and collapsing hides them. The selected
         * flag on the layout keeps onFoldClick in step.
         */
        public void setExpanded(boolean isExpanded) {
            if (isExpanded) {
                collapsingText.setText("收起");
                collapsingImage.setImageResource(R.drawable.genre_collapsing);
                payLayout.setVisibility(View.VISIBLE);
                webtoonStateLayout.setVisibility(View.VISIBLE);
                typeStateLayout.setVisibility(View.VISIBLE);
                collapsingLayout.setSelected(true);
            } else {
                collapsingText.setText("展开");
                collapsingImage.setImageResource(R.drawable.genre_expand);
                payLayout.setVisibility(View.GONE);
                webtoonStateLayout.setVisibility(View.GONE);
                typeStateLayout.setVisibility(View.GONE);
                collapsingLayout.setSelected(false);
            }
        }

        /**
         * Syncs every tab with the filter. Cost codes are 5 to 9, status codes are 0 to 2, sort
         * codes are 3 and 4, and type codes are 10 and 11. An unknown code falls back to the first
         * tab of its group.
         */
        public void updateSelection() {
            if (filter == null) {
                return;
            }
            costAllTab.setSelected(false);
            costFreeTab.setSelected(false);
            costLookAheadTab.setSelected(false);
            costAllTab.setGenre(CustomGenre.COST_ALL);
            costFreeTab.setGenre(CustomGenre.COST_FREE);
            costLookAheadTab.setGenre(CustomGenre.COST_LOOKAHEAD);
            costDailyPassTab.setGenre(CustomGenre.COST_DAILYPASS);
            costOtherTab.setGenre(CustomGenre.COST_OTHER);
            comicTab.setGenre(CustomGenre.TYPE_COMIC);
            novelTab.setGenre(CustomGenre.TYPE_NOVEL);

            switch (filter.getCostType()) {
                case 5:
                    costAllTab.setSelected(true);
                    break;
                case 6:
                    costFreeTab.setSelected(true);
                    break;
                case 7:
                    costLookAheadTab.setSelected(true);
                    break;
                case 8:
                    costDailyPassTab.setSelected(true);
                    break;
                case 9:
                    costOtherTab.setSelected(true);
                    break;
                default:
                    costAllTab.setSelected(true);
                    break;
            }

            allTab.setSelected(false);
            serialTab.setSelected(false);
            terminationTab.setSelected(false);
            allTab.setGenre(CustomGenre.WEBTOON_ALL);
            serialTab.setGenre(CustomGenre.WEBTOON_SERIAL);
            terminationTab.setGenre(CustomGenre.WEBTOON_TERMINATION);

            switch (filter.getWebtoonType()) {
                case 0:
                    allTab.setSelected(true);
                    break;
                case 1:
                    serialTab.setSelected(true);
                    break;
                case 2:
                    terminationTab.setSelected(true);
                    break;
                default:
                    allTab.setSelected(true);
                    break;
            }

            latestTab.setSelected(false);
            manaTab.setSelected(false);
            manaTab.setGenre(CustomGenre.SORT_BY_MANA);
            latestTab.setGenre(CustomGenre.SORT_BY_LATEST_UPDATE);
            switch (filter.getSortType()) {
                case 3:
                    manaTab.setSelected(true);
                    break;
                case 4:
                    latestTab.setSelected(true);
                    break;
                default:
                    manaTab.setSelected(true);
            }

            comicTab.setSelected(false);
            novelTab.setSelected(false);

            switch (filter.getType()) {
                case 10:
                    comicTab.setSelected(true);
                    break;
                case 11:
                    novelTab.setSelected(true);
                    break;
                default:
                    comicTab.setSelected(true);
                    break;
            }
        }

        private void refreshFragment() {
            refreshIfChanged();
        }


        /**
         * Each listener logs the click, marks only the chosen tab, writes its value into the
         * filter, and then reloads only if the snapshot differs.
         */
        private class CostTabListener implements GenreTabView.OnTabSelectedListener {

            @Override
            public void onSelected(CustomGenre genre) {
                if (CustomGenre.COST_ALL == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_是否免费的全部_按钮", "discover-page_category-page_all-paid-status-btn");
                } else if (CustomGenre.COST_FREE == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_免费_按钮", "discover-page_category-page_free-btn");
                } else if (CustomGenre.COST_LOOKAHEAD == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_抢先看_免费", "discover-page_category-page_fp-btn");
                } else if (CustomGenre.COST_DAILYPASS == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_借阅券_免费", "discover-page_category-page_dp-btn");
                } else if (CustomGenre.COST_OTHER == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_锁定付费_免费", "discover-page_category-page_other-btn");
                }

                costAllTab.setSelected(CustomGenre.COST_ALL == genre);
                costFreeTab.setSelected(CustomGenre.COST_FREE == genre);
                costLookAheadTab.setSelected(CustomGenre.COST_LOOKAHEAD == genre);
                costDailyPassTab.setSelected(CustomGenre.COST_DAILYPASS == genre);
                costOtherTab.setSelected(CustomGenre.COST_OTHER == genre);

                filter.setCostType(genre.getCode());
                refreshFragment();
            }
        }

        private class WebtoonTypeListener implements GenreTabView.OnTabSelectedListener {

            @Override
            public void onSelected(CustomGenre genre) {
                if (CustomGenre.WEBTOON_ALL == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_连载完结的全部_按钮", "discover-page_category-page_all-status-btn");
                } else if (CustomGenre.WEBTOON_SERIAL == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_连载_按钮", "discover-page_category-page_series-status-btn");
                } else if (CustomGenre.WEBTOON_TERMINATION == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_完结_按钮", "discover-page_category-page_end-btn");
                }
                allTab.setSelected(CustomGenre.WEBTOON_ALL == genre);
                serialTab.setSelected(CustomGenre.WEBTOON_SERIAL == genre);
                terminationTab.setSelected(CustomGenre.WEBTOON_TERMINATION == genre);

                filter.setWebtoonType(genre.getCode());
                refreshFragment();
            }
        }

        private class SortTabListener implements GenreTabView.OnTabSelectedListener {
            @Override
            public void onSelected(CustomGenre genre) {
                if (CustomGenre.SORT_BY_MANA == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_人气_按钮", "discover-page_category-page_popular-rank-btn");
                } else if (CustomGenre.SORT_BY_LATEST_UPDATE == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_最新_按钮", "discover-page_category-page_update-rank-btn");
                }

                manaTab.setSelected(CustomGenre.SORT_BY_MANA == genre);
                latestTab.setSelected(CustomGenre.SORT_BY_LATEST_UPDATE == genre);

                // The sort is stored from the enum itself, not from its code. hasFilterChanged
                // sees it through getSortField.
                filter.setSortType(genre);
                refreshFragment();
            }
        }

        private class TypeTabListener implements GenreTabView.OnTabSelectedListener {
            @Override
            public void onSelected(CustomGenre genre) {
                if (CustomGenre.TYPE_COMIC == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_漫画按钮", "discover-page_category-page_comic-btn");
                } else if (CustomGenre.TYPE_NOVEL == genre) {
                    AnalyticsTracker.getInstance().logAction("发现页_分类页_小说按钮", "discover-page_category-page_novel-btn");
                }

                comicTab.setSelected(CustomGenre.TYPE_COMIC == genre);
                novelTab.setSelected(CustomGenre.TYPE_NOVEL == genre);
                filter.setType(genre.getCode());
                refreshFragment();
            }
        }
    }

    static class GenreEmptyHolder extends RecyclerView.ViewHolder {
        private TextView emptyText;

        GenreEmptyHolder(View view) {
            super(view);
            emptyText = view.findViewById(R.id.genre_empty_tv);
        }

        /**
         * Fills the shared empty-text template with the type name, either novel or comic.
         */
        public void bindEmptyText(boolean isNovel) {
            if (isNovel) {
                emptyText.setText(itemView.getContext().getResources().getString(R.string.empty_genre_text, "小说"));
            } else {
                emptyText.setText(itemView.getContext().getResources().getString(R.string.empty_genre_text, "漫画"));
            }
        }
    }
}
