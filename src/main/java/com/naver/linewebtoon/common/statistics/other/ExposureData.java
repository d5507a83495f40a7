/*
 * Carries the facts about one exposed view from the place where the view is bound to the place
 * where its exposure is reported. The outer class has no setters, so records are filled only
 * through the two nested builders. StatisticsBuilder takes untyped items and yields
 * ExposureData<Object>, while Builder<T> keeps the item's type. Both builders hand out a new
 * record on every build, so one builder can be reused for many views. Fields set before a build
 * carry into every later record until they are set again. Several getter and setter pairs, such as
 * getData/getItem and setPosition/position, do the same thing under two names.
 */
package com.naver.linewebtoon.common.statistics.other;

/**
 * What one exposed view shows, for exposure statistics: its item, position (1-based), page,
 * recommend way (module), title number and page kind.
 */
public class ExposureData<T> {

    private T data;
    private int position;
    private String page;
    private String recommendWay;
    private int titleNo;
    private String pageWhere;

    public T getData() {
        return data;
    }

    /**
     * Same field as getData, under the name the item-style builders use.
     */
    public T getItem() {
        return data;
    }

    public int getPosition() {
        return position;
    }

    public String getPage() {
        return page;
    }

    public String getRecommendWay() {
        return recommendWay;
    }

    public int getTitleNo() {
        return titleNo;
    }

    public String getPageWhere() {
        return pageWhere;
    }

    /** Builds exposure records; one builder may build a record for each of several views. */
    public static class StatisticsBuilder {

        /**
         * Held as Object rather than a type parameter, which is why build can only return
         * ExposureData<Object>.
         */
        private Object data;
        private int position;
        private String page;
        private String recommendWay;
        private int titleNo;
        private String pageWhere;

        public StatisticsBuilder setData(Object data) {
            this.data = data;
            return this;
        }

        /**
         * Alias of setData; the other short-named setters below forward the same way.
         */
        public StatisticsBuilder item(Object data) {
            return setData(data);
        }

        public StatisticsBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public StatisticsBuilder position(int position) {
            return setPosition(position);
        }

        public StatisticsBuilder setPage(String page) {
            this.page = page;
            return this;
        }

        public StatisticsBuilder page(String page) {
            return setPage(page);
        }

        public StatisticsBuilder recommendWay(String recommendWay) {
            this.recommendWay = recommendWay;
            return this;
        }

        public StatisticsBuilder setTitleNo(int titleNo) {
            this.titleNo = titleNo;
            return this;
        }

        public StatisticsBuilder titleNo(int titleNo) {
            return setTitleNo(titleNo);
        }

        public StatisticsBuilder pageWhere(String pageWhere) {
            this.pageWhere = pageWhere;
            return this;
        }

        /**
         * Copies the builder's current values into a new record, so records already built are not
         * changed by later setter calls on this builder.
         */
        public ExposureData<Object> build() {
            ExposureData<Object> exposure = new ExposureData<>();
            exposure.data = data;
            exposure.position = position;
            exposure.page = page;
            exposure.recommendWay = recommendWay;
            exposure.titleNo = titleNo;
            exposure.pageWhere = pageWhere;
            return exposure;
        }
    }

    /** Typed builder: one record of a T item. */
    public static class Builder<T> {

        /**
         * One working record is filled in place, and build hands out a copy of it. This lets the
         * builder keep being changed after a build without touching records it already returned.
         */
        private final ExposureData<T> exposure = new ExposureData<>();

        public Builder<T> setItem(T item) {
            exposure.data = item;
            return this;
        }

        public Builder<T> setPosition(int position) {
            exposure.position = position;
            return this;
        }

        public Builder<T> setPageWhere(String pageWhere) {
            exposure.pageWhere = pageWhere;
            return this;
        }

        public Builder<T> setRecommendWay(String recommendWay) {
            exposure.recommendWay = recommendWay;
            return this;
        }

        /**
         * This builder has no setters for page or titleNo, so records it builds always have page
         * null and titleNo 0.
         */
        public ExposureData<T> build() {
            ExposureData<T> copy = new ExposureData<>();
            copy.data = exposure.data;
            copy.position = exposure.position;
            copy.pageWhere = exposure.pageWhere;
            copy.recommendWay = exposure.recommendWay;
            return copy;
        }
    }
}
