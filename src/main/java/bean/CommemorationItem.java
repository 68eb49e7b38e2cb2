package bean;

/**
 * One commemoration day as stored (Gson) in the list the days page shows: its title, category,
 * date as yyyy/MM/dd, the day count worked out when it was saved, its picture and where the
 * picture came from (1 camera, 2 album).
 */
public class CommemorationItem {
    public String title;
    public String category;
    public String date;
    public long days;
    public String imagePath;
    public int type;

    public int getType() {
        return type;
    }
}
