package com.badlogic.gdx;

/** Engine stand-in: input, holding the processor that the backend hands touches to. */
public final class j {
	public p processor;

	public void setInputProcessor(p processor) {
		this.processor = processor;
	}
}
