/*
 * Keeps an ordered list of PlaylistItem objects and a cursor into it, and decides which item plays
 * next under repeat mode 0, 1 or 2 and an optional shuffle order. addItems, removeItem,
 * reorderItems and replaceCurrent edit the list and move currentIndex so it keeps pointing at the
 * same item, and with shuffle on most edits rebuild the shuffled order that advance, decrement,
 * hasNext and hasPrevious walk via shuffleIndex. Listeners get onPlayListChange after additions
 * and removals, and onPlayListIndexChange after setCurrentIndex and reorderItems. setUrl and
 * setName reduce a string to its first parenthesised tag, and updateUrlMap and updateNameMap map
 * that tag back to a key.
 */
package aero.panasonic.inflight.services.mediaplayer;

import aero.panasonic.inflight.services.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class PlaylistManager
{
    private static final String TAG = PlaylistManager.class.getSimpleName();

    /**
     * Position in items of the playing item. It is -1 after initialize, and INVALID_INDEX after
     * flush when items were present.
     */
    private int currentIndex;
    private static int INVALID_INDEX = -1;
    private int previousIndex;
    /**
     * 0 stops at the end of the list, 1 repeats an item that ends by itself, and 2 wraps from the
     * last item to the first.
     */
    private int repeatMode;
    private boolean shuffle;
    /**
     * Position inside shuffledIndices, not inside items.
     */
    private int shuffleIndex = INVALID_INDEX;
    /**
     * Where addItems puts the next batch. addItems and removeItem reset it to items.size(), so
     * later batches append unless setInsertIndex is called first.
     */
    private int insertIndex;
    /**
     * Item positions in shuffled order, with the current item first when built. It stays null
     * until setShuffle(true).
     */
    private Vector<Integer> shuffledIndices;
    private String currentUrl;
    private String currentName;
    private ArrayList<IPlayListEventListener> listeners;
    
    private Vector<PlaylistItem> items;
    /**
     * Caller-supplied lookup tables, replaced wholesale by updateUrlMap and updateNameMap and
     * nulled by reset.
     */
    private Map<String, String> urlMap;    
    private Map<String, String> nameMap;    
    
    /**
     * Matches a parenthesised run that starts with three ASCII letters and an underscore, for
     * example "(abc_x y)" inside "Title (abc_x y)".
     */
    public final static Pattern PATTERN = Pattern.compile("\\([a-z,A-Z]{3}_\\p{Print}*\\)");    

    public PlaylistManager()
    {
        listeners = new ArrayList<IPlayListEventListener>();
        
        items = new Vector<PlaylistItem>();
        urlMap = new HashMap<String, String>();
        nameMap = new HashMap<String, String>();       
        
    }
    
    /**
     * Reverse lookup in two passes. The tag is the first PATTERN match in value, or value itself
     * when there is none, and the first map entry whose value contains the tag gives the key.
     * Failing that, the three letters inside the tag are tried, so "(abc_def)" retries with "abc".
     * A null value returns null. HashMap iteration order decides which key wins when several
     * values match.
     */
    private static String findKey(String value, Map<String, String> map)
    {  
        String tag = value;
        String key = value;
        if (tag != null)
        {
           Matcher matcher = PATTERN.matcher(tag);
           if (matcher.find()) 
           {
              tag = matcher.group();
           }           
        }
        else
        {
            tag = null;
        }
        
        // An empty value skips both passes and comes back unchanged.
        if (tag != null && tag.length() > 0)
        {
            Iterator<Entry<String, String>> iter = map.entrySet().iterator();
            while (iter.hasNext()) 
            {
                Entry<String, String> entry = iter.next();
                String entryKey = entry.getKey();
                String entryValue = entry.getValue();
                if (entryValue.contains(tag))
                {
                    return entryKey;
                }                
            }
            
            // A PATTERN match is at least six characters, such as "(abc_)", so it always
            // qualifies. An unmatched raw value shorter than six skips the retry.
            if (tag.length() > 5)
            {
                // Drops the opening parenthesis and keeps the three letters: "(abc_x)" becomes
                // "abc".
                tag = tag.substring(1, 4).trim();
                if (tag != null && tag.length() > 0)
                {
                    iter = map.entrySet().iterator();
                    while (iter.hasNext()) 
                    {
                        Entry<String, String> entry = iter.next();
                        String entryKey = entry.getKey();
                        String entryValue = entry.getValue();
                        if (entryValue.contains(tag))
                        {
                            key = entryKey;
                            break;
                        }                
                    }          
                }
            }
        }    

        // When neither pass matches, the original value is returned, which setNameAndRefresh and
        // setUrlAndRefresh then test with containsKey.
        return key;
    }

    /**
     * Only logs the flag and changes no state.
     */
    public static void enableClosedCaption(boolean enableClosedCaption)
    {
        Log.v(TAG, "PlaylistManager enableClosedCaption=" + enableClosedCaption);
    }

    /**
     * Resets the cursor, insert position, repeat mode and shuffle flag, but leaves items,
     * listeners, the maps, shuffleIndex and any shuffled order as they are.
     */
    public final void initialize()
    {
        Log.v(TAG, "initialize");

        currentIndex = -1;
        previousIndex = -1;
        repeatMode = 0;
        shuffle = false;
        insertIndex = 0;
    }

    /**
     * Releases each item's DRM provider before clearing the list, drops all listeners, and nulls
     * shuffledIndices and both maps. The cursor fields keep their values.
     */
    public final void reset()
    {
        listeners.clear();
        
        for (PlaylistItem item : items)
        {
            item.releaseDrmProvider();
        }
        
        items.clear();
        
        if (shuffledIndices != null)
        {
            shuffledIndices.clear();
            shuffledIndices = null;
        }
        
        if (urlMap != null)
        {
            urlMap.clear();
            urlMap = null;
        }  
                
        if (nameMap != null)
        {
            nameMap.clear();
            nameMap = null;
        }
        
    }
    
     public final int getCurrentIndex()
    {
        Log.v(TAG, "Returning mCurrentItemIndex: " + currentIndex + ", previous item index: " + previousIndex);
        return currentIndex;
    }

     /**
      * When currentIndex is out of range, for example -1, this falls back to the first item. It
      * returns null only for an empty list.
      */
     public final PlaylistItem getCurrentItem()
    {       
        Log.v(TAG, "Returning mCurrentItem: index= " + currentIndex);
        if (isValidIndex(currentIndex))
        {
            return items.get(currentIndex);
        }
        else if (items.size() > 0)
        {
            return items.get(0);
        }
        return null;
    }
    
    public final int getPreviousIndex()
    {
        Log.v(TAG, "Returning mPreviousItemIndex: " + previousIndex);
        return previousIndex;
    }
    
    /**
     * Returns null for an index outside 0..size-1 or for a null entry.
     */
    public final PlaylistItem getItem(int index)
    {
        Log.v(TAG, "Index for which to get mediaURI: " + index);
        if (isValidIndex(index))
        {
            final PlaylistItem item = items.get(index);
            if (item != null)
            {
                Log.v(TAG, "Returning Media Item for uri " + item.getZonePath());
                return item;
            }
        }
        return null;
    }
    
    /**
     * The key chooses which PlaylistItem getter fills the list. An unrecognised key yields an
     * empty list, and key must not be null because it is compared with equals.
     */
    public final ArrayList<String> getValues(String key)
    {
        ArrayList<String> values = new ArrayList<String>();        
        Log.v(TAG, "Key is: " + key);
        
        if (key.equals("mediaURL"))
        {
            for (PlaylistItem item : items)
            {
                if (item != null)
                {
                    values.add(item.getElapsedDuration());
                }
            }
        }
        else if (key.equals("mediaURI"))
        {
            for (PlaylistItem item : items)
            {
                if (item != null)
                {
                    values.add(item.getZonePath());
                }
            }
        }
        else if (key.equals("mediaParentURI"))
        {
            for (PlaylistItem item : items)
            {
                if (item != null)
                {
                    values.add(item.getEventType());
                }
            }
        }
        
        Log.v(TAG, "ArrayList is:");        
        for (String value : values)
        {
            Log.v(TAG, "value  is:" + value);
        }   
        return values;
    }
    
    /**
     * Returns the internal Vector itself, so changes made through it alter the playlist without
     * updating the cursor or notifying listeners.
     */
    public final List<PlaylistItem> getItems()
    {
        Log.v(TAG, "ArrayList is:");

        for (PlaylistItem item : items)
        {
            Log.v(TAG, "value  is:" + item.getZonePath());
        }

        return items;
    }

    /**
     * The scan does not stop at a match, so with duplicate zone paths the last match wins. It
     * returns -1 when there is none.
     */
    public final int indexOfUri(String mediaURI)
    {
        // this function returns the media index in the playlist
        int currentItemIndex = 0;
        int exists = -1;

        Log.v(TAG, "mediaURI is:" + mediaURI);

        for (PlaylistItem item : items)
        {
            if (item != null)
            {
                String value = item.getZonePath();

                if (value.equals(mediaURI))
                {
                    exists = currentItemIndex;
                }
                currentItemIndex++;
            }
        }

        Log.v(TAG, "Exists is:" + exists);

        return exists;
    }

    public final int getRepeatMode()
    {
        return repeatMode;
    }

    public final boolean isShuffle()
    {
        return shuffle;
    }

    /**
     * Sets the item to play and reports whether playback should continue. In mode 0 it returns
     * false for an invalid index, or when a natural end lands on the first item of the play order
     * (index 0, or shuffledIndices[0] in shuffle). Modes 1 and 2 return true without
     * range-checking the index.
     */
    public final boolean setCurrentIndex(int index, boolean playNaturallyEnd)
    {
        boolean result = false;

        if (repeatMode == 1)
        {
            if (!playNaturallyEnd)
            {
                // an item that ended by itself is repeated
                currentIndex = index;
            }
            result = true;
        }
        else if (repeatMode == 2)
        {
            // Mode 2 accepts the index as given, and previousIndex is not updated.
            currentIndex = index;
            result = true;
        }
        else if (repeatMode == 0)
        {
            // sequential playback
            if (isValidIndex(index))
            {
                // previousIndex changes only when moving to a different item, so replaying the
                // same item keeps the earlier history.
                if (index != currentIndex)
                {
                    previousIndex = currentIndex;
                }
                currentIndex = index;
                result = true;

                if (!shuffle)
                {
                    if (currentIndex == 0 && playNaturallyEnd)
                    {
                        // reached the end of the playlist
                        result = false;
                    }
                }
                else
                {
                    // The shuffled order starts with the item that was current when it was built,
                    // so returning to its first entry after a natural end means the whole order
                    // has played. This needs shuffledIndices, which setShuffle(true) creates.
                    if (currentIndex == shuffledIndices.get(0) && playNaturallyEnd)
                    {
                        // reached the end of the playlist
                        result = false;
                    }
                }
            }
        }

        Log.v(TAG, "playlistSetCurrentItemIndex() playNaturallyEnd = " + playNaturallyEnd
                + ", currentIndex = " + index + ", result = " + result);
        Log.v(TAG, "playlistSetCurrentItemIndex(), mCurrentItemIndex = " + currentIndex
                + ", PreviousItemIndex = " + previousIndex);

        // Listeners are notified whether or not the call returned true.
        if (listeners != null)
        {
            for (IPlayListEventListener listener : listeners)
            {
                if (listener != null)
                {
                    listener.onPlayListIndexChange();
                }
            }
        }

        return result;
    }
    
    /**
     * Inserts the batch at insertIndex in its given order. If the insertion is at or before the
     * current item, currentIndex moves by the batch size. Example: [A,B,C] with current 1 (B) and
     * insertIndex 0, adding [X,Y] gives [X,Y,A,B,C] with current 3, still B.
     */
    public final void addItems(ArrayList<PlaylistItem> list)
    {
        int CurrentPos = 0;

        Log.v(TAG, "PlaylistMgr playlistSetInfo: " + items.size()
                + " mCurrentItemIndex: " + currentIndex + " mPreviousItemIndex: "
                + previousIndex + " mIndexPositionToAddMedia: "
                + insertIndex);
        // On first fill the cursor starts at 0, even when list is null.
        if (items.size() == 0)
        {
            Log.v(TAG, "Setting the current index to first item");
            currentIndex = 0;
            previousIndex = 0;
            insertIndex = 0;
        }

        if (list != null)
        {
            CurrentPos = insertIndex;
            // The size check leaves out the first fill, where currentIndex 0 must point at the
            // first new item rather than be shifted.
            if (items.size() > 0 && insertIndex <= currentIndex)
            {
                currentIndex += list.size();
            }
            Log.v(TAG, "Index position to add media: " + CurrentPos);
            for (PlaylistItem uri : list)
            {
                Log.d(TAG, "Media ITem added: ");
                // Vector.add throws when CurrentPos exceeds the current size, so insertIndex must
                // lie in 0..size.
                items.add(CurrentPos, uri);
                CurrentPos++;
            }
        }

        // Read only when insertIndex is within the playlist.
        if (isValidIndex(insertIndex))
        {
            items.get(insertIndex).getZonePath();
        }
        // Makes the next batch append unless setInsertIndex runs in between.
        insertIndex = items.size();

        Log.v(TAG, "After addition mMediaListInfo.size();: " + items.size());
        Log.v(TAG, "After addition mIndexPositionToAddMedia: " + insertIndex);

        // Rebuilding puts the current item first and restarts shuffleIndex at 0.
        if (shuffle)
        {
            shuffleIndices();
        }

        if (listeners != null)
        {
            for (IPlayListEventListener listener : listeners)
            {
                listener.onPlayListChange();
            }
        }
    }

    /**
     * The value lasts for one addItems call, since addItems and removeItem overwrite it with the
     * list size. It must be in 0..size for the insert to succeed.
     */
    public final void setInsertIndex(int index)
    {
        Log.v(TAG, "Setting the index position to: " + index);
        insertIndex = index;
    }

    /**
     * Turning shuffle on builds a new order starting at the current item. Turning it off empties
     * the order but keeps the Vector and leaves shuffleIndex as it was.
     */
    public final void setShuffle(boolean playShuffledItems)
    {
        this.shuffle = playShuffledItems;
        if (shuffle)
        {
            if (shuffledIndices == null)
            {
                shuffledIndices = new Vector<Integer>();
            }
            shuffleIndices();
        }
        else
        {
            if (shuffledIndices != null)
            {
                shuffledIndices.clear();
            }
        }
    }

    /**
     * Not validated. Values other than 0, 1 and 2 make setCurrentIndex return false without
     * moving, and make hasNext and hasPrevious return true.
     */
    public final void setRepeatMode(int repeatMode)
    {
        this.repeatMode = repeatMode;
    }
    /**
     * Picks the new current item before removing, using pre-removal positions, then shifts it down
     * when the removed item lay before it. It returns false for an invalid index, yet the shuffled
     * order is still rebuilt when shuffle is on.
     */
    public final boolean removeItem(int Index)
    {
        boolean Status = false;

        if (items != null)
        {
            if (isValidIndex(Index))
            {
                Log.v(TAG, "Removing the item at: " + Index);
                if (shuffle)
                {
                    // Removing the current item in shuffle mode moves to the next entry of the
                    // order. If it is the last entry, mode 2 wraps to the first entry, and other
                    // modes step back to the second-to-last entry, or to INVALID_INDEX when it was
                    // the only entry.
                    if (Index == currentIndex)
                    {
                        previousIndex = currentIndex;
                        if (shuffledIndices.get(shuffledIndices.size() - 1) == Index)
                        {
                            if (repeatMode != 2)
                            {
                                shuffleIndex = shuffledIndices.size() - 2;
                            }
                            else
                            {
                                shuffleIndex = 0;
                            }

                            Log.v(TAG, "playlistRemoveItemByIndex(): mShuffleCurrentIndex = "
                                    + shuffleIndex);
                            currentIndex = shuffleIndex >= 0 ? shuffledIndices.get(shuffleIndex) : INVALID_INDEX;
                        }
                        else
                        {
                            shuffleIndex++;
                            currentIndex = shuffledIndices.get(shuffleIndex);
                        }
                    }
                }
                if (!shuffle)
                {
                    // Removing the current item when it is last steps back one (or wraps to 0 in
                    // mode 2). Elsewhere currentIndex is kept, so after removal it points at the
                    // following item: removing 1 from [A,B,C] with current 1 leaves [A,C] with
                    // current C.
                    if (Index == currentIndex && currentIndex == (items.size() - 1))
                    {
                        if (repeatMode != 2)
                        {
                            currentIndex = currentIndex - 1;
                        }
                        else
                        {
                            currentIndex = 0;
                        }
                    }
                }
                // Example: [A,B,C] with current 2 (C); removing 0 gives current 1, still C.
                if (Index < currentIndex)
                {
                    currentIndex = currentIndex - 1;
                }

                Log.v(TAG, "playlistRemoveItemByIndex(): after removing mCurrentItemIndex = "
                        + currentIndex + ", PreviousItemIndex: " + previousIndex);

                // Removal comes after the cursor logic because that logic compares against the
                // pre-removal size.
                items.remove(Index);
                insertIndex = items.size();

                Log.v(TAG, "Setting the index position to add media to: " + insertIndex);
                if (listeners != null)
                {
                    for (IPlayListEventListener listener : listeners)
                    {
                        listener.onPlayListChange();
                    }
                }
                Status = true;
            }

            if (shuffle)
            {
                shuffleIndices();
            }

        }
        return Status;
    }
    
    /**
     * Duplicates are not checked, so a listener added twice is notified twice. After reset the
     * list is empty but still usable.
     */
    public final void addListener(IPlayListEventListener listener)
    {
        if (listeners != null)
        {
            listeners.add(listener);
        }
    }
    /**
     * Returns the position of the next item to play. Without shuffle it increments currentIndex,
     * or keeps it when mode 1 ends naturally. With shuffle it steps shuffleIndex forward, wrapping
     * at the end (order [2,0,1] at slot 2 returns 2), and changes only previousIndex.
     */
    public final int advance(boolean playNaturallyEnd)
    {
        int currentItemIndex = 0;

        if (!shuffle)
        {
            if (playNaturallyEnd && repeatMode == 1)
            {
                currentItemIndex = currentIndex;
                Log.v(TAG, "advanceCurrentItemIndex..1: " + currentItemIndex + ", "
                        + currentIndex + ", " + previousIndex);
            }
            else
            {
                previousIndex = currentIndex;
                currentIndex++;
                // Past the end, currentIndex is left at items.size() and 0 is returned. That 0 is
                // what setCurrentIndex, in mode 0 with a natural end, treats as reaching the end
                // of the list.
                if (currentIndex < items.size())
                {
                    currentItemIndex = currentIndex;
                }
                Log.v(TAG, "advanceCurrentItemIndex..2: " + currentItemIndex + ", " + currentIndex
                        + ", " + previousIndex);
            }
        }
        else
        {
            if (playNaturallyEnd && repeatMode == 1)
            {
                currentItemIndex = shuffledIndices.get(shuffleIndex);
                if (currentItemIndex != currentIndex)
                {
                    previousIndex = currentIndex;
                }
                Log.v(TAG, "advanceCurrentItemIndex..3: " + currentItemIndex + ", " + currentIndex
                        + ", " + previousIndex);
            }
            else
            {
                shuffleIndex++;
                if (shuffleIndex >= shuffledIndices.size())
                {
                    shuffleIndex = 0;
                }
                currentItemIndex = shuffledIndices.get(shuffleIndex);
                if (currentItemIndex != currentIndex)
                {
                    previousIndex = currentIndex;
                }
                Log.v(TAG, "advanceCurrentItemIndex..4: " + currentItemIndex + ", " + currentIndex
                        + ", " + previousIndex);
            }
        }

        return currentItemIndex;
    }

    /**
     * Returns the position of the previous item. Without shuffle, currentIndex 0 in a 3-item list
     * becomes -1 and 2 is returned. In shuffle mode only shuffleIndex moves, wrapping to the last
     * slot, and currentIndex and previousIndex are untouched.
     */
    public final int decrement()
    {

        int currentItemIndex = 0;

        if (!shuffle)
        {
            previousIndex = currentIndex;
            currentIndex--;
            currentItemIndex = currentIndex;
            if (currentItemIndex < 0)
            {
                currentItemIndex = items.size() - 1;
            }
        }
        else
        {
            shuffleIndex--;
            if (shuffleIndex < 0)
            {
                shuffleIndex = shuffledIndices.size() - 1;
            }
            currentItemIndex = shuffledIndices.get(shuffleIndex);
        }
        Log.v(TAG, "decreaseCurrentItemIndex() currentItemIndex = " + currentItemIndex);
        return currentItemIndex;
    }

    /**
     * Empties the list and the shuffled order but keeps listeners and both maps. The cursor moves
     * to INVALID_INDEX only when there were items, and the stored url and name become empty
     * strings.
     */
    public final void flush()
    {
        if (items != null && !items.isEmpty())
        {
        	items.clear();
        	Log.v(TAG, "In flush playlist");
            Log.v(TAG, "Reseting the item index");
            previousIndex = currentIndex;
            currentIndex = INVALID_INDEX;
        }

        if (shuffledIndices != null)
        {
        	shuffledIndices.clear();
        }
        currentUrl = "";
        currentName = "";
    }
    
    private boolean isValidIndex(int index)
    {
        return index >= 0 && index < items.size();
    }    

    /**
     * Uses urlMap's value when url is one of its keys, otherwise url itself, and keeps only the
     * first PATTERN match when there is one. Example: with {"k":"Song (abc_1)"}, setUrl("k")
     * stores "(abc_1)". updateUrlMap reads the stored value.
     */
    public final void setUrl(String url)
    {
        String value = null;
        if (urlMap.containsKey(url))
        {
            value = urlMap.get(url);
            if (value != null)
            {
               Matcher matcher = PATTERN.matcher(value);
               if (matcher.find()) 
               {
                  value = matcher.group();
               }
            }
            else
            {
                value = null;
            }
        }
        else  
        {
           value = url;
           if (value != null)
           {
              Matcher matcher = PATTERN.matcher(value);
              if (matcher.find()) 
              {
                 value = matcher.group();
              }
           }
           else
           {
               value = null;
           }
        }    

        currentUrl = value;
    }
    
    /**
     * A null list keeps the previous map. Otherwise the map is replaced, and the stored url is
     * translated back through findKey. Continuing the setUrl example, this returns "k" if a new
     * value contains "(abc_1)", then a key whose value contains "abc", else "(abc_1)".
     */
    public final String updateUrlMap(Map<String, String> list)
    {
        if (list != null)
        {
            urlMap.clear();
            Iterator<?> iter = list.entrySet().iterator();
            while (iter.hasNext()) 
            {
                @SuppressWarnings("unchecked")
                Entry<String, String> entry = (Entry<String, String>) iter.next();
                urlMap.put(entry.getKey(), entry.getValue());
            }                
        }
        return findKey(currentUrl, urlMap);    
    }
    
    /**
     * Same resolution as setUrl, applied to nameMap and stored as currentName for updateNameMap.
     */
    public final void setName(String name)
    {
        String value = null;
        if (nameMap.containsKey(name))
        {
            value = nameMap.get(name);
            if (value != null)
            {
               Matcher matcher = PATTERN.matcher(value);
               if (matcher.find()) 
               {
                  value = matcher.group();
               }
            }
            else
            {
                value = null;
            }
        }
        else  
        {
           value = name;
           if (value != null)
           {
              Matcher matcher = PATTERN.matcher(value);
              if (matcher.find()) 
              {
                 value = matcher.group();
              }
           }
           else
           {
               value = null;
           }
        }    

        currentName = value;
    }
    
    /**
     * Same replacement and reverse lookup as updateUrlMap, for nameMap and currentName.
     */
    public final String updateNameMap(Map<String, String> list)
    {
        if (list != null)
        {
            nameMap.clear();
            Iterator<?> iter = list.entrySet().iterator();
            while (iter.hasNext()) 
            {
                @SuppressWarnings("unchecked")
                Entry<String, String> entry = (Entry<String, String>) iter.next();
                nameMap.put(entry.getKey(), entry.getValue());
            }                
        }
        return findKey(currentName, nameMap);    
    }

    public final void setNameAndRefresh(String name)
    {
        setName(name);        

        // The test passes when the name's tag appears in some map value or the raw name is itself
        // a key.
        if (nameMap.containsKey(findKey(name, nameMap)))
        {
            if (items.size() > 0)
            {
                getItem(currentIndex);
            }
        }
    }
    
    public final void setUrlAndRefresh(String url)
    {
        setUrl(url);        

        if (urlMap.containsKey(findKey(url, urlMap)))
        {
            if (items.size() > 0)
            {
                getItem(currentIndex);
            }
        }
    }
    
    
    /**
     * Builds a random order of all item positions, starting with the current item when there is
     * one. Each further slot is filled by drawing until an unused position appears, so the number
     * of draws grows faster than the list size.
     */
    private void shuffleIndices()
    {
        shuffledIndices.clear();
        if (currentIndex >= 0)
        {
        	shuffledIndices.add(currentIndex);
        }
        // Slot 0 holds the current item, so the shuffle cursor starts on it.
        shuffleIndex = 0;

        Random random = new Random();
        while (shuffledIndices.size() < items.size())
        {
            int x;
            do
            {
                x = random.nextInt(items.size());
            } while (items.size() > 1 && shuffledIndices.contains(x));
            shuffledIndices.add(x);
        }
        Log.i(TAG, "length of mediaList: " + items.size() + " length of Shuffled list: "
                + shuffledIndices);
    }
    
    /**
     * Moves the block [startIndex, startIndex+length) so it sits just before the item originally
     * at insertBefore. Example: [A,B,C,D,E] with start 0, length 2, insertBefore 4 removes A and
     * B, inserts them at 2, and gives [C,D,A,B,E]. currentIndex must be valid, and the cursor
     * follows the current item through indexOf.
     */
    public final boolean reorderItems(int startIndex, int length, int insertBefore)
    {
        Log.v(TAG, "playlistItemReorderByIndex() startIndex = " + startIndex + ", length = "
                + length + ", insertBefore " + insertBefore);
        Log.v(TAG, "playlistItemReorderByIndex() mMediaListInfo.size() = " + items.size());

        int numberOfItems = items.size();

        if (startIndex < 0 || length <= 0 || (startIndex + length) > numberOfItems
                || length > insertBefore)
        {
            Log.v(TAG, "playlistItemReorderByIndex() invalid params");
            return false;
        }
        PlaylistItem currentItem = items.get(currentIndex); 
        // The target is shifted by length because the block has already been taken out of the list
        // before the insert.
        int idx = insertBefore - length;
        ArrayList<PlaylistItem> temp = new ArrayList<PlaylistItem>(items.subList(startIndex, startIndex + length));       
        items.subList(startIndex, startIndex + length).clear();
        items.addAll(idx, temp);
        previousIndex = currentIndex;
        currentIndex = items.indexOf(currentItem);
        
        if (listeners != null)
        {
            for (IPlayListEventListener listener : listeners)
            {
                if (listener != null)
                {
                    listener.onPlayListIndexChange();
                }
            }
        }
        
        return true;
    }
    
    /**
     * With shuffle, this checks whether shuffleIndex is on the last slot of the order. Without
     * shuffle, it checks whether currentIndex is the last position.
     */
    public final boolean hasNext()
    {
        if (repeatMode != 0)
        {
            // We will always have repeat forever
            return true;
        }
        else if (shuffle)
        {
            return (shuffleIndex != shuffledIndices.size() - 1);
        } 
        else
        {
            return (currentIndex != items.size() - 1);
        }
    }
 
    /**
     * Mirrors hasNext and compares against the first slot or position instead of the last.
     */
    public final boolean hasPrevious()
    {
        if (repeatMode != 0)
        {
            // We will always have repeat forever 
            return true;
        }
        else if (shuffle)
        {
            return (shuffleIndex != 0);
        }
        else
        {
            return (currentIndex != 0);
        }
    }

    /**
     * Compares item with equals against the current item only (or the first item, by
     * getCurrentItem's fallback), not against the whole list. The list must be non-empty, since an
     * empty one makes getCurrentItem return null.
     */
    public final boolean contains(PlaylistItem item)
    {

        boolean status = false;

        PlaylistItem temp = getCurrentItem();

        Log.v(TAG, "Current Media item: " +temp);

        if (temp.equals(item))
        {
        	status = true;
        	Log.v(TAG, "MediaItem is in playlist at index: " + item);
        }
        else
        {
        	Log.v(TAG, "MediaItem is not in playlist at index: " + item);
        }

        return status;
    }

    /**
     * Swaps the item at currentIndex in place while holding this object's monitor. An invalid
     * currentIndex makes remove throw, which is logged, and the list is left unchanged.
     */
    public final synchronized void replaceCurrent(PlaylistItem item)
    {
        Log.v(TAG, "MediaItem updated in playlist at index: " +currentIndex);
        ReentrantLock lock = new ReentrantLock();

        try
        {
            lock.lock();
            items.remove(currentIndex);
            items.add(currentIndex, item);
        }
        catch (Exception e)
        {
            Log.exception(e);
        }
        finally
        {
            lock.unlock();
        }
    }

}
