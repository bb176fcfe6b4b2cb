/*
 * Data holder for one category read from JSON, with getters only.
 */
package com.velriren.quotepic.model;

/**
 * A quote category from the category list. The field names are the JSON keys.
 */
public class Category {

    private String id;
    private String name;
    /**
     * The colour arrives as text; nothing here parses or checks it.
     */
    private String color;
    private String imageUrl;

    public Category() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
