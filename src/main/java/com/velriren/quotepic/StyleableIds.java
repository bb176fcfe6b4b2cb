/*
 * Exposes the EmptyStateView attribute array from R through one public constant.
 */
package com.velriren.quotepic;

/**
 * The styleable attribute sets that the custom views read, as their R values.
 */
public final class StyleableIds {

    public static final int[] EmptyStateView = R.styleable.EmptyStateView;

    private StyleableIds() {
    }
}
