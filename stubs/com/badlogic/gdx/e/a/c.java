package com.badlogic.gdx.e.a;

import com.badlogic.gdx.e.a.a.b;

import java.util.ArrayList;

/** Engine stand-in: the actor base of Image and Group. */
public class c {
	float x, y, width, height, originX, originY;
	public float scaleX = 1, scaleY = 1, rotation, alpha = 1;
	public e parent;
	final ArrayList<b> actions = new ArrayList<>();

	public void a(b action) {
		actions.add(action);
	}

	/** Clears the actions. */
	public void b() {
		actions.clear();
	}

	public float e() {
		return x;
	}

	public float f() {
		return y;
	}

	public float g() {
		return width;
	}

	public float h() {
		return height;
	}

	public void a(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void c(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void d(float x, float y) {
		originX = x;
		originY = y;
	}

	public void d(float scale) {
		scaleX = scale;
		scaleY = scale;
	}

	public float j() {
		return scaleX;
	}

	public float k() {
		return scaleY;
	}

	/** Runs the actions by delta and drops the finished ones; they may add or remove actions as they run. */
	public void act(float delta) {
		for (b action : new ArrayList<>(actions)) {
			if (actions.contains(action) && action.act(this, delta)) {
				actions.remove(action);
			}
		}
	}
}
