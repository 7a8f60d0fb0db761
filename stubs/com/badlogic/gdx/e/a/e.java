package com.badlogic.gdx.e.a;

import java.util.ArrayList;

/** Engine stand-in: a group of actors, drawn bottom to top. */
public class e extends c {
	public final ArrayList<c> children = new ArrayList<>();

	/** Adds the actor at the top. */
	public void b(c actor) {
		adopt(actor);
		children.add(actor);
	}

	/** Puts the actor just above after. */
	public void a(c after, c actor) {
		adopt(actor);
		children.add(children.indexOf(after) + 1, actor);
	}

	/** Removes the actor. */
	public void c(c actor) {
		if (children.remove(actor)) {
			actor.parent = null;
		}
	}

	/** Clears the children and the actions. */
	public void c() {
		for (c child : children) {
			child.parent = null;
		}
		children.clear();
		b();
	}

	private void adopt(c actor) {
		if (actor.parent != null) {
			actor.parent.c(actor);
		}
		actor.parent = this;
	}

	/** Acts itself, then its children. */
	@Override
	public void act(float delta) {
		super.act(delta);
		for (c child : new ArrayList<>(children)) {
			child.act(delta);
		}
	}
}
