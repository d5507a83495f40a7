// Pangle config type (stand-in for the ByteDance Pangle SDK).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
}
