/*
 * Keeps the audio playlist as an in-memory list of PlaylistItem, loaded from the URIs and parent
 * URIs in AudioPlaylistItemUriStore and resolved to media through MediaDao. Every change rewrites
 * both stored collections from the whole list. The static isItemAddedFirst flag marks that the
 * list must be loaded again. Add calls reload the list synchronously, while getAsyncItems loads it
 * in chunks on a background thread and delivers it on the main looper. Changes are synchronized on
 * the instance, and the remove, move and clear methods use the list directly, so it must have been
 * loaded first.
 */
package aero.panasonic.companion.model.playlist;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.util.TextUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AudioPlaylistDao {
    private Thread fetchPlaylistThread;
    private List<PlaylistHandler> waitingListeners;
    /**
     * While this is true, the next add or getAsyncItems call reloads the list from disk.
     * forceRefresh sets it and both loaders clear it; because it is static, it is shared by every
     * instance.
     */
    public static boolean isItemAddedFirst = true;

    private List<PlaylistItem> items;

    private final MediaDao mediaDao;
    private final PlaylistItemFactory playlistItemFacory;
    private final AudioPlaylistItemUriStore diskStore;

    public AudioPlaylistDao(MediaDao mediaDao, AudioPlaylistItemUriStore diskStore, PlaylistItemFactory playlistItemFacory) {
        this.mediaDao = mediaDao;
        this.diskStore = diskStore;
        this.playlistItemFacory = playlistItemFacory;
    }

    public synchronized List<PlaylistItem> getItems() {
        // Before any load this returns a fresh empty list; afterwards it returns the held list
        // itself, not a copy.
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    private void initIfNeeded() {
        // A reload replaces the whole list; each change is written to disk as it happens, so the
        // reloaded copy matches the last saved state.
        if (isItemAddedFirst || items == null) {
            items = createPlaylistItemsFromUris(diskStore.getAudioPlaylistUris());
            isItemAddedFirst = false;
        }
    }

    public void forceRefresh() {
        isItemAddedFirst = true;
    }


    public synchronized void addByMedia(MusicSong media) {
        initIfNeeded();
        PlaylistItem item = playlistItemFacory.create(media);
        items.add(item);
        updateDiskStore(items);
    }

    public synchronized void addByMedia(int index, MusicSong media) {
        initIfNeeded();
        PlaylistItem item = playlistItemFacory.create(media);
        // The index must be between 0 and the list size, or List.add throws
        // IndexOutOfBoundsException.
        items.add(index, item);
        updateDiskStore(items);
    }

    public synchronized boolean remove(PlaylistItem item) {
        boolean retval = items.remove(item);
        if (retval) {
            updateDiskStore(items);
        }
        return retval;
    }

    public synchronized boolean removeByMedia(Media media) {
        // Only the first item whose media URI matches is removed, and then the whole list is
        // written back.
        Iterator<PlaylistItem> iter = items.iterator();
        boolean retval = false;
        while (iter.hasNext()) {
            PlaylistItem item = iter.next();
            if (item.getMedia().getMediaUri().equals(media.getMediaUri())) {
                iter.remove();
                retval = true;
                diskStore.removeUri(item.getMedia().getMediaUri());
                break;
            }
        }
        if (retval) {
            updateDiskStore(items);
        }
        return retval;
    }

    public synchronized boolean removeByMediaList(List<Media> mediaList) {
        List<PlaylistItem> playlistItemsToRemove = new ArrayList<>();
        for (Media media : mediaList) {
            // These new items are removed only where PlaylistItem equality matches them to held
            // items; the disk store is rewritten even when nothing matched.
            playlistItemsToRemove.add(playlistItemFacory.create(media));
        }

        diskStore.removeAllUri(playlistItemsToRemove);
        boolean returnValue = items.removeAll(playlistItemsToRemove);
        updateDiskStore(items);
        return returnValue;
    }

    public synchronized void moveItem(int oldPosition, int newPosition) {
        // Swaps the two positions rather than shifting items: moving 0 to 3 in [A, B, C, D] gives
        // [D, B, C, A]. Both positions must be valid indexes.
        Collections.swap(items, oldPosition, newPosition);
        updateDiskStore(items);
    }

    private List<PlaylistItem> createPlaylistItemsFromUris(Collection<String> mediaUris) {
        List<PlaylistItem> resultItems = new ArrayList<>();
        Map<String, String> uriMap = diskStore.getAudioPlaylistUrisMap();
        for (String uri : mediaUris) {
            // A URI whose details come back null is dropped, so it also disappears from disk on
            // the next write.
            Media media = mediaDao.getMediaDetail(uri);
            if (media != null) {
                PlaylistItem item = playlistItemFacory.create(media);
                // Items saved without a parent are stored with "", so they get an empty parent URI
                // back rather than none.
                String rootUri = uriMap.get(uri);
                if (rootUri != null) {
                    item.setParentMediaUri(rootUri);
                }
                resultItems.add(item);
            }
        }
        return resultItems;
    }

    public synchronized void removeAll() {
        diskStore.removeAllUri(items);
        items.clear();
        updateDiskStore(items);
    }

    private void updateDiskStore(List<PlaylistItem> items) {
        // LinkedHashSet keeps the playlist order and stores a repeated URI only once.
        Set<String> uris = new LinkedHashSet<>();
        Map<String, String> uriMap = new HashMap<>();
        for (PlaylistItem item : items) {
            uris.add(item.getMedia().getMediaUri());
            uriMap.put(item.getMedia().getMediaUri(), TextUtils.isEmpty(item.getParentMediaUri()) ? "" : item.getParentMediaUri());
        }
        diskStore.setAudioPlaylistUrisMap(uriMap);
        diskStore.setAudioPlaylistUris(uris);
    }

    public interface PlaylistHandler {
        void onPlaylistItemsUpdate(List<PlaylistItem> items);
    }

    /**
     * On the first call, loads the stored playlist in chunks on a background thread and
     * delivers the result on the main looper. Later calls return the current items, or
     * receive them when the running load finishes.
     *
     * @param listener Handler to return the result
     */
    public void getAsyncItems(final PlaylistHandler listener) {
        if (isItemAddedFirst) {
            isItemAddedFirst = false;
            fetchPlaylistThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    final List<PlaylistItem> retVal = new ArrayList<>();
                    ArrayList<String> uris = new ArrayList<>(diskStore.getAudioPlaylistUris());
                    Map<String, String> uriMap = diskStore.getAudioPlaylistUrisMap();
                    // For example, 45 URIs give chunks of 20, 20 and 5, each fetched with one
                    // getMediaDetailList call.
                    List<List<String>> allChunks = getChunkedMedias(uris, 20);
                    List<Media> responseList = new ArrayList<>();

                    for (List<String> chunk : allChunks) {
                        responseList.addAll(mediaDao.getMediaDetailList(chunk));
                    }

                    for (Media media : responseList) {
                        if (media != null) {
                            PlaylistItem item = playlistItemFacory.create(media);
                            String rootUri = uriMap.get(media.getMediaUri());
                            if (rootUri != null){
                                item.setParentMediaUri(rootUri);
                            }
                            retVal.add(item);
                        }
                    }

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            List<PlaylistHandler> waiting;
                            synchronized (AudioPlaylistDao.this) {
                                // Swapping the list and the queue under the lock means any later
                                // caller either joins the queue or sees the new list.
                                items = retVal;
                                waiting = waitingListeners;
                                waitingListeners = null;
                            }
                            listener.onPlaylistItemsUpdate(items);
                            if (waiting != null) {
                                for (PlaylistHandler waitingListener : waiting) {
                                    waitingListener.onPlaylistItemsUpdate(items);
                                }
                            }
                        }
                    });
                }
            });
            synchronized (this) {
                // The queue is created before the thread starts, so calls made during the load
                // wait for it instead of getting the old items.
                waitingListeners = new ArrayList<>();
            }
            fetchPlaylistThread.start();
        } else {
            // While the load is still running, later callers are called back when it finishes.
            synchronized (this) {
                if (waitingListeners != null) {
                    waitingListeners.add(listener);
                    return;
                }
            }
            // With no load running, the listener runs at once on the caller's thread, not on the
            // main looper.
            listener.onPlaylistItemsUpdate(items);
        }
    }


    public boolean isPlaylistThreadAlive() {
        // Returns false until a background load has been started.
        if (fetchPlaylistThread == null) {
            return false;
        }
        return fetchPlaylistThread.isAlive();
    }

    /**
     * Splits the list into consecutive subList views of at most length elements; length must be
     * positive, and an empty list gives no chunks.
     */
    public List<List<String>> getChunkedMedias(List<String> list, int length) {
        List<List<String>> chunks = new ArrayList<>();
        for (int i = 0; i < list.size(); i += length) {
            // With 45 URIs and a length of 20, the step at i = 40 takes min(5, 20) = 5, so the end
            // index is 45.
            int endIndex = i + Math.min(list.size() - i, length);
            List<String> chunk = list.subList(i, endIndex);
            chunks.add(chunk);
        }
        return chunks;
    }


}
