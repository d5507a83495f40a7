/*
 * Binds an EpisodeDetailAdHolder to an inflated ad row on a plain activity and checks that, when
 * no ad is delivered, the row's no-ad callback fires only once even though loading is requested
 * twice.
 */
package com.naver.linewebtoon.cn.episode.viewholder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.naver.linewebtoon.databinding.EpisodeDetailAdItemBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The title page's ad row asks the Meishu SDK for a feed ad; the SDK (stand-in) has none, and the
 * row reports it once so its host can drop it.
 */
@RunWith(RobolectricTestRunner.class)
public class EpisodeDetailAdHolderTest {

    @Test
    public void adRowWithNoFillIsReportedOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EpisodeDetailAdHolder holder = new EpisodeDetailAdHolder(EpisodeDetailAdItemBinding.inflate(activity.getLayoutInflater()));
        List<Integer> reported = new ArrayList<>();

        // The callback is a Kotlin function type, so the Java lambda must return Unit.INSTANCE.
        holder.loadAd(position -> {
            reported.add(position);
            return Unit.INSTANCE;
        });
        // A second request with a separate callback; the count below covers both callbacks
        // together.
        holder.loadAd(position -> {
            reported.add(position);
            return Unit.INSTANCE;
        });
        // Lets any result posted to the main thread reach the callbacks.
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one report in total, across both loads.
        assertEquals(1, reported.size());
    }
}
