/*
 * Stand-in for the game engine's helper (cocos2d-x), which is not rebuilt here: it only reports
 * whether the game has entered its main frame, which the engine sets.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
    private static boolean enteredMainFrame = false;

    public static boolean nativeHasEnterMainFrame() {
        return enteredMainFrame;
    }

    public static void setEnterMainFrame(boolean entered) {
        enteredMainFrame = entered;
    }
}
