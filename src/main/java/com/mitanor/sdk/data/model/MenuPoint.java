/*
 * Immutable integer point whose coordinates are fixed at construction.
 */
package com.mitanor.sdk.data.model;

public class MenuPoint {
    public final int x;
    public final int y;

    public MenuPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
