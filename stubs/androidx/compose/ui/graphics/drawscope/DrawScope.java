// Stands in for androidx.compose.ui.graphics.drawscope.DrawScope (Compose UI): the receiver of draw calls; no member is called here.
package androidx.compose.ui.graphics.drawscope;

public interface DrawScope {
}
