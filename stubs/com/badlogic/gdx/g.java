package com.badlogic.gdx;

/** Engine stand-in: the statics that the backend sets before it creates the app listener. */
public final class g {
	public static i b;
	public static j d;
	public static f e;
	public static k g;
}
