package k1;

/**
 * One media file of a note: the path of a picture or a video. Stored with its note through Gson.
 */
public class PhonePhotoBean {

    public String url;

    public PhonePhotoBean(String url) {
        this.url = url;
    }
}
