package com.telrerex.olevelalevel.Entities;

import java.io.Serializable;

/**
 * One page image of a paper: a title and the link that the image is loaded from.
 */
public class Page implements Serializable {

    private String title;
    private String url;

    public Page(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
