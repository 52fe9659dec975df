package com.galmeto.standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The region endpoint (/open/area) the address pickers and the location screens list: the
 * provinces, their cities and districts, from the same data file the app ships
 * (src/main/res/raw/area.json).
 */
public class AreaEndpoints implements StandInServer.Endpoints {

    static final String AREA_FILE = "src/main/res/raw/area.json";

    private JsonObject areas;

    @Override
    public void register(StandInServer server) {
        server.on("/open/area", call -> Reply.ok(areas()));
    }

    private synchronized JsonObject areas() throws IOException {
        if (areas == null) {
            areas = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(AREA_FILE)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        }
        return areas;
    }
}
