package com.badlogic.gdx;

/** Engine stand-in: graphics, the screen's size and density as the backend last saw them. */
public final class i {
	final int width, height;
	final float density;

	public i(int width, int height, float density) {
		this.width = width;
		this.height = height;
		this.density = density;
	}

	public int a() {
		return width;
	}

	public int b() {
		return height;
	}

	public float c() {
		return density;
	}
}
