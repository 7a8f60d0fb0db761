package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.v;

/** Engine stand-in: the sprite batch. Begin and end draw nothing here. */
public class o {
	/** Its view. */
	public final v a = new v();

	/** Begin. */
	public void a() {}

	/** End. */
	public void c() {}
}
