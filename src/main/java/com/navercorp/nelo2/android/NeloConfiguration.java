package com.navercorp.nelo2.android;

import com.navercorp.nelo2.annotation.NeloConf;

/**
 * Dialog resource ids come from an explicit value above zero first, then from the NeloConf
 * annotation, then from a fallback.
 */
public class NeloConfiguration {

 private int resDialogIcon = 0;
 private int resDialogTitle = 0;
 private int resDialogText = 0;

 private NeloConf neloConf;

 private String collectorUrl = null;
 private String projectName = null;
 private String projectVersion = null;
 private String logType = null;
 private String logSource = null;

 private CrashReportMode crashReportMode = null;

 private NeloSendMode neloSendMode = null;

 private Boolean enableSendLogCatMain;
 private Boolean enableSendLogCatRadio;
 private Boolean enableSendLogCatEvents;

 private Boolean debug;

 private NeloSessionMode sendInitLog = null;

 private Nelo2LogLevel logLevel = null;


 public NeloConfiguration(NeloConf config) {
  this.neloConf = config;
 }

 /**
  * Falls back to the platform alert icon when nothing sets one.
  */
 int getResDialogIcon() {
  if (resDialogIcon > 0) {
   return resDialogIcon;
  }

  if (neloConf != null) {
   return neloConf.resDialogIcon();
  }

  return android.R.drawable.ic_dialog_alert;
 }

 /**
  * Returns 0 when neither a value above zero nor an annotation supplies the text. Note that 0 is
  * not a valid resource id.
  */
 int getResDialogText() {
  if (resDialogText > 0) {
   return resDialogText;
  }

  if (neloConf != null) {
   return neloConf.resDialogText();
  }

  return 0;
 }

 /**
  * Same order as the text: an explicit value, then the annotation, then 0.
  */
 int getResDialogTitle() {
  if (resDialogTitle > 0) {
   return resDialogTitle;
  }

  if (neloConf != null) {
   return neloConf.resDialogTitle();
  }

  return 0;
 }

 @Override
 public String toString() {
  final StringBuilder sb = new StringBuilder("Nelo2Configuration{");
  sb.append("resDialogIcon=").append(resDialogIcon);
  sb.append(", resDialogTitle=").append(resDialogTitle);
  sb.append(", resDialogText=").append(resDialogText);
  sb.append(", neloConf=").append(neloConf);
  sb.append(", collectorUrl='").append(collectorUrl).append('\'');
  sb.append(", projectName='").append(projectName).append('\'');
  sb.append(", projectVersion='").append(projectVersion).append('\'');
  sb.append(", logType='").append(logType).append('\'');
  sb.append(", logSource='").append(logSource).append('\'');
  sb.append(", mode=").append(crashReportMode);
  sb.append(", sendMode=").append(neloSendMode);
  sb.append(", enableSendLogCatMain=").append(enableSendLogCatMain);
  sb.append(", enableSendLogCatRadio=").append(enableSendLogCatRadio);
  sb.append(", enableSendLogCatEvents=").append(enableSendLogCatEvents);
  sb.append(", debug=").append(debug);
  sb.append(", sendInitLog=").append(sendInitLog);
  sb.append(", logLevel=").append(logLevel);
  sb.append('}');
  return sb.toString();
 }

}
