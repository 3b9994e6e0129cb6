/*
 * Computes start offsets for items along one axis in six modes (start, end, center, space around,
 * space between, space evenly) and writes one offset per entry of size into outPosition at the
 * same index, so outPosition must be at least as long as size. Each method sums the sizes to find
 * the free space, chooses a first offset and a gap, then walks the items adding each size plus the
 * gap to a running offset. With reverseInput the walk runs from the last index down, so the last
 * item gets the first offset.
 */
package unnamed;

public abstract class Arrangements {

	public static final TypedCallback typedCallback = new TypedCallback(20);

	public static final HttpHeaderNames headerNames = new HttpHeaderNames(20);
	public static final ArrangementSpec defaultSpec = new ArrangementSpec(0);

	static {
		new ArrangementSpec(3);
		new ArrangementSpec(2);
		new ArrangementSpec(1);
	}

	// Centers the items in the available space.
	public static void arrangeCenter(int totalSize, int[] size, int[] outPosition, boolean reverseInput) {
		ParameterChecks.checkNotNull(size, "size");
		ParameterChecks.checkNotNull(outPosition, "outPosition");
		int consumed = 0;
		for (int itemSize : size) {
			consumed += itemSize;
		}
		// Half the free space goes before the first item; e.g. totalSize 100 and sizes {10, 20,
		// 30} leave 40, giving offsets 20, 30, 50, or with reverseInput index 2 at 20, index 1 at
		// 50 and index 0 at 70. If the sizes exceed totalSize the first offset is negative.
		float current = (float) (totalSize - consumed) / 2;
		if (!reverseInput) {
			int index = 0;
			for (int itemSize : size) {
				// The running offset stays a float and is rounded only when stored, so rounding
				// error is not carried from one item to the next.
				outPosition[index] = Rounding.round(current);
				current += (float) itemSize;
				index++;
			}
			return;
		}
		for (int index = size.length - 1; -1 < index; index--) {
			int itemSize = size[index];
			outPosition[index] = Rounding.round(current);
			current += (float) itemSize;
		}
	}

	// Places the items one after another from the start.
	public static void arrangeStart(int[] size, int[] outPosition, boolean reverseInput) {
		ParameterChecks.checkNotNull(size, "size");
		ParameterChecks.checkNotNull(outPosition, "outPosition");
		// The first item always sits at 0, so no totalSize is needed; e.g. sizes {10, 20, 30} give
		// 0, 10, 30.
		int current = 0;
		if (!reverseInput) {
			int index = 0;
			for (int itemSize : size) {
				outPosition[index] = current;
				current += itemSize;
				index++;
			}
			return;
		}
		for (int index = size.length - 1; -1 < index; index--) {
			int itemSize = size[index];
			outPosition[index] = current;
			current += itemSize;
		}
	}

	// Places the items one after another so that they end at the end of the available space.
	public static void arrangeEnd(int totalSize, int[] size, int[] outPosition, boolean reverseInput) {
		ParameterChecks.checkNotNull(size, "size");
		ParameterChecks.checkNotNull(outPosition, "outPosition");
		int consumed = 0;
		for (int itemSize : size) {
			consumed += itemSize;
		}
		// This is negative when the items overflow, which puts the first item before 0; e.g.
		// totalSize 100 and sizes {10, 20, 30} give 40, 50, 70.
		int current = totalSize - consumed;
		if (!reverseInput) {
			int index = 0;
			for (int itemSize : size) {
				outPosition[index] = current;
				current += itemSize;
				index++;
			}
			return;
		}
		for (int index = size.length - 1; -1 < index; index--) {
			int itemSize = size[index];
			outPosition[index] = current;
			current += itemSize;
		}
	}

	// Spreads the free space evenly around each item, half of it on each side.
	public static void arrangeSpaceAround(int totalSize, int[] size, int[] outPosition, boolean reverseInput) {
		ParameterChecks.checkNotNull(size, "size");
		ParameterChecks.checkNotNull(outPosition, "outPosition");
		int consumed = 0;
		for (int itemSize : size) {
			consumed += itemSize;
		}
		float gap;
		// Guards the division by the item count; with no items the loops below write nothing.
		if (size.length == 0) {
			gap = 0.0f;
		} else {
			gap = (float) (totalSize - consumed) / size.length;
		}
		// Each item gets an equal share, half before it and half after; e.g. totalSize 100 and
		// sizes {10, 20, 30} give gap 40/3 ≈ 13.33, a first offset of ≈ 6.67, then 30.00 and
		// 63.33, each rounded when stored.
		float current = gap / 2;
		if (!reverseInput) {
			int index = 0;
			for (int itemSize : size) {
				outPosition[index] = Rounding.round(current);
				current += itemSize + gap;
				index++;
			}
			return;
		}
		for (int index = size.length - 1; -1 < index; index--) {
			int itemSize = size[index];
			outPosition[index] = Rounding.round(current);
			current += itemSize + gap;
		}
	}

	// Spreads the free space evenly between the items, none before the first or after the last.
	public static void arrangeSpaceBetween(int totalSize, int[] size, int[] outPosition, boolean reverseInput) {
		ParameterChecks.checkNotNull(size, "size");
		ParameterChecks.checkNotNull(outPosition, "outPosition");
		int consumed = 0;
		for (int itemSize : size) {
			consumed += itemSize;
		}
		float current = 0.0f;
		float gap;
		// A single item has no interior gap, so it sits at 0 rather than in the middle; e.g.
		// totalSize 100 and sizes {10, 20, 30} give gap 20 and offsets 0, 30, 70.
		if (size.length > 1) {
			gap = (float) (totalSize - consumed) / (size.length - 1);
		} else {
			gap = 0.0f;
		}
		if (!reverseInput) {
			int index = 0;
			for (int itemSize : size) {
				outPosition[index] = Rounding.round(current);
				current += itemSize + gap;
				index++;
			}
			return;
		}
		for (int index = size.length - 1; -1 < index; index--) {
			int itemSize = size[index];
			outPosition[index] = Rounding.round(current);
			current += itemSize + gap;
		}
	}

	// Spreads the free space evenly before, between and after the items.
	public static void arrangeSpaceEvenly(int totalSize, int[] size, int[] outPosition, boolean reverseInput) {
		ParameterChecks.checkNotNull(size, "size");
		ParameterChecks.checkNotNull(outPosition, "outPosition");
		int consumed = 0;
		for (int itemSize : size) {
			consumed += itemSize;
		}
		// There are length + 1 gaps, never zero, so an empty array needs no guard; e.g. totalSize
		// 100 and sizes {10, 20, 30} give gap 10 and offsets 10, 30, 60.
		float gap = (float) (totalSize - consumed) / (size.length + 1);
		float current = gap;
		if (!reverseInput) {
			int index = 0;
			for (int itemSize : size) {
				outPosition[index] = Rounding.round(current);
				current += itemSize + gap;
				index++;
			}
			return;
		}
		for (int index = size.length - 1; -1 < index; index--) {
			int itemSize = size[index];
			outPosition[index] = Rounding.round(current);
			current += itemSize + gap;
		}
	}
}
