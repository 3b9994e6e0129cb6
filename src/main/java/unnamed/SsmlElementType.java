/*
 * Four kinds of SSML element; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum SsmlElementType {
    Paragraph,
    Span,
    VerbatimTts,
    String
}
