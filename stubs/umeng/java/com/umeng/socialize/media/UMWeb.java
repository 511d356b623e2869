// Stand-in for UMeng share's UMWeb: a link card (address, title, description); the thumbnail is not sent.
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private final String title;
    private final String description;

    public UMWeb(String url, String title, String description, UMImage thumb) {
        this.url = url;
        this.title = title;
        this.description = description;
    }

    public String toUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
