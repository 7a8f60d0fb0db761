package com.badlogic.gdx;

/** Engine stand-in: the app listener that the backend drives. */
public interface c_2 {
	/** Create. */
	void a();

	/** Resize. */
	void a(int width, int height);

	/** Render. */
	void b();
}
