/*
 * Supplies the VR library with one director per eye index, each a freshly built default one, so
 * all eyes share one unmoved viewpoint.
 */
package com.naver.linewebtoon.cn.episode.viewer.effect.meet.space;

import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;

/**
 * Makes the camera director of the space mission's panorama: every eye looks from the scene's
 * centre, where the VR library's default director puts it.
 */
public class SpaceDirectorFactory extends MD360DirectorFactory {

    /** The fragment whose scene it directs; the default director needs nothing of it. */
    public SpaceDirectorFactory(SpaceFragment fragment) {
    }

    /**
     * A new instance on every call; none is shared between indices.
     */
    @Override
    public MD360Director createDirector(int index) {
        return MD360Director.builder().build();
    }
}
