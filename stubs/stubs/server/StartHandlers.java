package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Part of the stand-in server: the start path. Privacy tip, version check, address version and
 * address file, advertisements, and the files served from the state (address file, package,
 * advert images, uploads).
 */
public final class StartHandlers {

    /** The "start" section of the data file. */
    public static class Data {
        public String privacyTip;
        public Version version;
        public int addressVersion;
        public String addressDescription;
        /** provinces[{provinceName, citys[{cityName, areas[{areaName, townships[{townshipName}]}]}]}] */
        public JsonArray provinces;
        public List<Advert> advertisements = new ArrayList<>();
    }

    /** The newest release; the client compares appVersion and coding with its own versionCode. */
    public static class Version {
        public int appVersion;
        public int coding;
        public String description;
        public String upgradeTitle;
        public String upgradeContent;
    }

    public static class Advert {
        public long id;
        public String title;
        public int linkType;
        public String url;
        public String keywords;
        public long onlineBeginTime;
        public long onlineEndTime;
        public List<AdvertImage> imageList = new ArrayList<>();
    }

    public static class AdvertImage {
        /** A path after the host in the data file; answered as an absolute URL. */
        public String imageUrl;
        /** 1 full screen above 320 dpi, 5 at 320 dpi or below. */
        public int locationType;
    }

    static void register(Routes routes) {
        routes.get("service/app/privacy/tip", StartHandlers::privacyTip);
        routes.post("service/app/version/checkAppVersion", StartHandlers::checkAppVersion);
        routes.post("service/app/district/checkNewAddress", StartHandlers::checkNewAddress);
        routes.post("service/app/district/downloadNewAddressFile", StartHandlers::downloadNewAddressFile);
        routes.post("service/app/homepage/getAdvertiseV490", StartHandlers::advertisements);
        routes.get("files/*", StartHandlers::file);
    }

    static Reply privacyTip(Call call) {
        return Reply.json("tip", call.state.start.privacyTip);
    }

    /** Reports the newest release and puts its package where appUrl points. */
    static Reply checkAppVersion(Call call) {
        Version version = call.state.start.version;
        String path = "files/dianjia_" + version.appVersion + ".apk";
        call.state.files.putIfAbsent(path, ("stand-in package " + version.appVersion).getBytes(StandardCharsets.UTF_8));
        JsonObject answer = Reply.GSON.toJsonTree(version).getAsJsonObject();
        answer.addProperty("appUrl", call.url(path));
        return Reply.json(answer);
    }

    static Reply checkNewAddress(Call call) {
        Data start = call.state.start;
        JsonObject answer = new JsonObject();
        answer.addProperty("addressVersion", start.addressVersion);
        answer.addProperty("description", start.addressDescription);
        answer.addProperty("addressUrl", call.url(addressFile(call.state)));
        return Reply.json(answer);
    }

    /** Writes the address table of the state into a file and answers its URL under "url". */
    static Reply downloadNewAddressFile(Call call) {
        return Reply.json("url", call.url(addressFile(call.state)));
    }

    private static String addressFile(State state) {
        String path = "files/address_" + state.start.addressVersion + ".json";
        JsonObject file = new JsonObject();
        file.add("provinces", state.start.provinces);
        state.files.put(path, file.toString().getBytes(StandardCharsets.UTF_8));
        return path;
    }

    /** The adverts online now, their images as absolute URLs (a placeholder image each). */
    static Reply advertisements(Call call) throws IOException {
        long now = System.currentTimeMillis();
        List<Advert> online = new ArrayList<>();
        for (Advert advert : call.state.start.advertisements) {
            if (advert.onlineBeginTime <= now && now <= advert.onlineEndTime) {
                Advert copy = Reply.GSON.fromJson(Reply.GSON.toJson(advert), Advert.class);
                for (AdvertImage image : copy.imageList) {
                    if (!call.state.files.containsKey(image.imageUrl)) {
                        call.state.files.put(image.imageUrl, placeholder(0x2E7D32));
                    }
                    image.imageUrl = call.url(image.imageUrl);
                }
                online.add(copy);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("advertises", Reply.GSON.toJsonTree(online));
        return Reply.json(answer);
    }

    static Reply file(Call call) {
        byte[] content = call.state.files.get(call.path);
        if (content == null) {
            return Reply.notFound();
        }
        String name = call.path;
        String type = name.endsWith(".json") ? "application/json;charset=UTF-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        return Reply.bytes(type, content);
    }

    /** A plain image of one colour. */
    static byte[] placeholder(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(180, 320, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[180 * 320];
        Arrays.fill(pixels, rgb);
        image.setRGB(0, 0, 180, 320, pixels, 0, 180);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
