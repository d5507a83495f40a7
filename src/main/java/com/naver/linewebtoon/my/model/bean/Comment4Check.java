package com.naver.linewebtoon.my.model.bean;

import com.naver.linewebtoon.cn.comment.model.CommentData;
import com.naver.linewebtoon.comment.model.CommentWebtoonInfo;

import java.util.Collections;
import java.util.HashMap;

/**
 * A checkable comment row that also carries paging ids, a parent link and the sub-item open state
 * for nested rows.
 */
public class Comment4Check extends BaseCheckedBean<CommentData> {

    /**
     * Static and shared by all instances, so the map is global to the process and is replaced as a
     * whole by setCommentTitleMap.
     */
    private static final HashMap<String, CommentWebtoonInfo> commentTitleMap = new HashMap<>();

    private String flag;

    private int itemCount;

    /**
     * Volatile so a change to the open state is visible at once across threads.
     */
    private volatile boolean subItemsIsOpen;

    private String nextRequestId;

    private String preRequestId;

    /**
     * Paging starts at 1.
     */
    private int pageNo = 1;

    private Comment4Check parent;

    private int type;

    private int itemType;

    private int adapterPosition;

    public Comment4Check(CommentData element) {
        super(element);
    }

    public static void setCommentTitleMap(HashMap<String, CommentWebtoonInfo> commentTitleMap) {
        // The entries are copied in, so later changes to the argument map are not seen; a null
        // argument throws after the map is cleared.
        Comment4Check.commentTitleMap.clear();
        Comment4Check.commentTitleMap.putAll(Collections.unmodifiableMap(commentTitleMap));
    }

    public static CommentWebtoonInfo getCommentWebtoonInfo(String titleNo) {
        // Returns null for a titleNo that is not in the map.
        return commentTitleMap.get(titleNo);
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public String getFlag() {
        return flag;
    }

    public int getItemCount() {
        return itemCount;
    }

    public int getItemType() {
        return itemType;
    }

    public String getNextRequestId() {
        return nextRequestId;
    }

    public int getPageNo() {
        return pageNo;
    }

    public Comment4Check getParent() {
        return parent;
    }

    public String getPreRequestId() {
        return preRequestId;
    }

    public int getType() {
        return type;
    }

    public boolean isSubItemsIsOpen() {
        return subItemsIsOpen;
    }

    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNextRequestId(String nextRequestId) {
        this.nextRequestId = nextRequestId;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setParent(Comment4Check parent) {
        this.parent = parent;
    }

    public void setPreRequestId(String preRequestId) {
        this.preRequestId = preRequestId;
    }

    public void setSubItemsIsOpen(boolean subItemsIsOpen) {
        this.subItemsIsOpen = subItemsIsOpen;
    }

    public void setType(int type) {
        this.type = type;
    }
}
