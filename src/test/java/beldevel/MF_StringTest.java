/*
 * Exercises MF_String's edit distance, substring and padding helpers, size formatting, delimiter
 * and bracket-aware tokenizing, character translation, and wildcard pattern matching. Most results
 * are joined with "|" so that one assertion covers several calls.
 */
package beldevel;

import static org.junit.Assert.*;

import java.util.*;
import org.junit.Test;

public class MF_StringTest {
    private final MF_String s = new MF_String();

    /**
     * Arrays.asList compares element by element with any List, so the expected values can be
     * written inline.
     */
    private static List<Object> L(Object... a) { return Arrays.asList(a); }

    @Test public void levenshtein() {
        assertEquals(3, s.LevenshteinDistance("kitten", "sitting", false));
        assertEquals(2, s.LevenshteinDistance("a", "aaa", false));
        // Plain insert, delete and substitute edits would need 2 here. The expected 1 means
        // swapping adjacent characters counts as one edit.
        assertEquals(1, s.LevenshteinDistance("ab", "ba", false));
        assertEquals(3, s.LevenshteinDistance("", "abc", false));
        assertEquals(0, s.LevenshteinDistance("ABC", "abc", true));
        // With case ignored, the match comes back lower-cased. "mouse" needs two edits from
        // "hous", which falls below 0.75.
        assertEquals(L("house"), s.BestLevenshtein("Hous", L("House", "mouse", "car"), 0.75, true));
        // "House" and "hous" are each one edit from "Hous", yet only "House" passes 0.8. So the
        // score depends on the lengths, not on the distance alone.
        assertEquals(L("House"), s.BestLevenshtein("Hous", L("House", "hous"), 0.8, false));
    }

    @Test public void pieces() {
        assertEquals("a,b", s.Append("a", "b", ","));
        // The separator is added only when the first string is non-empty.
        assertEquals("b", s.Append("", "b", ","));
        assertTrue(s.ContainsNumber("ab1"));
        assertFalse(s.ContainsNumber("abc"));
        // The split happens at the first "=". Without one, Key is the whole string and Value is
        // "".
        assertEquals("a|b=c|abc|", s.Key("a=b=c") + "|" + s.Value("a=b=c") + "|" + s.Key("abc") + "|" + s.Value("abc"));
        assertEquals("a|b|ab|", s.Key2("a::b", "::") + "|" + s.Value2("a::b", "::") + "|" + s.Key2("ab", "::") + "|" + s.Value2("ab", "::"));
        // Left and Right stop at the string's length. Mid counts from 0, so start 2 with length 3
        // gives "cde", and a length past the end is cut off.
        assertEquals("ab|ab|cde|ef|ef|ab|cba", s.Left("abcdef", 2) + "|" + s.Left("ab", 5) + "|" + s.Mid("abcdef", 2, 3) + "|" + s.Mid("abcdef", 4, 9)
                + "|" + s.Right("abcdef", 2) + "|" + s.Right("ab", 5) + "|" + s.Reverse("abc"));
        // With the flag true, padding and cutting happen on the left, so the right end is kept.
        // Char 0 pads with spaces.
        assertEquals("007|7  |cd|ab|zzz", s.SetLength("7", 3, true, '0') + "|" + s.SetLength("7", 3, false, (char) 0)
                + "|" + s.SetLength("abcd", 2, true, 'x') + "|" + s.SetLength("abcd", 2, false, 'x') + "|" + s.StringOfChar('z', 3));
        // With the flag true, sizes round to whole units, so 1536 bytes shows as "2 KB". With
        // false, 900/1024 ≈ 0.879 shows two decimals. String.format keeps the expected decimal
        // separator in the test's locale.
        assertEquals("1 Byte|900 Bytes|2 KB|5 MB|3 GB|" + String.format("%.2f KB", 0.88),
                s.SizeToStr(1, true) + "|" + s.SizeToStr(900, true) + "|" + s.SizeToStr(1536, true) + "|"
                + s.SizeToStr(5L << 20, true) + "|" + s.SizeToStr(3L << 30, true) + "|" + s.SizeToStr(900, false));
    }

    @Test public void tokens() {
        // The delimiter argument is a set of characters. Empty tokens are kept unless a flag
        // removes them.
        assertEquals(L("a", "", "b"), s.TokenList("a,,b", ",", false, false, false));
        // With the first flag true, the ", " between a and b gives no empty token.
        assertEquals(L("a", "b", "c"), s.TokenList("a, b;c", ",; ", true, false, false));
        assertEquals(L("", "a", ""), s.TokenList(",a,", ",", false, false, false));
        // These flags drop the empty tokens at both ends.
        assertEquals(L("a"), s.TokenList(",a,", ",", false, true, true));
        // A delimiter inside a quoted span does not split. The last flag true keeps the quotes on
        // the token.
        assertEquals(L("a", "\"b,c\"", "d"), s.TokenList2("a,\"b,c\",d", ",", "\"", "\"", false, false, false, true));
        // Nesting is tracked, so only the outer brackets are stripped and the inner "(b,c)" is
        // kept whole.
        assertEquals(L("x", "a,(b,c)", "y"), s.TokenList2("x,(a,(b,c)),y", ",", "(", ")", false, false, false, false));
        // The opening and closing sets pair by position, "(" with ")" and "[" with "]". The "]"
        // closes the span even though the "(" inside it is still open.
        assertEquals(L("x", "a,(b", "c"), s.TokenList2("x,[a,(b],c", ",", "([", ")]", false, false, false, false));
        // Tokenizes each input string and returns one list per input.
        assertEquals(L(L("a", "b"), L("c")), s.TokenListList(L("a,b", "c"), ",", false, false, false));
        assertEquals(L(L("a", "b,c")), s.TokenListList2(L("a,'b,c'"), ",", "'", "'", false, false, false, false));
    }

    @Test public void translate() {
        // Characters of the search set map by position to the replacement. Those with no
        // replacement get the fill character, or are deleted when it is char 0.
        assertEquals("xy*", s.Translate("abc", "xy", "abc", '*', false));
        assertEquals("ab", s.Translate("a--b-", "", "-", (char) 0, false));
        // The last flag makes the search ignore case, so "h" finds the "H".
        assertEquals("Jello", s.Translate("Hello", "J", "h", (char) 0, true));
        assertEquals("Jhello", s.Translate("Hhello", "J", "H", (char) 0, false));
        // With empty sets, char 0 is expected to upper-case the text and a fill character to
        // replace every character.
        assertEquals("ABC", s.Translate("abc", "", "", (char) 0, false));
        assertEquals("###", s.Translate("abc", "", "", '#', false));
    }

    /**
     * The message names the string and pattern, so a failure shows which case broke.
     */
    private void c(boolean want, String str, String pat, boolean lCase, boolean ext) {
        assertEquals(str + " ~ " + pat, want, s.Compare(str, pat, lCase, ext));
    }

    @Test public void compare() {
        // The third flag ignores case and the fourth enables the extended syntax used in the later
        // cases.
        c(false, "Photo.JPG", "*.jpg", false, false);
        c(true, "Photo.JPG", "*.jpg", true, false);
        c(true, "abc", "*?", false, false);
        c(true, "cab", "*?b", false, true);
        c(true, "", "*", false, false);
        c(false, "", "?", false, false);
        // With the extended syntax on, "[b]" is a class matching one "b", not the literal text
        // "[b]".
        c(false, "a[b]", "a[b]", false, true);
        // "+" must cover at least one character: "axb" matches but "ab" doesn't.
        c(true, "axb", "a+b", false, true);
        c(false, "ab", "a+b", false, true);
        c(true, "b", "*[ab]", false, true);
        c(false, "bc", "*[ab]", false, true);
        c(true, "report12.txt", "report[0-9]*.txt", false, true);
        c(false, "reportx.txt", "report[0-9]*.txt", false, true);
        // A leading "~" negates the class, so "c" inside a-c fails.
        c(true, "q", "[~a-c]", false, true);
        c(false, "c", "[~a-c]", false, true);
        // A backslash makes "*" literal. "*\\*" needs a string ending in "*", which "a*b" is not.
        c(true, "a*b", "a\\*b", false, true);
        c(false, "axb", "a\\*b", false, true);
        c(false, "a*b", "*\\*", false, true);
        // An escaped "-" inside a class is a literal dash, not a range.
        c(true, "x-y", "x[\\-]y", false, true);
    }
}
