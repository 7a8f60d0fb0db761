package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

/** Engine stand-in: the list that an effect keeps its emitters in. */
public final class a {
	/** Size. */
	public int b;
	final ArrayList<Object> items = new ArrayList<>();

	public Object a(int index) {
		return items.get(index);
	}

	void add(Object item) {
		items.add(item);
		b = items.size();
	}
}
