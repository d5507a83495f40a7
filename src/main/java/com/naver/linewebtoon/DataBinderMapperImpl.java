/*
 * Maps an inflated layout to its binding class by name instead of a lookup table. getDataBinder
 * turns the layout's resource entry name into a binding class name (through RENAMED, or camel
 * otherwise) and adds the size variant read from the root view's tag. It then builds that class by
 * reflection. getLayoutId goes the other way, from such a tag back to a layout id. camel is the
 * shared name converter, and nothing is cached, so every bind repeats the lookup.
 */
package com.naver.linewebtoon;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's layout-to-binding mapper: a layout named a_b_c is bound by
 * com.naver.linewebtoon.databinding.ABcBindingImpl (a layout variant such as layout-h600dp, named by
 * the root tag "layout-h600dp/more_0", by ...BindingH600dpImpl), except the layouts whose binding
 * classes were renamed, listed in RENAMED.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String PACKAGE = "com.naver.linewebtoon.databinding.";

    /** Layouts whose bindings carry another name than the layout's. */
    private static final Map<String, String> RENAMED = new HashMap<>();

    static {
        RENAMED.put("dialog_month_ticket_vote", "DialogDalvoLixVote");
        RENAMED.put("dialog_month_ticket_vote_success", "DialogDalvoLixVoteSuccess");
        RENAMED.put("dialog_month_ticket_vote_part1", "DialogDalvoLixVotePart1");
        RENAMED.put("dialog_month_ticket_vote_part2", "DialogDalvoLixVotePart2");
        RENAMED.put("holder_my_month_ticket_header", "HolderMyDalvoLixHeader");
        RENAMED.put("holder_my_month_ticket_rank", "HolderMyDalvoLixRank");
        RENAMED.put("holder_my_month_ticket_support", "HolderMyDalvoLixSupport");
        RENAMED.put("item_my_month_ticket_rank", "ItemMyDalvoLixRank");
        RENAMED.put("item_my_month_ticket_support", "ItemMyDalvoLixSupport");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The entry name is the bare layout name, so every variant of a layout has the same one;
        // only the tag tells the variants apart.
        Resources res = view.getResources();
        String name = res.getResourceEntryName(layoutId);
        String variant = "";
        Object tag = view.getTag();
        // Only a tag such as "layout-h600dp/more_0" names a variant; the default folder's tag
        // "layout/more_0" fails the "layout-" test and leaves the variant empty.
        if (tag instanceof String && ((String) tag).startsWith("layout-") && ((String) tag).endsWith("_0")) {
            String folder = ((String) tag).substring(0, ((String) tag).indexOf('/'));
            // "layout-h600dp" gives the suffix "h600dp" and the variant "H600dp", so the layout
            // more first looks for MoreBindingH600dpImpl.
            variant = camel(folder.substring("layout-".length()));
        }
        String base = RENAMED.containsKey(name) ? RENAMED.get(name) : camel(name);
        try {
            Class<?> type;
            try {
                // With an empty variant, this name and the fallback name are the same class, so a
                // missing class still ends in the outer catch.
                type = Class.forName(PACKAGE + base + "Binding" + variant + "Impl");
            } catch (ClassNotFoundException e) {
                // A variant that has no Impl class of its own falls back to the layout's plain
                // binding.
                type = Class.forName(PACKAGE + base + "BindingImpl");
            }
            Constructor<?> constructor = type.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ClassNotFoundException e) {
            // A layout with no binding class gives null rather than an exception.
            return null;
        } catch (ReflectiveOperationException e) {
            // Constructor failures come wrapped in InvocationTargetException; unwrapping rethrows
            // the binding's own exception to the caller.
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // Any tag not shaped like "layout.../name_0" counts as no layout and is reported as 0.
        if (tag == null || !tag.startsWith("layout") || !tag.endsWith("_0") || tag.indexOf('/') < 0) {
            return 0;
        }
        // "layout-h600dp/more_0" gives "more": the text after the slash, without the trailing
        // "_0".
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        return LineWebtoonApplication.getContext().getResources()
                .getIdentifier(name, "layout", LineWebtoonApplication.getContext().getPackageName());
    }

    /**
     * Drops each '_' and '-' and upper-cases the first character and the one after each drop:
     * "item_my_rank" gives "ItemMyRank", "h600dp" gives "H600dp", and an empty name gives "".
     */
    private static String camel(String name) {
        StringBuilder out = new StringBuilder();
        boolean upper = true;
        for (char c : name.toCharArray()) {
            if (c == '_' || c == '-') {
                upper = true;
            } else {
                out.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return out.toString();
    }
}
