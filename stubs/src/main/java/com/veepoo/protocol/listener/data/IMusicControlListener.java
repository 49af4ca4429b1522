// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): the IMusicControlListener callback, as the app implements or calls it.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.*;
import com.veepoo.protocol.model.enums.*;
import com.veepoo.protocol.model.settings.*;

public interface IMusicControlListener {
    default void nextMusic() {}
    default void previousMusic() {}
    default void playMusic() {}
    default void pauseMusic() {}
    default void pauseAndPlayMusic() {}
    default void voiceUp() {}
    default void voiceDown() {}
    default void oprateMusicSuccess() {}
    default void oprateMusicFail() {}
}
