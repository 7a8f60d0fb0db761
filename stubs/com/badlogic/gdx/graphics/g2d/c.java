package com.badlogic.gdx.graphics.g2d;

/** Engine stand-in: a pool of particle effects copied from a prototype. */
public class c {
	final b prototype;

	public c(b prototype) {
		this.prototype = prototype;
	}

	/** A new started copy of the prototype. */
	public b b() {
		return new b(prototype);
	}
}
