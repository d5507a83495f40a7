/*
 * Wraps a list of KeyFrameData so a whole keyframe sequence travels as one value.
 */
package app.keyframe

data class KeyFrames(val keyFrameList: List<KeyFrameData>)
