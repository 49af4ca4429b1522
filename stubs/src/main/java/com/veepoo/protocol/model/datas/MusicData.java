// Stand-in for the Veepoo watch SDK (com.veepoo.protocol, vendor, not served): data holder MusicData, with only the members the app uses.
package com.veepoo.protocol.model.datas;


public class MusicData {
    private String musicSinger;
    private String musicName;
    private String musicAlbum;
    private int volume;
    private int state;

    public MusicData() {}

    public MusicData(String musicSinger, String musicName, String musicAlbum, int volume, int state) {
        this.musicSinger = musicSinger;
        this.musicName = musicName;
        this.musicAlbum = musicAlbum;
        this.volume = volume;
        this.state = state;
    }

    public String getMusicSinger() { return musicSinger; }
    public void setMusicSinger(String v) { this.musicSinger = v; }

    public String getMusicName() { return musicName; }
    public void setMusicName(String v) { this.musicName = v; }

    public String getMusicAlbum() { return musicAlbum; }
    public void setMusicAlbum(String v) { this.musicAlbum = v; }

    public int getVolume() { return volume; }
    public void setVolume(int v) { this.volume = v; }

    public int getState() { return state; }
    public void setState(int v) { this.state = v; }

    @Override public String toString() { return "MusicData{" + "musicSinger=" + musicSinger + " " + "musicName=" + musicName + " " + "musicAlbum=" + musicAlbum + " " + "volume=" + volume + " " + "state=" + state + " " + "}"; }
}
