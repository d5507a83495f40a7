/*
 * equals and hashCode use only the address, so two UrlModels built from the same string count as
 * one model.
 */
package models;

/**
 * An image address for Glide; the address is also the cache key.
 */
public class UrlModel {
    private final String url;

    public UrlModel(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public boolean equals(Object o) {
        // A null address equals no other model.
        return o instanceof UrlModel && url != null && url.equals(((UrlModel) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }
}
