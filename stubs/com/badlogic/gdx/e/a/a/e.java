package com.badlogic.gdx.e.a.a;

import com.badlogic.gdx.e.a.c;

/** Engine stand-in: moves its actor by an amount over its duration. */
public class e extends t {
	float amountX, amountY;

	public void a(float dx, float dy) {
		amountX = dx;
		amountY = dy;
	}

	@Override
	void update(c actor, float progress) {
		actor.a(actor.e() + amountX * (progress - last), actor.f() + amountY * (progress - last));
	}
}
