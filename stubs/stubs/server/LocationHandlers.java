package stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the stand-in server: places for the location picker (msgbus.business.locate and locate_search), as the
 * map service behind the shop's backend would give them: the places nearest a point, and the places of a city
 * whose name or address holds a word.
 */
public final class LocationHandlers {

    /** The "location" section of the data file. */
    public static class Data {
        public List<Place> places = new ArrayList<>();
    }

    /** A place as the client's LocationResp reads it, with its position. */
    public static class Place {
        public String name;
        public String province;
        public String city;
        public String district;
        public String street;
        public double lat;
        public double lng;
    }

    static void register(Routes routes) {
        routes.post("service/app/contact/getAddressByPoint", LocationHandlers::nearby);
        routes.post("service/app/contact/searchLocation", LocationHandlers::search);
    }

    /** {lat, lng, poisNum}: the nearest place as currentLocation, the next ones (poisNum in all) as nearbyLocation. */
    static Reply nearby(Call call) {
        JsonObject req = call.json();
        double lat = req.has("lat") ? req.get("lat").getAsDouble() : 0;
        double lng = req.has("lng") ? req.get("lng").getAsDouble() : 0;
        int count = req.has("poisNum") ? req.get("poisNum").getAsInt() : 0;
        List<Place> places = new ArrayList<>(call.state.location.places);
        places.sort(Comparator.comparingDouble(p -> (p.lat - lat) * (p.lat - lat) + (p.lng - lng) * (p.lng - lng)));
        JsonObject answer = new JsonObject();
        if (!places.isEmpty()) {
            answer.add("currentLocation", Reply.GSON.toJsonTree(places.get(0)));
            answer.add("nearbyLocation", Reply.GSON.toJsonTree(places.subList(1, Math.max(1, Math.min(count, places.size())))));
        }
        return Reply.json(answer);
    }

    /** {queryStr, region}: the places of the region (a city) whose name or address holds queryStr. */
    static Reply search(Call call) {
        JsonObject req = call.json();
        String word = req.has("queryStr") && !req.get("queryStr").isJsonNull() ? req.get("queryStr").getAsString() : "";
        String region = req.has("region") && !req.get("region").isJsonNull() ? req.get("region").getAsString() : "";
        List<Place> found = new ArrayList<>();
        for (Place place : call.state.location.places) {
            String address = place.province + place.city + place.district + place.street + place.name;
            if (!word.isEmpty() && address.contains(word) && (region.isEmpty() || place.city.startsWith(region)
                    || region.startsWith(place.city))) {
                found.add(place);
            }
        }
        return Reply.json(found);
    }
}
