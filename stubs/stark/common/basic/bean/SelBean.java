// Stand-in for the private Stark framework's SelBean.
package stark.common.basic.bean;

/**
 * Base of the app's list beans; it carries no state of its own.
 */
public class SelBean {
}
