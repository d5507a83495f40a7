/*
 * Holds the three service values as they are parsed, and only the image server has a getter;
 * ServiceInfoResult is the outer answer object that carries one of these under serviceInfo.
 */
package com.naver.linewebtoon.base.model;

/**
 * The service facts the server sends with the splash info (app/splash/info, key "serviceInfo"):
 * content language, service zone and image server.
 */
public class ServiceInfo {

    private String language;
    private String serviceZone;
    private String imageServer;

    public String getImageServer() {
        return imageServer;
    }

    /** The splash info answer, read for its service facts. */
    public static class ServiceInfoResult {

        private ServiceInfo serviceInfo;

        public ServiceInfo getServiceInfo() {
            return serviceInfo;
        }
    }
}
