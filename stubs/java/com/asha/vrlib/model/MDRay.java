// Stand-in for the MD360 VR player library (com.asha.vrlib): a pick ray (no picking here).
package com.asha.vrlib.model;

public class MDRay {
}
