/*
 * Base type for plugins; each subclass reports an integer tag through getTag.
 */
package com.s.core.plugin;

public abstract class Plugin {

	public abstract int getTag();

}
