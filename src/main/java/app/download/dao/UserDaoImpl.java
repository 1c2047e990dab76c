/*
 * Maps User objects to and from the User table through Room. The constructor builds two reusable
 * pieces tied to the same database: an insertion adapter that writes every User field with INSERT
 * OR REPLACE, and a shared DELETE statement. User fields are stored in three ways: nested objects
 * are flattened into columns, three fields go through UserConverter, and booleans become 1 or 0.
 * insert and deleteAll each run inside their own transaction. getFirst reads at most one row and
 * rebuilds a User from it, turning all-NULL column groups back into null nested objects. The
 * column names and positions in the insert SQL, the bind calls and the cursor reads must stay in
 * step.
 */
package app.download.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rendalor.cn.model.bean.User;

import converter.UserConverter;

/**
 * Every method works on the database passed to the constructor. The adapter and the delete
 * statement are created once per instance and reused on each call.
 */
public final class UserDaoImpl implements UserDao {
  /**
   * Database that every method checks, queries and opens transactions on. It is also handed to the
   * adapter and the shared statement, so they compile against the same database.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor. It supplies both the insert SQL and the bind step that insert
   * relies on.
   */
  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Holds DELETE FROM User. deleteAll borrows the compiled form with acquire and gives it back
   * with release.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Each column name lines up with the placeholder in the same position, and bind fills
        // placeholders 1 to 57 in exactly this order. Adding, removing or moving a column means
        // changing this list, every index in bind and the matching read in getFirst together. OR
        // REPLACE makes a row that clashes with an existing key overwrite that row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `User` (`uid`,`sid`,`gender`,`auth`,`artist`,`accountType`,`createTime`,`userType`,`follows`,`fans`,`points`,`isSignIn`,`signInCount`,`invite_url`,`mobile`,`nickName`,`birthDay`,`height`,`current_weight`,`province`,`city`,`provinceName`,`cityName`,`authTitle`,`EndTime`,`isFull`,`practice_days`,`month_practice_days`,`currentDayPracticeIsClock`,`is_shared_practise_result`,`is_played_session`,`password_strength`,`play_time`,`calories`,`user_type_info`,`tp_list`,`bindWechatOrPhoneMap`,`is_complete`,`has_pwd`,`is_invitee`,`signInContinueCount`,`has_history_member`,`partnerSwitch`,`isDisplayHomePractice`,`small`,`middle`,`big`,`user_level`,`user_level_name`,`user_level_icon`,`user_grow_value`,`is_show`,`user_grow_next_system`,`remainder_times`,`remainder_days`,`is_pause`,`member_level`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User entity) {
        if (entity.uid == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.uid);
        }
        if (entity.sid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.sid);
        }
        stmt.bindLong(3, entity.gender);
        final int _tmp;
        // true is stored as 1 and false as 0. getFirst reads any nonzero value back as true, so
        // the flag survives a round trip unchanged.
        _tmp = entity.auth ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.artist ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
        stmt.bindLong(6, entity.accountType);
        stmt.bindLong(7, entity.createTime);
        stmt.bindLong(8, entity.userType);
        stmt.bindLong(9, entity.follows);
        stmt.bindLong(10, entity.fans);
        stmt.bindLong(11, entity.points);
        final int _tmp_2;
        _tmp_2 = entity.isSignIn ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, entity.signInCount);
        if (entity.invite_url == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.invite_url);
        }
        if (entity.mobile == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.mobile);
        }
        if (entity.nickName == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, entity.nickName);
        }
        if (entity.birthDay == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, entity.birthDay);
        }
        stmt.bindLong(18, entity.height);
        // Bound with bindDouble, but getFirst reads this column with getFloat, so the value comes
        // back at float precision.
        stmt.bindDouble(19, entity.current_weight);
        stmt.bindLong(20, entity.province);
        stmt.bindLong(21, entity.city);
        if (entity.provinceName == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.provinceName);
        }
        if (entity.cityName == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, entity.cityName);
        }
        if (entity.authTitle == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, entity.authTitle);
        }
        if (entity.EndTime == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.EndTime);
        }
        final int _tmp_3;
        _tmp_3 = entity.isFull ? 1 : 0;
        stmt.bindLong(26, _tmp_3);
        stmt.bindLong(27, entity.practice_days);
        stmt.bindLong(28, entity.month_practice_days);
        final int _tmp_4;
        _tmp_4 = entity.currentDayPracticeIsClock ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        final int _tmp_5;
        _tmp_5 = entity.is_shared_practise_result ? 1 : 0;
        stmt.bindLong(30, _tmp_5);
        final int _tmp_6;
        _tmp_6 = entity.is_played_session ? 1 : 0;
        stmt.bindLong(31, _tmp_6);
        final int _tmp_7;
        _tmp_7 = entity.password_strength ? 1 : 0;
        stmt.bindLong(32, _tmp_7);
        stmt.bindLong(33, entity.play_time);
        stmt.bindLong(34, entity.calories);
        final String _tmp_8;
        // UserConverter turns the field into a String for storage. A null result stores NULL, and
        // getFirst passes the stored text to fromUserTypeList to rebuild the field.
        _tmp_8 = UserConverter.toUserTypeJson(entity.user_type_info);
        if (_tmp_8 == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, _tmp_8);
        }
        final String _tmp_9;
        // Same pattern as user_type_info: the String comes from toAccountJson, and fromAccountMap
        // reads it back in getFirst.
        _tmp_9 = UserConverter.toAccountJson(entity.tp_list);
        if (_tmp_9 == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, _tmp_9);
        }
        final String _tmp_10;
        // The String comes from toBindJson; getFirst hands the column to fromBindMap.
        _tmp_10 = UserConverter.toBindJson(entity.bindWechatOrPhoneMap);
        if (_tmp_10 == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, _tmp_10);
        }
        final int _tmp_11;
        _tmp_11 = entity.is_complete ? 1 : 0;
        stmt.bindLong(38, _tmp_11);
        final int _tmp_12;
        _tmp_12 = entity.has_pwd ? 1 : 0;
        stmt.bindLong(39, _tmp_12);
        final int _tmp_13;
        _tmp_13 = entity.is_invitee ? 1 : 0;
        stmt.bindLong(40, _tmp_13);
        stmt.bindLong(41, entity.signInContinueCount);
        final int _tmp_14;
        _tmp_14 = entity.has_history_member ? 1 : 0;
        stmt.bindLong(42, _tmp_14);
        final int _tmp_15;
        _tmp_15 = entity.partnerSwitch ? 1 : 0;
        stmt.bindLong(43, _tmp_15);
        final int _tmp_16;
        _tmp_16 = entity.isDisplayHomePractice ? 1 : 0;
        stmt.bindLong(44, _tmp_16);
        // The nested Logo is flattened into the columns small, middle and big. Reading it once
        // into a local means the null check and the three reads all see the same object.
        final User.Logo _tmplogo = entity.logo;
        if (_tmplogo != null) {
          if (_tmplogo.small == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmplogo.small);
          }
          if (_tmplogo.middle == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmplogo.middle);
          }
          if (_tmplogo.big == null) {
            stmt.bindNull(47);
          } else {
            stmt.bindString(47, _tmplogo.big);
          }
        } else {
          // A missing Logo stores NULL in all three columns. That is exactly the pattern getFirst
          // turns back into a null Logo. A Logo whose three strings are all null writes the same
          // three NULLs, so it also comes back as null rather than as an empty Logo.
          stmt.bindNull(45);
          stmt.bindNull(46);
          stmt.bindNull(47);
        }
        final User.UserLevel _tmpuser_level_info = entity.user_level_info;
        if (_tmpuser_level_info != null) {
          // user_level is bound with bindLong and has no null check. Any present UserLevel
          // therefore writes a value here, and getFirst rebuilds it even when its name and icon
          // are null.
          stmt.bindLong(48, _tmpuser_level_info.user_level);
          if (_tmpuser_level_info.user_level_name == null) {
            stmt.bindNull(49);
          } else {
            stmt.bindString(49, _tmpuser_level_info.user_level_name);
          }
          if (_tmpuser_level_info.user_level_icon == null) {
            stmt.bindNull(50);
          } else {
            stmt.bindString(50, _tmpuser_level_info.user_level_icon);
          }
        } else {
          // Three NULLs, matching the three-column check getFirst uses to decide that UserLevel is
          // absent.
          stmt.bindNull(48);
          stmt.bindNull(49);
          stmt.bindNull(50);
        }
        final User.UserGrow _tmpuser_grow_info = entity.user_grow_info;
        if (_tmpuser_grow_info != null) {
          // All three UserGrow values are bound as numbers with no null check. A present UserGrow
          // therefore always leaves these columns non-NULL, which makes getFirst create the object
          // again.
          stmt.bindLong(51, _tmpuser_grow_info.user_grow_value);
          stmt.bindLong(52, _tmpuser_grow_info.is_show);
          stmt.bindLong(53, _tmpuser_grow_info.userGrowNextSystem);
        } else {
          stmt.bindNull(51);
          stmt.bindNull(52);
          stmt.bindNull(53);
        }
        final User.VipPause _tmpvip_pause = entity.vip_pause;
        if (_tmpvip_pause != null) {
          stmt.bindLong(54, _tmpvip_pause.remainder_times);
          stmt.bindLong(55, _tmpvip_pause.remainder_days);
          final int _tmp_17;
          _tmp_17 = _tmpvip_pause.is_pause ? 1 : 0;
          // is_pause uses the same 1/0 encoding as the top-level flags.
          stmt.bindLong(56, _tmp_17);
          stmt.bindLong(57, _tmpvip_pause.member_level);
        } else {
          // Four NULLs, matching the four-column check getFirst uses for VipPause.
          stmt.bindNull(54);
          stmt.bindNull(55);
          stmt.bindNull(56);
          stmt.bindNull(57);
        }
      }
    };
    // Room compiles this statement once and hands the same compiled form out again whenever no
    // other call is holding it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM User";
        return _query;
      }
    };
  }

  @Override
  public long insert(final User user) {
    // Room guard run before any blocking database work in this method.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getFirst() {
    final String _sql = "SELECT * FROM User LIMIT 1";
    // The 0 is the number of bind arguments, since the SQL has no placeholders. The query object
    // comes from Room's pool, which is why release in finally is needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells Room not to copy the cursor, and null means the query runs without a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before any value is read. A column missing from
      // the table throws here instead of a value being read from a wrong position.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAuth = CursorUtil.getColumnIndexOrThrow(_cursor, "auth");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfAccountType = CursorUtil.getColumnIndexOrThrow(_cursor, "accountType");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfFollows = CursorUtil.getColumnIndexOrThrow(_cursor, "follows");
      final int _cursorIndexOfFans = CursorUtil.getColumnIndexOrThrow(_cursor, "fans");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      final int _cursorIndexOfIsSignIn = CursorUtil.getColumnIndexOrThrow(_cursor, "isSignIn");
      final int _cursorIndexOfSignInCount = CursorUtil.getColumnIndexOrThrow(_cursor, "signInCount");
      final int _cursorIndexOfInviteUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_url");
      final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfCurrentWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "current_weight");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfProvinceName = CursorUtil.getColumnIndexOrThrow(_cursor, "provinceName");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfAuthTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "authTitle");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "EndTime");
      final int _cursorIndexOfIsFull = CursorUtil.getColumnIndexOrThrow(_cursor, "isFull");
      final int _cursorIndexOfPracticeDays = CursorUtil.getColumnIndexOrThrow(_cursor, "practice_days");
      final int _cursorIndexOfMonthPracticeDays = CursorUtil.getColumnIndexOrThrow(_cursor, "month_practice_days");
      final int _cursorIndexOfCurrentDayPracticeIsClock = CursorUtil.getColumnIndexOrThrow(_cursor, "currentDayPracticeIsClock");
      final int _cursorIndexOfIsSharedPractiseResult = CursorUtil.getColumnIndexOrThrow(_cursor, "is_shared_practise_result");
      final int _cursorIndexOfIsPlayedSession = CursorUtil.getColumnIndexOrThrow(_cursor, "is_played_session");
      final int _cursorIndexOfPasswordStrength = CursorUtil.getColumnIndexOrThrow(_cursor, "password_strength");
      final int _cursorIndexOfPlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "play_time");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfUserTypeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "user_type_info");
      final int _cursorIndexOfTpList = CursorUtil.getColumnIndexOrThrow(_cursor, "tp_list");
      final int _cursorIndexOfBindWechatOrPhoneMap = CursorUtil.getColumnIndexOrThrow(_cursor, "bindWechatOrPhoneMap");
      final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
      final int _cursorIndexOfHasPwd = CursorUtil.getColumnIndexOrThrow(_cursor, "has_pwd");
      final int _cursorIndexOfIsInvitee = CursorUtil.getColumnIndexOrThrow(_cursor, "is_invitee");
      final int _cursorIndexOfSignInContinueCount = CursorUtil.getColumnIndexOrThrow(_cursor, "signInContinueCount");
      final int _cursorIndexOfHasHistoryMember = CursorUtil.getColumnIndexOrThrow(_cursor, "has_history_member");
      final int _cursorIndexOfPartnerSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "partnerSwitch");
      final int _cursorIndexOfIsDisplayHomePractice = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayHomePractice");
      final int _cursorIndexOfSmall = CursorUtil.getColumnIndexOrThrow(_cursor, "small");
      final int _cursorIndexOfMiddle = CursorUtil.getColumnIndexOrThrow(_cursor, "middle");
      final int _cursorIndexOfBig = CursorUtil.getColumnIndexOrThrow(_cursor, "big");
      final int _cursorIndexOfUserLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "user_level");
      final int _cursorIndexOfUserLevelName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_name");
      final int _cursorIndexOfUserLevelIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "user_level_icon");
      final int _cursorIndexOfUserGrowValue = CursorUtil.getColumnIndexOrThrow(_cursor, "user_grow_value");
      final int _cursorIndexOfIsShow = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show");
      final int _cursorIndexOfUserGrowNextSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "user_grow_next_system");
      final int _cursorIndexOfRemainderTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "remainder_times");
      final int _cursorIndexOfRemainderDays = CursorUtil.getColumnIndexOrThrow(_cursor, "remainder_days");
      final int _cursorIndexOfIsPause = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pause");
      final int _cursorIndexOfMemberLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "member_level");
      final User _result;
      // moveToFirst is false on an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final User.Logo _tmpLogo;
        // Logo is created if at least one of small, middle and big is non-NULL. For example, small
        // NULL, middle "m" and big NULL give a Logo with middle set and the other two left null.
        // All three NULL give a null logo.
        if (!(_cursor.isNull(_cursorIndexOfSmall) && _cursor.isNull(_cursorIndexOfMiddle) && _cursor.isNull(_cursorIndexOfBig))) {
          _tmpLogo = new User.Logo();
          _tmpLogo.small = _cursor.getString(_cursorIndexOfSmall);
          _tmpLogo.middle = _cursor.getString(_cursorIndexOfMiddle);
          _tmpLogo.big = _cursor.getString(_cursorIndexOfBig);
        }  else  {
          _tmpLogo = null;
        }
        final User.UserLevel _tmpUserLevelInfo;
        // Same rule for UserLevel: it is null only when user_level, user_level_name and
        // user_level_icon are all NULL.
        if (!(_cursor.isNull(_cursorIndexOfUserLevel) && _cursor.isNull(_cursorIndexOfUserLevelName) && _cursor.isNull(_cursorIndexOfUserLevelIcon))) {
          _tmpUserLevelInfo = new User.UserLevel();
          _tmpUserLevelInfo.user_level = _cursor.getInt(_cursorIndexOfUserLevel);
          _tmpUserLevelInfo.user_level_name = _cursor.getString(_cursorIndexOfUserLevelName);
          _tmpUserLevelInfo.user_level_icon = _cursor.getString(_cursorIndexOfUserLevelIcon);
        }  else  {
          _tmpUserLevelInfo = null;
        }
        final User.UserGrow _tmpUserGrowInfo;
        // UserGrow is null only when all three grow columns are NULL; otherwise each value is read
        // with getInt.
        if (!(_cursor.isNull(_cursorIndexOfUserGrowValue) && _cursor.isNull(_cursorIndexOfIsShow) && _cursor.isNull(_cursorIndexOfUserGrowNextSystem))) {
          _tmpUserGrowInfo = new User.UserGrow();
          _tmpUserGrowInfo.user_grow_value = _cursor.getInt(_cursorIndexOfUserGrowValue);
          _tmpUserGrowInfo.is_show = _cursor.getInt(_cursorIndexOfIsShow);
          _tmpUserGrowInfo.userGrowNextSystem = _cursor.getInt(_cursorIndexOfUserGrowNextSystem);
        }  else  {
          _tmpUserGrowInfo = null;
        }
        final User.VipPause _tmpVipPause;
        // VipPause spans four columns and is null only when all four are NULL.
        if (!(_cursor.isNull(_cursorIndexOfRemainderTimes) && _cursor.isNull(_cursorIndexOfRemainderDays) && _cursor.isNull(_cursorIndexOfIsPause) && _cursor.isNull(_cursorIndexOfMemberLevel))) {
          _tmpVipPause = new User.VipPause();
          _tmpVipPause.remainder_times = _cursor.getInt(_cursorIndexOfRemainderTimes);
          _tmpVipPause.remainder_days = _cursor.getInt(_cursorIndexOfRemainderDays);
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsPause);
          // Any nonzero stored value reads as true. The 1 written by bind returns true, and 0
          // returns false.
          _tmpVipPause.is_pause = _tmp != 0;
          _tmpVipPause.member_level = _cursor.getInt(_cursorIndexOfMemberLevel);
        }  else  {
          _tmpVipPause = null;
        }
        // The nested objects are already built at this point. They are attached after the flat
        // fields are copied.
        _result = new User();
        _result.uid = _cursor.getString(_cursorIndexOfUid);
        _result.sid = _cursor.getString(_cursorIndexOfSid);
        _result.gender = _cursor.getInt(_cursorIndexOfGender);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAuth);
        // Boolean columns are decoded the same way for every flag below: the stored integer
        // compared with 0.
        _result.auth = _tmp_1 != 0;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArtist);
        _result.artist = _tmp_2 != 0;
        _result.accountType = _cursor.getInt(_cursorIndexOfAccountType);
        // createTime is read with getLong, matching its bindLong. Most other whole-number columns
        // here are read with getInt.
        _result.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.userType = _cursor.getInt(_cursorIndexOfUserType);
        _result.follows = _cursor.getInt(_cursorIndexOfFollows);
        _result.fans = _cursor.getInt(_cursorIndexOfFans);
        _result.points = _cursor.getInt(_cursorIndexOfPoints);
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSignIn);
        _result.isSignIn = _tmp_3 != 0;
        _result.signInCount = _cursor.getInt(_cursorIndexOfSignInCount);
        _result.invite_url = _cursor.getString(_cursorIndexOfInviteUrl);
        _result.mobile = _cursor.getString(_cursorIndexOfMobile);
        _result.nickName = _cursor.getString(_cursorIndexOfNickName);
        _result.birthDay = _cursor.getString(_cursorIndexOfBirthDay);
        _result.height = _cursor.getInt(_cursorIndexOfHeight);
        // Read as float even though bind wrote it as a double.
        _result.current_weight = _cursor.getFloat(_cursorIndexOfCurrentWeight);
        _result.province = _cursor.getInt(_cursorIndexOfProvince);
        _result.city = _cursor.getInt(_cursorIndexOfCity);
        _result.provinceName = _cursor.getString(_cursorIndexOfProvinceName);
        _result.cityName = _cursor.getString(_cursorIndexOfCityName);
        _result.authTitle = _cursor.getString(_cursorIndexOfAuthTitle);
        _result.EndTime = _cursor.getString(_cursorIndexOfEndTime);
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsFull);
        _result.isFull = _tmp_4 != 0;
        _result.practice_days = _cursor.getInt(_cursorIndexOfPracticeDays);
        _result.month_practice_days = _cursor.getInt(_cursorIndexOfMonthPracticeDays);
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfCurrentDayPracticeIsClock);
        _result.currentDayPracticeIsClock = _tmp_5 != 0;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsSharedPractiseResult);
        _result.is_shared_practise_result = _tmp_6 != 0;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsPlayedSession);
        _result.is_played_session = _tmp_7 != 0;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfPasswordStrength);
        _result.password_strength = _tmp_8 != 0;
        _result.play_time = _cursor.getInt(_cursorIndexOfPlayTime);
        _result.calories = _cursor.getInt(_cursorIndexOfCalories);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfUserTypeInfo);
        // The stored text goes back through UserConverter, which rebuilds the field value from it.
        _result.user_type_info = UserConverter.fromUserTypeList(_tmp_9);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfTpList);
        // Counterpart of toAccountJson in bind.
        _result.tp_list = UserConverter.fromAccountMap(_tmp_10);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfBindWechatOrPhoneMap);
        // Counterpart of toBindJson in bind.
        _result.bindWechatOrPhoneMap = UserConverter.fromBindMap(_tmp_11);
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsComplete);
        _result.is_complete = _tmp_12 != 0;
        final int _tmp_13;
        _tmp_13 = _cursor.getInt(_cursorIndexOfHasPwd);
        _result.has_pwd = _tmp_13 != 0;
        final int _tmp_14;
        _tmp_14 = _cursor.getInt(_cursorIndexOfIsInvitee);
        _result.is_invitee = _tmp_14 != 0;
        _result.signInContinueCount = _cursor.getInt(_cursorIndexOfSignInContinueCount);
        final int _tmp_15;
        _tmp_15 = _cursor.getInt(_cursorIndexOfHasHistoryMember);
        _result.has_history_member = _tmp_15 != 0;
        final int _tmp_16;
        _tmp_16 = _cursor.getInt(_cursorIndexOfPartnerSwitch);
        _result.partnerSwitch = _tmp_16 != 0;
        final int _tmp_17;
        _tmp_17 = _cursor.getInt(_cursorIndexOfIsDisplayHomePractice);
        _result.isDisplayHomePractice = _tmp_17 != 0;
        // A null from the group checks above leaves the matching nested field null on the returned
        // User.
        _result.logo = _tmpLogo;
        _result.user_level_info = _tmpUserLevelInfo;
        _result.user_grow_info = _tmpUserGrowInfo;
        _result.vip_pause = _tmpVipPause;
      } else {
        // Empty table: no User is built, and callers receive null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the compiled DELETE. It must be paired with release, which is done in
    // finally after the transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The delete runs inside the transaction, so it takes effect only after the commit in
      // endTransaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran, so a failed delete leaves the
      // rows in place.
      __db.endTransaction();
      // Releasing the statement makes it available to the next deleteAll call, on either path out
      // of the try.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
