package app.epub.scope

/**
 * Marks the scopes of the EPUB builders; it carries no members.
 */
interface Marker
