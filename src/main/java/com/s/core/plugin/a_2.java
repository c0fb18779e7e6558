package com.s.core.plugin;

/**
 * Base of all plugins; the tag tells their kind.
 */
public abstract class a_2 {

	public abstract int getTag();

}
