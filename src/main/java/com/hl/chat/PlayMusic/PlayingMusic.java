/*
 * Holds one song's details as a LitePal model, so instances can be saved to and read from the
 * local database. The constructor fills the playback and display fields, while songid and imageid
 * are set only through their setters.
 */
package com.hl.chat.PlayMusic;

import org.litepal.crud.LitePalSupport;

public class PlayingMusic extends LitePalSupport {
    // 歌曲名
    public String title;
    /**
     * The constructor leaves this and imageid null until their setters are called.
     */
    public String songid;
    public String imageid;
    // 歌手名字
    public String artist;
    // 歌曲的网络播放链接路径
    public String songUrl;
    // 歌曲封面图片链接URL
    public String imgUrl;
    // 歌曲的实际地址
    public String path;
    // 歌曲时长
    public long duration;
    //是否为在线歌曲
    public boolean isOnlineMusic;
    public String getSongid() {
        return songid;
    }

    public void setSongid(String songid) {
        this.songid = songid;
    }




    public String getImageid() {
        return imageid;
    }

    public void setImageid(String imageid) {
        this.imageid = imageid;
    }


    /**
     * songUrl comes first, before title. Since all five leading parameters are Strings, passing
     * them in another order still compiles but fills the wrong fields.
     */
    public PlayingMusic(String songUrl, String title, String artist, String imgUrl, String path,
                        long duration, boolean isOnlineMusic) {
        this.title = title;
        this.artist = artist;
        this.songUrl = songUrl;
        this.imgUrl = imgUrl;
        this.path = path;
        this.duration = duration;

        this.isOnlineMusic = isOnlineMusic;
    }
}
