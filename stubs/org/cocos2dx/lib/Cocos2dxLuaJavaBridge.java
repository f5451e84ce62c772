/*
 * Stand-in for the Cocos2d-x Lua bridge (the game engine, not rebuilt): it stands for the Lua
 * side and prints each call that reaches it, so a run shows what the game's scripts receive. As in
 * the engine, the Lua state may only be touched on the GL thread; a call from elsewhere throws.
 */
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		onGLThread();
		System.out.println("Lua function " + luaFunctionId + " <- " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		onGLThread();
		System.out.println("Lua function " + luaFunctionId + " released");
	}

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		onGLThread();
		System.out.println("Lua global " + luaFunctionName + " <- " + value);
	}

	/**
	 * Throws off the GL thread in this stub; the engine's native bridge makes no such check.
	 */
	private static void onGLThread() {
		if (!"GL thread".equals(Thread.currentThread().getName())) {
			throw new IllegalStateException("Lua state touched off the GL thread");
		}
	}
}
