// Stands in for androidx.core.content.res.FontResourcesParserCompat.FamilyResourceEntry (androidx.core, an AAR): a parsed
// font family resource; only the type is used.
package androidx.core.content.res;

public interface FontResourcesParserCompat$FamilyResourceEntry {
}
