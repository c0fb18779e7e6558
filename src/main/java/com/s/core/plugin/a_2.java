package com.s.core.plugin;

public abstract class a_2 {

	public abstract int getTag();

}
