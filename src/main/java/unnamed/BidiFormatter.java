/*
 * Wraps text so that it displays correctly inside surrounding text of a known direction, using
 * Unicode direction marks and embedding controls. unicodeWrap first picks the text's overall
 * direction with the default heuristic. It then calls getEntryDirection and getExitDirection,
 * which scan directionality codes forward from the start and backward from the end while tracking
 * embedding depth, to decide whether a mark is needed at either edge. The two shared instances
 * differ only in isRtlContext, which fixes the direction of the surrounding text.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter
{
  /**
   * U+200E and U+200F are the standard left-to-right and right-to-left marks that unicodeWrap
   * places before and after the text.
   */
  public static final String LRM_STRING;
  public static final String RLM_STRING;
  public static final BidiFormatter DEFAULT_LTR_INSTANCE;
  public static final BidiFormatter DEFAULT_RTL_INSTANCE;
  /**
   * True when the surrounding text is right-to-left; it decides which mark is used and whether the
   * text needs an embedding.
   */
  public final boolean isRtlContext;
  
  static
  {
    TextDirectionHeuristicCompat detector = DirectionHeuristics.DEFAULT_DETECTOR;
    LRM_STRING = Character.toString('\u200e');
    RLM_STRING = Character.toString('\u200f');
    DEFAULT_LTR_INSTANCE = new BidiFormatter(false);
    DEFAULT_RTL_INSTANCE = new BidiFormatter(true);
  }
  
  public BidiFormatter(boolean isRtlContext)
  {
    TextDirectionHeuristicCompat ltr = DirectionHeuristics.LTR;
    this.isRtlContext = isRtlContext;
  }
  
  // Returns -1 for LTR, 1 for RTL and 0 when the start of the text sets no direction
  public static int getEntryDirection(CharSequence str)
  {
    // Scans forward. The codes follow Character.getDirectionality: 0 is left-to-right, 1 and 2 are
    // right-to-left, 9 is boundary neutral, 14 to 17 are the LRE, LRO, RLE and RLO controls, and
    // 18 is PDF.
    DirectionalityScanner scanner = new DirectionalityScanner(str);
    scanner.index = 0;
    int firstEmbeddingLevel = 0;
    int embeddingDirection = 0;
    int embeddingLevel = 0;
    // A strong character at level 0 returns at once, and neutrals at level 0 are skipped. The loop
    // stops once a character is found inside an open embedding.
    while (true)
    {
      int index = scanner.index;
      if (index >= scanner.length || firstEmbeddingLevel != 0) {
        break;
      }
      CharSequence text = scanner.text;
      byte directionality;
      if (Character.isHighSurrogate(scanner.lastChar = text.charAt(index)))
      {
        int codePoint = Character.codePointAt(text, scanner.index);
        int current = scanner.index;
        scanner.index = Character.charCount(codePoint) + current;
        directionality = Character.getDirectionality(codePoint);
      }
      else
      {
        scanner.index++;
        char lastChar = scanner.lastChar;
        // Characters below U+0700 take their code from a lookup table instead of calling
        // Character.getDirectionality.
        if (lastChar < '\u0700') {
          directionality = DirectionalityScanner.DIRECTIONALITY_CACHE[lastChar];
        } else {
          directionality = Character.getDirectionality(lastChar);
        }
      }
      if (directionality != 0)
      {
        if (directionality != 1 && directionality != 2)
        {
          if (directionality == 9) {
            continue;
          }
          switch (directionality)
          {
          case 14: 
          case 15: 
            embeddingLevel++;
            embeddingDirection = -1;
            continue;
          case 16: 
          case 17: 
            embeddingLevel++;
            embeddingDirection = 1;
            continue;
          case 18: 
            embeddingLevel--;
            embeddingDirection = 0;
            continue;
          default: 
            break;
          }
        }
        else if (embeddingLevel == 0) {
          return 1;
        }
      }
      else if (embeddingLevel == 0) {
        return -1;
      }
      // Any character reaching here at a nonzero level ends the scan. At level 0 the value stays 0
      // and scanning goes on.
      firstEmbeddingLevel = embeddingLevel;
    }
    if (firstEmbeddingLevel != 0)
    {
      // If the last control seen opened an embedding, its direction is the answer. For example,
      // RLE followed by 'a' leaves level 1 and direction 1, so 1 is returned.
      if (embeddingDirection != 0) {
        return embeddingDirection;
      }
      // The last control seen was a PDF, so walk back to the opener whose level matches the first
      // embedded character.
      while (scanner.index > 0)
      {
        switch (scanner.previousDirectionality())
        {
        case 14: 
        case 15: 
          if (firstEmbeddingLevel == embeddingLevel) {
            return -1;
          }
          break;
        case 16: 
        case 17: 
          if (firstEmbeddingLevel == embeddingLevel) {
            return 1;
          }
          break;
        case 18: 
          embeddingLevel++;
          continue;
        default: 
          continue;
        }
        embeddingLevel--;
      }
    }
    // Reached when no strong character appears at level 0 and no embedding holds text, for example
    // with empty text or "123".
    return 0;
  }
  
  // Returns -1 for LTR, 1 for RTL and 0 when the end of the text sets no direction
  public static int getExitDirection(CharSequence str)
  {
    DirectionalityScanner scanner = new DirectionalityScanner(str);
    // Scans backward from the end, so a PDF raises the level, and LRE, LRO, RLE or RLO lowers it.
    scanner.index = scanner.length;
    int embeddingLevel = 0;
    outer: while (true)
    {
      // Each restart of the outer loop copies the current depth here. This records the level of
      // the last text character met inside an embedding, and an opener at that level gives the
      // answer.
      int lastNonEmptyLevel = embeddingLevel;
      while (scanner.index > 0)
      {
        byte directionality = scanner.previousDirectionality();
        if (directionality != 0)
        {
          if (directionality != 1 && directionality != 2)
          {
            if (directionality != 9)
            {
              switch (directionality)
              {
              case 14: 
              case 15: 
                // The opener of the embedding that holds the last text character decides the
                // result: LRE or LRO gives -1, RLE or RLO gives 1.
                if (lastNonEmptyLevel == embeddingLevel) {
                  return -1;
                }
                break;
              case 16: 
              case 17: 
                if (lastNonEmptyLevel == embeddingLevel) {
                  return 1;
                }
                break;
              case 18: 
                embeddingLevel++;
                continue;
              default: 
                if (lastNonEmptyLevel == 0) {
                  continue outer;
                }
                continue;
              }
              // An opener deeper than the recorded level only closes that level.
              embeddingLevel--;
            }
            continue;
          }
          // A right-to-left character outside any embedding returns 1. Inside an embedding it only
          // records its level, and only the first time.
          if (embeddingLevel != 0)
          {
            if (lastNonEmptyLevel == 0) {
              continue outer;
            }
            continue;
          }
          return 1;
        }
        if (embeddingLevel == 0) {
          return -1;
        }
        if (lastNonEmptyLevel == 0) {
          continue outer;
        }
      }
      // Reached when the start of the text is hit without a decision.
      return 0;
    }
  }
  
  public final SpannableStringBuilder unicodeWrap(CharSequence str)
  {
    TextDirectionHeuristicCompat detector = DirectionHeuristics.DEFAULT_DETECTOR;
    // A null input gives a null result.
    if (str == null) {
      return null;
    }
    // The whole text's direction from the default heuristic decides whether an embedding is
    // needed.
    boolean isRtl = detector.isRtlText(str, str.length());
    SpannableStringBuilder builder = new SpannableStringBuilder();
    boolean startsRtl = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtlText(str, str.length());
    String exitMark = "";
    String rlm = RLM_STRING;
    String lrm = LRM_STRING;
    boolean rtlContext = this.isRtlContext;
    // In an LTR context, an LRM goes first when the text starts right-to-left; in an RTL context,
    // an RLM goes first when it starts left-to-right; otherwise nothing is added.
    // getEntryDirection runs only when the heuristic result alone does not settle it.
    builder.append(!rtlContext && (startsRtl || getEntryDirection(str) == 1) ? lrm : rtlContext && (!startsRtl || getEntryDirection(str) == -1) ? rlm : "");
    // Text whose direction differs from the context is enclosed in RLE or LRE and closed with PDF
    // (U+202C).
    if (isRtl != rtlContext)
    {
      builder.append(isRtl ? '\u202b' : '\u202a');
      builder.append(str);
      builder.append('\u202c');
    }
    else
    {
      builder.append(str);
    }
    boolean endsRtl = (isRtl ? DirectionHeuristics.RTL : DirectionHeuristics.LTR).isRtlText(str, str.length());
    // The trailing mark follows the same rule as the leading one, but uses getExitDirection.
    if (!rtlContext && (endsRtl || getExitDirection(str) == 1)) {
      exitMark = lrm;
    } else if (rtlContext && (!endsRtl || getExitDirection(str) == -1)) {
      exitMark = rlm;
    }
    builder.append(exitMark);
    return builder;
  }
}
