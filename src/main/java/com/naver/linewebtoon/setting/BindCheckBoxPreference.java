/*
 * Holds a category and a copy of its child checkboxes. expand and collapse add or remove those
 * children in the map's order, and both do nothing until bindCategories has set a category.
 */
package com.naver.linewebtoon.setting;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A master checkbox bound to child checkboxes in a category: expand() shows the children in the
 * category, collapse() takes them out.
 */
public class BindCheckBoxPreference extends CheckBoxPreference {

    private PreferenceCategory category;
    /**
     * Starts as an immutable empty map, so before binding getSubPreferences returns a map that
     * rejects changes.
     */
    private Map<String, CheckBoxPreference> subPreferences = Collections.emptyMap();

    public BindCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BindCheckBoxPreference(Context context) {
        super(context);
    }

    public void bindCategories(PreferenceCategory category, Map<String, CheckBoxPreference> subPreferences) {
        this.category = category;
        // The copy into a LinkedHashMap keeps the caller's insertion order for expand and
        // collapse, and later changes to the caller's map don't reach it.
        this.subPreferences = new LinkedHashMap<>(subPreferences);
    }

    public Map<String, CheckBoxPreference> getSubPreferences() {
        // Returns the internal map itself, so changes made through it change what expand and
        // collapse act on.
        return subPreferences;
    }

    public void expand() {
        // An unbound preference has nothing to show.
        if (category == null) {
            return;
        }
        for (CheckBoxPreference preference : subPreferences.values()) {
            category.addPreference(preference);
        }
    }

    public void collapse() {
        if (category == null) {
            return;
        }
        for (CheckBoxPreference preference : subPreferences.values()) {
            category.removePreference(preference);
        }
    }
}
