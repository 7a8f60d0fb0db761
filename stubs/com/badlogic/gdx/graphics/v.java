package com.badlogic.gdx.graphics;

/** Engine stand-in: a view, with the size of the world it shows and of the screen it shows it on. */
public final class v {
	public float worldWidth, worldHeight;
	public int screenWidth, screenHeight;

	public void a(float width, float height) {
		worldWidth = width;
		worldHeight = height;
	}

	public void a(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}
}
