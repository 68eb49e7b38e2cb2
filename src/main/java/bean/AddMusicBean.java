package bean;

/**
 * One track in the video editor's music list: the raw sound, its title and cover, and whether it
 * is the chosen one.
 */
public class AddMusicBean {
    public int musicRes;
    public String title;
    public int imageRes;
    public boolean selected;

    public AddMusicBean(int musicRes, String title, int imageRes) {
        this.musicRes = musicRes;
        this.title = title;
        this.imageRes = imageRes;
    }
}
