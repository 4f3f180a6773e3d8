package com.prirevan.bottleninja;

/**
 * Calls from the game engine to its host. They can arrive off the UI thread, so the Android side
 * hands view work to it; the desktop host ignores them all.
 */
public interface AndroidListener {
    /**
     * start to show ad
     */
    public void startAd();

    /**
     * stop to show ad
     */
    public void stopAd();

    /**
     * show others' apps
     */
    public void startMoreActivity();

    /**
     * show history high scores
     */
    public void startHighScore();

    /**
     * submit score to record board
     *
     * @param score
     */
    public void submitScore(int score);

    /**
     * start showing page loading dialog
     */
    public void startLoader();

    /**
     * stop showing page loading dialog
     */
    public void stopLoader();

    /**
     * show confirmation dialog and exit
     */
    public void exit();

    /**
     * start showing helper in first time
     */
    public void popHelp();

    /**
     * show new game confirmation dialog
     *
     * @param listener
     */
    public void popNewGameDialog(NewGameListener listener);
}
