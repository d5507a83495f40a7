/*
 * Runs effects against one EffectLayer view and checks three things: alpha effects chained over
 * progress 0 to 50 and 50 to 100, a rotation that adds its own change on top of changes made by
 * others, and a shake driven by the main looper's clock.
 */
package calrodor.effect.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.robolectric.RuntimeEnvironment;

import com.naver.webtoon.toonviewer.items.effect.view.EffectLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import effect.Direction;
import effects.shake.ShakeEffect;
import size.SizeInfo;

@RunWith(RobolectricTestRunner.class)
public class EffectRulesTest {

    private final EffectLayer layer = new EffectLayer(RuntimeEnvironment.getApplication());

    @Test
    public void chainedEffectWaitsForTheOneBeforeAndValuesStayInRange() {
        AlphaEffect fadeIn = new AlphaEffect(0f, 50f, 0f, 1f);
        AlphaEffect fadeOut = new AlphaEffect(50f, 100f, 1f, 0f);
        fadeIn.prepare(layer);
        fadeOut.prepare(layer);

        // At progress 25, fadeIn is halfway from 0 to 1 and sets 0.5. fadeOut, with fadeIn as its
        // predecessor, is before its own range and leaves the alpha at 0.5.
        fadeIn.step(0, layer, 25f, null);
        fadeOut.step(0, layer, 25f, fadeIn);
        assertEquals(0.5f, layer.getAlpha(), 0.001f);

        // At progress 75, fadeIn is past its end and holds 1 instead of going on to 1.5 (75 / 50).
        // fadeOut is then halfway from 1 to 0 and sets 0.5.
        fadeIn.step(0, layer, 75f, null);
        assertEquals(1f, layer.getAlpha(), 0.001f);
        fadeOut.step(0, layer, 75f, fadeIn);
        assertEquals(0.5f, layer.getAlpha(), 0.001f);
    }

    @Test
    public void rotationKeepsChangesMadeByOthers() {
        RotationEffect rotation = new RotationEffect(0f, 100f, 0f, 90f);
        rotation.prepare(layer);
        rotation.step(0, layer, 0f, null);
        layer.setRotation(10f);
        // At progress 50 the rotation's own share is 45 (half of 90), and it adds that to the 10
        // set from outside: 10 + 45 = 55.
        rotation.step(0, layer, 50f, null);
        assertEquals(55f, layer.getRotation(), 0.001f);
    }

    @Test
    public void finiteShakeStopsBackInPlaceAfterItsLoops() {
        ShakeEffect shake = new ShakeEffect(20, 1, 70L, new Direction("x"), 1f, new SizeInfo(1f));
        shake.attach(layer);
        shake.onProgress(layer, 30f);

        ShadowLooper looper = ShadowLooper.shadowMainLooper();
        // After 10 ms of looper time the layer has moved 2 along x. After another second the
        // shake's loops are over, the layer is back at 0, and nothing is left queued on the
        // looper.
        looper.idleFor(Duration.ofMillis(10));
        assertEquals(2f, layer.getX(), 0.001f);
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(0f, layer.getX(), 0.001f);
        assertTrue(looper.isIdle());
    }
}
