/*
 * Acts as the launcher activity: it starts the platform layer with itself in onCreate and passes
 * resume, pause and destroy on to that layer, each time after the superclass call.
 */
package com.evdalin.guaji_mir_fkgcq.evdalin;

import android.app.Activity;
import android.os.Bundle;

import com.game.platform.PlatformEvdalin;

//游戏启动的activity，初始化平台并转发生命周期
public class GameActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PlatformEvdalin.initPlatform(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PlatformEvdalin.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		PlatformEvdalin.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PlatformEvdalin.onDestroy();
	}
}
