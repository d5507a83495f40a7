// Stand-in for the MD360 VR player library (com.asha.vrlib): an eye-pick hit (no picking here).
package com.asha.vrlib.model;

public class MDHitEvent {
}
