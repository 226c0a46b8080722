// Stand-in for the xuiviewsutils library module; this code only declares it.
package top.universalmedia.mobile;

public class xuiviewsutils {
}
