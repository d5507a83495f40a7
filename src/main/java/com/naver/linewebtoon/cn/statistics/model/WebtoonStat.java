package com.naver.linewebtoon.cn.statistics.model;

/**
 * Base record for one statistics event about a title. Every nested event type extends it, directly
 * or through WebtoonEpisodeStat, so each event carries the title fields below. Values stay null, 0
 * or false until a setter assigns them.
 */
public class WebtoonStat {

    /**
     * Shared key names that event types with forward_page and forward_module fields can use for
     * the same two properties.
     */
    public static final String FORWARD_PAGE = "forward_page";
    public static final String FORWARD_MODULE = "forward_module";

    private String event_name;
    /**
     * Stored as a String although setTitleNo takes an int. The setter is the only writer, so this
     * field holds either null or the decimal text of a positive number.
     */
    private String titleNo;// 题目ID
    private String title_title;// 题目名称
    private String genre;//题材
    private String picAuthor;//绘本作家
    private String wriAuthor;//作家
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int update_day;//周更日
    private String serial_status;//连载状态
    private String reader_gender;//目标受众
    private String subcategory_1;// 二级标签
    private String subcategory_2;// 二级标签
    private String subcategory_3;// 二级标签


    public String getEvent_name() {
        return this.event_name;
    }

    public String getGenre() {
        return this.genre;
    }

    public String getPicAuthor() {
        return this.picAuthor;
    }

    public String getReader_gender() {
        return this.reader_gender;
    }

    public String getSerial_status() {
        return this.serial_status;
    }

    public String getSubcategory_1() {
        return this.subcategory_1;
    }

    public String getSubcategory_2() {
        return this.subcategory_2;
    }

    public String getSubcategory_3() {
        return this.subcategory_3;
    }

    public String getTitleNo() {
        return this.titleNo;
    }

    public String getTitle_title() {
        return this.title_title;
    }

    public int getUpdate_day() {
        return this.update_day;
    }

    public String getWriAuthor() {
        return this.wriAuthor;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setPicAuthor(String picAuthor) {
        this.picAuthor = picAuthor;
    }

    public void setReader_gender(String reader_gender) {
        this.reader_gender = reader_gender;
    }

    public void setSerial_status(String serial_status) {
        this.serial_status = serial_status;
    }

    public void setSubcategory_1(String subcategory_1) {
        this.subcategory_1 = subcategory_1;
    }

    public void setSubcategory_2(String subcategory_2) {
        this.subcategory_2 = subcategory_2;
    }

    public void setSubcategory_3(String subcategory_3) {
        this.subcategory_3 = subcategory_3;
    }

    // 非正数视为无效，置为 null
    public void setTitleNo(int titleNo) {
        // The int 42 becomes "42", while 0 and -7 both become null. A caller cannot tell "never
        // set" from "set to an invalid number", because both read back as null.
        this.titleNo = (titleNo > 0) ? String.valueOf(titleNo) : null;
    }

    public void setTitle_title(String title_title) {
        this.title_title = title_title;
    }

    public void setUpdate_day(int update_day) {
        this.update_day = update_day;
    }

    public void setWriAuthor(String wriAuthor) {
        this.wriAuthor = wriAuthor;
    }

    /**
     * Recommendation-slot exposure event. Through TitleReadClickPPL it also has the ppl, episode
     * and title fields. The Builder only fills the fields it declares. To set titleNo, episodeNo,
     * episode_name, event_name, title_title or the ppl fields, call the setters after build().
     */
    public static class ShowRecommendLocation extends TitleReadClickPPL {
        /**
         * 图片编号
         */
        private String image_id;
        /**
         * 推荐方式
         */
        private String recommend_way;

        /**
         * 推荐位置
         */
        private String page_where;
        /**
         * 数字顺位
         */
        private int position_number;
        /**
         * 推荐的作品
         */
        private String recommended_titleNo;

        public String getImage_id() {
            return image_id;
        }

        public String getPage_where() {
            return page_where;
        }

        public int getPosition_number() {
            return position_number;
        }

        public String getRecommend_way() {
            return recommend_way;
        }

        public String getRecommended_titleNo() {
            return recommended_titleNo;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }

        public void setPage_where(String page_where) {
            this.page_where = page_where;
        }

        public void setPosition_number(int position_number) {
            this.position_number = position_number;
        }

        public void setRecommend_way(String recommend_way) {
            this.recommend_way = recommend_way;
        }

        public void setRecommended_titleNo(String recommended_titleNo) {
            this.recommended_titleNo = recommended_titleNo;
        }

        /**
         * Collects values for one ShowRecommendLocation. Each call overwrites the earlier value
         * and returns the same Builder, so calls can be chained in any order. build() can be
         * called more than once, and each call makes a new object from the current values.
         */
        public static class Builder {
            /**
             * 图片编号
             */
            private String image_id;
            /**
             * 推荐方式
             */
            private String recommend_way;
            /**
             * 推荐位置
             */
            private String page_where;
            /**
             * 数字顺位
             */
            private int position_number;
            /**
             * 推荐的作品
             */
            private String recommended_titleNo;
            //题材
            private String genre;
            //绘本作家
            private String picAuthor;
            //作家
            private String wriAuthor;
            //周更日
            private int update_day;
            //连载状态
            private String serial_status;
            //目标受众
            private String reader_gender;
            // 二级标签
            private String subcategory_1;
            // 二级标签
            private String subcategory_2;
            // 二级标签
            private String subcategory_3;

            /**
             * An unset String field becomes null and an unset int becomes 0 in the result. Nothing
             * here checks that a value is present.
             */
            public ShowRecommendLocation build() {
                return new ShowRecommendLocation(this);
            }

            public Builder genre(String genre) {
                this.genre = genre;
                return this;
            }

            public Builder image_id(String image_id) {
                this.image_id = image_id;
                return this;
            }

            public Builder page_where(String page_where) {
                this.page_where = page_where;
                return this;
            }

            public Builder picAuthor(String picAuthor) {
                this.picAuthor = picAuthor;
                return this;
            }

            public Builder position_number(int position_number) {
                this.position_number = position_number;
                return this;
            }

            public Builder reader_gender(String reader_gender) {
                this.reader_gender = reader_gender;
                return this;
            }

            public Builder recommend_way(String recommend_way) {
                this.recommend_way = recommend_way;
                return this;
            }

            public Builder recommended_titleNo(String recommended_titleNo) {
                this.recommended_titleNo = recommended_titleNo;
                return this;
            }

            public Builder serial_status(String serial_status) {
                this.serial_status = serial_status;
                return this;
            }

            public Builder subcategory_1(String subcategory_1) {
                this.subcategory_1 = subcategory_1;
                return this;
            }

            public Builder subcategory_2(String subcategory_2) {
                this.subcategory_2 = subcategory_2;
                return this;
            }

            public Builder subcategory_3(String subcategory_3) {
                this.subcategory_3 = subcategory_3;
                return this;
            }

            public Builder update_day(int update_day) {
                this.update_day = update_day;
                return this;
            }

            public Builder wriAuthor(String wriAuthor) {
                this.wriAuthor = wriAuthor;
                return this;
            }
        }

        /**
         * Kept alongside the Builder constructor so the type can also be created empty and filled
         * through setters.
         */
        public ShowRecommendLocation() {
        }

        /**
         * The recommendation fields are private to this class, so they are assigned directly. The
         * title fields live in WebtoonStat and are only reachable through its setters. Any new
         * title field added to the Builder has to be copied here by hand, or it is silently
         * dropped.
         */
        public ShowRecommendLocation(Builder builder) {
            this.page_where = builder.page_where;
            this.recommend_way = builder.recommend_way;
            this.position_number = builder.position_number;
            this.recommended_titleNo = builder.recommended_titleNo;
            this.image_id = builder.image_id;
            this.setGenre(builder.genre);
            this.setPicAuthor(builder.picAuthor);
            this.setWriAuthor(builder.wriAuthor);
            this.setUpdate_day(builder.update_day);
            this.setSerial_status(builder.serial_status);
            this.setReader_gender(builder.reader_gender);
            this.setSubcategory_1(builder.subcategory_1);
            this.setSubcategory_2(builder.subcategory_2);
            this.setSubcategory_3(builder.subcategory_3);
        }
    }

    /**
     * Same fields as StartShare, which in turn adds share_channel to the share-button fields. It
     * differs only by type, so the event type can be told apart from StartShare.
     */
    public static class ShareSuccess extends StartShare {

    }

    /**
     * Adds the share channel to the button name and the episode and title fields inherited from
     * ClickShareButton.
     */
    public static class StartShare extends ClickShareButton {
        public String getShare_channel() {
            return this.share_channel;
        }

        public void setShare_channel(String share_channel) {
            this.share_channel = share_channel;
        }

        private String share_channel;
    }

    /**
     * Records which share-related button was pressed, together with the episode and title fields.
     */
    public static class ClickShareButton extends WebtoonEpisodeStat {

        private String button_name;

        public String getButton_name() {
            return button_name;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }
    }

    /**
     * Popup exposure event. Its page_where is a separate field from the one in
     * ShowRecommendLocation and LikeOrCancelTitle, because these classes do not share a parent
     * that declares it.
     */
    public static class PopupDisplay extends WebtoonEpisodeStat {
        public String getPage_where() {
            return page_where;
        }

        public String getPopup_name() {
            return popup_name;
        }

        public String getRecommend_title() {
            return recommend_title;
        }

        public void setPage_where(String page_where) {
            this.page_where = page_where;
        }

        public void setPopup_name(String popup_name) {
            this.popup_name = popup_name;
        }

        public void setRecommend_title(String recommend_title) {
            this.recommend_title = recommend_title;
        }

        private String page_where;
        private String popup_name;
        private String recommend_title;

    }

    /**
     * Parent of ShowRecommendLocation, so its three fields also appear on recommendation exposure
     * events.
     */
    public static class TitleReadClickPPL extends WebtoonEpisodeStat {
        private String ppl_type;

        private String ppl_id;

        private String content_type;

        public String getContent_type() {
            return content_type;
        }

        public String getPpl_id() {
            return ppl_id;
        }

        public String getPpl_type() {
            return ppl_type;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public void setPpl_id(String ppl_id) {
            this.ppl_id = ppl_id;
        }

        public void setPpl_type(String ppl_type) {
            this.ppl_type = ppl_type;
        }
    }

    public static class TitleReadChangeMode extends WebtoonEpisodeStat {
        private String switch_to;

        public String getSwitch_to() {
            return switch_to;
        }

        public void setSwitch_to(String switch_to) {
            this.switch_to = switch_to;
        }
    }

    public static class TitleReadTapScreen extends WebtoonEpisodeStat {
        private String tap_response;

        public String getTap_response() {
            return tap_response;
        }

        public void setTap_response(String tap_response) {
            this.tap_response = tap_response;
        }
    }

    public static class TitleReadZoomTitle extends WebtoonEpisodeStat {
        private String zoom_way;

        public String getZoom_way() {
            return zoom_way;
        }

        public void setZoom_way(String zoom_way) {
            this.zoom_way = zoom_way;
        }
    }

    public static class TitleReadMoveTitle extends WebtoonEpisodeStat {
        private String move_title_direction;
        /**
         * A primitive int. If it is never set it reads as 0, so "no movement" and "not recorded"
         * look the same.
         */
        private int move_title_distance;
        private String move_way;

        public String getMove_title_direction() {
            return move_title_direction;
        }

        public int getMove_title_distance() {
            return move_title_distance;
        }

        public String getMove_way() {
            return move_way;
        }

        public void setMove_title_direction(String move_title_direction) {
            this.move_title_direction = move_title_direction;
        }

        public void setMove_title_distance(int move_title_distance) {
            this.move_title_distance = move_title_distance;
        }

        public void setMove_way(String move_way) {
            this.move_way = move_way;
        }
    }

    public static class TitleReadChangeEpisode extends WebtoonEpisodeStat {
        private String change_episode_direction;
        private String change_mode;
        /**
         * A primitive boolean, so it defaults to false when never set.
         */
        private boolean is_read_complete;

        public String getChange_episode_direction() {
            return change_episode_direction;
        }

        public String getChange_mode() {
            return change_mode;
        }

        public boolean getIs_read_complete() {
            return is_read_complete;
        }

        public void setChange_episode_direction(String change_episode_direction) {
            this.change_episode_direction = change_episode_direction;
        }

        public void setChange_mode(String change_mode) {
            this.change_mode = change_mode;
        }

        public void setIs_read_complete(boolean is_read_complete) {
            this.is_read_complete = is_read_complete;
        }
    }

    /**
     * bm_type has a setter but no getter here. Anything that reads fields through getters will not
     * see it, while reading through the fields themselves would.
     */
    public static class LikeOrCancelTitle extends WebtoonEpisodeStat {
        private String category;

        public String getCategory() {
            return category;
        }

        public String getLike_or_cancel_type() {
            return like_or_cancel_type;
        }

        public String getPage_where() {
            return page_where;
        }

        public void setBm_type(String bm_type) {
            this.bm_type = bm_type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setLike_or_cancel_type(String like_or_cancel_type) {
            this.like_or_cancel_type = like_or_cancel_type;
        }

        public void setPage_where(String page_where) {
            this.page_where = page_where;
        }

        private String bm_type;
        private String like_or_cancel_type;
        private String page_where;
    }

    public static class Appreciate extends WebtoonEpisodeStat {
        public String getAppreciate_type() {
            return appreciate_type;
        }

        public void setAppreciate_type(String appreciate_type) {
            this.appreciate_type = appreciate_type;
        }

        private String appreciate_type;

    }

    /**
     * Records going into or leaving the reader. Its forward_page and forward_module fields can
     * hold the names given by the FORWARD_PAGE and FORWARD_MODULE constants.
     */
    public static class GoExitReader extends WebtoonEpisodeStat {
        private String category;

        public String getCategory() {
            return category;
        }

        public String getForward_module() {
            return forward_module;
        }

        public String getForward_page() {
            return forward_page;
        }

        public String getGo_or_exit_type() {
            return go_or_exit_type;
        }

        public String getGo_reader_way() {
            return go_reader_way;
        }

        public void setBm_type(String bm_type) {
            this.bm_type = bm_type;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setForward_module(String forward_module) {
            this.forward_module = forward_module;
        }

        public void setForward_page(String forward_page) {
            this.forward_page = forward_page;
        }

        public void setGo_or_exit_type(String go_or_exit_type) {
            this.go_or_exit_type = go_or_exit_type;
        }

        public void setGo_reader_way(String go_reader_way) {
            this.go_reader_way = go_reader_way;
        }

        private String forward_module;
        private String forward_page;
        private String go_or_exit_type;
        private String go_reader_way;
        private String bm_type;

    }

    /**
     * Adds a single $is_first_time flag to the episode-completion fields. The name keeps its
     * leading $, so the accessors are is$is_first_time and set$is_first_time.
     */
    public static class EndReadTitle extends EpisodeReadComplete {
        private boolean $is_first_time;

        public boolean is$is_first_time() {
            return $is_first_time;
        }

        public void set$is_first_time(boolean $is_first_time) {
            this.$is_first_time = $is_first_time;
        }
    }


    /**
     * 看完一话作品 自定义属性
     */
    public static class ReadTitleEpisode extends EpisodeReadComplete {

        /**
         * Unlike EndReadTitle, this type also carries category and the forward fields, besides its
         * own $is_first_time flag.
         */
        public String getCategory() {
            return category;
        }

        public String getForward_module() {
            return forward_module;
        }

        public String getForward_page() {
            return forward_page;
        }

        public boolean is$is_first_time() {
            return $is_first_time;
        }

        public void set$is_first_time(boolean $is_first_time) {
            this.$is_first_time = $is_first_time;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setForward_module(String forward_module) {
            this.forward_module = forward_module;
        }

        public void setForward_page(String forward_page) {
            this.forward_page = forward_page;
        }

        private String category;
        private String forward_module;
        private String forward_page;

        /**
         * Declared in this class rather than in EpisodeReadComplete. EndReadTitle declares its own
         * copy, so the two flags are independent.
         */
        private boolean $is_first_time;
    }

    /**
     * Shared completion fields for EndReadTitle and ReadTitleEpisode. All booleans default to
     * false, so a flag that was never set reads the same as a recorded "no".
     */
    public static class EpisodeReadComplete extends WebtoonEpisodeStat {
        private boolean is_downloaded;

        private String reading_method;


        /**
         * This class and GoExitReader each hold their own go_reader_way. Setting it on one event
         * type does not affect the other.
         */
        private String go_reader_way;


        /**
         * 是否今日更新
         */
        private boolean episode_is_updated_today;


        public void setBm_type(String bm_type) {
            this.bm_type = bm_type;
        }

        private String bm_type;


        /**
         * 是否首次阅读该话
         */
        private boolean episode_is_first_read;

        public boolean getEpisode_is_first_read() {
            return episode_is_first_read;
        }

        public void setEpisode_is_first_read(boolean episode_is_first_read) {
            this.episode_is_first_read = episode_is_first_read;
        }

        public boolean getEpisode_is_updated_today() {
            return episode_is_updated_today;
        }

        public void setEpisode_is_updated_today(boolean episode_is_updated_today) {
            this.episode_is_updated_today = episode_is_updated_today;
        }

        public String getGo_reader_way() {
            return go_reader_way;
        }

        public void setGo_reader_way(String go_reader_way) {
            this.go_reader_way = go_reader_way;
        }

        public boolean getIs_downloaded() {
            return is_downloaded;
        }

        public void setIs_downloaded(boolean is_downloaded) {
            this.is_downloaded = is_downloaded;
        }

        public String getReading_method() {
            return reading_method;
        }

        public void setReading_method(String reading_method) {
            this.reading_method = reading_method;
        }

        /**
         * 是否首次阅读该作品
         */
        private boolean title_is_first_read;


        public boolean getTitle_is_first_read() {
            return title_is_first_read;
        }

        public void setTitle_is_first_read(boolean title_is_first_read) {
            this.title_is_first_read = title_is_first_read;
        }

    }

    /**
     * Adds episode fields on top of the title fields. Every per-episode event extends this class.
     */
    public static class WebtoonEpisodeStat extends WebtoonStat {

        public String getEpisodeNo() {
            return this.episodeNo;
        }

        public String getEpisode_name() {
            return this.episode_name;
        }

        // 非正数视为无效，置为 null
        public void setEpisodeNo(int episodeNo) {
            // Same rule as setTitleNo. For example, 3 becomes "3", and 0 or a negative number
            // becomes null.
            this.episodeNo = (episodeNo > 0) ? String.valueOf(episodeNo) : null;
        }

        public void setEpisode_name(String episode_name) {
            this.episode_name = episode_name;
        }

        private String episodeNo;// 话ID
        private String episode_name;// 话名称

    }

    /**
     * Title-detail view event. It extends WebtoonStat directly, so it has no episodeNo or
     * episode_name.
     */
    public static class ViewTitleDetail extends WebtoonStat {
        public String getButton_name() {
            return button_name;
        }

        public String getForward_module() {
            return forward_module;
        }

        public String getForward_page() {
            return forward_page;
        }

        public void setBm_type(String bm_type) {
            this.bm_type = bm_type;
        }

        public void setButton_name(String button_name) {
            this.button_name = button_name;
        }

        public void setForward_module(String forward_module) {
            this.forward_module = forward_module;
        }

        public void setForward_page(String forward_page) {
            this.forward_page = forward_page;
        }

        private String bm_type;
        private String button_name;
        private String forward_module;
        private String forward_page;

    }
}
