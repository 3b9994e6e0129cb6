package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

/**
 * Reads the flow concurrency system property when the class is initialized.
 */
public abstract class CoroutineFlowConfig {
	public static final int defaultConcurrency;

	static {
		// Reads the property with default 16, accepting values from 1 to Integer.MAX_VALUE.
		defaultConcurrency = SystemPropsKt.systemProp(
				"kotlinx.coroutines.flow.defaultConcurrency",
				16,
				1,
				Integer.MAX_VALUE
		);
	}
}
