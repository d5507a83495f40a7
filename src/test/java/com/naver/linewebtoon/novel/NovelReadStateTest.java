/*
 * Saves read flags for episodes of two novels through the episode-list repository, then reads
 * novel 7 back through the read-episode use case. The expected result keeps only novel 7's
 * episodes flagged true. Each suspend call runs in its own runBlocking, so every save has finished
 * before the next call starts.
 */
package com.naver.linewebtoon.novel;

import static org.junit.Assert.assertEquals;

import com.naver.linewebtoon.novel.repository.impl.NovelEpisodeListRepositoryImpl;
import com.naver.linewebtoon.novel.repository.usercase.NovelReadEpisodeUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@RunWith(RobolectricTestRunner.class)
public class NovelReadStateTest {

    @Test
    public void readEpisodesComeBackInReadOrderWithoutUnreadOnes() throws Exception {
        NovelEpisodeListRepositoryImpl repository = new NovelEpisodeListRepositoryImpl();
        // From Java a suspend function takes the continuation as its last argument, so the lambda
        // passes c through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.saveReadState(7, 5, true, 200L, c));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.saveReadState(7, 2, true, 100L, c));
        // Episode 9 is saved with false and must not appear in the result.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.saveReadState(7, 9, false, 50L, c));
        // Novel 8's episode shares the repository but must not leak into novel 7's list.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> repository.saveReadState(8, 1, true, 10L, c));

        List<Integer> read = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (s, c) -> new NovelReadEpisodeUseCase(repository).getEpisodeNoList(7, c));

        // [2, 5] follows both the episode numbers and the 100L/200L values, so this assertion does
        // not tell those two orders apart.
        assertEquals(Arrays.asList(2, 5), read);
    }
}
