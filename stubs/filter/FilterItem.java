// Stand-in for the private Stark video-editor's filter entry.
package filter;

/**
 * Stand-in for the private Stark video-editor's filter entry: the filter's name.
 */
public class FilterItem {
    public final String name;

    public FilterItem(String name) {
        this.name = name;
    }
}
