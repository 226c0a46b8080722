package top.universalmedia.mobile;

/** A module of the app that is not part of this code; the other modules only declare it. */
public class activator {
}
