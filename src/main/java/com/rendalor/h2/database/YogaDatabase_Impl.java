/*
 * Defines the four-table SQLite schema for the database and hands out one data-access object per
 * table, using the Room persistence library. createOpenHelper wraps a RoomOpenHelper.Delegate
 * whose methods Room calls during the database lifecycle: createAllTables on first creation,
 * dropAllTables on a destructive migration, onValidateSchema after migrations or when the stored
 * identity hash cannot be matched, and onOpen each time a connection opens.
 * createInvalidationTracker lists the same four table names so writes to them can notify
 * observers. The table names in the CREATE, DROP, DELETE and validation code and in the tracker
 * must all be kept in step when a table is added or renamed.
 */
package com.rendalor.h2.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import app.download.dao.DownloadWrapperDao;
import app.download.dao.DownloadWrapperDaoImpl;
import app.download.dao.FeatureCourseDetailDao;
import app.download.dao.FeatureCourseDetailDaoImpl;
import app.download.dao.UnifyUploadDao;
import app.download.dao.UnifyUploadDaoImpl;
import app.download.dao.UserDao;
import app.download.dao.UserDaoImpl;

/**
 * Concrete database for YogaDatabase; it supplies the open helper, invalidation tracker, table
 * clearing and lazily built DAOs that the Room runtime and the abstract getters expect.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YogaDatabase_Impl extends YogaDatabase {
    // Each DAO field is volatile so the double-checked getters below can read it without locking
    // and still see a fully constructed instance published by another thread.
    public volatile UserDao userDao;

    public volatile UnifyUploadDao unifyUploadDao;

    public volatile FeatureCourseDetailDao featureCourseDetailDao;

    public volatile DownloadWrapperDao downloadWrapperDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) declares schema version 1. The two hash strings passed at the end go to
        // RoomOpenHelper, which compares them with the value stored in room_master_table when the
        // database opens to decide whether the schema needs validating.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Every NOT NULL flag, column type and the PRIMARY KEY here must match the User
                // TableInfo built in onValidateSchema, or opening an existing database fails
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`uid` TEXT NOT NULL, `sid` TEXT, `gender` INTEGER NOT NULL, `auth` INTEGER NOT NULL, `artist` INTEGER NOT NULL, `accountType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `follows` INTEGER NOT NULL, `fans` INTEGER NOT NULL, `points` INTEGER NOT NULL, `isSignIn` INTEGER NOT NULL, `signInCount` INTEGER NOT NULL, `invite_url` TEXT, `mobile` TEXT, `nickName` TEXT, `birthDay` TEXT, `height` INTEGER NOT NULL, `current_weight` REAL NOT NULL, `province` INTEGER NOT NULL, `city` INTEGER NOT NULL, `provinceName` TEXT, `cityName` TEXT, `authTitle` TEXT, `EndTime` TEXT, `isFull` INTEGER NOT NULL, `practice_days` INTEGER NOT NULL, `month_practice_days` INTEGER NOT NULL, `currentDayPracticeIsClock` INTEGER NOT NULL, `is_shared_practise_result` INTEGER NOT NULL, `is_played_session` INTEGER NOT NULL, `password_strength` INTEGER NOT NULL, `play_time` INTEGER NOT NULL, `calories` INTEGER NOT NULL, `user_type_info` TEXT, `tp_list` TEXT, `bindWechatOrPhoneMap` TEXT, `is_complete` INTEGER NOT NULL, `has_pwd` INTEGER NOT NULL, `is_invitee` INTEGER NOT NULL, `signInContinueCount` INTEGER NOT NULL, `has_history_member` INTEGER NOT NULL, `partnerSwitch` INTEGER NOT NULL, `isDisplayHomePractice` INTEGER NOT NULL, `small` TEXT, `middle` TEXT, `big` TEXT, `user_level` INTEGER, `user_level_name` TEXT, `user_level_icon` TEXT, `user_grow_value` INTEGER, `is_show` INTEGER, `user_grow_next_system` INTEGER, `remainder_times` INTEGER, `remainder_days` INTEGER, `is_pause` INTEGER, `member_level` INTEGER, PRIMARY KEY(`uid`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UnifyUploadBean` (`primary_key_time` INTEGER NOT NULL, `session_type` INTEGER NOT NULL, `is_exit` INTEGER NOT NULL, `action` TEXT, `action_id` TEXT, `program_id` INTEGER NOT NULL, `play_time` INTEGER NOT NULL, `objId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `session_id` INTEGER NOT NULL, `session_index` INTEGER NOT NULL, `practice_current_time` INTEGER NOT NULL, `practice_date` INTEGER NOT NULL, `at_that_time` INTEGER NOT NULL, `action_count` INTEGER NOT NULL, `period_practice_date` INTEGER NOT NULL, PRIMARY KEY(`primary_key_time`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadWrapper` (`pkg` TEXT NOT NULL, `vc` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `urls` TEXT, `downloadingUrl` TEXT, `state` INTEGER NOT NULL, `resourceType` INTEGER NOT NULL, `resourceId` TEXT, `resourceObjId` TEXT, `resourceTitle` TEXT, `progress` INTEGER NOT NULL, PRIMARY KEY(`pkg`))");
                // AUTOINCREMENT makes SQLite hand out ids that are never reused after a row is
                // deleted. The key is declared inline here, while the other three tables use a
                // table-level PRIMARY KEY clause.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FeatureCourseDetailBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `subTitle` TEXT, `logoCover` TEXT, `content` TEXT, `containerType` TEXT, `containerId` TEXT)");
                // Room keeps its bookkeeping table out of the four entity tables, so
                // clearAllTables and dropAllTables leave it alone.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash is the same string as the first hash passed to RoomOpenHelper,
                // so a database created by this code is recognised on later opens without a full
                // schema check. Changing the schema without changing both copies would let a
                // mismatched database pass that check.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b67c0ac74e3d9b83ce7687aa92412485')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Called by Room when it falls back to destructive migration, before
                // createAllTables rebuilds the tables. All existing rows in the four tables are
                // lost.
                _db.execSQL("DROP TABLE IF EXISTS `User`");
                _db.execSQL("DROP TABLE IF EXISTS `UnifyUploadBean`");
                _db.execSQL("DROP TABLE IF EXISTS `DownloadWrapper`");
                _db.execSQL("DROP TABLE IF EXISTS `FeatureCourseDetailBean`");
                // mCallbacks comes from the database builder and may be null when no callbacks
                // were registered, hence the guard before the loop.
                if (mCallbacks != null) {
                    // Callbacks run only after every table has been dropped, so each one sees the
                    // emptied database.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // Runs once after createAllTables on a brand-new database and lets registered
                // callbacks seed data. It does not run on later opens.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Storing the connection first matters because the tracker setup on the next line
                // and any callback may go through the database object rather than through the _db
                // argument.
                mDatabase = _db;
                // Sets up the tracking state the InvalidationTracker needs before callbacks run,
                // so writes made inside an onOpen callback are already observed.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes triggers that keep full-text search tables in sync so that migrations
                // can alter tables freely. Room recreates them later. This schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing needs to happen after migrations because the schema has no FTS tables and no
            // views to rebuild.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Builds the expected description of each table, reads the actual one from the open
            // database and stops at the first mismatch. Tables are checked in a fixed order, so a
            // broken User table is reported even if the other three are also wrong.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // The capacity of 57 equals the number of User columns added below. The expected
                // column map has to list every column in the CREATE statement, because extra or
                // missing columns make equals fail.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(57);
                // The fourth argument is the column's position in the primary key. A 1 marks uid
                // as the single key column, and 0 marks every other column as not part of the key.
                // If the key were (uid, sid), sid would need position 2, and this map would then
                // fail to match.
                _columnsUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // The third argument mirrors NOT NULL: false here because sid is declared without
                // it. A table whose sid column was NOT NULL would not equal this description.
                _columnsUser.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("auth", new TableInfo.Column("auth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("artist", new TableInfo.Column("artist", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("accountType", new TableInfo.Column("accountType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("userType", new TableInfo.Column("userType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("follows", new TableInfo.Column("follows", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("fans", new TableInfo.Column("fans", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isSignIn", new TableInfo.Column("isSignIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("signInCount", new TableInfo.Column("signInCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("invite_url", new TableInfo.Column("invite_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // REAL is the only floating-point affinity in this schema. A database storing
                // current_weight as INTEGER would fail validation even though SQLite would still
                // accept the values.
                _columnsUser.put("current_weight", new TableInfo.Column("current_weight", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("province", new TableInfo.Column("province", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("city", new TableInfo.Column("city", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("provinceName", new TableInfo.Column("provinceName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("authTitle", new TableInfo.Column("authTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("EndTime", new TableInfo.Column("EndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isFull", new TableInfo.Column("isFull", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("practice_days", new TableInfo.Column("practice_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("month_practice_days", new TableInfo.Column("month_practice_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("currentDayPracticeIsClock", new TableInfo.Column("currentDayPracticeIsClock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("is_shared_practise_result", new TableInfo.Column("is_shared_practise_result", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("is_played_session", new TableInfo.Column("is_played_session", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("password_strength", new TableInfo.Column("password_strength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("play_time", new TableInfo.Column("play_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user_type_info", new TableInfo.Column("user_type_info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("tp_list", new TableInfo.Column("tp_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("bindWechatOrPhoneMap", new TableInfo.Column("bindWechatOrPhoneMap", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("has_pwd", new TableInfo.Column("has_pwd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("is_invitee", new TableInfo.Column("is_invitee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("signInContinueCount", new TableInfo.Column("signInContinueCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("has_history_member", new TableInfo.Column("has_history_member", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("partnerSwitch", new TableInfo.Column("partnerSwitch", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("isDisplayHomePractice", new TableInfo.Column("isDisplayHomePractice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("small", new TableInfo.Column("small", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("middle", new TableInfo.Column("middle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("big", new TableInfo.Column("big", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // From user_level on, the INTEGER columns are nullable in the CREATE statement, so
                // their notNull flag is false, unlike the earlier INTEGER columns.
                _columnsUser.put("user_level", new TableInfo.Column("user_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user_level_name", new TableInfo.Column("user_level_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user_level_icon", new TableInfo.Column("user_level_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user_grow_value", new TableInfo.Column("user_grow_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("is_show", new TableInfo.Column("is_show", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("user_grow_next_system", new TableInfo.Column("user_grow_next_system", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("remainder_times", new TableInfo.Column("remainder_times", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("remainder_days", new TableInfo.Column("remainder_days", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("is_pause", new TableInfo.Column("is_pause", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("member_level", new TableInfo.Column("member_level", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Empty foreign-key and index sets mean the actual table must also have none. An
                // index added by hand to an existing database would make validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
                // Reads the live column, foreign-key and index layout of the table from the open
                // database for comparison.
                final TableInfo _existingUser = TableInfo.read(_db, "User");
                if (!_infoUser.equals(_existingUser)) {
                    // A false result makes Room abort opening the database with an error carrying
                    // this message. The Expected and Found dumps are what a maintainer compares to
                    // see which column differs.
                    return new RoomOpenHelper.ValidationResult(false, "User(com.rendalor.cn.model.bean.User).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                // The capacity of 16 matches the 16 columns of UnifyUploadBean. Its single key
                // column primary_key_time is an INTEGER, so each row needs a distinct value there.
                final HashMap<String, TableInfo.Column> _columnsUnifyUploadBean = new HashMap<String, TableInfo.Column>(16);
                _columnsUnifyUploadBean.put("primary_key_time", new TableInfo.Column("primary_key_time", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("session_type", new TableInfo.Column("session_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("is_exit", new TableInfo.Column("is_exit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("action_id", new TableInfo.Column("action_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("play_time", new TableInfo.Column("play_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("objId", new TableInfo.Column("objId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("session_id", new TableInfo.Column("session_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("session_index", new TableInfo.Column("session_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("practice_current_time", new TableInfo.Column("practice_current_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("practice_date", new TableInfo.Column("practice_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("at_that_time", new TableInfo.Column("at_that_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("action_count", new TableInfo.Column("action_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUnifyUploadBean.put("period_practice_date", new TableInfo.Column("period_practice_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnifyUploadBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUnifyUploadBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnifyUploadBean = new TableInfo("UnifyUploadBean", _columnsUnifyUploadBean, _foreignKeysUnifyUploadBean, _indicesUnifyUploadBean);
                final TableInfo _existingUnifyUploadBean = TableInfo.read(_db, "UnifyUploadBean");
                if (!_infoUnifyUploadBean.equals(_existingUnifyUploadBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "UnifyUploadBean(com.rendalor.h2.model.UnifyUploadBean).\n"
                            + " Expected:\n" + _infoUnifyUploadBean + "\n"
                            + " Found:\n" + _existingUnifyUploadBean);
                }
                // The capacity of 11 matches the DownloadWrapper columns. pkg is a NOT NULL text
                // primary key, so at most one row can exist per pkg value.
                final HashMap<String, TableInfo.Column> _columnsDownloadWrapper = new HashMap<String, TableInfo.Column>(11);
                _columnsDownloadWrapper.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("vc", new TableInfo.Column("vc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("downloadingUrl", new TableInfo.Column("downloadingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("resourceType", new TableInfo.Column("resourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("resourceId", new TableInfo.Column("resourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("resourceObjId", new TableInfo.Column("resourceObjId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("resourceTitle", new TableInfo.Column("resourceTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDownloadWrapper.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDownloadWrapper = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDownloadWrapper = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDownloadWrapper = new TableInfo("DownloadWrapper", _columnsDownloadWrapper, _foreignKeysDownloadWrapper, _indicesDownloadWrapper);
                final TableInfo _existingDownloadWrapper = TableInfo.read(_db, "DownloadWrapper");
                if (!_infoDownloadWrapper.equals(_existingDownloadWrapper)) {
                    return new RoomOpenHelper.ValidationResult(false, "DownloadWrapper(com.rendalor.h2.model.DownloadWrapper).\n"
                            + " Expected:\n" + _infoDownloadWrapper + "\n"
                            + " Found:\n" + _existingDownloadWrapper);
                }
                // The capacity of 7 matches the FeatureCourseDetailBean columns.
                final HashMap<String, TableInfo.Column> _columnsFeatureCourseDetailBean = new HashMap<String, TableInfo.Column>(7);
                // The column description holds only type, not-null and key position, so the
                // AUTOINCREMENT keyword in the CREATE statement has no counterpart here.
                _columnsFeatureCourseDetailBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureCourseDetailBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureCourseDetailBean.put("subTitle", new TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureCourseDetailBean.put("logoCover", new TableInfo.Column("logoCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureCourseDetailBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureCourseDetailBean.put("containerType", new TableInfo.Column("containerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFeatureCourseDetailBean.put("containerId", new TableInfo.Column("containerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFeatureCourseDetailBean = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFeatureCourseDetailBean = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFeatureCourseDetailBean = new TableInfo("FeatureCourseDetailBean", _columnsFeatureCourseDetailBean, _foreignKeysFeatureCourseDetailBean, _indicesFeatureCourseDetailBean);
                final TableInfo _existingFeatureCourseDetailBean = TableInfo.read(_db, "FeatureCourseDetailBean");
                if (!_infoFeatureCourseDetailBean.equals(_existingFeatureCourseDetailBean)) {
                    return new RoomOpenHelper.ValidationResult(false, "FeatureCourseDetailBean(com.rendalor.h2.model.FeatureCourseDetailBean).\n"
                            + " Expected:\n" + _infoFeatureCourseDetailBean + "\n"
                            + " Found:\n" + _existingFeatureCourseDetailBean);
                }
                // Reached only when all four tables matched their expected descriptions.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b67c0ac74e3d9b83ce7687aa92412485", "dc51aa2ebd8d0351e380e0ce0279d5fc");
        // Passes the configured database name and the callback built above to the helper
        // configuration. The helper invokes the callback's lifecycle methods when the database is
        // first opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // Delegates creation to whatever helper factory the database builder configured, so the
        // on-disk implementation can be swapped without touching this code.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema has no FTS shadow tables and no views that map
        // onto underlying tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these four tables are observed. A table added to createAllTables but not listed
        // here would not trigger updates for queries that watch it.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","UnifyUploadBean","DownloadWrapper","FeatureCourseDetailBean");
    }

    @Override
    public void clearAllTables() {
        // Deleting all rows and then running VACUUM can be slow, so Room refuses to run this on
        // the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETE statements share one transaction, so either every table is emptied
            // or, if one statement throws, none of them is.
            super.beginTransaction();
            // Only rows are removed. The tables, the master table and the stored identity hash
            // stay, so the next open needs no re-creation.
            _db.execSQL("DELETE FROM `User`");
            _db.execSQL("DELETE FROM `UnifyUploadBean`");
            _db.execSQL("DELETE FROM `DownloadWrapper`");
            _db.execSQL("DELETE FROM `FeatureCourseDetailBean`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a DELETE throws. Without setTransactionSuccessful having been
            // reached, ending the transaction rolls the deletes back.
            super.endTransaction();
            // A FULL checkpoint copies the write-ahead log back into the main database file, so
            // the space freed by the deletes can be reclaimed by VACUUM. The returned cursor is
            // closed at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite rejects VACUUM inside a transaction. If clearAllTables was called from within
            // an outer transaction, endTransaction above only closes the nested level,
            // inTransaction stays true, and VACUUM is skipped.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DownloadWrapperDao getDownloadWrapperDao() {
        // The fast path reads the volatile field without locking once the DAO exists, so later
        // calls cost only one read.
        if (downloadWrapperDao != null) {
            return downloadWrapperDao;
        } else {
            // Locks on the database instance itself. All four getters share this lock, so building
            // one DAO briefly blocks the first call to another.
            synchronized(this) {
                // Re-checked under the lock because another thread may have built the DAO between
                // the unlocked check and acquiring the lock. Without this, two threads could each
                // construct one and return different instances.
                if(downloadWrapperDao == null) {
                    downloadWrapperDao = new DownloadWrapperDaoImpl(this);
                }
                return downloadWrapperDao;
            }
        }
    }

    @Override
    public FeatureCourseDetailDao getFeatureCourseDetailDao() {
        // Same double-checked pattern as getDownloadWrapperDao. The DAO receives this database so
        // its queries run on the shared open helper.
        if (featureCourseDetailDao != null) {
            return featureCourseDetailDao;
        } else {
            synchronized(this) {
                if(featureCourseDetailDao == null) {
                    featureCourseDetailDao = new FeatureCourseDetailDaoImpl(this);
                }
                return featureCourseDetailDao;
            }
        }
    }

    @Override
    public UnifyUploadDao getUnifyUploadDao() {
        // Same double-checked pattern. The first caller pays for construction, and later callers
        // return the cached instance.
        if (unifyUploadDao != null) {
            return unifyUploadDao;
        } else {
            synchronized(this) {
                if(unifyUploadDao == null) {
                    unifyUploadDao = new UnifyUploadDaoImpl(this);
                }
                return unifyUploadDao;
            }
        }
    }

    @Override
    public UserDao getUserDao() {
        // Same double-checked pattern. Because userDao is public, code outside this class can also
        // set it, and the getter returns whatever non-null value it finds.
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new UserDaoImpl(this);
                }
                return userDao;
            }
        }
    }
}
