/*
 * Adds alias methods on top of ShareContent.Builder so that callers using different naming styles
 * all compile. Every alias ends in one primary method, which calls the base builder's with-method
 * and returns this for chaining. Since several names reach one field, the last call decides what
 * the base builder was given.
 */
package com.naver.linewebtoon.sns;

/**
 * The share content builder as the viewers call it: each setter (plain or set-prefixed) writes
 * the ShareContent field of ShareContent.Builder that it names. title/subTitle are the share's
 * main and sub titles, image/imageUrl/thumbnailUrl its thumbnail, link its link url.
 */
public class ShareContentBuilder extends ShareContent.Builder {

    /**
     * The plain method does the real work and its set-prefixed twin only delegates to it, so a
     * change in behavior belongs in the plain method.
     */
    public ShareContentBuilder titleNo(int titleNo) { withTitleNo(titleNo); return this; }
    public ShareContentBuilder setTitleNo(int titleNo) { return titleNo(titleNo); }
    public ShareContentBuilder titleName(String titleName) { withTitleName(titleName); return this; }
    public ShareContentBuilder setTitleName(String titleName) { return titleName(titleName); }
    public ShareContentBuilder titleType(String titleType) { withTitleType(titleType); return this; }
    public ShareContentBuilder setTitleType(String titleType) { return titleType(titleType); }
    public ShareContentBuilder episodeNo(int episodeNo) { withEpisodeNo(episodeNo); return this; }
    public ShareContentBuilder setEpisodeNo(int episodeNo) { return episodeNo(episodeNo); }
    public ShareContentBuilder episodeTitle(String episodeTitle) { withEpisodeTitle(episodeTitle); return this; }
    public ShareContentBuilder setEpisodeTitle(String episodeTitle) { return episodeTitle(episodeTitle); }
    public ShareContentBuilder linkUrl(String linkUrl) { withLinkUrl(linkUrl); return this; }
    public ShareContentBuilder setLinkUrl(String linkUrl) { return linkUrl(linkUrl); }
    /**
     * link and setLink write the same link url as linkUrl; there is no separate link field.
     */
    public ShareContentBuilder link(String link) { return linkUrl(link); }
    public ShareContentBuilder setLink(String link) { return linkUrl(link); }
    public ShareContentBuilder thumbnail(String thumbnail) { withThumbnail(thumbnail); return this; }
    public ShareContentBuilder setThumbnail(String thumbnail) { return thumbnail(thumbnail); }
    /**
     * All six thumbnail and image names reach withThumbnail. For example, imageUrl("x") followed
     * by thumbnail("y") hands the base builder "y" last.
     */
    public ShareContentBuilder thumbnailUrl(String thumbnail) { return thumbnail(thumbnail); }
    public ShareContentBuilder image(String image) { return thumbnail(image); }
    public ShareContentBuilder imageUrl(String image) { return thumbnail(image); }
    public ShareContentBuilder setImageUrl(String image) { return thumbnail(image); }
    /**
     * This is not titleName, which writes a different field through withTitleName.
     */
    public ShareContentBuilder title(String title) { withShareMainTitle(title); return this; }
    public ShareContentBuilder setTitle(String title) { return title(title); }
    public ShareContentBuilder subTitle(String subTitle) { withShareSubTitle(subTitle); return this; }
    public ShareContentBuilder setSubTitle(String subTitle) { return subTitle(subTitle); }
    public ShareContentBuilder shareType(int shareType) { withShareType(shareType); return this; }
    public ShareContentBuilder setShareType(int shareType) { return shareType(shareType); }
    /**
     * The three spellings differ only in the case of the C and set the same screen value; the
     * category trio below works the same way.
     */
    public ShareContentBuilder nClickScreen(String screen) { withNClickScreen(screen); return this; }
    public ShareContentBuilder nclickScreen(String screen) { return nClickScreen(screen); }
    public ShareContentBuilder setNclickScreen(String screen) { return nClickScreen(screen); }
    public ShareContentBuilder nClickCategory(String category) { withNClickCategory(category); return this; }
    public ShareContentBuilder nclickCategory(String category) { return nClickCategory(category); }
    public ShareContentBuilder setNclickCategory(String category) { return nClickCategory(category); }
    /**
     * The only setter with no set-prefixed or alternate spelling.
     */
    public ShareContentBuilder translateLanguageName(String name) { withTranslateLanguageName(name); return this; }
}
