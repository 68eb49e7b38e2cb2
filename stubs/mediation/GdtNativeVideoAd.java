// Stand-in for the mediation SDK's GDT native video ad (ad SDK, not served).
package mediation;

/**
 * Stand-in for the mediation SDK's GDT native video ad (ad SDK, not served): only its log tag.
 */
public class GdtNativeVideoAd {
    public String tag = "TMe";
}
