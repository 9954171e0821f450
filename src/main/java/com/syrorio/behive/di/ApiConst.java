package com.syrorio.behive.di;

/**
 * Interface fields are implicitly public static final. They are fixed when the interface is first
 * used: with the system property behive.server set (e.g. "http://127.0.0.1:8080"), the REST,
 * SignalR and versioning addresses point at that server, and behive.mqtt (e.g.
 * "tcp://127.0.0.1:1883") replaces the broker address.
 */
public interface ApiConst {

    String BASE_URL = server("/", "https://api.service.example/");
    String SIGNAL_R_URL = server("/signalr", "https://api.service.example/signalr");
    String MQTT_URL = System.getProperty("behive.mqtt", "tcp://paging.service.example");
    String VERSIONING_BASE_URL = server("/", "https://appversion.service.example/");

    /**
     * Returns the behive.server address followed by path when that property is set, else fallback.
     */
    static String server(String path, String fallback) {
        String server = System.getProperty("behive.server");
        return server == null ? fallback : server + path;
    }

}
