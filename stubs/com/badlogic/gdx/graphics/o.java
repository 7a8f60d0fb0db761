package com.badlogic.gdx.graphics;

/** Engine stand-in: a texture filter. */
public enum o {
	Linear
}
