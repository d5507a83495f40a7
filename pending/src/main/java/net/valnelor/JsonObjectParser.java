package net.valnelor;

import com.google.gson.JsonObject;

/**
 * Accepts only a top-level JSON object; an array body fails with ClassCastException from the
 * parent's type check.
 */
public class JsonObjectParser extends JsonElementParser<JsonObject> {

    public JsonObjectParser() {
        super(JsonObject.class);
    }
}
