package effect

/**
 * This holds the parsed effects in list order; an empty list means no effects.
 */
data class Effects(
    val effectList: List<EffectData>
)
