/*
 * Plain holders that Gson fills by reflection from a list answer's JSON. No code here sets a
 * field, so a getter returns null wherever the answer lacks that key. The nested classes mirror
 * the JSON nesting, so a thumbnail URL is reached as
 * getSnippet().getThumbnails().getHigh().getUrl(), and any step of that chain can be null.
 */
package com.player.alena.youtubeforbaby.models;

/**
 * One video, playlist entry or channel of a YouTube Data API answer. Field names follow the API's
 * JSON so that Gson fills them.
 */
public class Items {

    /**
     * For a video or channel this is the plain id string. Playlist entries from DataApiServer
     * carry playlistId.index here, so their video id comes from snippet.resourceId instead.
     */
    private String id;
    private Snippet snippet;
    private BrandingSettings brandingSettings;

    public String getId() {
        return id;
    }

    public Snippet getSnippet() {
        return snippet;
    }

    public BrandingSettings getBrandingSettings() {
        return brandingSettings;
    }

    /**
     * resourceId is set only on playlist entries.
     */
    public static class Snippet {
        private String title;
        private Thumbnails thumbnails;
        private ResourceId resourceId;

        public String getTitle() {
            return title;
        }

        public Thumbnails getThumbnails() {
            return thumbnails;
        }

        public ResourceId getResourceId() {
            return resourceId;
        }
    }

    public static class Thumbnails {
        private Thumbnail high;

        public Thumbnail getHigh() {
            return high;
        }
    }

    public static class Thumbnail {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ResourceId {
        private String videoId;

        public String getVideoId() {
            return videoId;
        }
    }

    public static class BrandingSettings {
        private Image image;

        public Image getImage() {
            return image;
        }
    }

    public static class Image {
        private String bannerMobileImageUrl;

        public String getBannerMobileImageUrl() {
            return bannerMobileImageUrl;
        }
    }
}
