/*
 * An empty model class with no fields or methods yet.
 */
package com.mitanor.sdk.data.model;

public class Card {
}
