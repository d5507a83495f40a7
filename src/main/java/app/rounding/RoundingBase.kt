package app.rounding

/** The common base of the rounding helpers (ExposureFlags, NumberRounder); it holds no state. */
open class RoundingBase
