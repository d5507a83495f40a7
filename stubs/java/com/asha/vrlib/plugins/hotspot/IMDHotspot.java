// Stand-in for the MD360 VR player library (com.asha.vrlib): a hotspot in the scene.
package com.asha.vrlib.plugins.hotspot;

public interface IMDHotspot {
}
