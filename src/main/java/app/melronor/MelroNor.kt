package app.melronor

import com.naver.webtoon.toonviewer.items.effect.effects.EffectBase
import effect.Direction

/**
 * Registers its animation in init, so every instance drives a MelroNorAnimation over its
 * layer.
 */
class MelroNor(
    startPercent: Int, // 开始旋转位置 0~100 范围
    val loop: Int, //刻度的循环次数， -1 是永远循环
    val duration: Long,
    val direction: Direction?
) : EffectBase(startPercent) {
    init {
        setLayerEffect(MelroNorAnimation(this))
    }
}
