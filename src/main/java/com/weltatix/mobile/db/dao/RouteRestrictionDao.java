package com.weltatix.mobile.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.weltatix.mobile.db.entities.RouteRestriction;
import com.weltatix.mobile.ui.common.util.enums.TripType;

import java.util.List;

import io.reactivex.Single;

/**
 * Reads and replaces the stored route restrictions. A lookup that finds no restriction ends the
 * Single with an error (EmptyResultSetException).
 */
@Dao
public interface RouteRestrictionDao {

    @Query("SELECT * FROM route_restriction WHERE origin = :from AND destination = :to LIMIT 1")
    Single<RouteRestriction> getRestriction(String from, String to);

    @Query("SELECT * FROM route_restriction WHERE (origin = :from AND destination = :to) OR (origin = :to AND destination = :from) LIMIT 1")
    Single<RouteRestriction> getRestrictionInBothDirections(String from, String to);

    /**
     * A round trip flies the route both ways, so a restriction in either direction applies to it.
     */
    default Single<RouteRestriction> getRestrictionByTrip(String from, String to, TripType tripType) {
        if (tripType == TripType.ROUNDTRIP) {
            return getRestrictionInBothDirections(from, to);
        }
        return getRestriction(from, to);
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RouteRestriction> restrictions);

    @Query("DELETE FROM route_restriction")
    void deleteAll();
}
