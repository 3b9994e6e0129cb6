/*
 * Implements both DrawScope and ContentDrawScope by forwarding drawing, density and size calls to
 * a DelegateCanvasScope that it creates and keeps. Several drawing methods first pass their object
 * arguments, together with the parameter names, to Intrinsics.o. Q, r and the getters forward
 * directly. l0 also depends on contentPainter, which is set from outside: it draws the next node
 * in the chain, or otherwise asks that node's coordinator to draw, always on the delegate's
 * canvas.
 */
package unnamed;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ForwardingDrawScope implements DrawScope, ContentDrawScope {

	public final DelegateCanvasScope canvasScope;
	/**
	 * The constructor does not set this field, so it has to be assigned before l0 is called. l0
	 * reads it, together with its nextNode and coordinator.
	 */
	public CachedDrawNode contentPainter;

	public ForwardingDrawScope() {
		DelegateCanvasScope scope = new DelegateCanvasScope();
		this.canvasScope = scope;
	}

	@Override
	public final int E(float f) {
		return this.canvasScope.E(f);
	}

	@Override
	public final float I(long j) {
		return this.canvasScope.I(j);
	}

	@Override
	public final void J(ShapeBrush brush, long j, long j2, long j3, float f, PaintStyle style) {
		Intrinsics.o(brush, "brush");
		Intrinsics.o(style, "style");
		this.canvasScope.J(brush, j, j2, j3, f, style);
	}

	@Override
	public final void Q(long j, long j2, long j3, float f, PaintStyle style, ColorFilterSpec filter, int i) {
		this.canvasScope.Q(j, j2, j3, f, style, filter, i);
	}

	/**
	 * Computed locally as density times the value instead of being forwarded. For example, density
	 * 2.0 and 8f give 16f.
	 */
	@Override
	public final float a0(float f) {
		return this.canvasScope.getDensity() * f;
	}

	@Override
	public final void b0(ShapeBrush brush, long j, long j2, float f, PaintStyle style) {
		Intrinsics.o(brush, "brush");
		Intrinsics.o(style, "style");
		this.canvasScope.b0(brush, j, j2, f, style);
	}

	/**
	 * Returns the delegate's drawContext field itself, the same object l0 takes its canvas from.
	 */
	@Override
	public final BreadcrumbStore c0() {
		return this.canvasScope.drawContext;
	}

	@Override
	public final void d0(long j, float f, long j2, PaintStyle style) {
		Intrinsics.o(style, "style");
		this.canvasScope.d0(j, f, j2, style);
	}

	@Override
	public final float getDensity() {
		return this.canvasScope.getDensity();
	}

	@Override
	public final float getFontScale() {
		return this.canvasScope.getFontScale();
	}

	/**
	 * Read straight from the delegate's drawParams instead of through a delegate method.
	 */
	@Override
	public final LayoutDirection getLayoutDirection() {
		return this.canvasScope.drawParams.layoutDirection;
	}

	@Override
	public final long h0() {
		return this.canvasScope.h0();
	}

	@Override
	public final void k0(long j, long j2, long j3, long j4, PaintStyle style) {
		Intrinsics.o(style, "style");
		this.canvasScope.k0(j, j2, j3, j4, style);
	}

	@Override
	public final long l() {
		return this.canvasScope.l();
	}

	@Override
	public final void l0() {
		// The canvas comes from the delegate's draw context, so the next node or the coordinator
		// draws onto the same canvas as the forwarded calls.
		Canvas canvas = this.canvasScope.drawContext.getCanvas();
		DrawNode painter = this.contentPainter;
		Intrinsics.l(painter);
		// Draw the next node if there is one, otherwise let the owner draw.
		CachedDrawNode drawNode = (CachedDrawNode) painter.nextNode;
		if (drawNode != null) {
			drawNode.drawContent(canvas);
		} else {
			painter.coordinator.performDraw(canvas);
		}
	}

	@Override
	public final long p(long j) {
		return this.canvasScope.p(j);
	}

	@Override
	public final void r(long j, float f, float f2, long j2, long j3, DrawParameters params) {
		this.canvasScope.r(j, f, f2, j2, j3, params);
	}

	@Override
	public final void w(ImageBitmap imageBitmap, long j, long j2, long j3, long j4, float f, PaintStyle style, ColorFilterSpec filter, int i, int i2) {
		Intrinsics.o(imageBitmap, "image");
		Intrinsics.o(style, "style");
		this.canvasScope.w(imageBitmap, j, j2, j3, j4, f, style, filter, i, i2);
	}

	@Override
	public final void y(ImageBitmap imageBitmap, long j, PaintStyle style) {
		Intrinsics.o(style, "style");
		this.canvasScope.y(imageBitmap, j, style);
	}

	@Override
	public final void z(Path path, PathBrush brush, float f, PaintStyle style) {
		Intrinsics.o(path, "path");
		Intrinsics.o(brush, "brush");
		Intrinsics.o(style, "style");
		this.canvasScope.z(path, brush, f, style);
	}
}
