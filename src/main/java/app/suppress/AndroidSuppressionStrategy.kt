package app.suppress

import platform.SuppressionStrategy

/**
 * Android 端异常抑制策略.
 *
 * 如果 Android SDK 版本低于 API Level 19，则调用 [addSuppressed] 抑制异常时执行默认策略.
 */
open class AndroidSuppressionStrategy : SuppressionStrategy() {

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Suppressed exceptions need API 19 (KITKAT); older devices fall back to the parent
        // strategy.
        if (isSuppressedSupported(android.os.Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private fun isSuppressedSupported(version: Int): Boolean {
        // An unknown SDK version is treated as supported.
        val sdkInt = SdkVersionHolder.sdkInt ?: return true
        return sdkInt >= version
    }

    private object SdkVersionHolder {
        /**
         * The SDK version obtained by introspection. Null is returned if the SDK version cannot be
         * obtained through reflection.
         */
        @JvmField
        val sdkInt: Int? =
                try {
                    // Read by reflection so this works even where the Build class is unavailable;
                    // a non-Int value becomes 0.
                    Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
                            ?: 0
                } catch (t: Throwable) {
                    // Zero or failure yields null through takeIf, which callers read as unknown.
                    null
                }
                        ?.takeIf { it > 0 }
    }
}
