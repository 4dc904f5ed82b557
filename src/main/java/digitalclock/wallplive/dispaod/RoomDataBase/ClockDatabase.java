/*
 * Holds one process-wide Room database named clock_db, built on the first getInstance call.
 * Because the method is synchronized, concurrent first calls share one instance.
 */
package digitalclock.wallplive.dispaod.RoomDataBase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;

@Database(entities = {Model_DigitalClock.class}, version = 1)
@TypeConverters({ImageTypeConvertor.class, BitmapTypeConvertor.class})
public abstract class ClockDatabase extends RoomDatabase {

    private static ClockDatabase instance;

    public static synchronized ClockDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps callers' activities from being held. With destructive
            // fallback, a version change without a migration drops clock_table and its rows.
            instance = Room.databaseBuilder(context.getApplicationContext(), ClockDatabase.class, "clock_db")
                    .fallbackToDestructiveMigration()
                    .build();
        }
        return instance;

    }

    public abstract ClockDao internetSpeedDao();

}
