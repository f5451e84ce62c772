/*
 * Stand-in for the Cocos2d-x Lua bridge (the game engine, not rebuilt): it stands for the Lua
 * side and prints each call that reaches it, so a run shows what the game's scripts receive.
 */
package org.cocos2dx.lib;

public class Cocos2dxLuaJavaBridge {
	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		System.out.println("Lua function " + luaFunctionId + " <- " + value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		System.out.println("Lua function " + luaFunctionId + " released");
	}

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		System.out.println("Lua global " + luaFunctionName + " <- " + value);
	}
}
