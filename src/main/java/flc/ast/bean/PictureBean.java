/*
 * Holds one picture entry: its list of PhonePhotoBean photos, a title, content text, a creation
 * time string and a selector flag. All of these are set in the constructor and exposed through
 * plain getters and setters. Because the creation time is kept as a String, any parsing, ordering
 * or formatting is left to callers. toString joins every field, including the photo list's own
 * toString, and is meant for logging.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

import k1.PhonePhotoBean;

import stark.common.basic.bean.SelBean;

public class PictureBean extends SelBean {

    @Keep
    private List<PhonePhotoBean> phonePhotoBeans;
    private String pictureTitle;
    private String pictureContent;
    private String pictureCreateTime;
    private boolean isSelector;

    public PictureBean(List<PhonePhotoBean> phonePhotoBeans, String pictureTitle, String pictureContent, String pictureCreateTime, boolean isSelector) {
        // The list reference is stored as passed, and the getter returns the same reference, so
        // changes the caller makes to the list show through this bean.
        this.phonePhotoBeans = phonePhotoBeans;
        this.pictureTitle = pictureTitle;
        this.pictureContent = pictureContent;
        this.pictureCreateTime = pictureCreateTime;
        this.isSelector = isSelector;
    }

    public List<PhonePhotoBean> getPhonePhotoBeans() {
        return phonePhotoBeans;
    }

    public String getPictureContent() {
        return pictureContent;
    }

    public String getPictureCreateTime() {
        return pictureCreateTime;
    }

    public String getPictureTitle() {
        return pictureTitle;
    }

    /**
     * Getter and setter follow the JavaBean naming for a boolean: isSelector reads the flag and
     * setSelector writes it.
     */
    public boolean isSelector() {
        return isSelector;
    }

    public void setPhonePhotoBeans(List<PhonePhotoBean> phonePhotoBeans) {
        this.phonePhotoBeans = phonePhotoBeans;
    }

    public void setPictureContent(String pictureContent) {
        this.pictureContent = pictureContent;
    }

    public void setPictureCreateTime(String pictureCreateTime) {
        this.pictureCreateTime = pictureCreateTime;
    }

    public void setPictureTitle(String pictureTitle) {
        this.pictureTitle = pictureTitle;
    }

    public void setSelector(boolean selector) {
        isSelector = selector;
    }

    @Override
    public String toString() {
        return "PictureBean{" +
                "phonePhotoBeans=" + phonePhotoBeans +
                ", pictureTitle='" + pictureTitle + '\'' +
                ", pictureContent='" + pictureContent + '\'' +
                ", pictureCreateTime='" + pictureCreateTime + '\'' +
                ", isSelector=" + isSelector +
                '}';
    }
}
