package com.badlogic.gdx;

/** Engine stand-in: the GL calls that the scene makes. There is no GPU here, so they draw nothing. */
public final class k {
	public void glViewport(int x, int y, int width, int height) {}

	public void glClearColor(float red, float green, float blue, float alpha) {}

	public void glClear(int mask) {}
}
