/*
 * Data holder for one dashboard card, filled from JSON by field name through the no-argument
 * constructor; it exposes getters only.
 */
package com.velriren.quotepic.model;

/**
 * A dashboard card. The type says how it is shown ("0" text only, "1" title and image, any
 * other all three); ratio is the image's width over its height. The field names are the JSON
 * keys.
 */
public class AdItem {

    private String id;
    private String type;
    private String text;
    private String title;
    private String imageUrl;
    /**
     * Kept as a string like type, so readers must parse it before using it as a number.
     */
    private String ratio;
    private String link;

    public AdItem() {
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRatio() {
        return ratio;
    }

    public String getLink() {
        return link;
    }
}
