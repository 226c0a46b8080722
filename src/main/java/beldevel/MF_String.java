/*
 * Supplies string helpers as instance methods of a class that keeps no fields, so calls need no
 * particular order. The helpers cover clamped substrings and padding, key/value splitting, an edit
 * distance with a similarity filter built on it, byte-size formatting, delimiter tokenizing that
 * treats enclosed text as one unit, character translation and wildcard matching. Several methods
 * build on others. BestLevenshtein scores each word through LevenshteinDistance, and SetLength
 * trims through Left or Right and pads through StringOfChar. Every tokenizing entry point ends in
 * TokenList2. Compare calls itself to retry after wildcards and hands bracket classes to
 * matchesCharClass.
 */
package beldevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MF_String {

    public MF_String() {}
  
    /**
     * An empty, non-null str returns appendStr unchanged, so no leading delimiter appears; e.g.
     * Append("a", "b", ",") gives "a,b" and Append("", "b", ",") gives "b".
     */
    public String Append(String str, String appendStr, String delim) { // str + delim + appendStr
        if ((str == null) || (!(str.equals("")))) {
            appendStr = (str == null ? "" : str) + (delim == null ? "" : delim)
                        + (appendStr == null ? "" : appendStr);
        }
        return appendStr;
    }
 
   
    /**
     * Scores each word as 1 minus its edit distance divided by the longer length, and keeps words
     * scoring at least similarityThreshold, in list order. With ignoreCase, the kept entries are
     * the lowercased forms, not the originals. For example, "kitten" against "sitting" has
     * distance 3 and a longer length of 7, so the score is 1 - 3/7 ≈ 0.571, which passes a
     * threshold of 0.5.
     */
    public List BestLevenshtein(String lookupString, List words,
                                double similarityThreshold, 
                                boolean ignoreCase) {
        String s1, s2;
        int len1, len2, maxLen, distance;
        double lvSimilarity;
        List candidateList = new ArrayList();
        Iterator it;
        // initiate as identical
        s1 = lookupString; 
        // change both strings to lowercase for comparing, but leave them unchanged
        if (ignoreCase) {
            s1 = lookupString.toLowerCase();
        }
        if ((words != null) && ((it = words.iterator()) != null)) {
            while (it.hasNext()) {
                s2 = (String)it.next();
                if (ignoreCase) {
                    s2 = s2.toLowerCase();
                }
                len1 = s1.length();
                len2 = s2.length();
                // Case is already folded here when requested, so the distance is asked for without
                // case folding.
                distance = LevenshteinDistance(s1, s2, false);
                // maximum distance = length of longer string s1 or s2
                maxLen = Math.max(len1, len2);
                // normalized similarity: 1 - distance / length of the longer string
                lvSimilarity = 1 - ((double)distance)/((double)maxLen);
                // The threshold is inclusive: a score equal to it is kept.
                if (lvSimilarity < similarityThreshold) { 
                    continue;
                }
                candidateList.add(s2);
            }
        }
        return candidateList;
    }

    /**
     * Character.isDigit also accepts non-ASCII Unicode digits, not only '0' to '9'.
     */
    public boolean ContainsNumber(String str) {
        char[] chars;
        if ((str == null) || (str.length() <= 0) || ((chars = str.toCharArray()) == null)) 
          return false;
        for (int i = 0; i < chars.length; i++) {
            if (Character.isDigit(chars[i])) 
              return true;
        }
        return false;
    }
    
    /**
     * Splits at the first '=' only; e.g. Key("a=b=c") gives "a", and a string without '=' is
     * returned whole.
     */
    public String Key(String str) {
        int i = str.indexOf("=");
        return (i < 0 ? str : str.substring(0, i));
    }


    /**
     * With an empty str2, indexOf finds it at 0, so the result is "".
     */
    public String Key2(String str, String str2) {
        int i = str.indexOf(str2);
        return (i < 0 ? str : str.substring(0, i));
    }


    /**
     * Clamps instead of throwing: l beyond the length returns the whole string, and l <= 0 returns
     * "".
     */
    public String Left(String str, int l) {
        int l2 = str.length();
        if ((l2 == 0) || (l <= 0)) 
            return "";
        return (l >= l2 ? str : str.substring(0, l));
    }



    /**
     * Computes the optimal-string-alignment form of Damerau-Levenshtein distance, with insert,
     * delete, substitute and swapping two adjacent characters each costing 1; e.g. "ab" to "ba" is
     * 1 and "kitten" to "sitting" is 3. Empty inputs short-circuit to the other string's length.
     */
    public int LevenshteinDistance(String str1, String str2, boolean ignoreCase) {
        int strlen1 = str1.length(), strlen2 = str2.length();

        if(strlen1 == 0)
            return strlen2;
        else if(strlen2 == 0)
            return strlen1;
        else {
            String st1, st2;
            // initiate as identical
            st1 = str1;
            st2 = str2; 
            // change both strings to lowercase for comparing, but leave them unchanged
            if (ignoreCase) {
                st1 = str1.toLowerCase();
                st2 = str2.toLowerCase();
            }
            
            // store strings as char-array
            char [] str1Ary = st1.toCharArray();
            char [] str2Ary = st2.toCharArray();
            // Lengths are re-read from the arrays because lowercasing can change a string's
            // length, and the matrix must match the characters actually compared.
            strlen1 = str1Ary.length;
            strlen2 = str2Ary.length;

            // initiate matrix with (strlen1+1) x (strlen2+1) cells
            int [] matrix = new int[(strlen1+1) * (strlen2+1)];

            // initiate first column
            for(int i = 0, end1 = strlen1; i <= end1; ++i) 
                matrix[(strlen2+1) * i + 0] = i;
            // initiate first row
            for(int j = 0, end1 = strlen2; j <= end1; ++j) 
                matrix[strlen2 * 0 + j] = j;

            // The matrix is stored flat in row-major order with rows of width strlen2+1, so cell
            // (i, j) sits at (strlen2+1)*i + j. Row i holds the distances from the first i
            // characters of str1 to every prefix of str2.
            int cost;
           
            // fill matrix
            for(int i = 1; i <= strlen1; ++i) {
                for(int j = 1; j <= strlen2; ++j) {
                    // classic edit distance: addition, deletion, substitution have uniform cost 1.0
                    cost = (str1Ary[i-1] == str2Ary[j-1]) ? 0 : 1;
                    // choose between addition, deletion, and substitution
                    matrix[(strlen2+1) * i + j] = Math.min(
                                      matrix[(strlen2+1) * (i-1) + j]+1,
                                      Math.min(matrix[(strlen2+1) * i + (j-1)]+1,
                                               matrix[(strlen2+1) * (i-1) + j-1] + cost));
                    
                    // Damerau-Levenshtein (adds transposition as operation)
                    
                if (i > 1 && j > 1 && str1Ary[i-1] == str2Ary[j-2] && str1Ary[i-2] == str2Ary[j-1]) {
                        // Reaches the transposition branch only when the last two characters are
                        // crossed. There cost is 1 unless all four characters are equal, in which
                        // case the diagonal value already covers it.
                        matrix[(strlen2+1) * i + j] = 
                           Math.min(matrix[(strlen2+1) * i + j], 
                                    matrix[(strlen2+1) * (i-2) + (j-2)] + cost);
                    }
                } // for j
            } // for i
            // The bottom-right cell is the distance between the full strings.
            return matrix[(strlen2+1) * strlen1 + strlen2];
        } // else part
    }

    /**
     * Returns up to l characters starting at index pos, clamped at the end; e.g. Mid("abcdef", 2,
     * 3) gives "cde" and Mid("abcdef", 4, 10) gives "ef". A pos outside the string returns "".
     */
    public String Mid(String str, int pos, int l) {
        int l2 = str.length();
        if ((l2 == 0) || (pos < 0) || (pos >= l2) || (l <= 0)) 
            return "";
        // l becomes the exclusive end index, so any value at or past the length takes the rest of
        // the string.
        l += pos;
        return (l >= l2 ? str.substring(pos) : str.substring(pos, l));
    }



    /**
     * StringBuilder.reverse keeps surrogate pairs in their original order, so supplementary
     * characters stay intact.
     */
    public String Reverse(String str) {
        StringBuilder aB = new StringBuilder(str);
        return aB.reverse().toString();
    }    

    /**
     * Takes the last l characters; e.g. Right("abcdef", 2) starts at index 4 and gives "ef".
     */
    public String Right(String str, int l) {
        int l2 = str.length();
        if ((l2 == 0) || (l <= 0)) 
            return "";
        return (l >= l2 ? str : str.substring(l2 - l));
    }

    /**
     * Forces str to exactly l characters. With right true it keeps the right end and pads on the
     * left, e.g. SetLength("42", 5, true, '0') gives "00042". With right false it keeps the left
     * end and pads on the right.
     */
    public String SetLength(String str, int l, boolean right, char ch) {
        if (l <= 0) 
            return "";
        int l2 = str.length();
        if (l == l2) 
            return str;
        if (l < l2)
          return (right ? Right(str, l) : Left(str, l)); 
        // A zero fill character means a space (code 32), the same default StringOfChar applies.
        if (ch == 0) 
            ch = 32;
        // l2 now holds the number of fill characters needed.
        l2 = l - l2;
        return (right ? StringOfChar(ch, l2) + str : str + StringOfChar(ch, l2));
    }     


    
    /**
     * Divides by 1024 repeatedly and stops at the largest unit, up to TB, whose value reaches the
     * threshold th. Exactly 1 returns "1 Byte", and values below th KB, including zero and
     * negatives, print as plain bytes.
     */
    public String SizeToStr(long sizeInBytes, boolean wholeNumbers) {
        String aString = "";
        if (sizeInBytes == 1) return "1 Byte"; 
        double kb = sizeInBytes/1024.0;
        // In decimal mode a unit is used from 0.8 of it. So 900 bytes is 0.879 KB and prints "0.88
        // KB", while whole mode needs a full unit and prints "900 Bytes".
        double th = (wholeNumbers ? 1.0 : 0.8);
        if (kb >= th) { 
            double mb = kb/1024.0;
            if (mb >= th) { 
                double gb = mb/1024.0;
                if (gb >= th) { 
                    double tb = gb/1024.0;
                    if (tb >= th) aString = formatNumberWithUnit(tb, wholeNumbers, " TB");
                    else aString = formatNumberWithUnit(gb, wholeNumbers, " GB");
                }
                else aString = formatNumberWithUnit(mb, wholeNumbers, " MB");
            }
            else aString = formatNumberWithUnit(kb, wholeNumbers, " KB");
        }
        else aString = Long.toString(sizeInBytes) + " Bytes";  
        return aString;
    }

    /**
     * Splits on delims with no enclosures. E.g. "a,,b," on "," gives "a", "", "b", "" with no
     * options. Collapsing gives "a", "b", "", and also dropping the last empty token gives "a",
     * "b".
     */
    public List TokenList(String str, String delims, 
                          boolean collapseDelimSeq, boolean dropFirstEmptyToken, 
                          boolean dropLastEmptyToken) { 
        return TokenList2(str, delims, "", "", collapseDelimSeq, dropFirstEmptyToken,
                         dropLastEmptyToken, true);
    }

 
    /**
     * Walks str once, building the current token in sBuf and emitting it at each delimiter outside
     * an enclosure. level counts how deeply enclosures of the current kind are nested, and quoteIx
     * indexes that kind in lEnc and rEnc. lastDelim is nonzero only right after a splitting
     * delimiter, which is how delimiter runs get collapsed. rEnc needs a closer at every index
     * where lEnc has an opener. E.g. "x \"a b\" y" split on a space with '"' as both enclosures
     * gives x, "a b" (quotes included when keepQuotes) and y.
     */
    public List TokenList2(String str, String delims, String lEnc, String rEnc, 
                           boolean collapseDelimSeq, boolean dropFirstEmptyToken, 
                           boolean dropLastEmptyToken, boolean keepQuotes) { 
        boolean isDelim, isLQuote, isRQuote; 
        StringBuilder sBuf;
        int l, level, quoteIx, newQuoteIx;
        char lastDelim;
        List tokList = new ArrayList();
        level = 0;
        lastDelim = 0; // undefined
        sBuf = new StringBuilder();
        l = str.length() - 1;
        quoteIx = -1;
        if (l >= 0) {
            for (int i = 0, end1 = l; i <= end1; ++i) {
                // The closer test comes before the opener test, so a character used as both opener
                // and closer, like '"', closes when inside and opens when outside. isRQuote ends
                // up true only when the outermost enclosure closes.
                isRQuote = ((level > 0) && (str.charAt(i) == rEnc.charAt(quoteIx))); 
                if (isRQuote) {               
                    level -= 1;
                    isRQuote = (level == 0);
                    if (isRQuote) quoteIx = -1;
                    newQuoteIx = quoteIx;
                    isLQuote = false;
                }
                else {
                    newQuoteIx = lEnc.indexOf(Character.toString(str.charAt(i)));
                    // Inside an enclosure only another opener of the same kind deepens the
                    // nesting; openers of other kinds are plain text there. isLQuote is then
                    // narrowed to the outermost opener only.
                    isLQuote = ((newQuoteIx >= 0) && ((level == 0) || (quoteIx == newQuoteIx))); 
                    if (isLQuote) {    
                        isLQuote = (level == 0);
                        level += 1;
                    }
                    else {
                        newQuoteIx = quoteIx;
                    }
                }
                // delimiters inside enclosed text do not split tokens
                isDelim = (delims.indexOf(Character.toString(str.charAt(i))) >= 0);
                if (isDelim) {
                    // level was already raised for an opener, so isLQuote lets an outermost opener
                    // that is also a delimiter still split. An outermost closer has brought level
                    // back to 0.
                    if ((level == 0) || isLQuote) { 
                        if ((i != 0) || (! dropFirstEmptyToken)) {
                            // In a delimiter run only the first delimiter splits; later ones are
                            // dropped, though an opener among them still starts the next token
                            // when quotes are kept.
                            if (collapseDelimSeq && (lastDelim != 0)) {
                                if (isLQuote && keepQuotes) {
                                   sBuf.append(str.charAt(i)); /* keep the quote character in the token string */  
                                }
                            }
                            else {
                                // A closer that is also a delimiter ends the current token, while
                                // an opener that is also a delimiter starts the next one.
                                if (isRQuote && keepQuotes) {
                                    sBuf.append(str.charAt(i)); /* keep the quote character in the token string */   
                                }
                                tokList.add(sBuf.toString());
                                sBuf.setLength(0);
                                if (isLQuote && keepQuotes) {
                                    sBuf.append(str.charAt(i)); /* keep the quote character in the token string */   
                                }
                                // A leading delimiter under dropFirstEmptyToken emits nothing, but
                                // it still sets lastDelim, so a run starting at index 0 collapses
                                // as one.
                                lastDelim = str.charAt(i);
                            }
                        }
                        else 
                            lastDelim = str.charAt(i);
                    }
                    else {
                        sBuf.append(str.charAt(i));
                        lastDelim = 0;
                    }
                }
                else {
                    // Operator precedence makes this (not opener and not closer) or keepQuotes, so
                    // enclosure characters are dropped only when keepQuotes is false.
                    if ((! isLQuote) && (! isRQuote) || keepQuotes) 
                        sBuf.append(str.charAt(i));
                    lastDelim = 0;
                }  
                quoteIx = newQuoteIx;
            }
        } // if l >= 0
         
        // The text after the last delimiter is always emitted unless it is empty and
        // dropLastEmptyToken is set.
        if ((sBuf.length() > 0) || (! dropLastEmptyToken)) 
            tokList.add(sBuf.toString());
        return tokList;
    }

    public List TokenListList(List strList, String delims, 
                          boolean collapseDelimSeq, boolean dropFirstEmptyToken, 
                          boolean dropLastEmptyToken) { 
        return TokenListList2(strList, delims, "", "", collapseDelimSeq, dropFirstEmptyToken,
                         dropLastEmptyToken, true);
    }

    /**
     * Tokenizes each string of strList through TokenList2 with the same options and returns one
     * token list per input string, in order; a null strList yields an empty list.
     */
    public List TokenListList2(List strList, String delims, String lquotes, String rquotes, 
                           boolean collapseDelimSeq, boolean dropFirstEmptyToken, 
                           boolean dropLastEmptyToken, boolean keepQuotes) {        
        List lbuf;
        List tokListList = new ArrayList();
        Iterator it;

        if ((strList != null) && ((it = strList.iterator()) != null)) {
            while (it.hasNext()) {
                lbuf = TokenList2((String)it.next(), delims, lquotes, rquotes, collapseDelimSeq, 
                                   dropFirstEmptyToken, dropLastEmptyToken, keepQuotes);
                tokListList.add(lbuf);

           }
        }
        return tokListList;
    }    

    // Replaces each character of str found in fromSet by the character at the same position in toSet;
    // characters without counterpart in toSet are replaced by fillChar or removed if fillChar is 0.
    // An empty fromSet converts str to upper case, or fills it with fillChar.
    public String Translate(String str, String toSet, String fromSet, char fillChar, 
                            boolean ignoreCase) {
        String aString;
        int l, aIx;
        l = str.length();
        if (l == 0) return "";
        boolean changed = false;
        char [] charAry = null;
        char [] charAry2 = null;
        int toSetLen;
        String s1;

        aString = str;
        charAry = str.toCharArray();
        // When ignoreCase is set, lookups use the lowercased copy charAry2 while replacements go
        // into charAry, so characters that are not translated keep their original case.
        charAry2 = ignoreCase ? str.toLowerCase().toCharArray() : str.toCharArray();
        if (fromSet.length() == 0) {
            if (fillChar == 0) {
                aString = str.toUpperCase();
                return aString;
            }
            else {
                for (int i = 0, end1 = l - 1; i <= end1; ++i) 
                    charAry[i] = fillChar;
                aString = new String(charAry);
                return aString;
            }
        }
        s1 = (ignoreCase ? fromSet.toLowerCase() : fromSet);
        toSetLen = toSet.length();
        // i advances only when the current character stays. After a removal the next character has
        // shifted into slot i and is checked there. E.g. Translate("a-b-c", "", "-", (char)0,
        // false) removes both '-' and gives "abc".
        for (int i = 0; i < l; ) {
            aIx = s1.indexOf(Character.toString(charAry2[i]));
            if (aIx >= 0) {
                if (aIx < toSetLen) {
                    charAry[i] = toSet.charAt(aIx);
                    changed = true;
                    i++;
                }
                else {  // if fromSet longer than toSet
                    changed = true;
                    // if no fillchar, then remove original char
                    if (fillChar == 0) {
                        /* reduce length by one; the shifted-in character is checked next */
                        l -= 1;
                        // Both arrays shift together so the lookup copy stays aligned with the
                        // output. Removing the last remaining character needs no shift.
                        if (i <= l - 1) {
                           for (int j = i; j <= l-1; ++j) {                                
                                charAry[j] = charAry[j + 1]; 
                                charAry2[j] = charAry2[j + 1];    
                           }
                        }

                        if (l == 0) { /* nothing left */
                            break;
                        }
                    }
                    else {
                        charAry[i] = fillChar;
                        i++;
                    }
                }
            }
            else {
                i++;
            }
        } // for 
        // Without any change the original string object is returned; otherwise the array is cut to
        // the shortened length l.
        if (changed) {
            aString = (l == 0 ? "" : new String(charAry).substring(0, l));
        }
        else {
           aString = str; 
        }
        return aString;
    }

    /**
     * Returns everything after the first '='; e.g. Value("a=b=c") gives "b=c", and a string
     * without '=' gives "".
     */
    public String Value(String str) {
        int i = str.indexOf("=");
        return (i < 0 ? "" : str.substring(i+1));
    }

    /**
     * Skips the whole delimiter, so Value2("k::v", "::") gives "v".
     */
    public String Value2(String str, String keyDelim) {
        int i = str.indexOf(keyDelim);
        return (i < 0 ? "" : str.substring(i + keyDelim.length()));
    }

    // internal      

      
    private static boolean matchesCharClass(String classstring, char c) {
    /* Checks if character c matches the character class that starts with "[" at position 0
       and ends with "]"; a leading '~' negates the class, '-' defines a range, '\' escapes.
    */ 
        boolean result, inClass;
        // classstring must start with '[' and contain a closing ']'; otherwise charAt runs past
        // the end and throws StringIndexOutOfBoundsException.
        int i, startpos;
        inClass = false; 
        result = false;
        // For a negated class, result is set here and flips the membership answer at the end.
        if (classstring.charAt(1) == '~') {
           result = true; 
           startpos = 2;
        }
        else {
           startpos = 1;
        }
        i = startpos; 
        // Scanning stops at the first member that matches. An escaped "\]" is read as a member
        // because the backslash is checked before the bracket test sees it.
        while ((! inClass) && (classstring.charAt(i) != ']')) {
            
            if (classstring.charAt(i) == '\\') i++;  
            // A '-' after a member forms an inclusive range; e.g. "[a-c]" with 'b' compares 'a' <=
            // 'b' <= 'c', and "[~0-9]" with 'x' finds no match, so it returns true.
            if (classstring.charAt(i+1) == '-') {
                int rangeEnd = i + 2;
                if (classstring.charAt(rangeEnd) == '\\') rangeEnd++;   
                if ((classstring.charAt(i) <= c) && (c <= classstring.charAt(rangeEnd)))           
                    inClass = true; 
                i = rangeEnd;
            }
            else { /* class like "x", e.g. "[abcd]"  */  
                 if (classstring.charAt(i) == c) inClass = true; 
            }
            i++; 
        } // while i <= length(classstring def) 
        // result inverted for negated classes like "[~abc]"  
        return (result ? ! inClass : inClass);
    }


    /**
     * Matches s against a wildcard pattern that must cover all of s. Without MatchesNullOrMore
     * only '?' and '*' are special. With it, '+' also matches one or more characters, brackets
     * hold character classes and a backslash makes the next character literal. skipCharCount
     * records that a wildcard came before the current position. E.g. "report.txt" matches "*.txt".
     */
    public boolean Compare(String s, String pattern, boolean lCase, boolean MatchesNullOrMore) {   
        int lenS, lenPattern, tIx, pIx, skipCharCount;
        boolean matched;    
        matched = true; skipCharCount = 0;

        lenS = s.length();
        lenPattern = pattern.length();
        
        // Both strings are lowercased once here, so recursive calls pass false and do not fold
        // case again.
        if (lCase) {
            s = s.toLowerCase();
            pattern = pattern.toLowerCase();
        }
        // Loop through the search string 
        tIx = 0;
        pIx = 0;

        while (matched && (pIx < lenPattern) && (tIx < lenS)) {
            // '?' matches a single character, '*' any number of characters;
            // the extended syntax adds '+' (one or more), character classes "[...]" and '\' escapes
            if (MatchesNullOrMore) { 
                if (pattern.charAt(pIx) == '?') { 
                    if (tIx < lenS) {
                        pIx++; tIx++; 
                    }
                    else matched = false;
                    continue;
                }  
                else if (pattern.charAt(pIx) == '+') { 
                    if (tIx < lenS) {
                        // '+' consumes one character and also sets skipCharCount, so it means one
                        // or more. E.g. "a+" matches "ab" but not "a".
                        pIx++; tIx++; skipCharCount++;
                    }
                    else matched = false;
                    continue;
                }    
                else if (pattern.charAt(pIx) == '*') {
                    // '*' consumes no text here; the next literal or class searches forward for
                    // where the rest of the pattern fits.
                    pIx++; skipCharCount++;
                    continue;
                }  
                else if (pattern.charAt(pIx) == '[') {
                  // Backtracks after a wildcard by retrying the rest of the pattern from each
                  // later text position until one matches or the text runs out.
                  if (skipCharCount > 0) {
                      while (! Compare(s.substring(tIx), pattern.substring(pIx), false, true)) {
                          tIx += 1;
                          if (tIx >= lenS) return false;
                      }
                      return true;
                  }
                  else {
                      // A class takes exactly one character, then pIx moves past the class's ']'
                      // while stepping over escaped characters.
                      matched = matchesCharClass(pattern.substring(pIx), s.charAt(tIx));
                      if (! matched) return false;
                      tIx += 1;
                      // move behind the closing bracket of the class
                      while (pattern.charAt(pIx) != ']') {
                             if (pattern.charAt(pIx) == '\\') pIx += 1; 
                             pIx += 1;
                      }
                      pIx += 1;
                      continue;
                  }
                }
                else {
                      // The retry below starts at litIx, so an escaped literal stays escaped.
                      int litIx = pIx;
                      if (pattern.charAt(pIx) == '\\') pIx += 1;  
                      if (skipCharCount > 0) {
                          // After a wildcard, first jumps to the next occurrence of the literal;
                          // no match anywhere means failure.
                          for (; ((tIx < lenS) && (pattern.charAt(pIx) != s.charAt(tIx))); tIx++) {};
                      
                          if (tIx >= lenS) { 
                              return false;
                          }
                          // The recursion tries the whole remaining pattern from each candidate
                          // position, so a later occurrence can succeed when an earlier one fails.
                          while (! Compare(s.substring(tIx), pattern.substring(litIx), false, true)) {
                              tIx += 1;
                              if (tIx >= lenS) return false;
                          }
                          return true;
                      }
                      else if (pattern.charAt(pIx) != s.charAt(tIx)) {
                          return false;
                     }
                }  
            }
            else {
                if (pattern.charAt(pIx) == '?') {
                    if (tIx < lenS) { 
                        pIx++; tIx++; 
                    }
                    else matched = false;
                    continue;
                }    
                else if (pattern.charAt(pIx) == '*') {
                     pIx++; skipCharCount++;
                     continue;
                }  
                else {
                     if (skipCharCount > 0) {
                         for (; ((tIx < lenS) && (pattern.charAt(pIx) != s.charAt(tIx))); tIx++) {};
                         
                         if (tIx >= lenS) { 
                             return false;
                         }
                         // Backtracking works as in the extended branch. The escape handling is
                         // not needed here, because a backslash is an ordinary character in this
                         // mode.
                         while (! Compare(s.substring(tIx), pattern.substring(pIx), false, false)) {
                             tIx += 1;
                             if (tIx >= lenS) return false;
                         }
                         return true;
                     }
                    else if (pattern.charAt(pIx) != s.charAt(tIx)) return false;
                }
            }         
            // A literal matched with no pending wildcard advances both indices together.
            pIx++; tIx++;
        } // while
        while ((tIx < lenS) && (skipCharCount > 0)) tIx++; 
        while ((pIx < lenPattern) && (pattern.charAt(pIx) == '*')) pIx++; 
        // Reaching here with skipCharCount set means a wildcard ended the pattern, so the loop
        // above counts the leftover text as matched. Trailing '*' are skipped so that "ab*" also
        // matches "ab".
        return (matched && (pIx >= lenPattern) && (tIx >= lenS));
    }
    
  

    /**
     * A zero char becomes a space (32). l of 0 gives "", and a negative l throws
     * NegativeArraySizeException.
     */
    public String StringOfChar(char ch, int l) {
        char [] charAry;
        if (ch == 0) ch = 32;
        charAry = new char[l];
        for (int i = 0, end1 = l - 1; i <= end1; ++i) 
           charAry[i] = ch; 
        return new String(charAry);  
    }

    /**
     * Whole mode rounds to the nearest integer, so 1.5 KB prints "2 KB". Otherwise the value is
     * rounded to hundredths and printed with two decimals, using the default locale's decimal
     * separator.
     */
    private static String formatNumberWithUnit(double aNumber, boolean wholeNumber, String unitStr) {
        String aString;
        if (wholeNumber) aString = Long.toString(Math.round(aNumber)); 
        else aString = String.format("%.2f", Math.round(aNumber * 100) / 100.0);
        return aString + unitStr;
    }

}
