// Stand-in for the b4xcollections library module; this code only declares it.
package top.universalmedia.mobile;

public class b4xcollections {
}
