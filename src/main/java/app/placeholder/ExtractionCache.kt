/*
 * Declares an empty class with only the default constructor and no behavior.
 */
package app.placeholder

class ExtractionCache
