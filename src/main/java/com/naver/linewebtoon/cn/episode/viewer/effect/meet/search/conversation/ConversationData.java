/*
 * Plays timed lines into one TextView through a main-looper Handler: setConversations loads the
 * list, resume starts or continues the wait for the next line, and pause stops it and saves what
 * is left. Each posted step shows one line and schedules the next until the list runs out. The
 * posted Runnable shares this state without locking, so all calls belong on the main thread.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.search.conversation;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.naver.linewebtoon.cn.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The boy's lines of a camera mission, shown one after another in the mission view's conversation
 * text (R.id.ar_search_conversation): each line appears its duration after the one before; a line
 * without text hides the text. Paused, it keeps its place and goes on from there.
 */
public class ConversationData {

    /** One line: how it is said, how long after the line before it comes, and its text. */
    public static class ConversationItem {
        public final CheolSooTextType type;
        public final int durationMs;
        public final String text;

        public ConversationItem(CheolSooTextType type, int durationMs, String text) {
            this.type = type;
            this.durationMs = durationMs;
            this.text = text;
        }
    }

    private final TextView textView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<ConversationItem> conversations = new ArrayList<>();
    /**
     * Index of the next line to show; equals the list size once all are shown.
     */
    private int shownCount;
    private long nextAt;
    /**
     * Milliseconds left of an interrupted wait, or -1 to wait the next line's full duration.
     */
    private long remaining = -1;
    /**
     * Whether a step is pending; a second pause sees false and keeps the time the first one saved.
     */
    private boolean scheduled;

    private final Runnable showNext = new Runnable() {
        @Override
        public void run() {
            scheduled = false;
            show(conversations.get(shownCount++));
            schedule(-1);
        }
    };

    public ConversationData(View parent) {
        textView = (TextView) parent.findViewById(R.id.ar_search_conversation);
    }

    public void setConversations(List<ConversationItem> conversations) {
        this.conversations = conversations;
        shownCount = 0;
        remaining = -1;
    }

    public void resume() {
        handler.removeCallbacks(showNext);
        schedule(remaining);
    }

    public void pause() {
        if (scheduled) {
            // E.g. a 3000ms line paused 1000ms into its wait saves 2000, and the next resume waits
            // only that.
            remaining = Math.max(0, nextAt - SystemClock.uptimeMillis());
        }
        handler.removeCallbacks(showNext);
        scheduled = false;
    }

    /** Waits for the next line: its own duration, or what was left of it when paused. */
    private void schedule(long delay) {
        remaining = -1;
        if (shownCount >= conversations.size()) {
            return;
        }
        if (delay < 0) {
            delay = conversations.get(shownCount).durationMs;
        }
        // postAtTime counts in uptimeMillis, so nextAt uses the same clock; time in deep sleep is
        // not counted.
        nextAt = SystemClock.uptimeMillis() + delay;
        scheduled = true;
        handler.postAtTime(showNext, nextAt);
    }

    private void show(ConversationItem item) {
        if (textView == null) {
            return;
        }
        // Hidden for TYPE_NONE as well as for empty text; INVISIBLE keeps the view's space, so the
        // layout does not shift between lines.
        boolean visible = item.type != CheolSooTextType.TYPE_NONE && !TextUtils.isEmpty(item.text);
        textView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        textView.setText(item.text);
        textView.setTypeface(null, item.type == CheolSooTextType.TYPE_SHOUT ? Typeface.BOLD
                : item.type == CheolSooTextType.TYPE_MONOLOGUE ? Typeface.ITALIC : Typeface.NORMAL);
    }
}
