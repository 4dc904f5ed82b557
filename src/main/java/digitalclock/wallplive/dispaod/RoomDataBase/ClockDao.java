/*
 * Room access interface for Model_DigitalClock rows in clock_table. It offers insert, update,
 * delete by entity or by id, and filtered reads. The reads split rows by d_isfromoriginal, by
 * whether d_bgimage_gallery is 'emoji', and by d_iswallpaper. Every read except the widget one
 * returns LiveData, which Room re-queries after clock_table changes.
 */
package digitalclock.wallplive.dispaod.RoomDataBase;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import digitalclock.wallplive.dispaod.Models.Model_DigitalClock;

import java.util.List;

@Dao
public interface ClockDao {

    @Insert
    void insertSpeedData(Model_DigitalClock speedData);

    @Update
    void updateSpeedData(Model_DigitalClock speedData);

    @Delete
    void deleteSpeedData(Model_DigitalClock speedData);

    /**
     * Removes at most one row, since id is the primary key. An unknown id changes nothing.
     */
    @Query("DELETE FROM clock_table WHERE id = :id")
    void deleteSpeedDataByID(int id);

    /**
     * Includes original and edited rows alike and leaves out only wallpaper rows.
     */
    @Query("SELECT * FROM clock_table where d_iswallpaper=0 ")
    LiveData<List<Model_DigitalClock>> getAllClockData();

    /**
     * Newest id first, wallpaper rows included. It returns a plain List, so it runs on the calling
     * thread, and Room rejects that on the main thread unless main-thread queries are allowed.
     */
    @Query("SELECT * FROM clock_table ORDER BY id DESC")
    List<Model_DigitalClock> getAllClockDataForWidget();

    /**
     * In SQL, a NULL d_bgimage_gallery fails both != 'emoji' and = 'emoji'. Such original rows
     * appear in neither this query nor the emoji one.
     */
    @Query("SELECT * FROM clock_table where d_isfromoriginal=1 and d_bgimage_gallery!='emoji' and d_iswallpaper=0")
    LiveData<List<Model_DigitalClock>> getOriginalClockData();

    @Query("SELECT * FROM clock_table where d_isfromoriginal=1 and d_bgimage_gallery!='emoji' and d_iswallpaper=1")
    LiveData<List<Model_DigitalClock>> getOriginalClockDatawall();

    @Query("SELECT * FROM clock_table where d_isfromoriginal=1 and d_bgimage_gallery='emoji' and d_iswallpaper=0")
    LiveData<List<Model_DigitalClock>> getOriginalEmojiData();

    @Query("SELECT * FROM clock_table where d_isfromoriginal=1 and d_bgimage_gallery='emoji' and d_iswallpaper=1")
    LiveData<List<Model_DigitalClock>> getOriginalEmojiDatawall();

    /**
     * Edited rows are picked by d_bgimage = 'creationbitmap', not by the gallery column. A row
     * matching both this and the edited emoji query appears in both lists.
     */
    @Query("SELECT * FROM clock_table where d_isfromoriginal=0 and d_bgimage='creationbitmap' and d_iswallpaper=0")
    LiveData<List<Model_DigitalClock>> getEditedCreationClockData();

    @Query("SELECT * FROM clock_table where d_isfromoriginal=0 and d_bgimage='creationbitmap' and d_iswallpaper=1")
    LiveData<List<Model_DigitalClock>> getEditedCreationClockData_wall();

    @Query("SELECT * FROM clock_table where d_isfromoriginal=0 and d_bgimage_gallery='emoji' and d_iswallpaper=0")
    LiveData<List<Model_DigitalClock>> getEditedCreationEmojiClockData();

    @Query("SELECT * FROM clock_table where d_isfromoriginal=0 and d_bgimage_gallery='emoji' and d_iswallpaper=1")
    LiveData<List<Model_DigitalClock>> getEditedCreationEmojiClockData_wall();


}
