package epubreader

/**
 * Empty class with no members yet.
 */
class EPubReaderUtils {
}
