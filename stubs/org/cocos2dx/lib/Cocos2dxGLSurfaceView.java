/*
 * Stand-in for the Cocos2d-x engine's GL view (the game engine, not rebuilt): only what the
 * platform layer calls. queueEvent runs each event in order on one thread, "GL thread", the only
 * one that may touch the Lua state.
 */
package org.cocos2dx.lib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxGLSurfaceView {
	/**
	 * Always present here; in Cocos2d-x the instance stays null until the view is built.
	 */
	private static final Cocos2dxGLSurfaceView instance = new Cocos2dxGLSurfaceView();
	private final ExecutorService glThread = Executors.newSingleThreadExecutor(event -> new Thread(event, "GL thread"));

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void queueEvent(Runnable event) {
		glThread.execute(event);
	}
}
