package com.weltatix.mobile.db.dao;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RxRoom;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.weltatix.mobile.db.converters.DateConverter;
import com.weltatix.mobile.db.entities.RouteRestriction;

import io.reactivex.Single;

import java.lang.Class;
import java.lang.Long;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.processing.Generated;

/**
 * Room DAO implementation, written by hand in the form room-compiler 2.8 generates (no
 * annotation processor runs in this build).
 */
@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class RouteRestrictionDao_Impl implements RouteRestrictionDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<RouteRestriction> __insertAdapterOfRouteRestriction;

  private final DateConverter __dateConverter = new DateConverter();

  public RouteRestrictionDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfRouteRestriction = new EntityInsertAdapter<RouteRestriction>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `route_restriction` (`id`,`origin`,`destination`,`description`,`startDate`,`endDate`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final RouteRestriction entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getOrigin() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getOrigin());
        }
        if (entity.getDestination() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getDestination());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getDescription());
        }
        final Long _tmp = __dateConverter.dateToTimestamp(entity.getStartDate());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp);
        }
        final Long _tmp_1 = __dateConverter.dateToTimestamp(entity.getEndDate());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, _tmp_1);
        }
      }
    };
  }

  @Override
  public void insertAll(final List<RouteRestriction> restrictions) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfRouteRestriction.insert(_connection, restrictions);
      return null;
    });
  }

  @Override
  public Single<RouteRestriction> getRestriction(final String from, final String to) {
    final String _sql = "SELECT * FROM route_restriction WHERE origin = ? AND destination = ? LIMIT 1";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        _argIndex = 2;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        return __readRouteRestriction(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Single<RouteRestriction> getRestrictionInBothDirections(final String from,
      final String to) {
    final String _sql = "SELECT * FROM route_restriction WHERE (origin = ? AND destination = ?) OR (origin = ? AND destination = ?) LIMIT 1";
    return RxRoom.createSingle(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        _argIndex = 2;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        _argIndex = 3;
        if (to == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, to);
        }
        _argIndex = 4;
        if (from == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, from);
        }
        return __readRouteRestriction(_stmt);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void deleteAll() {
    final String _sql = "DELETE FROM route_restriction";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Reads the first row of a SELECT * on route_restriction, or null when there is none.
   */
  private RouteRestriction __readRouteRestriction(@NonNull final SQLiteStatement _stmt) {
    final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
    final int _columnIndexOfOrigin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "origin");
    final int _columnIndexOfDestination = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "destination");
    final int _columnIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
    final int _columnIndexOfStartDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startDate");
    final int _columnIndexOfEndDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "endDate");
    final RouteRestriction _result;
    if (_stmt.step()) {
      _result = new RouteRestriction();
      _result.setId((int) (_stmt.getLong(_columnIndexOfId)));
      if (_stmt.isNull(_columnIndexOfOrigin)) {
        _result.setOrigin(null);
      } else {
        _result.setOrigin(_stmt.getText(_columnIndexOfOrigin));
      }
      if (_stmt.isNull(_columnIndexOfDestination)) {
        _result.setDestination(null);
      } else {
        _result.setDestination(_stmt.getText(_columnIndexOfDestination));
      }
      if (_stmt.isNull(_columnIndexOfDescription)) {
        _result.setDescription(null);
      } else {
        _result.setDescription(_stmt.getText(_columnIndexOfDescription));
      }
      final Long _tmp;
      if (_stmt.isNull(_columnIndexOfStartDate)) {
        _tmp = null;
      } else {
        _tmp = _stmt.getLong(_columnIndexOfStartDate);
      }
      final Date _tmp_1 = __dateConverter.fromTimestamp(_tmp);
      _result.setStartDate(_tmp_1);
      final Long _tmp_2;
      if (_stmt.isNull(_columnIndexOfEndDate)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _stmt.getLong(_columnIndexOfEndDate);
      }
      final Date _tmp_3 = __dateConverter.fromTimestamp(_tmp_2);
      _result.setEndDate(_tmp_3);
    } else {
      _result = null;
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
