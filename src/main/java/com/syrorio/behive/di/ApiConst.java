package com.syrorio.behive.di;

/**
 * Interface fields are implicitly public static final, so these are compile-time constants.
 */
public interface ApiConst {

    String BASE_URL = "https://api.service.example/";
    String SIGNAL_R_URL = "https://api.service.example/signalr";
    String MQTT_URL = "tcp://paging.service.example";
    String VERSIONING_BASE_URL = "https://appversion.service.example/";

}
