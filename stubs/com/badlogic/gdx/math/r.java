package com.badlogic.gdx.math;

import java.util.Random;

/** Engine stand-in: random numbers. */
public final class r {
	static final Random random = new Random();

	/** A float between from and to; from may be the greater. */
	public static float a(float from, float to) {
		return from + random.nextFloat() * (to - from);
	}

	/** An int from 0 to n inclusive. */
	public static int a(int n) {
		return random.nextInt(n + 1);
	}
}
