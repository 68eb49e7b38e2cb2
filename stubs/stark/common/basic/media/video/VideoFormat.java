// Stand-in for the private Stark framework's video container formats.
package stark.common.basic.media.video;

/**
 * Stand-in for the private Stark framework's video container formats.
 */
public enum VideoFormat {
    MP4, AVI, MOV, MKV, FLV
}
