/*
 * Wraps a call to one of a fixed set of static HandleInvocationsFromAdViewer methods as a
 * no-argument Kotlin function. The index set at construction decides which method invoke calls,
 * and the stored viewer is always passed as the argument.
 */
package unnamed;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import kotlin.jvm.functions.Function0;

public final class ViewerInvocation implements Function0 {
	/**
	 * Selects the target method. Each value from 0 through 21 maps to its own method, and any
	 * other value, including 22 and negatives, falls through to the default branch.
	 */
	public final int index;
	public final HandleInvocationsFromAdViewer viewer;

	public ViewerInvocation(HandleInvocationsFromAdViewer viewer, int index) {
		this.index = index;
		this.viewer = viewer;
	}

	@Override
	public final Object invoke() {
		// Index 5, for example, calls O with the viewer. Nothing is cached, so each invoke runs
		// the chosen method again and returns its result unchanged.
		switch (this.index) {
		case 0:
			return HandleInvocationsFromAdViewer.T(this.viewer);
		case 1:
			return HandleInvocationsFromAdViewer.C(this.viewer);
		case 2:
			return HandleInvocationsFromAdViewer.h(this.viewer);
		case 3:
			return HandleInvocationsFromAdViewer.x(this.viewer);
		case 4:
			return HandleInvocationsFromAdViewer.R(this.viewer);
		case 5:
			return HandleInvocationsFromAdViewer.O(this.viewer);
		case 6:
			return HandleInvocationsFromAdViewer.A(this.viewer);
		case 7:
			return HandleInvocationsFromAdViewer.V(this.viewer);
		case 8:
			return HandleInvocationsFromAdViewer.a0(this.viewer);
		case 9:
			return HandleInvocationsFromAdViewer.P(this.viewer);
		case 10:
			return HandleInvocationsFromAdViewer.L(this.viewer);
		case 11:
			return HandleInvocationsFromAdViewer.e(this.viewer);
		case 12:
			return HandleInvocationsFromAdViewer.J(this.viewer);
		case 13:
			return HandleInvocationsFromAdViewer.E(this.viewer);
		case 14:
			return HandleInvocationsFromAdViewer.M(this.viewer);
		case 15:
			return HandleInvocationsFromAdViewer.D(this.viewer);
		case 16:
			return HandleInvocationsFromAdViewer.I(this.viewer);
		case 17:
			return HandleInvocationsFromAdViewer.G(this.viewer);
		case 18:
			return HandleInvocationsFromAdViewer.s(this.viewer);
		case 19:
			return HandleInvocationsFromAdViewer.z(this.viewer);
		case 20:
			return HandleInvocationsFromAdViewer.w(this.viewer);
		case 21:
			return HandleInvocationsFromAdViewer.B(this.viewer);
		default:
			return HandleInvocationsFromAdViewer.o(this.viewer);
		}
	}
}
