// Stand-in for the maker's unpublished more-apps library (com.moreappslibrary.MoreappsData): fetches the more-apps XML over HTTP, parses its entries and downloads their images.
package com.moreappslibrary;

import android.content.Context;
import android.util.Log;
import android.util.Xml;
import androidx.annotation.NonNull;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

/**
 * The "more apps" promotions of one screen.
 * <p>
 * {@link #getXMLString} starts, on a background thread, an HTTP GET of a promotions XML, parses
 * its entries into parallel lists (one index = one promoted app) and downloads the entries'
 * images into the app's files folder. When all that is done {@link #getVAlBool()} turns true and
 * the getters give the lists. Screens poll getVAlBool() (or {@link #CheckAndChangeMoreApps}) and
 * show their built-in defaults until then. When the fetch fails (no network), getVAlBool() stays
 * false and the lists stay empty.
 * <p>
 * The XML holds one element per app whose child elements carry the fields, named as the getters:
 * {@code <apps><app><appName>..</appName><icon>URL</icon><appLink>..</appLink><campaignName>..
 * </campaignName><buttonText>..</buttonText><bigBanner1>URL</bigBanner1><shortDescription>..
 * </shortDescription><longDescription>..</longDescription><installButtonColor>#RRGGBB
 * </installButtonColor><installTextColor>#RRGGBB</installTextColor></app>...</apps>}
 * (names are matched without regard to case; image URLs may be relative to the
 * XML's URL). {@link #getIcon()} and {@link #getBigBanner1()} give the names of the downloaded
 * image files in {@code Context.getFilesDir()}.
 */
public class MoreappsData {
    private static final String TAG = "MoreappsData";
    private static final int TIMEOUT_MILLIS = 15000;

    private static final String APP_NAME = "appname";
    private static final String ICON = "icon";
    private static final String APP_LINK = "applink";
    private static final String CAMPAIGN_NAME = "campaignname";
    private static final String BUTTON_TEXT = "buttontext";
    private static final String BIG_BANNER_1 = "bigbanner1";
    private static final String SHORT_DESCRIPTION = "shortdescription";
    private static final String LONG_DESCRIPTION = "longdescription";
    private static final String INSTALL_BUTTON_COLOR = "installbuttoncolor";
    private static final String INSTALL_TEXT_COLOR = "installtextcolor";
    private static final String[] FIELDS = {APP_NAME, ICON, APP_LINK, CAMPAIGN_NAME, BUTTON_TEXT, BIG_BANNER_1,
            SHORT_DESCRIPTION, LONG_DESCRIPTION, INSTALL_BUTTON_COLOR, INSTALL_TEXT_COLOR};

    private final Context context;

    /** True once the data of the last getXMLString call is in: parsed, and its images fetched. */
    private volatile boolean vAlBool = false;
    /** The type ("icon", "popupbanner", ...) the data in the lists was fetched for. */
    private volatile String loadedType;
    /** Counts getXMLString and CloseParserMA calls: a fetch whose number is no longer current is dropped. */
    private volatile int generation = 0;
    private volatile HttpURLConnection openConnection;

    private volatile Lists lists = new Lists();

    public MoreappsData(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts fetching the promotions XML at {@code xmlUrl} in the background, for screens of the
     * given type ("icon": app icons; "popupbanner": full-page banners). The four switches say which
     * images to download: {@code icons} the app icons, {@code bigBanners1} the big banners (1 =
     * download); {@code unused1} and {@code unused2} name image kinds this app never shows.
     */
    public void getXMLString(@NonNull Context context, @NonNull String xmlUrl, @NonNull String type,
                             int icons, int unused1, int bigBanners1, int unused2) {
        final int myGeneration;
        synchronized (this) {
            myGeneration = ++generation;
            vAlBool = false;
        }
        Thread worker = new Thread(() -> fetch(myGeneration, xmlUrl, type, icons == 1, bigBanners1 == 1),
                TAG + "-" + type);
        worker.setDaemon(true);
        worker.start();
    }

    /** Whether the data of the last getXMLString call is ready. */
    public boolean getVAlBool() {
        return vAlBool;
    }

    /** Whether the data fetched for {@code type} is ready to be read through the getters. */
    public boolean CheckAndChangeMoreApps(@NonNull Context context, @NonNull String type) {
        return vAlBool && type.equals(loadedType);
    }

    /**
     * Downloads again, in the background, the images of the current entries whose files are
     * missing: the icons for "icon", the big banners and the icons for "popupbanner".
     */
    public void DownloadImageAgain(@NonNull String type) {
        final Lists current = lists;
        final int myGeneration = generation;
        final boolean banners = !"icon".equals(type);
        Thread worker = new Thread(() -> {
            downloadImages(myGeneration, current.iconUrls, current.icon);
            if (banners) {
                downloadImages(myGeneration, current.bigBanner1Urls, current.bigBanner1);
            }
        }, TAG + "-again-" + type);
        worker.setDaemon(true);
        worker.start();
    }

    /** Stops the work in progress; a fetch under way is dropped. The data already in stays. */
    public void CloseParserMA() {
        synchronized (this) {
            generation++;
        }
        HttpURLConnection connection = openConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

    @NonNull
    public ArrayList<String> getAppName() {
        return lists.appName;
    }

    /** Names of the icon files in the app's files folder. */
    @NonNull
    public ArrayList<String> getIcon() {
        return lists.icon;
    }

    @NonNull
    public ArrayList<String> getAppLink() {
        return lists.appLink;
    }

    @NonNull
    public ArrayList<String> getCampaignName() {
        return lists.campaignName;
    }

    @NonNull
    public ArrayList<String> getButtonText() {
        return lists.buttonText;
    }

    /** Names of the big banner files in the app's files folder. */
    @NonNull
    public ArrayList<String> getBigBanner1() {
        return lists.bigBanner1;
    }

    @NonNull
    public ArrayList<String> getShortDescription() {
        return lists.shortDescription;
    }

    @NonNull
    public ArrayList<String> getLongDescription() {
        return lists.longDescription;
    }

    @NonNull
    public ArrayList<String> getInstallButtonColor() {
        return lists.installButtonColor;
    }

    @NonNull
    public ArrayList<String> getInstallTextColor() {
        return lists.installTextColor;
    }

    private void fetch(int myGeneration, String xmlUrl, String type, boolean icons, boolean bigBanners1) {
        try {
            URL base = new URL(xmlUrl);
            String xml = new String(get(base), StandardCharsets.UTF_8);
            Lists parsed = parse(xml, base, type);
            if (myGeneration != generation) {
                return;
            }
            if (icons) {
                downloadImages(myGeneration, parsed.iconUrls, parsed.icon);
            }
            if (bigBanners1) {
                downloadImages(myGeneration, parsed.bigBanner1Urls, parsed.bigBanner1);
            }
            synchronized (this) {
                if (myGeneration != generation) {
                    return;
                }
                lists = parsed;
                loadedType = type;
                vAlBool = true;
            }
            Log.i(TAG, type + ": " + parsed.appName.size() + " apps from " + xmlUrl);
        } catch (Exception e) {
            // No network, or a bad answer: the data stays as it was and getVAlBool() false.
            Log.w(TAG, type + ": could not get " + xmlUrl + ": " + e);
        }
    }

    /** Reads the entries: every element with field children is one app; a missing field reads "". */
    private Lists parse(String xml, URL base, String type) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        Lists result = new Lists();
        // One map of fields per open element; an element that collected fields is an entry.
        List<Map<String, String>> open = new ArrayList<>();
        String field = null;
        StringBuilder text = new StringBuilder();
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                open.add(new HashMap<>());
                field = fieldOf(parser.getName());
                text.setLength(0);
            } else if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                Map<String, String> element = open.remove(open.size() - 1);
                if (field != null && element.isEmpty() && !open.isEmpty()) {
                    open.get(open.size() - 1).put(field, text.toString().trim());
                } else if (!element.isEmpty()) {
                    result.add(element, base, type);
                }
                field = null;
                text.setLength(0);
            }
        }
        return result;
    }

    private static String fieldOf(String tag) {
        String key = tag.toLowerCase(Locale.ROOT);
        for (String f : FIELDS) {
            if (f.equals(key)) {
                return f;
            }
        }
        return null;
    }

    /** Downloads each image whose file is missing; a failed image is left out (the screens ask again). */
    private void downloadImages(int myGeneration, List<URL> urls, List<String> names) {
        File dir = context.getFilesDir();
        for (int i = 0; i < urls.size() && i < names.size(); i++) {
            if (myGeneration != generation) {
                return;
            }
            URL url = urls.get(i);
            File file = new File(dir, names.get(i));
            if (url == null || file.exists()) {
                continue;
            }
            try {
                byte[] image = get(url);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(image);
                }
            } catch (IOException e) {
                Log.w(TAG, "could not get image " + url + ": " + e);
                file.delete();
            }
        }
    }

    private byte[] get(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        openConnection = connection;
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setInstanceFollowRedirects(true);
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toByteArray();
            }
        } finally {
            connection.disconnect();
            openConnection = null;
        }
    }

    /** The parallel lists of one fetch, plus where each image comes from. */
    private static final class Lists {
        final ArrayList<String> appName = new ArrayList<>();
        final ArrayList<String> icon = new ArrayList<>();
        final ArrayList<String> appLink = new ArrayList<>();
        final ArrayList<String> campaignName = new ArrayList<>();
        final ArrayList<String> buttonText = new ArrayList<>();
        final ArrayList<String> bigBanner1 = new ArrayList<>();
        final ArrayList<String> shortDescription = new ArrayList<>();
        final ArrayList<String> longDescription = new ArrayList<>();
        final ArrayList<String> installButtonColor = new ArrayList<>();
        final ArrayList<String> installTextColor = new ArrayList<>();
        final ArrayList<URL> iconUrls = new ArrayList<>();
        final ArrayList<URL> bigBanner1Urls = new ArrayList<>();

        void add(Map<String, String> entry, URL base, String type) {
            int index = appName.size();
            appName.add(value(entry, APP_NAME));
            appLink.add(value(entry, APP_LINK));
            campaignName.add(value(entry, CAMPAIGN_NAME));
            buttonText.add(value(entry, BUTTON_TEXT));
            shortDescription.add(value(entry, SHORT_DESCRIPTION));
            longDescription.add(value(entry, LONG_DESCRIPTION));
            installButtonColor.add(value(entry, INSTALL_BUTTON_COLOR));
            installTextColor.add(value(entry, INSTALL_TEXT_COLOR));
            addImage(base, value(entry, ICON), "ma_" + type + "_icon_" + index, iconUrls, icon);
            addImage(base, value(entry, BIG_BANNER_1), "ma_" + type + "_bigbanner1_" + index, bigBanner1Urls,
                    bigBanner1);
        }

        private static void addImage(URL base, String location, String name, List<URL> urls, List<String> names) {
            URL url = null;
            if (!location.isEmpty()) {
                try {
                    url = new URL(base, location);
                } catch (IOException e) {
                    Log.w(TAG, "bad image address " + location + ": " + e);
                }
            }
            urls.add(url);
            names.add(url == null ? name : name + "_" + new File(url.getPath()).getName());
        }

        private static String value(Map<String, String> entry, String field) {
            String value = entry.get(field);
            return value == null ? "" : value;
        }
    }
}
