package com.badlogic.gdx.graphics;

/** Engine stand-in: texture data, the image that a texture is made from. */
public interface m {
	/** Width. */
	int a();

	/** Height. */
	int b();
}
