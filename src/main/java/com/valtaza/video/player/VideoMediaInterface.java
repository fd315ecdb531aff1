package com.valtaza.video.player;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

/**
 * The player's media interface: Android's MediaPlayer, through jzvd's own JZMediaSystem.
 */
public class VideoMediaInterface extends JZMediaSystem {
    public VideoMediaInterface(Jzvd jzvd) {
        super(jzvd);
    }
}
