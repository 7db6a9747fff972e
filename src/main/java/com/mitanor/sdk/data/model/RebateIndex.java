/*
 * Empty class holding an empty nested Link class, with no fields.
 */
package com.mitanor.sdk.data.model;

public class RebateIndex {
    public static class Link {
    }
}
