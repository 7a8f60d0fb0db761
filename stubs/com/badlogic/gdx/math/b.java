package com.badlogic.gdx.math;

/** Engine stand-in: an interpolation, the curve that a tween applies to its progress. */
public abstract class b {
	/** Smooth ease-in and ease-out. */
	public static final b w = new b() {
		@Override
		public float a(float progress) {
			return progress * progress * (3 - 2 * progress);
		}
	};

	public abstract float a(float progress);
}
