package page;

/** A page that its presenter draws: the common part of the page views (search.SearchPageView). */
public interface PageCallback {
}
