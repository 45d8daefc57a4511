package com.ibm.psw.wcl.core.trigger;

import com.ibm.psw.wcl.core.frame.WFrame;

/**
 * Stand-in for a console component library that can't be had: keeps the frames that are reloaded
 * with the page. Frames render inline with their page here, so each is reloaded with it anyway.
 */
public interface IFrameReloadManager {
    default void registerFrameReloadable(WFrame frame) {
    }
}
