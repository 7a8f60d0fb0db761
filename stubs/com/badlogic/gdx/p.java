package com.badlogic.gdx;

/** Engine stand-in: the input processor that the backend hands touches and keys to. */
public interface p {
	/** Touch down. */
	boolean a(int x, int y, int pointer, int button);

	/** Touch up. */
	boolean a(int x, int y, int pointer);

	/** Drag. */
	boolean b(int x, int y, int pointer);

	/** Key down. */
	boolean a(int keycode);

	/** Key up. */
	boolean b(int keycode);

	/** Key typed. */
	boolean a(char character);
}
