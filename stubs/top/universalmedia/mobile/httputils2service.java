// Stand-in for the httputils2service library module; this code only declares it.
package top.universalmedia.mobile;

public class httputils2service {
}
