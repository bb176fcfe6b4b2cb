/*
 * Mutable data holder for one quote picture, with a getter and setter for every field so it can be
 * filled both from JSON and from stored rows.
 */
package com.velriren.quotepic.model;

/**
 * One quote picture as the API sends it and as the favourites table stores it. The field
 * names are the JSON keys.
 */
public class QuoteImage {

    private String qid;
    private String text;
    private String path;
    private String thumb;
    private String color;
    /**
     * Like and download counts are kept as the strings received, not as numbers.
     */
    private String likes;
    private String download;
    private String author;
    /**
     * Stays 0 when neither the JSON nor a setter gives a value.
     */
    private long time;

    public QuoteImage() {
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * True when the path is a file on the device rather than an http(s) address.
     */
    public boolean isLocal() {
        return path != null && !path.startsWith("http://") && !path.startsWith("https://");
    }
}
