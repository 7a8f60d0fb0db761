package com.badlogic.gdx.e.a;

import com.badlogic.gdx.graphics.v;

/** Engine stand-in: the stage, a root group and its view. Nothing is drawn, and no input is routed through it. */
public class h {
	public final e root = new e();
	final v view = new v();

	public void a(c actor) {
		root.b(actor);
	}

	/** Acts. */
	public void a(float delta) {
		root.act(delta);
	}

	/** Draws. */
	public void a() {}

	/** Clears. */
	public void d() {
		root.c();
	}

	/** Unfocuses. */
	public void c() {}

	public v e() {
		return view;
	}
}
