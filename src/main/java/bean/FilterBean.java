package bean;

/**
 * One filter in the picture editor's filter list: its label and preview icon.
 */
public class FilterBean {
    public String name;
    public int icon;

    public FilterBean(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
