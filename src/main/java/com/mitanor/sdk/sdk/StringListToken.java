/*
 * Captures List<String> for Gson, which erasure would otherwise leave untyped.
 */
package com.mitanor.sdk.sdk;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
}
