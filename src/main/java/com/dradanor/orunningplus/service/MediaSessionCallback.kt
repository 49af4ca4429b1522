/*
 * Listens to a media controller's metadata and playback changes and forwards music details to the
 * selected watch manager. Metadata updates are written into four shared reference holders and
 * compared with the last title and artist kept on the service, so the device is only synced when
 * either changes. Playback updates reuse that last synced title and artist and send a play-state
 * message in the form each of the three supported manager types expects. The holders and service
 * fields are shared by every controller this callback is registered on.
 */
package com.dradanor.orunningplus.service

import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.PlaybackState
import app.debug.BleLogHelper
import app.support4.ServiceLocator
import com.dradanor.orunningplus.manager.AccountManager
import com.dradanor.orunningplus.manager.BleCommandManager
import com.dradanor.orunningplus.manager.CrpDeviceManager
import com.dradanor.orunningplus.manager.VeepooManager
import com.dradanor.orunningplus.utils.AppLogger
import com.dradanor.orunningplus.utils.SharedPrefsUtils
import kotlin.jvm.internal.Ref

class MediaSessionCallback(
    val trackName: Ref.ObjectRef<String?>,
    val artistName: Ref.ObjectRef<String?>,
    val albumArtistName: Ref.ObjectRef<String?>,
    val albumName: Ref.ObjectRef<String?>,
    val service: NotificationReceiverService) : MediaController.Callback() {
    
    override fun onMetadataChanged(mediaMetadata: MediaMetadata?) {
        if (mediaMetadata != null) {
            // These are the standard MediaMetadata title, artist, album artist and album keys; an
            // absent entry yields null and overwrites the earlier value.
            trackName.element = mediaMetadata.getString("android.media.metadata.TITLE")
            artistName.element = mediaMetadata.getString("android.media.metadata.ARTIST")
            albumArtistName.element = mediaMetadata.getString("android.media.metadata.ALBUM_ARTIST")
            albumName.element = mediaMetadata.getString("android.media.metadata.ALBUM")
            
            AppLogger.logDebugTagged(service.tag, "---------------------------------")
            AppLogger.logDebugTagged(service.tag, "| trackName: " + trackName.element)
            AppLogger.logDebugTagged(service.tag, "| artistName: " + artistName.element)
            AppLogger.logDebugTagged(service.tag, "| albumArtistName: " + albumArtistName.element)
            AppLogger.logDebugTagged(service.tag, "| albumName: " + albumName.element)
            AppLogger.logDebugTagged(service.tag, "---------------------------------")
            
            //限制频繁发送给设备
            try {
                // Cheap pre-check before touching the account managers; when title and artist both
                // match what was last sent, nothing more runs.
                if (trackName.element != service.lastTitle ||
                    artistName.element != service.lastArtist ) {
                    
                    val bleDeviceManager = AccountManager.getUserManager().selectManager()
                    if (bleDeviceManager is BleCommandManager ||
                        bleDeviceManager is VeepooManager ||
                        bleDeviceManager is CrpDeviceManager) {
                        
                        // Sync is also gated by the music_info preference, which counts as off
                        // when unset.
                        val musicInfo = SharedPrefsUtils.getBoolean("music_info", false)
                        // Both title and artist must be non-null, so a track missing either is
                        // never sent and leaves the last values unchanged.
                        if (musicInfo) {
                            //如果获取到就是数据没变化不再发送
                            if (trackName.element != null
                                && artistName.element != null
                                && ( trackName.element != service.lastTitle ||
                                        artistName.element != service.lastArtist )) {
                                AccountManager.getUserManager().syncMusicInfo2(trackName.element!!, artistName.element!!)
                                
                                // Recorded only after the sync call returns; if it throws, the
                                // catch logs it and the next metadata change with the same track
                                // retries.
                                service.lastTitle = trackName.element
                                service.lastArtist = artistName.element
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.logError(e)
            }
        }
    }
    
    override fun onPlaybackStateChanged(playbackState: PlaybackState?) {
        if (playbackState != null) {
            val codePlaying = playbackState.state
            // Every state other than STATE_PLAYING, such as paused, buffering or stopped, counts
            // as not playing.
            val isPlaying = codePlaying == PlaybackState.STATE_PLAYING
            
            val manager = AccountManager.getUserManager().selectManager()
            if (manager is BleCommandManager
                || manager is VeepooManager
                || manager is CrpDeviceManager
            ) {
                // Needs current metadata in the holders and an earlier successful metadata sync;
                // until then no playback state is sent.
                if (trackName.element != null && artistName.element != null) {
                    if (service.lastTitle != null && service.lastArtist != null) {
                        // The values sent are the last synced ones, not the current holder values.
                        val title = service.lastTitle!!
                        val artist = service.lastArtist!!
                        
                        val userManager = AccountManager.getUserManager()
                        val device = userManager.currManager
                        // Dispatch follows the runtime type of currManager; a manager of any other
                        // type receives nothing.
                        if (device != null) {
                            //同步音乐播放状态
                            if (device is BleCommandManager) {
                                BleLogHelper.logBoolean("同步音乐播放状态：", isPlaying)
                                val volumeController = ServiceLocator.getVolumeController()
                                val systemVolume = volumeController.updateSystemVolume()
                                val maxVolume = volumeController.getMaxVolume()
                                val minVolume = volumeController.getMinVolume()
                                val currentVolume = volumeController.getMusicVolume()
                                // Play state is 1 while playing and 2 otherwise, sent with the
                                // current, system, minimum and maximum volume to build the command
                                // bytes.
                                val playState = if (isPlaying)  1  else 2
                                
                                device.sendBytes(
                                    AccountManager.getHealthManager().createVolumeState(
                                        playState,
                                        currentVolume, systemVolume,
                                        minVolume, maxVolume)
                                )
                            } else if (device is CrpDeviceManager) {
                                BleLogHelper.logBoolean("同步音乐播放状态：", isPlaying)
                                // When bleConnection is null the safe calls skip all three sends;
                                // the artist goes through the lyrics call.
                                val crpBleConnection = device.bleConnection
                                crpBleConnection?.sendLyrics(artist)
                                crpBleConnection?.sendSongTitle(title)
                                // The player state byte is 0x01 while playing and 0x00 otherwise.
                                crpBleConnection?.setMusicPlayerState(if (isPlaying) (0x01).toByte() else (0x00).toByte())
                            } else if (device is VeepooManager) {
                                // This manager takes title, artist and the playing flag in a
                                // single call.
                                device.syncMusicPlayStatus(title, artist, isPlaying)
                            }
                        }
                    }
                }
            }
        }
    }
}
