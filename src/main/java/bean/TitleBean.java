package bean;

/**
 * One category in the category dialog, marked when it is the one already chosen.
 */
public class TitleBean {
    public String title;
    public boolean selected;

    public TitleBean(String title) {
        this.title = title;
    }
}
