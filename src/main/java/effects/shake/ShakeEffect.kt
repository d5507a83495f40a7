package effects.shake

import com.naver.webtoon.toonviewer.items.effect.effects.EffectBase
import effect.Direction
import size.SizeInfo

class ShakeEffect(
    // 开始位置
    startPercent: Int,
    val loop: Int,
    // 动画时间
    val duration: Long,
    // 效果方向
    val direction: Direction,
    // 效果强度
    val strength: Float,
    sizeInfo: SizeInfo
) : EffectBase(startPercent, sizeInfo) {

    init {
        // The controller builds its animator from this effect's loop, duration, direction and
        // strength.
        setLayerEffect(ShakeEffectController(this))
    }
}
