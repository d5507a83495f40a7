package app.epub.builder

import app.epubreader.model.ContinueViewingMode

/**
 * Holds one flag, read once from a lambda, for ContinueViewingMode.
 */
class ToggleBuilder {
    private var enabled: Boolean = false

    fun build(): ContinueViewingMode {
        return ContinueViewingMode(enabled)
    }

    /**
     * The lambda runs immediately, so its value is fixed at call time.
     */
    fun setEnabled(enabled: () -> Boolean) {
        this.enabled = enabled.invoke()
    }
}
