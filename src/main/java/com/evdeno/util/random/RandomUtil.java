package com.evdeno.util.random;

import java.util.Random;

public final class RandomUtil {

	private static Random random = new Random();

	/**
	 * Any int, negative ones included.
	 */
	public static int nextInt() {
		return random.nextInt();
	}

	/**
	 * A value from min to max, both ends included; min must not be above max.
	 */
	public static int nextIntInRange(int min, int max) {
		// The bound is max - min + 1 so that max can come out: nextIntInRange(1, 3) draws 0 to 2
		// and adds 1.
		return min + random.nextInt(max - min + 1);
	}
}
