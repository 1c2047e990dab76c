/*
 * Room database over four entity tables, kept as one process-wide instance that getInstance builds
 * on first use and then reuses. Callers reach each table through the DAO getters on that instance.
 */
package com.rendalor.h2.database;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rendalor.cn.model.bean.User;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.model.FeatureCourseDetailBean;
import com.rendalor.h2.model.UnifyUploadBean;

import app.ctx.AppGlobals;

import app.download.dao.DownloadWrapperDao;
import app.download.dao.FeatureCourseDetailDao;
import app.download.dao.UnifyUploadDao;
import app.download.dao.UserDao;

/**
 * At version 1 with destructive fallback, raising the version without a migration drops and
 * recreates every table, losing stored rows.
 */
@Database(entities = {User.class, UnifyUploadBean.class, DownloadWrapper.class,
        FeatureCourseDetailBean.class}, version = 1)
public abstract class YogaDatabase extends RoomDatabase {

    // Volatile, so a thread that reads a non-null value sees a fully built database.
    public volatile static YogaDatabase instance;

    // Lazily builds the shared database with double-checked locking
    public static YogaDatabase getInstance() {
        if (instance == null) {
            synchronized (YogaDatabase.class) {
                // The second check stops two threads that both passed the first check from
                // building two databases.
                if (instance == null) {
                    instance = Room
                            .databaseBuilder(AppGlobals.getYoga(), YogaDatabase.class,
                                    "rendalor-h2.db")
                            .fallbackToDestructiveMigration().allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    // Room generates the implementations of these abstract getters.
    public abstract UserDao getUserDao();


    public abstract UnifyUploadDao getUnifyUploadDao();

    // The pending practice uploads, under the name most callers use.
    public UnifyUploadDao getDownloadDao() {
        // Returns the upload DAO, not getDownloadWrapperDao.
        return getUnifyUploadDao();
    }

    public abstract FeatureCourseDetailDao getFeatureCourseDetailDao();

    public abstract DownloadWrapperDao getDownloadWrapperDao();
}
