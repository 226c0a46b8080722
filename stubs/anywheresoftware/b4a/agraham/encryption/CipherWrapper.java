// Stand-in for the Encryption library's CipherWrapper; this code only creates its MessageDigest.
package anywheresoftware.b4a.agraham.encryption;

public class CipherWrapper {
    public static class MessageDigestWrapper {
    }
}
