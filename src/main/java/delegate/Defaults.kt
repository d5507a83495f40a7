package delegate

object Defaults {
}
