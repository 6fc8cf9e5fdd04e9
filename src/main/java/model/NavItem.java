package model;

/**
 * One row of the home screen's drawer: its title and its icon (a drawable resource id).
 */
public final class NavItem {
    private final String title;
    private final int icon;

    public NavItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
