/*
 * Room queries and writes over favorite rows.
 */
package aero.panasonic.companion.model.favorites.v2

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import io.reactivex.Flowable

@Dao
interface FavoritesDao {
    @Query("SELECT * FROM favoriteentity")
    fun getAll(): Flowable<MutableList<FavoriteEntity>>

    /**
     * Counts rows with this URI, so the result is 0 or 1 given the primary key; the Flowable
     * re-emits when the table changes.
     */
    @Query("SELECT count(*) FROM favoriteentity WHERE mediaUri = :mediaUri")
    fun itemCount(mediaUri: String): Flowable<Int>

    /**
     * REPLACE overwrites any existing row with the same mediaUri.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(vararg favorites: FavoriteEntity)

    @Delete
    fun delete(vararg favorite: FavoriteEntity)
}
