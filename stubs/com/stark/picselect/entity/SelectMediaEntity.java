package com.stark.picselect.entity;

/**
 * Stand-in for the private Stark picture-select library's media entity: one picture or video on
 * the device, as media.MediaQuery reads it from MediaStore.
 */
public class SelectMediaEntity {

    private final String path;
    private final long duration;

    public SelectMediaEntity(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** Length of a video in milliseconds; 0 for a picture. */
    public long getDuration() {
        return duration;
    }
}
