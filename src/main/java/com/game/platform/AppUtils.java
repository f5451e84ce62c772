package com.game.platform;

import android.content.Context;
import android.text.ClipboardManager;

public class AppUtils {

    /**
     * Works only after initPlatform has stored the game activity.
     */
    public static String getClipText() {

        ClipboardManager cmb = (ClipboardManager) PlatformEvdalin.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        return cmb.getText().toString();
    }
}
