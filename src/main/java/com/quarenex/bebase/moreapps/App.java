package com.quarenex.bebase.moreapps;

/** One entry of the More apps list (filesDir/be-apps.json). */
public class App {
    public String name;
    public String subtitle;
    /** Its store id; also names its icon and banner files. */
    public String packageName;
    /** Addresses of its icon and banner images; null when the list gives none. */
    public String icon;
    public String banner;

    public App(String name, String subtitle, String packageName) {
        this.name = name;
        this.subtitle = subtitle;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPackageName() {
        return packageName;
    }
}
