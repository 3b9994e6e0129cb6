// Stands in for androidx.compose.ui.input.pointer.PointerInputScope (Compose UI): the receiver of pointer input handlers; only its
// density is used here.
package androidx.compose.ui.input.pointer

import androidx.compose.ui.unit.Density

interface PointerInputScope : Density
