package com.galmeto.standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The infrastructure part's endpoints: files the server offers for download (the update package
 * an update check points at). A file is served at the path it is published under, as it is stored.
 */
public class InfraEndpoints implements StandInServer.Endpoints {

    private final Map<String, String> files = new ConcurrentHashMap<>();
    private StandInServer server;

    @Override
    public void register(StandInServer server) {
        this.server = server;
    }

    /** Offers content for download at path. */
    public void publish(String path, String content) {
        files.put(path, content);
        server.on(path, call -> Reply.raw(files.get(call.path), "application/octet-stream"));
    }
}
