package com.naver.linewebtoon.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.linewebtoon.cn.R;
import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.cn.comment.model.CommentDatas;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo.CommentTitleEpisodeInfoResult;
import com.naver.linewebtoon.common.util.ListUtils;
import com.naver.linewebtoon.my.adapter.holder.RecentEmptyHolder;
import com.naver.linewebtoon.my.adapter.holder.SelfMainCommentListHolder;
import com.naver.linewebtoon.my.adapter.holder.SelfMainEndCommentListHolder;
import com.naver.linewebtoon.my.adapter.holder.SelfSubCommentListHolder;
import com.naver.linewebtoon.my.adapter.holder.SelfSubEndCommentListHolder;
import com.naver.linewebtoon.my.adapter.holder.TypeViewHolder;
import com.naver.linewebtoon.my.model.bean.Comment4Check;

import formatter.DateFormatter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.session.AppPreferences;

import analytics.AnalyticsTracker;

import v7.CommentItemListener;
import listener.CommentListListener;

/**
 * 评论
 */
public class CommentTabAdapter extends AbstractTabAdapter<Comment4Check, CommentData> implements CommentListListener {

    private CommentListListener parentListener;
    private final CommentItemListener listener2;

    private CommentTitleEpisodeInfoResult mainEpisodeInfo;
    private CommentTitleEpisodeInfoResult subEpisodeInfo;

    private final DateFormatter localeFormatter;
    private int mainTotalCount;
    private int subTotalCount;

    /**
     * Keyed by parent comment id; holds the reply rows plus the tail row last inserted for that
     * parent, so they can be removed as a group.
     */
    private final Map<String, List<Comment4Check>> subItemsMap = new HashMap<>();
    private int mainPageNo;
    private int subPageNo;


    public CommentTabAdapter(Context context, CommentItemListener listener, CommentListListener listListener) {
        super(context);
        this.listener2 = listener;
        localeFormatter = new DateFormatter(context, AppPreferences.getInstance().getContentLanguage().getLocale());
        this.parentListener = listListener;
    }


    /**
     * Ignores a null result so an old title map stays in place instead of being cleared.
     */
    public void updateTitleMap(CommentTitleEpisodeInfoResult commentTitleEpisodeInfoResult) {
        if (commentTitleEpisodeInfoResult == null || commentTitleEpisodeInfoResult.getCommentTitleEpisodeInfo() == null) {
            return;
        }
        Comment4Check.setCommentTitleMap(commentTitleEpisodeInfoResult.getCommentTitleEpisodeInfo());
        notifyDataSetChanged();
    }

    @Override
    protected void addItem(List<Comment4Check> list, CommentData commentData) {
        Comment4Check check = new Comment4Check(commentData);
        check.setItemType(1);
        check.setParent(null);
        list.add(check);
    }

    @Override
    public void onTypeChanged(int type, int itemCount) {
        // Type 1 is the main list, anything else is the second list; only 2 also sets the second
        // page number.
        this.type = type;
        if (type == 1) {
            items.clear();
            appendPage(primaryItems, mainTotalCount, mainPageNo, type);
            updateTitleMap(getMainEpisodeInfo());
        } else {
            items.clear();
            appendPage(secondaryItems, subTotalCount, subPageNo, type);
            updateTitleMap(getSubEpisodeInfo());
        }
        // Called after the list is rebuilt, so the parent listener sees the new items.
        parentListener.onTypeChanged(type, itemCount);
        if (type == 2) {
            AnalyticsTracker.getInstance().trackEvent("我的漫画页_我的评论页_小说按钮",
                    "my-title-page_my-comment-page_novel-btn");
        } else {
            AnalyticsTracker.getInstance().trackEvent("我的漫画页_我的评论页_漫画按钮",
                    "my-title-page_my-comment-page_comic-btn");
        }
    }

    @Override
    public int getItemCount() {
        // Position 0 is always the type header; with no items a single empty row follows, giving
        // 2.
        if (items.size() == 0) {
            return 2;
        }
        return items.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        int realPosition;
        if (items.size() == 0) {
            // View type 5 is the header, 6 the empty row; 0 should not occur since the count is 2.
            return position == 0 ? 5 : position == 1 ? 6 : 0;
        }
        if (position == 0) {
            realPosition = 5;
        } else {
            realPosition = position - 1;
            // Rows are shifted by one for the header: position 3 shows items.get(2).
            return items.get(realPosition).getItemType();
        }

        return realPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 注意,position==0的时从1开始的,所以传入值-1
        Comment4Check item = null;
        if (position > 0 && items.size() > 0) {
            item = items.get(position - 1);
            // Records the item's index in items, which expandReplies uses to insert replies right
            // after it.
            item.setAdapterPosition(position - 1);
        }

        int itemViewType = holder.getItemViewType();
        if (item != null) {
            // 将当前类型写入item
            item.setType(getType());
        }
        switch (itemViewType) {
            case 1:
                SelfMainCommentListHolder mainHolder = (SelfMainCommentListHolder) holder;
                if (item != null) {
                    mainHolder.bind(item);
                }
                break;
            case 3:
                SelfSubCommentListHolder subHolder = (SelfSubCommentListHolder) holder;
                if (item != null) {
                    subHolder.bind(item);
                }
                break;
            case 4:
                SelfSubEndCommentListHolder subEndHolder = (SelfSubEndCommentListHolder) holder;
                if (item != null) {
                    subEndHolder.bind(item);
                }
                break;
            case 2:
                SelfMainEndCommentListHolder mainEndHolder = (SelfMainEndCommentListHolder) holder;
                if (item != null) {
                    mainEndHolder.bind(item);
                }
                break;
            case 5:
                TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
                typeViewHolder.bind(getType(), mainTotalCount, subTotalCount, false, true);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one holder is created per call; the chain below returns it, or null for an unknown
        // type.
        RecyclerView.ViewHolder holder1 = null;
        RecyclerView.ViewHolder holder2 = null;
        RecyclerView.ViewHolder holder3 = null;
        RecyclerView.ViewHolder holder4 = null;
        RecyclerView.ViewHolder holder5 = null;
        if (viewType == 1) {
            holder1 = new SelfMainCommentListHolder((LayoutInflater
                    .from(context)
                    .inflate(R.layout.comment_my_item, parent, false)), context, listener2, localeFormatter);
        }
        if (viewType == 2) {
            holder2 = new SelfMainEndCommentListHolder(LayoutInflater
                    .from(context).inflate(R.layout.comment_pagination, parent, false), context, listener2);
        }
        if (viewType == 3) {
            holder3 = new SelfSubCommentListHolder(LayoutInflater
                    .from(context).inflate(R.layout.comment_my_reply_sub_item, parent, false), context, listener2, localeFormatter);
        }
        if (viewType == 4) {
            holder4 = new SelfSubEndCommentListHolder(LayoutInflater
                    .from(context).inflate(R.layout.comment_my_reply_tail, parent, false), context, listener2);
        }
        if (viewType == 5) {
            holder5 = new TypeViewHolder(LayoutInflater
                    .from(context).inflate(R.layout.my_webtoon_type_layout, parent, false), this);
        }
        if (viewType==6){
            return new RecentEmptyHolder(LayoutInflater.from(context).inflate(R.layout.my_comment_empty, parent, false));
        }
        return holder1 != null ? holder1 : holder2 != null ? holder2 : holder3 != null ? holder3 : holder4 != null ? holder4 : holder5;
    }


    public void removeComment(Comment4Check item, Runnable action) {
        if (item.getParent() == null) {
            // 删除父评论的情况, 同时删除子评论列表(如果已经打开)
            item.setSubItemsIsOpen(false); // 关闭评论回复
            // Reply rows of an open parent are removed too, so no orphan replies stay in the list.
            List<Comment4Check> list = subItemsMap.get(item.getElement().get_id());
            if (!ListUtils.isEmpty(list)){
                items.removeAll(list);
            }
        }

        items.remove(item);
        // The caller's action runs after removal; this method itself does not notify the view.
        action.run();

    }



    /**
     * 打开某条评论回复
     */
    public synchronized void expandReplies(CommentDatas commentDatas, Comment4Check item) {
        if (commentDatas == null || ListUtils.isEmpty(commentDatas.getCommentReplyList())) {
            return;
        }

        // Skips an already open parent so replies are not inserted twice.
        if (item.isSubItemsIsOpen()) {
            return;
        }

        // Relies on the index stored by the last bind; if items moved since then, replies go in
        // the wrong place.
        int parentPosition = item.getAdapterPosition();
        List<Comment4Check> subItems = new ArrayList<>();
        int itemType = 3;
        int pageNo = 1;
        for (CommentData commentData : commentDatas.getCommentReplyList()) {
            Comment4Check tmp = new Comment4Check(commentData);
            tmp.setItemType(itemType);
            tmp.setParent(item);
            tmp.setPageNo(pageNo);
            subItems.add(tmp);
        }
        // 加上子评论 尾部
        Comment4Check tmp = new Comment4Check(null);
        tmp.setItemType(itemType + 1);
        tmp.setParent(item);
        tmp.setPreRequestId(item.getElement().get_id());
        tmp.setNextRequestId(item.getElement().get_id());
        tmp.setItemCount(commentDatas.getCount());
        tmp.setPageNo(pageNo);
        subItems.add(tmp);

        // Inserted just after the parent, so replies and tail follow it in the list.
        items.addAll(parentPosition + 1, subItems);
        // 缓存子评论元素
        subItemsMap.put(item.getElement().get_id(), subItems);
        item.setSubItemsIsOpen(true);
        notifyDataSetChanged();
    }

    /**
     * 刷新某条评论回复
     */
    public synchronized void refreshReplies(CommentDatas commentDatas, Comment4Check item, int pageNo) {
        if (commentDatas == null || ListUtils.isEmpty(commentDatas.getCommentReplyList())) {
            return;
        }
        // 移除之前展开的子项
        List<Comment4Check> old = subItemsMap.get(item.getElement().get_id());
        if (!ListUtils.isEmpty(old)) {
            items.removeAll(old);
        }

        // Read after removing the old replies; those sit after the parent, so its stored index
        // still holds.
        int parentPosition = item.getAdapterPosition();
        List<Comment4Check> subItems = new ArrayList<>();
        int itemType = 3;
        for (CommentData commentData : commentDatas.getCommentReplyList()) {
            Comment4Check tmp = new Comment4Check(commentData);
            tmp.setItemType(itemType);
            tmp.setParent(item);
            tmp.setPageNo(pageNo);
            subItems.add(tmp);
        }
        // 加上子评论 尾部
        Comment4Check tmp = new Comment4Check(null);
        tmp.setItemType(itemType + 1);
        tmp.setParent(item);
        tmp.setPreRequestId(item.getElement().get_id());
        tmp.setNextRequestId(item.getElement().get_id());
        tmp.setItemCount(commentDatas.getCount());
        tmp.setPageNo(pageNo);
        subItems.add(tmp);

        // 更新views
        items.addAll(parentPosition + 1, subItems);
        // 更新缓存子评论元素
        subItemsMap.put(item.getElement().get_id(), subItems);
        notifyDataSetChanged();
    }


    /**
     * 全部收起某条评论
     */
    public void collapseReplies(Comment4Check item) {
        List<Comment4Check> subItems;
        if (item.getParent() == null) {
            // 是父评论, 直接点收起按钮的情况
            item.setSubItemsIsOpen(false); // 关闭评论回复

            subItems = subItemsMap.get(item.getElement().get_id());
        } else {
            // 通过子评论点收起按钮的情况
            Comment4Check parent = item.getParent();
            parent.setSubItemsIsOpen(false);
            subItems = subItemsMap.get(parent.getElement().get_id());
        }
        if (!ListUtils.isEmpty(subItems)) {
            items.removeAll(subItems);
            notifyDataSetChanged();
        }
    }

    public void updateLike(Comment4Check item, String like) {
        CommentData element = item.getElement();
        if (like.equals("like")) {
            element.setLike(1);
            element.setLikeCount(element.getLikeCount() + 1);
        } else if (like.equals("cancelLike")) {
            element.setLike(0);
            int likeCount = element.getLikeCount();
            // The count never drops below zero when a like is cancelled.
            if (likeCount != 0) {
                element.setLikeCount(element.getLikeCount() - 1);
            } else {
                element.setLikeCount(0);
            }
        }
        notifyDataSetChanged();
    }


    public void appendPage(List<CommentData> data, int totalCount, int pageNo, int type) {
        // Rebuilds items from data, so any open replies and a prior footer row are dropped.
        super.setItems(data);
        if (type == 2) {
            subPageNo = pageNo;
        } else {
            mainPageNo = pageNo;
        }
        if (items.size() > 0) {
            // Adds a pagination footer (type 2) only when there are rows; its ids are the first
            // and last comment ids on this page.
            Comment4Check tmp = new Comment4Check(null);
            tmp.setItemType(2);
            tmp.setPageNo(pageNo);
            tmp.setParent(null); // 标记为父评论
            tmp.setPreRequestId(items.get(0).getElement().get_id());
            tmp.setNextRequestId(items.get(items.size() - 1).getElement().get_id());
            tmp.setItemCount(totalCount);
            items.add(tmp);
        }
    }


    public CommentTitleEpisodeInfoResult getMainEpisodeInfo() {
        return mainEpisodeInfo;
    }

    public int getMainTotalCount() {
        return mainTotalCount;
    }

    public CommentTitleEpisodeInfoResult getSubEpisodeInfo() {
        return subEpisodeInfo;
    }

    public int getSubTotalCount() {
        return subTotalCount;
    }

    public void setMainEpisodeInfo(CommentTitleEpisodeInfoResult mainEpisodeInfo) {
        this.mainEpisodeInfo = mainEpisodeInfo;
    }

    public void setMainTotalCount(int mainTotalCount) {
        this.mainTotalCount = mainTotalCount;
    }

    public void setSubEpisodeInfo(CommentTitleEpisodeInfoResult subEpisodeInfo) {
        this.subEpisodeInfo = subEpisodeInfo;
    }

    public void setSubTotalCount(int subTotalCount) {
        this.subTotalCount = subTotalCount;
    }

    public void setSubPageNo(int subPageNo){
        this.subPageNo = subPageNo;
    }

    public void setMainPageNo(int mainPageNo){
        this.mainPageNo = mainPageNo;
    }
}
