package com.game.platform;

import android.content.Context;
import android.text.ClipboardManager;

public class AppUtils {

    /**
     * Works only after initPlatform has stored the game activity. An empty clipboard gives "".
     */
    public static String getClipText() {

        ClipboardManager cmb = (ClipboardManager) PlatformEvdalin.getGameActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cmb.getText();
        return text == null ? "" : text.toString();
    }
}
