package app.epub.scope

/**
 * Carries no members; it only extends Marker.
 */
interface ScopeMarker : Marker
